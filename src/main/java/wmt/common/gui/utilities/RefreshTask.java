/*
 * Updates a FieldRow's label from the state of that row's components, run through invokeLater by
 * FieldRow and its listeners.
 */
package wmt.common.gui.utilities;

import java.util.Iterator;

import javax.swing.JComponent;

final class RefreshTask implements Runnable {
	private FieldRow owner;

    RefreshTask(FieldRow refreshLayout) {
        owner = refreshLayout;
    }

    /**
     * The label is visible if any component is visible, and enabled only if a visible component is
     * enabled. A hidden but enabled component therefore leaves the label disabled, and a row with
     * no components hides its label.
     */
    public final void run() {
        boolean visible = false;
        boolean enabled = false;
        for (Iterator i = owner.components.iterator(); i.hasNext();) {
            JComponent c = (JComponent) i.next();
            if (c.isVisible()) {
                visible = true;
                if (c.isEnabled()) {
                	enabled = true;
                }
            }
        }
        owner.label.setVisible(visible);
        owner.label.setEnabled(enabled);
    }
}
