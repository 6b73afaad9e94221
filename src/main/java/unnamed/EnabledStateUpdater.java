/*
 * Each refresh sets the enabled state of the SNTP panel's fields from one boolean cell. The
 * server, interval, status, sync, retry and timeout fields follow the value, and the name field
 * gets its opposite. Until the cell settles, every one of these fields is disabled.
 */
package unnamed;

import portal.publishers.ValueCell;

final class EnabledStateUpdater implements Refreshable2 {
    private ValueCell publisher;
    private SntpSettingsPanel panel;
    
    EnabledStateUpdater(SntpSettingsPanel panel, ValueCell publisher) {
        this.panel = panel;
        this.publisher = publisher;
    }
    
    public final void refresh() {
        final boolean val =
            publisher.isSettled() && ((Boolean) publisher.getValue()).booleanValue();
        
        panel.serverField.setEnabled(val);
        panel.intervalField.setEnabled(val);
        
        panel.statusLabel.setEnabled(val);
        panel.syncField.getComponent().setEnabled(val);
        panel.retryField.getComponent().setEnabled(val);
        panel.timeoutField.getComponent().setEnabled(val);
        
        // isSettled is checked first, so getValue is never cast while the cell is unsettled.
        panel.nameField.getComponent().setEnabled(publisher.isSettled()
            && !((Boolean) publisher.getValue()).booleanValue());
    }
}
