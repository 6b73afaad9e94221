package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * IPv6 static route table, also a ChoosableTable; the interface column comes after next hop,
 * unlike in the IPv4 table.
 */
public interface Tables$IpV6StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
	BracketedElement instance();
	ColumnRow dest();
	ColumnRow mask();
	ColumnRow nextHop();
	ColumnRow ipInterface();
}
