/*
 * Defines two condition constants, FIRST numbered 1 and SECOND numbered 2, named from Strings, and
 * a registry under the key "alarmIoCondition" built after them with a ConditionEntryFactory.
 */
package unnamed;

public final class AlarmIoCondition extends EnumBase
{
    public static final AlarmIoCondition FIRST;
    public static final AlarmIoCondition SECOND;
    public static final EnumRegistry ALARM_IO_CONDITION;

    static {
        FIRST = new AlarmIoCondition(Strings.firstConditionName.format(new String[0]), 1);
        SECOND = new AlarmIoCondition(Strings.secondConditionName.format(new String[0]), 2);
        ALARM_IO_CONDITION = new EnumRegistry("alarmIoCondition", AlarmIoCondition.class, new ConditionEntryFactory());
    }

    protected AlarmIoCondition(final String s, final int n) {
        super(s, n);
    }
}
