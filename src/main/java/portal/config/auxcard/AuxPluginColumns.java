/*
 * Column view of the aux channel table, extended with extra columns for port number, function,
 * format options, status and maximum rate.
 */
package portal.config.auxcard;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;

import unnamed.DescribedNode;

import syviza.definition.Tables;

public interface AuxPluginColumns extends DescribedNode, Tables.AuxConfigChannel {
	BracketedElement port();

	ColumnRow function();

	ColumnRow formatOptions();

	BracketedElement status();

	BracketedElement maxRate();
}
