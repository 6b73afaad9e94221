package unnamed;

/**
 * Creates AlarmIoCondition entries for a registry from a name and an ordinal.
 */
final class ConditionEntryFactory extends AbstractEntryFactory {

    public final EnumBase create(String name, int value) {
        return new AlarmIoCondition(name, value);
    }
}
