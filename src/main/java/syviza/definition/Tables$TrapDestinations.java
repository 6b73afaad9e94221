package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface TrapDestinations.
 */
public interface Tables$TrapDestinations extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Element manager address.
	 *
	 * @return the column row
	 */
	public ColumnRow elementManagerAddress();

	/**
	 * Heart beat rate.
	 *
	 * @return the column row
	 */
	public ColumnRow heartBeatRate();

	/**
	 * Transmit minute limit.
	 *
	 * @return the column row
	 */
	public ColumnRow transmitMinuteLimit();

	/**
	 * Suspend.
	 *
	 * @return the column row
	 */
	public ColumnRow suspend();

	/**
	 * Event change notify.
	 *
	 * @return the column row
	 */
	public ColumnRow eventChangeNotify();

	/**
	 * Operation mode.
	 *
	 * @return the column row
	 */
	public ColumnRow operationMode();

}
