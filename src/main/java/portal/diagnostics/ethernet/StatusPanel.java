/*
 * Shows text from an EthernetTableView in a label on the east side of a BorderLayout. The text is
 * rebuilt each time updateStatus is called.
 */
package portal.diagnostics.ethernet;

import portal.ui.widgets.EthernetTableView;

import unnamed.Messages;

/**
 * A simple panel which shows the status of an EthernetTableView
 */
public final class StatusPanel extends wmt.common.gui.views.ToggleGroupPanel {
    private final javax.swing.JLabel label;

    /**
     * The given text is shown until the first updateStatus call.
     */
    public StatusPanel( String text ) {
        super();
        this.label = new javax.swing.JLabel( text );
        setLayout( new java.awt.BorderLayout() );
        add( label, java.awt.BorderLayout.EAST );
    }

    /**
     * When the view reports empty, the text is PORT_LABEL, a space, the row count, the literal
     * "of1" and the selected row. Otherwise it is NO_CONNECTION, a space and the selected row.
     */
    public final void updateStatus( EthernetTableView table ) {
        if ( table.isEmpty() ) {
            label.setText( new StringBuffer().
                    append( String.valueOf( new StringBuffer().append( Messages.PORT_LABEL.text() ).append( " " ).
                            append( table.getRowCount() ).toString() ) ).append( "of1" ).
                    append( String.valueOf( table.getSelectedRow() ) ).toString() );
            return;
        }
        label.setText( String.valueOf( new StringBuffer().
                append( Messages.NO_CONNECTION.text() ).append( " " ).
                        append( table.getSelectedRow() ).toString() ) );
    }

}
