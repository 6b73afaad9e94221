/*
 * Supplies the cell values of one alarm row by column: the context for the context column, the
 * label of the alarm's type for the title column, and the alarm object for every other column.
 */
package unnamed;

import portal.publishers.Checkable;
import wmt.common.framework.ContextId;

final class DefinitionProperties
	implements Expression2
{
	private ContextId context;
	private OverriddenAlarm alarm;

	public DefinitionProperties(final ContextId context, final OverriddenAlarm alarm)
	{
		this.context = context;
		this.alarm = alarm;
	}

	public final Object get(final Checkable column)
	{
		if (AllActiveAlarmsModel.contextColumn.equals(column))
			return this.context;
		if (AllActiveAlarmsModel.titleColumn.equals(column))
		{
			final ConfigAlarmType alarmType = ConfigAlarmType.find(this.alarm.getDefinition());
			// An alarm definition with no matching type gives an empty title rather than null.
			return alarmType == null ? "" : alarmType.getLabel();
		}
		if (AllActiveAlarmsModel.valueColumn.equals(column))
			return this.alarm;
		// Any column not matched above, like the value column, yields the alarm object.
		return this.alarm;
	}

	public final boolean equals(final Object o)
	{
		return ReflectionUtils.reflectionEquals(this, o);
	}

	public final int hashCode()
	{
		return ReflectionUtils.reflectionHashCode(this);
	}
}
