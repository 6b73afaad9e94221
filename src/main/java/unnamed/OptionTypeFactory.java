package unnamed;

/**
 * Builds the slot status for a code that OptionType does not name.
 */
final class OptionTypeFactory extends AbstractEntryFactory {
    public final EnumBase create(String name, int value) {
        return new OptionType(name, value);
    }
}
