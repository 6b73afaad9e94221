/*
 * Radio-button table column for one key value. A cell is editable only when the base definition
 * allows it and, if an allowed-keys cell is given, that cell's list contains the key.
 */
package unnamed;

import java.util.List;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ValueCell;

public final class ReferenceColumn extends AbstractColumnDefinition
{
    public ReferenceColumn(String name, Object value, Checkable checkable, ValueCell allowedKeys, String tooltip)
    {
        super(name, checkable, true);
        key = value;
        filter = allowedKeys;
        renderer = new RadioCellRenderer(this, value, tooltip);
        editor = new RadioCellEditor(value);
        // The allowed-keys cell is registered as a child only when one is given.
        if(filter != null)
            addChild(allowedKeys);
    }

    public ReferenceColumn(String name, Object value, Checkable checkable)
    {
        // Builds the column with no allowed-keys filter and no tooltip.
        this(name, value, checkable, null, null);
    }

    public final boolean isEditableAt(Object obj, int i, int j)
    {
        // The filter value is cast to List, and contains compares by equals. For example, key "X"
        // is editable only while that list holds an element equal to "X".
        if(super.isEditableAt(obj, i, j) && (filter == null || ((List)filter.getValue()).contains(key)))
            return true;
        else
            return false;
    }

    private final RadioCellRenderer renderer;
    private final RadioCellEditor editor;
    private final Object key;
    private final ValueCell filter;

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    public final TableCellEditor createEditor()
    {
        return editor;
    }
}
