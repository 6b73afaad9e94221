package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface Y1731FrameDelayStats.
 */
public interface Tables$Y1731FrameDelayStats extends TableColumns, ExtendedRows {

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
	 * Dmm out.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement dmmOut();

	/**
	 * Dmr in.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement dmrIn();

	/**
	 * Delay average.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement delayAverage();

	/**
	 * Fdv average.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement fdvAverage();

	/**
	 * Delay min.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement delayMin();

	/**
	 * Delay max.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement delayMax();
}
