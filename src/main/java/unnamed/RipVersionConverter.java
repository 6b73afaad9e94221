package unnamed;

/**
 * Factory that creates RIP mode entries.
 */
final class RipVersionConverter extends AbstractEntryFactory {
    public final EnumBase create(String s, int i) {
        return new RipVersion(i, s);
    }
}
