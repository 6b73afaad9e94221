/*
 * An Invocable that ignores its arguments and returns the column decorator given at construction.
 */
package portal.publishers;

final class ValueSupplier implements Invocable {
    private ColumnDecorator value;

    ValueSupplier(TableProxy proxy, ColumnDecorator value) {
        this.value = value;
    }

    public final Object invoke(Object[] args) {
        return this.value;
    }
}
