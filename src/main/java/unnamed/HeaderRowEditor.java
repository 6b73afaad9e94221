/*
 * Wraps another TableCellEditor and forwards every call to it. The one exception is editing row 0,
 * which starts from the column's common value supplied by HeaderRowTableModel instead of the
 * cell's own value.
 */
package unnamed;

import java.awt.Component;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * {@link TableCellEditor} 작업의 변환 객체입니다.
 */
public final class HeaderRowEditor implements TableCellEditor {
    private final TableCellEditor editor;
    /**
     * Supplies the value shown when the header row is edited.
     */
    private final HeaderRowTableModel valueLookup;
    public HeaderRowEditor(final TableCellEditor editor,
            final HeaderRowTableModel valueLookup,
            final DisplaySettings settings) {
        this.editor = editor;
        this.valueLookup = valueLookup;
    }

    /**
     * Row 0 is the header row: its editor is seeded with valueLookup.commonValue for the view
     * column index that JTable passes in. Other rows pass the cell value through unchanged, and
     * the row and column indices reach the wrapped editor as given.
     */
    public final Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int rowIndex, final int vColIndex) {
        Object _value;
        if (rowIndex == 0) {
            _value = valueLookup.commonValue(vColIndex);
        } else {
            _value = value;
        }
        return editor.getTableCellEditorComponent(table, _value, isSelected, rowIndex, vColIndex);
    }

    public final void addCellEditorListener(final CellEditorListener l) {
        editor.addCellEditorListener(l);
    }

    public final void cancelCellEditing() {
        editor.cancelCellEditing();
    }
    public final Object getCellEditorValue() {
        return editor.getCellEditorValue();
    }

    public final boolean isCellEditable(final EventObject event) {
        return editor.isCellEditable(event);
    }

    public final void removeCellEditorListener(final CellEditorListener l) {
        editor.removeCellEditorListener(l);
    }

    public final boolean shouldSelectCell(final EventObject event) {
        return editor.shouldSelectCell(event);
    }

    public final boolean stopCellEditing() {
        return editor.stopCellEditing();
    }
}
