/*
 * Builds the values of a new table row, given the rows already present.
 */
package portal.alarms.alarmactions;

import java.util.List;

import portal.publishers.RowValues;

public interface AlarmActionRowCreator
{
    public RowValues create(List existing);
}
