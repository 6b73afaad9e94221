package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface NetSyncStatus.
 */
public interface Tables$NetSyncStatus extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * State.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement state();

	/**
	 * Ssm rx Ql.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement ssmRxQl();

	/**
	 * Ssm tx Ql.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement ssmTxQl();

	/**
	 * Wait to restore time.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement waitToRestoreTime();
}
