package unnamed;

/**
 * Builds the security mode entries that the registry creates for values it does not know; they
 * get an empty description.
 */
final class ItemFactory3 extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new SecurityMode(name, value, "");
    }
}
