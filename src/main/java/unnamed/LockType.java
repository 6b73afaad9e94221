/*
 * A fixed set of named lock kinds created once when the class loads, where toString gives each
 * one's label. Only the ring east and ring west locks are published as constants; the other four
 * are created here but not stored in a field.
 */
package unnamed;

public final class LockType {
    public final static LockType RING_EAST_LOCK;
    public final static LockType RING_WEST_LOCK;

    static {
        new LockType("ProtTxOnlineLock");
        new LockType("ProtRxOnlineLock");
        RING_EAST_LOCK = new LockType("RingEastLock");
        RING_WEST_LOCK = new LockType("RingWestLock");
        new LockType("TribLoopback");
        new LockType("ProtRxSourceLock");
    }

    private LockType(String name) {
        label = name;
    }

    public final String toString() {
        return label;
    }

    private final String label;
}
