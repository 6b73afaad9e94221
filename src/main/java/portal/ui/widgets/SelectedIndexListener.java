/*
 * Writes the selected tab index into the selector under the selected key whenever the tab pane's
 * selection changes.
 */
package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import unnamed.NumberUtil;

final class SelectedIndexListener implements ChangeListener {
    private TabSet owner;

    SelectedIndexListener(TabSet owner) {
        this.owner = owner;
    }

    public final void stateChanged(ChangeEvent event) {
        // Nothing is stored until both the selector and the key are set; an index of -1 means no
        // tab is selected.
        if (this.owner.selector != null && this.owner.selectedKey != null) {
            this.owner.selector.putValue(this.owner.selectedKey, NumberUtil.boxInt(this.owner.tabbedPane.getSelectedIndex()));
        }
    }
}
