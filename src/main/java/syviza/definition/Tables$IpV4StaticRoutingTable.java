package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * IPv4 static route table; it is the only kind here besides IPv6 that is also a ChoosableTable.
 */
public interface Tables$IpV4StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
	BracketedElement instance();
	ColumnRow dest();
	ColumnRow mask();
	ColumnRow ifIndex();
	ColumnRow nextHop();
}
