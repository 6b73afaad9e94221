/*
 * Typed constant with a localized display name and an integer value; only the ENABLED instance,
 * with value zero, is kept in a field.
 */
package unnamed;

public final class DiagnosticControlState {
    public static final DiagnosticControlState ENABLED;
    private final String name;
    private final int value;

    static {
        new DiagnosticControlState(Strings.UNKNOWN_LABEL.resolve(new String[0]), -1);
        ENABLED = new DiagnosticControlState(Strings.ENABLED_LABEL.resolve(new String[0]), 0);
    }

    /**
     * The constructor is private, so the static block creates the only instances; the name must
     * not be null.
     */
    private DiagnosticControlState(final String name, final int value) {
        super();
        assert name != null;
        this.name = name;
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public String toString() {
        return new StringBuffer().append("DiagnosticControlState[").append(name).append("]").toString();
    }
}
