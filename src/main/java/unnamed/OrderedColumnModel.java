/*
 * Column model that keeps a second list of columns and updates it on every add, remove and move
 * alongside the base model's own list. This lets the column order be tracked separately from the
 * model's display list.
 */
package unnamed;

import java.util.Vector;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

public final class OrderedColumnModel extends DefaultTableColumnModel {
    private Vector orderedColumns = new Vector();

    OrderedColumnModel ()
    {
    }
    public final void addColumn (TableColumn column)
    {
        orderedColumns.addElement (column);
        super.addColumn (column);
    }
    public final void removeColumn (TableColumn column)
    {
        int index = orderedColumns.indexOf (column);
        if (index != -1)
        {
            orderedColumns.removeElementAt (index);
        }
        super.removeColumn (column);
    }

    public final void moveColumn (int fromIndex, int toIndex)
    {
        // Both indices must be within the current column count, or the move is rejected before
        // either list changes.
        if ((fromIndex < 0) || (fromIndex >= getColumnCount()) ||
            (toIndex < 0) || (toIndex >= getColumnCount()) )
            throw new IllegalArgumentException ("moveColumn() - Index out of range");

        TableColumn fromCol = tableColumns.get (fromIndex);
        TableColumn toCol = tableColumns.get (toIndex);
        int fromOrderedColIndex = orderedColumns.indexOf (fromCol);
        int toOrderedColIndex = orderedColumns.indexOf (toCol);
        // When the indices are equal, the mirror list stays as it is but the call still reaches
        // the superclass, which fires its move event.
        if (fromIndex != toIndex)
        {
            orderedColumns.removeElementAt (fromOrderedColIndex);
            orderedColumns.insertElementAt (fromCol, toOrderedColIndex);
        }
        super.moveColumn (fromIndex, toIndex);
    }
}
