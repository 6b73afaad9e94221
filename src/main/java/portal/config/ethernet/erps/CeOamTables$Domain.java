package portal.config.ethernet.erps;

import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables$Dot1AGCfmMaintDomain;

/**
 * The maintenance domain table plus a combined name column.
 */
public interface CeOamTables$Domain extends ChoosableTable, Tables$Dot1AGCfmMaintDomain {

    public abstract ColumnRow combindedName();
}
