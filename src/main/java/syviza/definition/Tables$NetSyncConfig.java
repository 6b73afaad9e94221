package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface NetSyncConfig.
 */
public interface Tables$NetSyncConfig extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Source ssm enable.
	 *
	 * @return the column row
	 */
	public ColumnRow sourceSsmEnable();

	/**
	 * Source clk source type.
	 *
	 * @return the column row
	 */
	public ColumnRow sourceClkSourceType();

	/**
	 * Source ssm forced ql.
	 *
	 * @return the column row
	 */
	public ColumnRow sourceSsmForcedQl();

}
