package unnamed;

/**
 * Factory that creates circuit type entries.
 */
final class EntryFactory2 extends AbstractEntryFactory {
    public final EnumBase create(String s, int i) {
        return new CircuitType(s, i);
    }
}
