/*
 * A table cell editor that edits values in a JSpinner backed by IpAddressSpinnerModel, in place of
 * the text field that DefaultCellEditor starts with. The custom delegate moves values between the
 * table and the spinner. It falls back to the value the edit began with when the spinner holds an
 * invalid PortRange. It also cancels before stopping when the spinner editor reports an invalid
 * edit.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.EventObject;

import javax.swing.DefaultCellEditor;
import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;

final class SpinnerCellEditor extends DefaultCellEditor
{
    SpinnerNumberPanel spinnerEditor;
    private final IpAddressSpinnerModel spinnerModel;
    private final JSpinner spinner;

    SpinnerCellEditor(final EditableColumn3 table, final boolean multiline) {
        this(table, multiline, (byte)0);
    }

    private SpinnerCellEditor(final EditableColumn3 table, final boolean multiline, final byte b) {
        // DefaultCellEditor needs a starting component; the spinner then replaces editorComponent,
        // and a custom delegate replaces the default one.
        super(new JTextField());
        this.spinnerModel = new IpAddressSpinnerModel();
        this.spinner = new JSpinner(this.spinnerModel);
        this.spinnerEditor = new SpinnerNumberPanel(this.spinner, true, multiline);
        this.spinner.setEditor(this.spinnerEditor);
        this.spinner.setBackground(Color.white);
        this.editorComponent = this.spinner;
        // A single click starts editing.
        this.clickCountToStart = 1;
        this.delegate = new SpinnerEditorDelegate(this, table);
        // As the text field's action listener, the delegate lets an action there stop editing
        // through DefaultCellEditor.
        this.spinnerEditor.getTextField().addActionListener(this.delegate);
    }

    public final Component getTableCellEditorComponent(final JTable table, final Object value, final boolean isSelected, final int row, final int column) {
        // The superclass passes the value to the delegate's setValue before returning the spinner;
        // the table's foreground is applied afterwards.
        final JComponent comp = (JComponent)super.getTableCellEditorComponent(table, value, isSelected, row, column);
        this.spinnerEditor.applyForeground(table);
        return comp;
    }

    public final boolean isCellEditable(final EventObject anEvent) {
        return super.isCellEditable(anEvent);
    }

    final class SpinnerEditorDelegate extends DefaultCellEditor.EditorDelegate
    {

        public final void setValue(Object obj)
        {
            // beginEdit runs before the value is stored and pushed into the spinner; currentValue
            // is what getCellEditorValue falls back to.
            this.spinner.spinnerEditor.beginEdit();
            this.currentValue = obj;
            if(obj instanceof ConnectionSize)
            {
                ((JSpinner)this.spinner.editorComponent).setValue(obj);
                return;
            } else
            {
                ((JSpinner)this.spinner.editorComponent).setValue(obj);
                return;
            }
        }

        public final Object getCellEditorValue()
        {
            Object obj = ((JSpinner)this.spinner.editorComponent).getValue();
            // An invalid PortRange in the spinner is replaced by the value the edit started with.
            if(obj instanceof PortRange && !((PortRange)obj).isValid())
            {
                obj = this.currentValue;
            }
            return obj;
        }

        public final boolean stopCellEditing()
        {
            // An invalid edit is cancelled first; stopCellEditing still runs afterwards, and its
            // result is returned.
            if(!this.spinner.spinnerEditor.isEditValid())
            {
                super.cancelCellEditing();
            }
            return super.stopCellEditing();
        }

        private Object currentValue;
        private SpinnerCellEditor spinner;

        SpinnerEditorDelegate(SpinnerCellEditor editor, EditableColumn3 column)
        {
            // EditorDelegate is an inner class of DefaultCellEditor, so its constructor needs the
            // enclosing editor, supplied by this qualified super call.
            editor.super();
            this.spinner = editor;
        }
    }
}
