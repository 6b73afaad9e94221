package unnamed;

/**
 * Builds the RIP mode for a code that RipMode does not name.
 */
final class RipModeFactory extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new RipMode(name, value);
    }
}
