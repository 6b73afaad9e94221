/*
 * Defines a table column edited through spinner cells, whose values are valid only if they are
 * port ranges with a minimum no greater than the maximum and the base column also accepts them.
 * Each constructor makes one renderer and one editor, and the create methods return those same
 * instances on every call.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class EditableColumn3 extends AbstractColumnDefinition {

    
    private TableCellRenderer renderer;
    private TableCellEditor editor;
    private final boolean readOnly = false;
    
  
    public EditableColumn3(String s, portal.publishers.Checkable property, portal.publishers.ValueCell defaultValue) {
        super(s, property, defaultValue, (byte) 0);
        sorted(130,false);
        renderer = new SpinnerCellRenderer(this, readOnly);
        editor = new SpinnerCellEditor(this, readOnly);
    }

    public EditableColumn3(String s, portal.publishers.Checkable property, boolean readOnly) {
        super(s, property, true);
        renderer = new SpinnerCellRenderer(this, this.readOnly);
        editor = new SpinnerCellEditor(this, this.readOnly);
    }


    public final TableCellEditor createEditor() {        
        return editor;
    }

    
    public final TableCellRenderer createRenderer() {      
        return renderer;
    }

    public final boolean isValidAt(Object value, int i, int j) {
      if (! isInRange(value)) {
          return false;
      }
        return super.isValidAt(value, i, j);
    }

    /**
     * Example: min 2, max 5 is in range; min 5, max 2 is not, nor is null or any value that is not
     * a PortRange.
     */
    public static boolean isInRange(Object pair) {
      if (pair instanceof PortRange) {
        PortRange p = (PortRange) pair;
        if (p.getMinPorts() <= p.getMaxPorts()) {
            return true;
        }
        }
        return false;
    }


}
