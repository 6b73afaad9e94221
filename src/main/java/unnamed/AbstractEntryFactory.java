package unnamed;

/**
 * Base for factories that build enum entries from a name and a number.
 */
public abstract class AbstractEntryFactory implements SettingScheme {
    public AbstractEntryFactory() {
    }

    /**
     * Builds an entry for an unrecognised number, named like "Unknown(7)" for 7.
     */
    public final EnumBase createUnknown(int i) {
        return create((new StringBuffer()).append("Unknown(").append(i).append(")").toString(), i);
    }

    public abstract EnumBase create(String s, int i);
}
