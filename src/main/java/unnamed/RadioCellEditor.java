/*
 * Table cell editor showing a centred radio button; a selected button means the cell takes a fixed
 * original value. Each edit builds a new button, selected when the cell's current value equals
 * that original, and the change listener on it can end the edit. getCellEditorValue then returns
 * the original if the button is selected, or else the value the edit started with.
 */
package unnamed;

import java.awt.Component;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.Iterator;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.table.TableCellEditor;

public final class RadioCellEditor implements TableCellEditor
{
    private final List listeners;
    /**
     * Used only to obtain a component whose background the radio button copies.
     */
    private final DefaultCellEditor textEditor;
    private final Object originalValue;
    private Object currentValue;
    /**
     * Null until the first getTableCellEditorComponent call, so getCellEditorValue must not be
     * called before an edit begins.
     */
    JRadioButton radioButton;
    
    public RadioCellEditor(Object originalValue) {
        this.listeners = new ArrayList();
        this.textEditor = new DefaultCellEditor(new JTextField());
        this.originalValue = originalValue;
    }
    
    @Override
    public final Component getTableCellEditorComponent(final JTable table, Object currentValue, final boolean b, final int n, final int n2) {
        (this.radioButton = new JRadioButton()).setHorizontalAlignment(SwingConstants.CENTER);
        this.radioButton.addChangeListener(new StopEditOnSelectListener(this));
        final JComponent component = (JComponent)this.textEditor.getTableCellEditorComponent(table, currentValue, b, n, n2);
        this.radioButton.setBackground(component.getBackground());
        // The null-safe comparison lets a null original match a null cell value.
        this.radioButton.setSelected(Checks.equalsNullSafe(currentValue, this.originalValue));
        this.currentValue = currentValue;
        return this.radioButton;
    }
    
    public final void addCellEditorListener(final CellEditorListener cellEditorListener) {
        this.listeners.add(cellEditorListener);
    }
    
    public final void cancelCellEditing() {
        final ChangeEvent changeEvent = new ChangeEvent(this);
        // The listeners are copied first, so one can add or remove listeners while it is being
        // notified without disturbing the loop.
        final Iterator<CellEditorListener> iterator = new ArrayList<CellEditorListener>(this.listeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().editingCanceled(changeEvent);
        }
    }
    
    public final Object getCellEditorValue() {
        if (this.radioButton.isSelected()) {
            return this.originalValue;
        }
        return this.currentValue;
    }
    
    public final boolean isCellEditable(final EventObject eventObject) {
        return true;
    }
    
    public final void removeCellEditorListener(final CellEditorListener cellEditorListener) {
        this.listeners.remove(cellEditorListener);
    }
    
    public final boolean shouldSelectCell(final EventObject eventObject) {
        // Returning false tells JTable not to change the row selection when a click starts
        // editing.
        return false;
    }
    
    public final boolean stopCellEditing() {
        final ChangeEvent changeEvent = new ChangeEvent(this);
        final Iterator<CellEditorListener> iterator = new ArrayList<CellEditorListener>(this.listeners).iterator();
        while (iterator.hasNext()) {
            iterator.next().editingStopped(changeEvent);
        }
        // Stopping always succeeds; no check can reject the value.
        return true;
    }
}
