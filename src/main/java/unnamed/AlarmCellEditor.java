/*
 * Tree cell editor that shows alarm action items as labels with an LED icon and a tooltip for
 * their state. Each request for an editor component builds a new label, flips the item's
 * selection, writes the updated tree back to the bound cell and then picks the icon. The six icons
 * are loaded on first use. setBinding must be called before any item is edited, because the bound
 * cell supplies the tree that gets updated.
 */
package unnamed;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.event.CellEditorListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeCellEditor;

import portal.alarms.alarmactions.AlarmActionItem;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.SelectableItem;
import wmt.common.gui.utilities.Icons;

public final class AlarmCellEditor implements TreeCellEditor {
	
	public AlarmCellEditor(boolean selectable) {
		this.enabled = true;
	}
	
	public final Component getTreeCellEditorComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row) {
		// A new label is made on every request, so the mouse listener added below belongs only to
		// this edit.
		this.renderer = new JLabel();
		this.renderer.setFont(tree.getFont());
		// Tree nodes are unwrapped to their user object. Any value that is not a SelectableItem
		// comes back as an empty label.
		if (value instanceof DefaultMutableTreeNode) {
			value = ((DefaultMutableTreeNode)value).getUserObject();
		}
		if (value instanceof SelectableItem) {
            AlarmCellEditor editor;
			// Icons load lazily: if any of the six is still null, all six are loaded again.
			if ((editor = this).activeIcon == null || editor.inactiveIcon == null || editor.activeSelectedIcon == null || editor.inactiveSelectedIcon == null || editor.unavailableIcon == null || editor.unavailableSelectedIcon == null) {
				editor = this;
				editor.unavailableIcon = Icons.loadIcon(editor, "led_unavailable_unselected.gif");
				editor.unavailableSelectedIcon = Icons.loadIcon(editor, "led_unavailable_selected.gif");
				editor.activeIcon = Icons.loadIcon(editor, "led_active_unselected.gif");
				editor.activeSelectedIcon = Icons.loadIcon(editor, "led_active_selected.gif");
				editor.inactiveIcon = Icons.loadIcon(editor, "led_inactive_unselected.gif");
				editor.inactiveSelectedIcon = Icons.loadIcon(editor, "led_inactive_selected.gif");
			}
			// A SelectableItem reaching this point must be an AlarmActionItem, or the cast throws
			// ClassCastException.
			this.alarmAction = (AlarmActionItem)value;
			// Opening the editor toggles the item before the icon is chosen. For example, an
			// unselected item is shown as selected.
			this.toggleSelection((ValueTree)this.treeValue.getValue());
			this.renderer.setText(this.alarmAction.getName());
			this.renderer.addMouseListener(new TreeClickListener(this, tree));
			this.updateIcon();
		}
		return this.renderer;
	}
	
	/**
	 * Replaces alarmAction with the item returned by setSelected. It then replaces the previous
	 * node with that item in the given tree and stores the tree returned by setNode back into the
	 * bound cell.
	 */
	private void toggleSelection(ValueTree tree) {
		boolean newSelected;
		newSelected = !this.alarmAction.isSelected();
		AlarmActionItem previous;
		previous = this.alarmAction;
		this.alarmAction = this.alarmAction.setSelected(newSelected);
		ValueTree updated;
		updated = tree.setNode(previous, this.alarmAction.setSelected(newSelected));
		this.treeValue.setValue(updated);
	}
	
	/**
	 * Chooses one of six icon and tooltip pairs. Selection picks the group; within it, disabled
	 * gives unavailable, raised gives active and anything else gives inactive. For example,
	 * selected, enabled and raised gives activeSelectedIcon.
	 */
	final void updateIcon() {
		if (this.alarmAction.isSelected()) {
			if (!this.enabled) {
				this.renderer.setIcon(this.unavailableSelectedIcon);
				this.renderer.setToolTipText(Messages.SELECTED_UNAVAILABLE_TOOLTIP.format());
			}
			else if (this.alarmAction.isRaised()) {
				this.renderer.setIcon(this.activeSelectedIcon);
				this.renderer.setToolTipText(Messages.SELECTED_ACTIVE_TOOLTIP.format());
			}
			else {
				this.renderer.setIcon(this.inactiveSelectedIcon);
				this.renderer.setToolTipText(Messages.SELECTED_INACTIVE_TOOLTIP.format());
			}
		}
		else if (!this.enabled) {
			this.renderer.setIcon(this.unavailableIcon);
			this.renderer.setToolTipText(Messages.UNAVAILABLE_TOOLTIP.format());
		}
		else if (this.alarmAction.isRaised()) {
			this.renderer.setIcon(this.activeIcon);
			this.renderer.setToolTipText(Messages.ACTIVE_TOOLTIP.format());
		}
		else {
			this.renderer.setIcon(this.inactiveIcon);
			this.renderer.setToolTipText(Messages.INACTIVE_TOOLTIP.format());
		}
	}

	public final void cancelCellEditing() {
	}

	public final boolean stopCellEditing() {
		return true;
	}

	/**
	 * Editing produces no value, and the listener methods below keep nothing, so this editor never
	 * sends stop or cancel events to the tree.
	 */
	public final Object getCellEditorValue() {
		return null;
	}

	public final boolean isCellEditable(EventObject event) {
		return true;
	}

	public final boolean shouldSelectCell(EventObject event) {
		return true;
	}

	public final void addCellEditorListener(CellEditorListener listener) {
	}

	public final void removeCellEditorListener(CellEditorListener listener) {
	}
	
	/**
	 * Must be called before getTreeCellEditorComponent. The cell's value is cast to ValueTree when
	 * an item is edited.
	 */
	public final void setBinding(ValueCell binding) {
		this.treeValue = binding;
	}

	/**
	 * A click on the label flips the item in the given tree (see toggleSelection).
	 */
	final void selectInTree(ValueTree tree, JTree treeView) {
		this.toggleSelection(tree);
	}

	/**
	 * Shows the item's new state once a click has been handled.
	 */
	final void finishEditing() {
		this.updateIcon();
	}
	private final boolean enabled;
	private Icon unavailableSelectedIcon = null;
	private Icon activeSelectedIcon = null;
	private Icon inactiveSelectedIcon = null;
	private Icon inactiveIcon;
	private Icon activeIcon;
	private Icon unavailableIcon;
	private JLabel renderer;
	private AlarmActionItem alarmAction;
	ValueCell treeValue;
}
