package unnamed;

/**
 * Factory that creates modem capacity setting entries.
 */
final class ModemCapacityFactory extends AbstractEntryFactory {
    public final EnumBase create(String s, int i) {
        return new ModemCapacity(s, i);
    }
}
