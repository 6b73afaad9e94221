package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface PRBSData.
 */
public interface Tables$PRBSData extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Status.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement status();

	/**
	 * Elapsed time.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement elapsedTime();

	/**
	 * Available time.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement availableTime();

	/**
	 * Unavailable time.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement unavailableTime();

	/**
	 * Bit error count.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement bitErrorCount();

	/**
	 * Bit error ratio.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement bitErrorRatio();

	/**
	 * Errored seconds.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement erroredSeconds();

	/**
	 * Errored seconds ratio.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement erroredSecondsRatio();

	/**
	 * Severely errored seconds.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement severelyErroredSeconds();

	/**
	 * Severely errored secs ratio.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement severelyErroredSecsRatio();

}
