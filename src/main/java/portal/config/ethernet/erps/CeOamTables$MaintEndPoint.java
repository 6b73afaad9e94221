package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;

import syviza.definition.Tables$Dot1AGCfmMaintEndPointCfg;

/**
 * The end-point config plus the port and valid columns that MaintEndPointValidator uses.
 */
public interface CeOamTables$MaintEndPoint extends ChoosableTable, Tables$Dot1AGCfmMaintEndPointCfg {

    public abstract ColumnRow port();

    public abstract BracketedElement valid();
}
