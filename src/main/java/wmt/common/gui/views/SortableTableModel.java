package wmt.common.gui.views;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import wmt.common.components.SensorComparator;
import wmt.common.components.SensorTableModel;

/**
 * A class that implements the TableModel class and sort the model data in memory
 *
 * @see wmt.common.components.SensorTableModel
 */
public final class SortableTableModel extends SensorTableModel
{

	/**
	 * Holds rows
	 */
	List rows = new ArrayList();

	/**
	 * The rows sorting mechnanism
	 */
	SensorComparator sorter = new SensorComparator( "name" );

	/**
	 * Default constructor
	 */
	public SortableTableModel()
	{
		super();
		// Changes to the sort key or direction are reported to TableSortListener for this model.
		sorter.addModelChangeListener( new TableSortListener( this ) );
	}

	/**
	 * Sets the rows data
	 *
	 * @param d The rows data
	 */
	@SuppressWarnings("unchecked")
	// no easy way to get around this without casting
	public void setRows( List d )
	{
		// The rows are copied, so later changes to the caller's list do not reach the model. They
		// are sorted before listeners are told.
		rows = new ArrayList( d );

		Collections.sort( rows, sorter );

		fireTableDataChanged();
	}

	/**
	 * Sets the sort key from a button index; selecting the current key
	 * again toggles the sort direction
	 *
	 * @param selection the button index
	 */
	public void setSelection( int selection )
	{
		int key = 0;

		// Button index to sort key: 0→0, 1→2, 2→1, 3→5, 4→3, 5→4. Any other index maps to 4.
		// getSelectedCount must remain the inverse of this table.
		switch ( selection ) {
			case 0:
				key = 0;
				break;
			case 1:
				key = 2;
				break;

			case 2:
				key = 1;
				break;

			case 3:
				key = 5;
				break;

			case 4:
				key = 3;
				break;

			case 5:
				key = 4;
				break;

			default:
				key = 4;
				break;
		}

		// Picking a different key always starts descending. Picking the current key again flips
		// the direction.
		boolean acending = false;

		if ( sorter.getSortKey() == key ) {
			acending = !sorter.isAscending();
		}

		sorter.setSort( key, acending );
	}

	/**
	 * get the selection state from underlying sort
	 *
	 * @return true of  acending, false otherwise
	 */
	public boolean isSelectionActive()
	{
		return sorter.isAscending();
	}

	/**
	 * maps the current sort key back to its button index
	 *
	 * @return button index, -1 for an unknown sort key
	 */
	public int getSelectedCount()
	{
		// The inverse of the table in setSelection. A key outside 0–5 gives -1.
		switch ( sorter.getSortKey() ) {
			case 0:
				return 0;
			case 1:
				return 2;
			case 2:
				return 1;
			case 3:
				return 4;
			case 4:
				return 5;
			case 5:
				return 3;
			default:
				return -1;
		}
	}

	/**
	 * Gets the rows data
	 *
	 * @return The rows data
	 * @see SensorTableModel#getRows
	 */
	protected List getRows()
	{
		return rows;
	}
}
