/*
 * Declares the typed column handles of the alarm action table, combining the table-column,
 * choosable-table and described-node contracts. Callers get an instance from
 * TableProxy.createProxy and pass each handle to row getters and setters.
 */
package portal.alarms.alarmactions;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

import unnamed.DescribedNode;

public interface AlarmActionColumns
    extends TableColumns, ChoosableTable, DescribedNode
{
    public ColumnRow destIpAddress();

    public ColumnRow destOutput();

    public ColumnRow context();

    public ColumnRow severityThreshold();

    public ColumnRow useSeverityThreshold();

    public BracketedElement index();

    public BracketedElement numAlarmsAsTriggers();

    public ColumnRow selectedAlarms();

    public BracketedElement isValid();
}
