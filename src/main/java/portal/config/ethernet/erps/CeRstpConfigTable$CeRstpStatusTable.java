package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.TableColumns;

import syviza.definition.Tables$CeRstpPortStatus;

/**
 * RSTP port status columns with the ports grouping.
 */
public interface CeRstpConfigTable$CeRstpStatusTable extends TableColumns, Tables$CeRstpPortStatus {

    public abstract BracketedElement ports();
}
