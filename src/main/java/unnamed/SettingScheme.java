package unnamed;

/**
 * Makes the value of an enumeration for a number that none of its values has.
 */
public interface SettingScheme {
    EnumBase createUnknown(int value);
}
