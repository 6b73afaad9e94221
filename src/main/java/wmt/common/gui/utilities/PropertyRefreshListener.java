/*
 * Queues the owning row's label refresh on each property change it receives; FieldRow registers it
 * only for the "enabled" property.
 */
package wmt.common.gui.utilities;

import java.awt.EventQueue;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PropertyRefreshListener implements PropertyChangeListener {
	private FieldRow owner;

    PropertyRefreshListener(FieldRow refreshLayout) {
        owner = refreshLayout;
    }

    public final void propertyChange(PropertyChangeEvent evt) {
        EventQueue.invokeLater(owner.refreshTask);
    }
}
