package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.TableColumns;

/**
 * The Interface TribPortMap.
 */
public interface Tables$TribPortMap extends TableColumns, ExtendedRows {

	/**
	 * Instance.
	 *
	 * @return the bracketed element
	 */
	public BracketedElement instance();

	/**
	 * Point1 port.
	 *
	 * @return the column row
	 */
	public ColumnRow point1Port();

	/**
	 * Point1 connectable.
	 *
	 * @return the column row
	 */
	public ColumnRow point1Connectable();

	/**
	 * Point2 port.
	 *
	 * @return the column row
	 */
	public ColumnRow point2Port();

	/**
	 * Point2 connectable.
	 *
	 * @return the column row
	 */
	public ColumnRow point2Connectable();
}
