/*
 * Action that shifts the navigation panel's current view by fixed deltas, dx on the start and dy
 * on the end, then tells range listeners.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DragMoveListener implements ActionListener
{
    private int dx;
    private int dy;
    private NavigationPanel panel;
    
    
    DragMoveListener(final NavigationPanel panel, final int dx, final int dy) {
        this.panel = panel;
        this.dx = dx;
        this.dy = dy;
    }
    
    public final void actionPerformed(final ActionEvent actionEvent) {
        // An empty view is left where it is.
        if (this.panel.currentView.isNonEmpty()) {
            final wmt.common.gui.views.HalfOpenRange currentView = new wmt.common.gui.views.HalfOpenRange(this.panel.currentView.getStart() + this.dx, this.panel.currentView.getEnd() + this.dy);
            // Listeners fire only on a real change, so zero deltas send no event. Example: view
            // 10..20 with dx=dy=5 becomes 15..25.
            if (!currentView.equals(this.panel.currentView)) {
                this.panel.currentView = currentView;
                NavigationPanel.fireRangeMoved(this.panel);
            }
        }
    }
}
