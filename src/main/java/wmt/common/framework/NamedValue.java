/*
 * Immutable holder pairing a name with an arbitrary value, both fixed at construction and read
 * back through getters.
 */
package wmt.common.framework;

final class NamedValue {
    public NamedValue(AttributeEvent fireEvent, String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final Object getValue() {
        return value;
    }

    private final String name;
    private final Object value;
}
