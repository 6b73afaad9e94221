package portal.config.ethernet.erps;

import syviza.definition.Tables$CeConfigTrunkName;

/**
 * Config and status of RSTP ports in one view, with the trunk name.
 */
public interface CeRstpConfigTable$CeRstpConfigAndStatusTable extends CeRstpConfigTable,
        CeRstpConfigTable$CeRstpStatusTable, Tables$CeConfigTrunkName {
}
