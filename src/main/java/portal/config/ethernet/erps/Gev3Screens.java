package portal.config.ethernet.erps;

import unnamed.AbstractEnum;

/**
 * Screens of the GEv3 Ethernet configuration that a screen path can name; MAIN is the top-level
 * configuration screen.
 */
public final class Gev3Screens extends AbstractEnum {
    public static final Gev3Screens MAIN = new Gev3Screens("main", 0);

    static {
        AbstractEnum.registerValues(new Gev3Screens[] { MAIN }, Gev3Screens.class);
    }

    private Gev3Screens(final String name, final int ordinal) {
        super(name, ordinal);
    }
}
