package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface NcmLsStatus.
 */
public interface Tables$NcmLsStatus extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Sync.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement sync();

	/**
	 * Primary ais.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement primaryAis();

	/**
	 * Secondary ais.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement secondaryAis();

	/**
	 * Active side.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement activeSide();

	/**
	 * Skew.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement skew();

}
