package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

/**
 * Table column views of the CePolicerConfigTable group, one nested interface a view.
 */
public final class CePolicerConfigTable {

    /**
     * Port policer rows, keyed by id, with schedule, source and VLAN columns.
     */
    public interface PortPolicerTable extends TableColumns, ChoosableTable {

        public abstract ColumnRow port();

        public abstract ColumnRow schedule();

        public abstract ColumnRow srcAddr();

        public abstract ColumnRow vlans();

        public abstract BracketedElement id();
    }
}
