package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;

import syviza.definition.Tables$CePortConfigMib2;
import syviza.definition.Tables$CePortType;
import syviza.definition.Tables$CommonEthPortConfigMib;

/**
 * Port config MIB columns plus capacity, enabled and flow control.
 */
public interface CePortAndChannelTable$CePortConfigTable extends CePortAndChannelTable$PortKeyTable, Tables$CePortConfigMib2, Tables$CePortType, Tables$CommonEthPortConfigMib {

    public abstract ColumnRow maxCapacity();

    /**
     * Flags whether maxCapacity holds a value.
     */
    public abstract ColumnRow hasMaxCapacity();

	public abstract BracketedElement enabled();

    public abstract ColumnRow enableFlowControl();
}
