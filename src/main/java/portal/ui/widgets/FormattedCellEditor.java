/*
 * Edits a table cell in a text field. The cell value is formatted into the field and document
 * listeners react to typing. A parsed value is written straight into the table in black; on
 * failure the original value is written back in red. Cancelling restores the value captured when
 * editing began. The model listener moves to each table model the editor is asked to serve.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.text.Format;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableModel;

import unnamed.PassThroughFormat;
import unnamed.SortedMultiMap;

public final class FormattedCellEditor implements TableCellEditor {
    final Format format;
    final JTextField textField;
    /**
     * Registered cell editor listeners, all stored under key 0.
     */
    private final SortedMultiMap listeners;
    JTable table;
    /**
     * The cell value captured when editing began; cancelling and rejected parses put it back.
     */
    Object originalValue;
    int row;
    int column;
    Object value;
    private TableModel model;
    private TableModelListener modelListener;

    public FormattedCellEditor() {
        this(new PassThroughFormat());
    }

    private FormattedCellEditor(Format format) {
        this.textField = new JTextField();
        this.listeners = new SortedMultiMap();
        this.modelListener = new ModelChangeListener(this);
        this.format = format;
        this.textField.getDocument().addDocumentListener(new DocumentChangeListener(this));
    }

    /**
     * With an AsyncFormat, typed text goes to FormattedDocumentListener with that format instead
     * of the plain document listener.
     */
    public FormattedCellEditor(AsyncFormat format) {
        this.textField = new JTextField();
        this.listeners = new SortedMultiMap();
        this.modelListener = new ModelChangeListener(this);
        this.format = format;
        this.textField.getDocument().addDocumentListener(new FormattedDocumentListener(this, format));
    }

    /**
     * Each displayed value is also written into the table at once, so the model follows typing
     * instead of waiting for stopCellEditing. table must already be set by
     * getTableCellEditorComponent, or this throws NullPointerException.
     */
    final void setDisplayedValue(Object newValue, Color color) {
        this.value = newValue;
        this.textField.setForeground(color);
        this.table.setValueAt(this.value, this.row, this.column);
    }

    public final Component getTableCellEditorComponent(JTable table, Object value, boolean selected, int row, int column) {
        TableModel newModel;
        this.table = table;
        this.originalValue = value;
        this.row = row;
        this.column = column;
        this.textField.setText(this.format.format(value));
        newModel = this.table.getModel();
        FormattedCellEditor editor = this;
        // Moves the model listener from the previous model to this table's model, so only one
        // model is listened to at a time.
        if (editor.model != null) {
            editor.model.removeTableModelListener(editor.modelListener);
        }
        editor.model = newModel;
        editor.model.addTableModelListener(editor.modelListener);
        return this.textField;
    }

    public final Object getCellEditorValue() {
        return this.value;
    }

    public final boolean isCellEditable(EventObject eventObject) {
        return true;
    }

    public final boolean shouldSelectCell(EventObject eventObject) {
        return true;
    }

    /**
     * Notifies listeners through EditingStopNotifier and always accepts the stop, since the value
     * was already written during typing.
     */
    public final boolean stopCellEditing() {
        FormattedCellEditor editor = this;
        ChangeEvent changeEvent = new ChangeEvent(editor);
        editor.listeners.forEachValue(new EditingStopNotifier(editor, changeEvent));
        return true;
    }

    /**
     * Puts the original value back in the table, then notifies listeners through
     * EditingChangeNotifier.
     */
    public final void cancelCellEditing() {
        this.table.setValueAt(this.originalValue, this.row, this.column);
        fireEditingChanged();
    }

    final void fireEditingChanged() {
        ChangeEvent changeEvent = new ChangeEvent(this);
        this.listeners.forEachValue(new EditingChangeNotifier(this, changeEvent));
    }

    public final void addCellEditorListener(CellEditorListener cellEditorListener) {
        SortedMultiMap map = this.listeners;
        CellEditorListener listener = cellEditorListener;
        SortedMultiMap sameMap = map;
        map.put(0, listener);
    }

    public final void removeCellEditorListener(CellEditorListener cellEditorListener) {
        this.listeners.removeValue(cellEditorListener);
    }

    // Shows a successfully parsed value in the normal colour.
    static void acceptValue(FormattedCellEditor editor, Object parsedValue) {
        Object newValue = parsedValue;
        FormattedCellEditor sameEditor = editor;
        editor.setDisplayedValue(newValue, Color.BLACK);
    }

    // Falls back to the original value and marks the text as invalid.
    static void rejectValue(FormattedCellEditor editor) {
        editor.setDisplayedValue(editor.originalValue, Color.RED);
    }
}
