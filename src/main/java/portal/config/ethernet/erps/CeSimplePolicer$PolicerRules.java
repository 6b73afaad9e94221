package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables$CePolicierMapMib;

/**
 * Policer map rules with their ports, policer reference and info columns.
 */
public interface CeSimplePolicer$PolicerRules extends ChoosableTable, Tables$CePolicierMapMib {
    public abstract ColumnRow ethPorts();
    public abstract BracketedElement id();
	public abstract BracketedElement src();
	public abstract ColumnRow policer();
	public abstract BracketedElement info();
}
