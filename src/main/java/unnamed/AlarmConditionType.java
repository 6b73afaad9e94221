/*
 * Defines two enum-style alarm condition constants, ON with value 1 and OFF with value 2, each
 * with a localized name, and a registry for this class.
 */
package unnamed;

public final class AlarmConditionType extends EnumBase {
   public static final AlarmConditionType ON = new AlarmConditionType(Strings.ALARM_CONDITION_ON.format(), 1);
   public static final AlarmConditionType OFF = new AlarmConditionType(Strings.ALARM_CONDITION_OFF.format(), 2);
   public static final EnumRegistry ALARM_IO_CONDITION;

   protected AlarmConditionType(String name, int value) {
      super(name, value);
   }

   static {
      // Static initializers run in textual order, so ON and OFF already exist when the registry is
      // created here.
      ALARM_IO_CONDITION = new EnumRegistry("alarmIoCondition", AlarmConditionType.class, new CellFactory());
   }
}
