package portal.config.ethernet.erps;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables$CeEcfmMips;

/**
 * The MIP table with an added port column.
 */
public interface CeOamTables$CeOamMips extends ChoosableTable, Tables$CeEcfmMips {

    public abstract ColumnRow port();
}
