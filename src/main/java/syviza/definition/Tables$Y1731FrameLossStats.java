package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface Y1731FrameLossStats.
 */
public interface Tables$Y1731FrameLossStats extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Timestamp.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement timestamp();

	/**
	 * Messages out.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement messagesOut();

	/**
	 * Messages in.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement messagesIn();

	/**
	 * Far end loss average.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement farEndLossAverage();

	/**
	 * Near end loss average.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement nearEndLossAverage();

	/**
	 * Far end frame loss percentage.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement farEndFrameLossPercentage();

	/**
	 * Near end frame loss percentage.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement nearEndFrameLossPercentage();

	/**
	 * Far end loss min.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement farEndLossMin();

	/**
	 * Far end loss max.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement farEndLossMax();

	/**
	 * Near end loss min.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement nearEndLossMin();

	/**
	 * Near end loss max.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement nearEndLossMax();

}
