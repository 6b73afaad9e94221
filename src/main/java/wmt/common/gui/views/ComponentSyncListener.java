package wmt.common.gui.views;

import java.awt.Frame;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * A class that listens to location and size changes of a dialog<br>
 * and moves and resizes a frame along with it
 *
 * @see java.awt.event.ComponentAdapter
 */
final class ComponentSyncListener extends ComponentAdapter
{

    /**
     *  the frame that follows the dialog
     */
    private Frame frame;

    /**
     * the dialog to sync
     * @see StartupDialog
     */
    private StartupDialog source;

    /**
     * creates a new listener for location changes
     *
     * @param dialog the dialog to sync
     * @param frame the frame to be moved with this one
     */
    ComponentSyncListener( StartupDialog dialog, Frame frame )
    {
        source = dialog;
        this.frame = frame;
    }

    /**
     * The frame takes the dialog's exact location after each move, so the two stay stacked.
     */
    public void componentMoved( ComponentEvent ce )
    {
        frame.setLocation( source.getLocation() );
    }

    /**
     * Size is mirrored the same way, so the frame always covers the dialog's bounds.
     */
    public void componentResized( ComponentEvent componentEvent )
    {
        frame.setSize( source.getSize() );
    }
}
