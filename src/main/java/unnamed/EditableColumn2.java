/*
 * Table column that always reports itself editable. It supplies one text-field cell editor,
 * created in the constructor and returned unchanged by every getEditor call.
 */
package unnamed;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableColumn;

public final class EditableColumn2 extends TableColumn
{
    private TableCellEditor editor;
    private boolean editable;
    
    public EditableColumn2()
    {
        editor = new DefaultCellEditor(new JTextField());
        editable = true;
    }

    public final TableCellEditor getEditor()
    {
        return editor;
    }

    public final boolean isEditable()
    {
        return editable;
    }
}
