package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

/**
 * What a MEP cell key names: the value shown, its label, or the error text beside it.
 */
public final class CellKind extends AbstractEnum {
    public static final CellKind value = new CellKind("value", 0);
    public static final CellKind label = new CellKind("label", 1);
    public static final CellKind error = new CellKind("error", 2);

    static {
        AbstractEnum.registerValues(new CellKind[] { value, label, error }, CellKind.class);
    }

    private CellKind(final String name, final int ordinal) {
        super(name, ordinal);
    }
}
