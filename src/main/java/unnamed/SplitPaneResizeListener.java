/*
 * Recentres a split pane's divider each time the listened-to component is resized; show, move and
 * hide events do nothing, and the panel argument is not stored.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JSplitPane;

final class SplitPaneResizeListener implements ComponentListener
{
    private JSplitPane splitPane;
    
    SplitPaneResizeListener(final SplitSettingsPanel splitSettingsPanel, final JSplitPane splitPane) {
        super();
        this.splitPane = splitPane;
    }
    
    public final void componentShown(final ComponentEvent componentEvent) {
    }
    
    public final void componentResized(final ComponentEvent componentEvent) {
        // The proportional form uses the pane's current size minus the divider, so a 410-pixel
        // span with a 10-pixel divider puts it at 200.
        this.splitPane.setDividerLocation(0.5);
    }
    
    public final void componentMoved(final ComponentEvent componentEvent) {
    }
    
    public final void componentHidden(final ComponentEvent componentEvent) {
    }
}
