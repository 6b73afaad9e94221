/*
 * Type-safe set of eight link states on AbstractEnum. The LEARNING and BLOCKING variants carry
 * one-letter badge labels that BadgeLabel draws. isChannel singles out the two channel variants,
 * which BadgeLabel draws with a larger circle.
 */
package unnamed;

/**
 * Link states; some carry a short badge label.
 */
public final class LinkState2 extends AbstractEnum {
    public static final LinkState2 ONLINE = new LinkState2("ONLINE", 0);
    public static final LinkState2 ONLINE_TXRX = new LinkState2("ONLINE_TXRX", 1);
    public static final LinkState2 OFFLINE = new LinkState2("OFFLINE", 2);
    public static final LinkState2 OFFLINE_TXRX = new LinkState2("OFFLINE_TXRX", 3);
    public static final LinkState2 LEARNING = new LinkState2("LEARNING", 4, "L");
    public static final LinkState2 BLOCKING = new LinkState2("BLOCKING", 5, "B");
    public static final LinkState2 LEARNING_CHANNEL = new LinkState2("LEARNING_CHANNEL", 6, "L");
    public static final LinkState2 BLOCKING_CHANNEL = new LinkState2("BLOCKING_CHANNEL", 7, "B");
    private String label;
    /**
     * Array order matches ordinals 0 to 7. It is declared after the constants, so all entries are
     * already built when it is filled.
     */
    private static final LinkState2[] VALUES = {ONLINE, ONLINE_TXRX, OFFLINE, OFFLINE_TXRX, LEARNING,
            BLOCKING, LEARNING_CHANNEL, BLOCKING_CHANNEL};

    public static LinkState2[] values() {
        // Returns a clone so callers cannot alter the shared array.
        return VALUES.clone();
    }

    public static LinkState2 valueOf(String name) {
        return (LinkState2) AbstractEnum.valueOf(LinkState2.class, name);
    }

    private LinkState2(String name, int ordinal) {
        super(name, ordinal);
        this.label = null;
    }

    private LinkState2(String name, int ordinal, String label) {
        super(name, ordinal);
        this.label = label;
    }

    public final boolean isChannel() {
        return this == LEARNING_CHANNEL || this == BLOCKING_CHANNEL;
    }

    public final String getLabel() {
        return this.label;
    }

    static {
        //register all constants with the enum base
        AbstractEnum.register(LinkState2.values(), LinkState2.class);
    }

}
