package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface SnmpUser.
 */
public interface Tables$SnmpUser extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Name.
	 *
	 * @return the column row
	 */
	public ColumnRow name();

	/**
	 * Auth prot.
	 *
	 * @return the column row
	 */
	public ColumnRow authProt();

	/**
	 * Auth passkey.
	 *
	 * @return the column row
	 */
	public ColumnRow authPasskey();

	/**
	 * Priv prot.
	 *
	 * @return the column row
	 */
	public ColumnRow privProt();

	/**
	 * Priv passkey.
	 *
	 * @return the column row
	 */
	public ColumnRow privPasskey();

	/**
	 * Access level.
	 *
	 * @return the column row
	 */
	public ColumnRow accessLevel();

	/**
	 * Priv passkey duplicate.
	 *
	 * @return the column row
	 */
	public ColumnRow privPasskeyDuplicate();

	/**
	 * Auth passkey duplicate.
	 *
	 * @return the column row
	 */
	public ColumnRow authPasskeyDuplicate();

}
