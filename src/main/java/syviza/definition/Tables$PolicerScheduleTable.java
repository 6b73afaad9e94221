package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface PolicerScheduleTable.
 */
public interface Tables$PolicerScheduleTable extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Color mode.
	 *
	 * @return the column row
	 */
	public ColumnRow colorMode();

	/**
	 * Tr tcm cir.
	 *
	 * @return the column row
	 */
	public ColumnRow trTcmCir();

	/**
	 * Tr tcm cbs.
	 *
	 * @return the column row
	 */
	public ColumnRow trTcmCbs();

	/**
	 * Tr tcm pir.
	 *
	 * @return the column row
	 */
	public ColumnRow trTcmPir();

	/**
	 * Tr tcm pbs.
	 *
	 * @return the column row
	 */
	public ColumnRow trTcmPbs();

	/**
	 * Yellow cmd.
	 *
	 * @return the column row
	 */
	public ColumnRow yellowCmd();

	/**
	 * Red cmd.
	 *
	 * @return the column row
	 */
	public ColumnRow redCmd();

	/**
	 * Qos profile.
	 *
	 * @return the column row
	 */
	public ColumnRow qosProfile();

	/**
	 * Name.
	 *
	 * @return the column row
	 */
	public ColumnRow name();

	/**
	 * Group id.
	 *
	 * @return the column row
	 */
	public ColumnRow groupId();
}
