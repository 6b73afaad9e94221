package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class TableFocusListener implements FocusListener
{
    // object variables
    private AlarmPanel owner;

    // constructor for the listener
    TableFocusListener( AlarmPanel owner )
    {
        this.owner = owner;
    }

    // implementation of the focus gained action
    public final void focusGained( FocusEvent ev ) { }

    // implementation of the focus lost action
    public final void focusLost( FocusEvent gainedFocus )
    {
        // When the table loses focus with a selection, the selection is reset to row 0.
        if( owner.table.getTable().getSelectedRowCount() > 0 )
        {
            // select the first item in the table's rows
            owner.table.getTable().setRowSelectionInterval( 0, 0 );
        }
    }
 }
