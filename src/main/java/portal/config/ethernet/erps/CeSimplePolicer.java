package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import syviza.definition.Tables;

/**
 * Table column views of the CeSimplePolicer group, one nested interface a view.
 */
public final class CeSimplePolicer {

    /**
     * Policer map rules with their ports, policer reference and info columns.
     */
    public interface PolicerRules extends ChoosableTable, Tables.CePolicierMapMib {
        public abstract ColumnRow ethPorts();
        public abstract BracketedElement id();
    	public abstract BracketedElement src();
    	public abstract ColumnRow policer();
    	public abstract BracketedElement info();
    }

    /**
     * Policer schedules with an id and a refers column for what uses them.
     */
    public interface PolicerScheduleTableAndName extends ChoosableTable, Tables.PolicerScheduleTable {
        public abstract BracketedElement id();
        public abstract BracketedElement refers();
    }
}
