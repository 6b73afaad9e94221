package portal.config.ethernet.erps;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.TableColumns;

import syviza.definition.Tables$CeRstpPort;

/**
 * RSTP port columns plus a name and a fake-row marker.
 */
public interface CeRstpConfigTable extends TableColumns, Tables$CeRstpPort {

	public abstract BracketedElement ports();
	
	public abstract ColumnRow name();
	
	public abstract BracketedElement fake();
}
