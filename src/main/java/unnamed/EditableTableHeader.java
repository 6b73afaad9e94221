/*
 * A table header whose columns can be edited in place. editCellAt checks the column, asks its
 * editor for a component and lays that component over the header rectangle. It adds the focus
 * listener to the component and to every nested component, then becomes the editor's listener.
 * doLayout keeps the component on its column. Escape and editingCanceled end in cancelEditing,
 * which detaches everything and resets editingColumn to -1. editingStopped first writes the editor
 * value into the header and ends the edit unless the event is a ModelChangeEvent.
 */
package unnamed;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EventObject;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;

import wmt.common.gui.utilities.ComponentUtils;

public final class EditableTableHeader extends JTableHeader implements CellEditorListener {
	/**
	 * Column under edit, or -1 after cancelEditing.
	 */
	private transient int editingColumn;
	private transient TableCellEditor cellEditor;
	private transient Component editorComponent;
	private FocusListener focusListener;
	private Collection listeners = new ArrayList();

	protected final boolean processKeyBinding(KeyStroke ks, KeyEvent e,
			int condition, boolean pressed) {
		// Escape ends any edit before the normal key binding runs.
		if (KeyEvent.VK_ESCAPE == e.getKeyCode()) {
			cancelEditing();
		}

		return super.processKeyBinding(ks, e, condition, pressed);
	}

	protected final void processEvent(AWTEvent e) {
		super.processEvent(e);

		// Escape also reaches editingCanceled here, after the superclass has handled the event.
		if (e instanceof KeyEvent) {
			if (((KeyEvent) e).getKeyCode() == KeyEvent.VK_ESCAPE) {
				editingCanceled(new ChangeEvent(e.getSource()));
			}
		}
	}

	public final void doLayout() {
		super.doLayout();
		final EditableTableHeader self = this;
		int q;

		// Runs only while editing. It re-places the editor over its column after columns resize or
		// move.
		if (self.editorComponent != null) {
			q = self.editingColumn;

			final Rectangle rect = self.getHeaderRect(q);

			self.editorComponent.setBounds(rect);
		}
	}

	public final void updateUI() {
		// Installs the header's own UI delegate instead of the look-and-feel one.
		this.setUI(new EditableTableHeaderUI());

		resizeAndRepaint();
		invalidate();
	}

	public final boolean editCellAt(int q1, EventObject e) {
		// An edit already in progress must commit first; if its editor refuses, no new edit
		// starts.
		if (cellEditor != null && !cellEditor.stopCellEditing()) {
			return false;
		}

		int pair1;
		final EditableTableHeader self = this;
		final boolean editable;

		// Editing is possible only while column reordering is off. The view index q1 is mapped to
		// a model index, which is then used again as a column-model index.
		if (!getReorderingAllowed()) {
			pair1 = self.columnModel.getColumn(q1).getModelIndex();
			final EditableColumn2 eColumn =
					(EditableColumn2) self.columnModel.getColumn(pair1);

			editable = eColumn.isEditable();
		} else {
			editable = false;
		}

		if (!editable) {
			return false;
		}

		final TableCellEditor editor;
		final EditableColumn2 eColumn;
		final EditableTableHeader self2 = this;
		pair1 = self2.columnModel.getColumn(q1).getModelIndex();
		eColumn = (EditableColumn2) self2.columnModel.getColumn(pair1);

		editor = eColumn.getEditor();

		// A column with no editor, or one whose editor rejects the triggering event, is not
		// edited.
		if (editor == null || !editor.isCellEditable(e)) {
			return false;
		}

		if (editorComponent != null) {
			cancelEditing();
		}

		// row -10 marks the header as the edited cell
		final Component component = editor.getTableCellEditorComponent(getTable(),
				columnModel.getColumn(q1).getHeaderValue(), true, -10, q1);

		editorComponent = component;

		// Moving focus on from the editor returns it to the header.
		if (editorComponent instanceof JComponent) {
			final EditableTableHeader self3 = this;
			((JComponent) editorComponent).setNextFocusableComponent(self3);
		}

		editorComponent.setBounds(getHeaderRect(q1));
		add(editorComponent);
		// Every nested component gets the same focus listener, so cancelEditing can remove it from
		// each.
		editorComponent.addFocusListener(focusListener);

		final List comps = ComponentUtils.getAllComponents(editorComponent);

		for (Object anElem : comps) {
			final Component c1 = (Component) anElem;
			c1.addFocusListener(focusListener);
		}

		editorComponent.validate();


		// Records the editor and its column, which doLayout, editingStopped and cancelEditing
		// read.
		setCellEditor(editor);
		editingColumn = q1;
		editor.addCellEditorListener(this);

		revalidate();
		return true;
	}

	/**
	 * Swaps the current editor and moves this header's listener registration from the old editor
	 * to the new one.
	 */
	private void setCellEditor(TableCellEditor p) {
		final TableCellEditor ed = cellEditor;
		cellEditor = p;

		if (p == null && ed != null) {
			for (Object anElem : new ArrayList(listeners)) {
			}
		}


		if (ed != null && ed instanceof TableCellEditor) {
			ed.removeCellEditorListener(this);
		}
		if (p != null && (p instanceof TableCellEditor)) {
			p.addCellEditorListener(this);
		}
	}

	public final Component getEditorComponent() {
		return editorComponent;
	}

	/**
	 * Does nothing unless an editor is set. It removes the component and its focus listeners,
	 * clears the editor and column, and repaints only the edited rectangle.
	 */
	private void cancelEditing() {
		final EditableTableHeader self = this;

		if (self.cellEditor != null) {
			self.cellEditor.removeCellEditorListener(this);
			requestFocus();
			remove(self.editorComponent);

			Component component, component1;

			final EditableTableHeader self2 = this;

			if (self2.editorComponent != null) {
				component = self2.editorComponent;
				component.removeFocusListener(self2.focusListener);

				final List comps =
						ComponentUtils.getAllComponents(self2.editorComponent);

				for (Object anElem : comps) {
					component1 = (Component) anElem;
					component1.removeFocusListener(self2.focusListener);
				}
			}

			final EditableTableHeader self3 = this;
			// The rectangle is taken before editingColumn becomes -1; after that it would no
			// longer name the edited column.
			final Rectangle cellRect = getHeaderRect(self3.editingColumn);

			setCellEditor(null);
			int q = -1;
			final EditableTableHeader self4 = this;
			self4.editingColumn = q;

			self.editorComponent = null;

			repaint(cellRect);
		}
	}

	public final void editingStopped(ChangeEvent e) {
		final EditableTableHeader self = this;

		if (self.cellEditor != null) {
			final Object editorValue = self.cellEditor.getCellEditorValue();

			final EditableTableHeader self2 = this;

			// The edited value becomes the header value of the column at editingColumn.
			self2.columnModel.getColumn(self2.editingColumn).setHeaderValue(editorValue);

			// A ModelChangeEvent keeps the editor open; any other event ends the edit.
			if (!(e instanceof ModelChangeEvent))
				cancelEditing();

			for (Object anElem : new ArrayList(listeners)) {
			}
		}
	}

	public final void onItemChanged(ColumnSpec p, Object n) {
		final EditableTableHeader tableHeader = this;

		for (Object anElem : new ArrayList(tableHeader.listeners)) {
		}
	}

	public final void editingCanceled(ChangeEvent e) {
		cancelEditing();
	}
}
