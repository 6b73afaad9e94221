package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;
import syviza.definition.Tables;

/**
 * Table column views of the CePortAndChannelTable group, one nested interface a view.
 */
public final class CePortAndChannelTable {

    /**
     * Port config MIB columns plus capacity, enabled and flow control.
     */
    public interface CePortConfigTable extends CePortAndChannelTable.PortKeyTable, Tables.CePortConfigMib2, Tables.CePortType, Tables.CommonEthPortConfigMib {

        public abstract ColumnRow maxCapacity();

        /**
         * Flags whether maxCapacity holds a value.
         */
        public abstract ColumnRow hasMaxCapacity();

    	public abstract BracketedElement enabled();

        public abstract ColumnRow enableFlowControl();
    }

    /**
     * Key columns shared by port tables: instance, port and display name.
     */
    public interface PortKeyTable extends TableColumns {

        public abstract BracketedElement instance();

        public abstract BracketedElement port();
    
        public abstract BracketedElement namedPort();

    	public abstract BracketedElement isProtectedPort();

        public abstract ColumnRow mode();

    	public abstract BracketedElement type();
    }
}
