package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Port policer rows, keyed by id, with schedule, source and VLAN columns.
 */
public interface CePolicerConfigTable$PortPolicerTable extends TableColumns, ChoosableTable {

    public abstract ColumnRow port();

    public abstract ColumnRow schedule();

    public abstract ColumnRow srcAddr();

    public abstract ColumnRow vlans();

    public abstract BracketedElement id();
}
