/*
 * Column accessors of the per-connectable circuit table that CircuitModuleTableBuilder fills; src
 * holds the backing circuit row index, or -1 for the trailing free-port row.
 */
package portal.config.circuits.table;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

public interface MultiCastCircuitModuleTable extends TableColumns, ChoosableTable {
  BracketedElement local();

  ColumnRow remote();

  ColumnRow direction();

  ColumnRow directionModifyable();

  ColumnRow localPort();

  ColumnRow remotePort();

  ColumnRow name();

  BracketedElement invalidContexts();

  BracketedElement invalidConnectables();

  BracketedElement src();

  BracketedElement valid();
}
