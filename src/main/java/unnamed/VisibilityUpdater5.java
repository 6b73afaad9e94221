/*
 * Switches the module panel between a status label and its content according to the panel's source
 * stream.
 */
package unnamed;

import javax.swing.JPanel;

final class VisibilityUpdater5 implements Refreshable2
{
    private JPanel contentPanel;
    private ModuleTablePanel panel;
    
    VisibilityUpdater5(final ModuleTablePanel panel, final JPanel contentPanel) {
        this.panel = panel;
        this.contentPanel = contentPanel;
    }
    
    public final void refresh() {
        // The status label shows only when the stream has settled on false; an unsettled stream or
        // a true value shows the content, the toggle and an active session.
        final boolean b = this.panel.sourceStream.isSettled() && !(Boolean) this.panel.sourceStream.getValue();
        this.panel.statusLabel.setVisible(b);
        this.panel.session.setActive(!b);
        this.contentPanel.setVisible(!b);
        this.panel.enableToggle.getComponent().setVisible(!b);
    }
}
