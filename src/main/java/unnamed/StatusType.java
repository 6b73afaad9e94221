/*
 * Enum-like status values PRIMARY with number 1 and SECONDARY with 2, registered in DESCRIPTOR,
 * whose DescriptorFactory builds StatusType instances from a label and number; toString shows the
 * label.
 */
package unnamed;

public final class StatusType
        extends EnumBase {
    private String label;
    public static final StatusType PRIMARY;
    public static final StatusType SECONDARY;
    public static final EnumRegistry DESCRIPTOR;

    StatusType(final String label, final int n) {
        super(label, n);
        // These checks run only with assertions enabled; otherwise this constructor stores a null
        // label as is.
        assert label != null;
        assert n >= 0;
        this.label = label;
    }

    public final String toString() {
        return this.label;
    }

    static {
        PRIMARY = new StatusType(Strings.STATUS_PRIMARY.format(new String[0]), 1);
        SECONDARY = new StatusType(Strings.STATUS_SECONDARY.format(new String[0]), 2);
        DESCRIPTOR = new EnumRegistry(Strings.STATUS_TYPE.format(new String[0]), StatusType.class, new DescriptorFactory());
    }
}
