/*
 * Refresh callback that shows or hides a panel according to a Boolean cell.
 */
package unnamed;

import javax.swing.JPanel;

import portal.publishers.ValueCell;

final class VisibilityUpdater implements Refreshable2 {

    private ValueCell visibleSource;

    private JPanel panel;

    VisibilityUpdater(CircuitEditPanel owner, ValueCell visibleSource, JPanel panel) {
        super();
        this.visibleSource = visibleSource;
        this.panel = panel;
    }

    public final void refresh() {
        // While the cell is unsettled, the panel keeps its current visibility. A settled value
        // must be a Boolean.
        if (visibleSource.isSettled()) {
            panel.setVisible(
                    ((Boolean) visibleSource.getValue()).booleanValue()
            );
        }
    }
}
