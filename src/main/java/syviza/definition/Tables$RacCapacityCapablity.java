package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface RacCapacityCapablity.
 */
public interface Tables$RacCapacityCapablity extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Modulation.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement modulation();

	/**
	 * Capacity.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement capacity();

	/**
	 * Num of aux chan max.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement numOfAuxChanMax();

	/**
	 * Bandwidth.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement bandwidth();

	/**
	 * Obsolete.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement obsolete();

	/**
	 * Num of trib chan max.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement numOfTribChanMax();

	/**
	 * Bit rate.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement bitRate();

	/**
	 * Trib type.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement tribType();

	/**
	 * Unused.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement unused();

	/**
	 * Info.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement info();

	/**
	 * Xpic.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement xpic();

	/**
	 * Payload encryption.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement payloadEncryption();

	/**
	 * Num wayside.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement numWayside();

	/**
	 * Synce capable.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement synceCapable();

	/**
	 * Ntia capable.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement ntiaCapable();

}
