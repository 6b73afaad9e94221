/*
 * Column sets for CE RSTP ports. The outer interface holds config columns. CeRstpStatusTable holds
 * status columns. CeRstpConfigAndStatusTable joins both with the trunk-name columns.
 */
package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

import syviza.definition.Tables;

public interface CeRstpConfigTable extends TableColumns, Tables.CeRstpPort {

	public abstract BracketedElement ports();
	
	public abstract ColumnRow name();
	
	public abstract BracketedElement fake();

    public interface CeRstpConfigAndStatusTable extends CeRstpConfigTable,
            CeRstpConfigTable.CeRstpStatusTable, Tables.CeConfigTrunkName {
    }

    public interface CeRstpStatusTable extends TableColumns, Tables.CeRstpPortStatus {

        public abstract BracketedElement ports();
    }
}
