/*
 * Binds one component to a ValidityGroup. refreshState enables the component only when the group
 * and this entry allow it, and stopEditing ends any edit in progress.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

class EditorCommitter {
	private final Component component;
	private boolean active;
	private ValidityGroup owner;
	
	public EditorCommitter(ValidityGroup validityGroup, Component component) {
		this.owner = validityGroup;
		active = true;
		Checks.requireNonNull(component);
		this.component = component;
	}

	public void setActive(boolean flag) {
		active = flag;
	}

	public void refreshState() {
		// All three flags must be true, so clearing active disables this component even while the
		// group is enabled and visible.
		boolean enabled = active && owner.enabled && owner.visible;
		ValidityGroup.applyEnabled(component, enabled);
	}

	public void stopEditing() {
		if (component instanceof Refreshable4) {
			((Refreshable4) component).refresh();
			return;
		}
		// For a JTable, stopCellEditing on the current editor accepts the edited value. With no
		// active editor nothing happens, which is also the case for other component types.
		if (component instanceof JTable) {
			TableCellEditor editor = ((JTable) component).getCellEditor();
			if (editor != null)
				editor.stopCellEditing();
			return;
		} else {
			return;
		}
	}
}
