/*
 * Defines eleven MEP attribute constants with ordinals 0 to 10 and registers them with
 * AbstractEnum. Each constant makes MepCellKey values that pair it with a cell kind (value or
 * label) and a ring side (both, west, east, or a given one).
 */
package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

public final class MepAttribute extends AbstractEnum {
    public static final MepAttribute node;
    private static MepAttribute ringName;
    private static MepAttribute meg;
    public static final MepAttribute vid;
    public static final MepAttribute icc;
    public static final MepAttribute create;
    public static final MepAttribute umc;
    public static final MepAttribute mepLocal;
    public static final MepAttribute mepRemote;
    public static final MepAttribute level;
    public static final MepAttribute lines;
    /**
     * Kept in declaration order, so each constant's position equals its ordinal.
     */
    private static final MepAttribute[] VALUES;

    static {
        node = new MepAttribute("node", 0);
        MepAttribute.ringName = new MepAttribute("ringName", 1);
        MepAttribute.meg = new MepAttribute("meg", 2);
        vid = new MepAttribute("vid", 3);
        icc = new MepAttribute("icc", 4);
        create = new MepAttribute("create", 5);
        umc = new MepAttribute("umc", 6);
        mepLocal = new MepAttribute("mepLocal", 7);
        mepRemote = new MepAttribute("mepRemote", 8);
        level = new MepAttribute("level", 9);
        lines = new MepAttribute("lines", 10);
        // A clone is registered, so the array handed to registerValues is not the VALUES array
        // itself.
        final MepAttribute[] values = (VALUES = new MepAttribute[] { MepAttribute.node, MepAttribute.ringName,
                MepAttribute.meg, MepAttribute.vid, MepAttribute.icc,
                MepAttribute.create, MepAttribute.umc, MepAttribute.mepLocal,
                MepAttribute.mepRemote, MepAttribute.level, MepAttribute.lines, }).clone();
        AbstractEnum.registerValues(values, MepAttribute.class);
    }

    private MepAttribute(final String x, final int n) {
        super(x, n);
    }

    /**
     * Each call builds a new key; the three fixed-side helpers are shortcuts for valueWith.
     */
    public final MepCellKey valueBoth() {
        return new MepCellKey(CellKind.value, this, RingSide.both);
    }

    public final MepCellKey valueWest() {
        return new MepCellKey(CellKind.value, this, RingSide.west);
    }

    public final MepCellKey valueEast() {
        return new MepCellKey(CellKind.value, this, RingSide.east);
    }

    public final MepCellKey valueWith(final RingSide o) {
        return new MepCellKey(CellKind.value, this, o);
    }

    /**
     * The only helper that produces label-kind keys.
     */
    public final MepCellKey labelWith(final RingSide o) {
        return new MepCellKey(CellKind.label, this, o);
    }
}
