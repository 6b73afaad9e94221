package unnamed;

/**
 * Factory that creates named mode entries.
 */
final class NamedEnumValueFactory extends AbstractEntryFactory {
    public final EnumBase create(String s, int i) {
        return new NamedEnumValue(s, i);
    }
}
