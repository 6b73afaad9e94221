package portal.config.ethernet.erps;

import portal.publishers.ChoosableTable;

import syviza.definition.Tables$Dot1AGCfmMaintAssociationCfg;

/**
 * The maintenance association config as a choosable table.
 */
public interface CeOamTables$DomainAssociation extends ChoosableTable, Tables$Dot1AGCfmMaintAssociationCfg {
}
