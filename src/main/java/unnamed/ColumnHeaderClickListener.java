/*
 * Sorts a ResultGrid from header clicks. The click's x position gives a view column, which is
 * converted to its model index so that reordered columns still map correctly. Clicking the column
 * already selected flips the direction; clicking another column selects it. The header is then
 * repainted and the grid scrolls to its selection.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

//ColumnHeaderClickListener
public final class ColumnHeaderClickListener
extends MouseAdapter
{


    //Fields
    private ResultGrid sortState;


    //Constructors


    //ColumnHeaderClickListener
    public ColumnHeaderClickListener(ResultGrid grid)
    {
        sortState = grid;
    }


    //Methods


    //mouseClicked
    public final void mouseClicked(MouseEvent e)
    {
        JTableHeader header = (JTableHeader)e.getSource();
        TableColumnModel columns = header.getColumnModel();
        int viewIndex = columns.getColumnIndexAtX(e.getX());
        //Clicks outside every column give no column index
        if(viewIndex == -1)
            return;
        int modelIndex = columns.getColumn(viewIndex).getModelIndex();
        if(modelIndex == -1)
        {
            return;
        } else
        {
            // The grid's selected index acts as the current sort column here.
            if(modelIndex == sortState.getSelectedIndex())
                sortState.setAscending2(!sortState.isAscending2());
            else
                sortState.selectRow(modelIndex);
            // Repainting lets the header redraw its sort marks after the change.
            header.resizeAndRepaint();
            sortState.scrollToSelection();
            return;
        }
    }


}
