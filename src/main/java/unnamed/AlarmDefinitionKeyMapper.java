/*
 * Maps an overridden alarm to the category of its alarm definition through invoke; convert returns
 * null, and the panel argument is not kept.
 */
package unnamed;

import portal.publishers.ValueConverter;

final class AlarmDefinitionKeyMapper implements ValueConverter
{

    AlarmDefinitionKeyMapper(DetailsPanel panel)
    {
    }

    public final Object convert(Object value)
    {
        return null;
    }

    public final Object invoke(Object value)
    {
        OverriddenAlarm alarm = (OverriddenAlarm) value;
        return ConfigAlarmType.categoryOf(alarm.getAlarmDefinition());
    }
}
