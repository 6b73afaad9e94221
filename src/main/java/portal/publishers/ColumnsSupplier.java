/*
 * An Invocable that ignores its arguments and returns the column list of the proxy's source table,
 * read again at each call.
 */
package portal.publishers;

final class ColumnsSupplier implements Invocable {
    private TableProxy source;

    ColumnsSupplier(TableProxy source) {
        this.source = source;
    }

    public final Object invoke(Object[] args) {
        return this.source.source.getColumns();
    }
}
