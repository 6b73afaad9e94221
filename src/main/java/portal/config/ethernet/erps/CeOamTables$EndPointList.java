package portal.config.ethernet.erps;

import portal.publishers.ChoosableTable;

import syviza.definition.Tables$Dot1AGCfmMaintEndPointList;

/**
 * The maintenance end-point list as a choosable table.
 */
public interface CeOamTables$EndPointList extends ChoosableTable, Tables$Dot1AGCfmMaintEndPointList {
}
