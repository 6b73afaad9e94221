package unnamed;

import portal.publishers.Operation2;

/**
 * Operates over the alarm table and predicate definitions to determine
 * if any active alarm is an overridable instance.
 */
final class AlarmMatcher implements Operation2 {

    /** Source for the active alarms */
    private ActiveAlarmsTable alarms;

    /** Source for the definitions */
    private ConfigAlarmType definitions;

    /**
     * Constructs an instance of <code>AlarmMatcher</code>.
     *
     * @param alarms the active alarm source
     * @param definitions source for the overridable definitions
     */
    AlarmMatcher(ActiveAlarmsTable alarms, ConfigAlarmType definitions) {
        this.alarms = alarms;
        this.definitions = definitions;
    }

    /**
     * @return true if an active alarm matches one of the definitions,
     * false otherwise
     */
    public Object operate() {
        // This returns true at the first match. With no active alarms the result is false.
        for (int i = 0; i < alarms.size2(); i++) {
            OverriddenAlarm alarm = (OverriddenAlarm)
                alarms.getValue(i, ActiveAlarmsTable.rowColumn);
            // copyCis() is called once per row. Each active alarm's definition is compared against
            // the overridable definitions.
            if (definitions.copyCis().contains(alarm.getAlarmDefinition())) {
                return DisplayFlags.box(true);
            }
        }
        return DisplayFlags.box(false);
    }

}
