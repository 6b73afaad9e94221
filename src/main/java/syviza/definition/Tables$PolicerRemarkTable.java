package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface PolicerRemarkTable.
 */
public interface Tables$PolicerRemarkTable extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Yellow index.
	 *
	 * @return the column row
	 */
	public ColumnRow yellowIndex();

	/**
	 * Red index.
	 *
	 * @return the column row
	 */
	public ColumnRow redIndex();


}
