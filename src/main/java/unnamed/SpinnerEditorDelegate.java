package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JSpinner;

final class SpinnerEditorDelegate extends DefaultCellEditor.EditorDelegate
{

    /**
     * Keeps the original value so getCellEditorValue can fall back to it.
     */
    public final void setValue(Object obj)
    {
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

    /**
     * An incomplete PortRange is discarded in favour of the value the edit began with.
     */
    public final Object getCellEditorValue()
    {
        Object obj = ((JSpinner)this.spinner.editorComponent).getValue();
        if(obj instanceof PortRange && !((PortRange)obj).isComplete())
        {
            obj = this.currentValue;
        }
        return obj;
    }

    /**
     * An invalid edit is cancelled first, so the stop that follows commits nothing new.
     */
    public final boolean stopCellEditing()
    {
        if(!this.spinner.spinnerEditor.isEditValid())
        {
            super.cancelCellEditing();
        }
        return super.stopCellEditing();
    }

    private Object currentValue;
    private SpinnerCellEditor spinner;

    SpinnerEditorDelegate(SpinnerCellEditor spinnercelleditor, EditableColumn3 column)
    {
        spinnercelleditor.super();
        this.spinner = spinnercelleditor;
    }
}
