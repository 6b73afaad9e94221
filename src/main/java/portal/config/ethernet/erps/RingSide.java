package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

/**
 * The side of a ring a MEP cell belongs to: both sides, or the west or the east one.
 */
public final class RingSide extends AbstractEnum {
    public static final RingSide both = new RingSide("both", 0);
    public static final RingSide west = new RingSide("west", 1);
    public static final RingSide east = new RingSide("east", 2);

    static {
        AbstractEnum.registerValues(new RingSide[] { both, west, east }, RingSide.class);
    }

    private RingSide(final String name, final int ordinal) {
        super(name, ordinal);
    }
}
