package unnamed;

/**
 * Builds the service mode entries that the registry creates for values it does not know.
 */
final class EntryFactory6 extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new ServiceMode(name, value);
    }
}
