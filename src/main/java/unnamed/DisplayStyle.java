package unnamed;

/**
 * How a bound value label shows its value.
 */
public final class DisplayStyle extends AbstractEnum {

    public static final DisplayStyle DEFAULT = new DisplayStyle("DEFAULT", 0);

    private DisplayStyle(String name, int ordinal) {
        super(name, ordinal);
    }
}
