package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;

import syviza.definition.Tables$PolicerScheduleTable;

/**
 * Policer schedules with an id and a refers column for what uses them.
 */
public interface CeSimplePolicer$PolicerScheduleTableAndName extends ChoosableTable, Tables$PolicerScheduleTable {
    public abstract BracketedElement id();
    public abstract BracketedElement refers();
}
