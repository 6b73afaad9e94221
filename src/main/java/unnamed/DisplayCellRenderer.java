/*
 * Renders cells like the default renderer, except that a PortGroup value is replaced by its
 * display string for the current editable setting. The foreground is also reset to the table's
 * selection colour or normal colour.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class DisplayCellRenderer extends DefaultTableCellRenderer{

    private EditableColumn settings;

    public DisplayCellRenderer( EditableColumn settings ){
		super();
		this.settings = settings;
    }

    public final java.awt.Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ){
        // The setting is read on every call, so a change shows at the next render without a new
        // renderer.
        boolean editable = settings.editable;
        Object replacement = value;
        if( value instanceof PortGroup ){
            replacement = ((PortGroup) replacement).getDisplayString( editable );
        }
		Component result = super.getTableCellRendererComponent( table, replacement, isSelected, hasFocus, row, column );
		result.setForeground( isSelected ? table.getSelectionForeground() : table.getForeground() );
		return result;
	}
}
