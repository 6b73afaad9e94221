/*
 * Extends the DacSmxBTable definition with a port element and a commission-enabled column row.
 */
package portal.config.dac.smx;

import portal.publishers.ColumnRow;
import portal.publishers.BracketedElement;

import syviza.definition.Tables;

public interface DacSmxBTableColumns extends Tables.DacSmxBTable{
    public BracketedElement port();

    public ColumnRow commissionEnabled();
}
