package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface NetSyncSource.
 */
public interface Tables$NetSyncSource extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Source.
	 *
	 * @return the column row
	 */
	public ColumnRow source();

}
