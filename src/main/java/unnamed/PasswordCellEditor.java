package unnamed;

import javax.swing.DefaultCellEditor;

/**
 * Shows a mask in place of the stored value, so that value is kept unless the user types a new
 * one.
 */
final class PasswordCellEditor extends DefaultCellEditor.EditorDelegate
{
    private Object value;
    private ValidatedField2 field;
    
    private TextCellEditor owner;
    
    PasswordCellEditor(TextCellEditor owner, 
            ValidatedField2 field)
    {
        owner.super();
        
        this.owner = owner;
        this.field = field;
    }
    
    public final void setValue(Object value)
    {
        // Null is ignored, so the previous value stays.
        if (value == null) return;
        
        this.value = value;
        
        if (this.value 
                == HeaderRowTableModel.HEADER_ROW)
        {
            // The header row shows an empty field, not the mask.
            this.field.setValue("");
            
            return;
        }
        
        this.field.setValue(
                "******");
        
        this.owner.field.selectAll();
    }
    
    public final Object getCellEditorValue()
    {
        // An unchanged mask returns the stored value without parsing it.
        if (this.field.getValue().equals(
                "******"))
        {
            return this.value;
        }
        
        return this.owner.validator.parse(
                this.field.getValue());
    }
}
