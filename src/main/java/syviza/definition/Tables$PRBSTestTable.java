package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface PRBSTestTable.
 */
public interface Tables$PRBSTestTable extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Enabled.
	 *
	 * @return the column row
	 */
	public ColumnRow enabled();

}
