/*
 * On each refresh, shows the content panel and hides the status label when any source has a
 * warning, and does the reverse otherwise.
 */
package unnamed;

final class VisibilityToggleListener implements Refreshable2 {
    private PerfViewPanel panel;

    VisibilityToggleListener(PerfViewPanel panel) {
        this.panel = panel;
    }

    public final void refresh() {
        boolean visible =
            PerfViewPanel.hasAnyWarning(panel, panel.sources);
        panel.contentPanel.setVisible(visible);
        panel.statusLabel.setVisible(!visible);
    }
}
