/*
 * Event actions table columns, extended with a context chooser column.
 */
package portal.alarms.alarmactions;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables;

public interface AllEventActionsTable extends ChoosableTable, Tables.EventActions
{
    public ColumnRow contextChooser();
}
