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
    public ColumnHeaderClickListener(ResultGrid listsortstate)
    {
        sortState = listsortstate;
    }


    //Methods


    //mouseClicked
    public final void mouseClicked(MouseEvent mouseevent)
    {
        JTableHeader jtableheader = (JTableHeader)mouseevent.getSource();
        TableColumnModel tablecolumnmodel = jtableheader.getColumnModel();
        // getColumnIndexAtX gives -1 when the x position is past the last column.
        int i = tablecolumnmodel.getColumnIndexAtX(mouseevent.getX());
        //Clicks outside every column give no column index
        if(i == -1)
            return;
        int j = tablecolumnmodel.getColumn(i).getModelIndex();
        // A negative model index is also ignored, so the sort state is never given -1.
        if(j == -1)
        {
            return;
        } else
        {
            // Clicking the sorted column flips the direction; any other column becomes the new
            // sort column.
            if(j == sortState.getSelectedIndex())
                sortState.setAscending2(!sortState.isAscending2());
            else
                sortState.selectRow(j);
            // The header is repainted before scrolling so the sort indicator matches the new
            // state.
            jtableheader.resizeAndRepaint();
            sortState.scrollToSelection();
            return;
        }
    }


}
