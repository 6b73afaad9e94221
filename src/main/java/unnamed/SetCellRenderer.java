/*
 * Table cell renderer that turns a Set of PortGroup into a comma-separated string of their display
 * strings and passes any other value to the default renderer unchanged. The foreground is reset to
 * the table's selection or normal colour on each call.
 */
package unnamed;

import java.awt.Component;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class SetCellRenderer extends DefaultTableCellRenderer
{
    public SetCellRenderer(final SetCellRenderer2 owner)
    {
	super();
    }

    @Override
    public final Component getTableCellRendererComponent(final JTable table,
	    final Object data,
	    final boolean selected,
	    final boolean hasFocus,
	    final int row,
	    final int column)
    {
	Object object = data;
	// Elements are joined in the set's own iteration order; an empty set renders as an empty
	// string, and any element that is not a PortGroup fails the cast.
	if (data instanceof Set) {
	    final Set portGroups = (Set) object;
	    final StringBuffer buffer = new StringBuffer();
	    new TreeSet();
	    for (final Iterator item = portGroups
		    .iterator(); item.hasNext();) {
		// The comma is added only before the second and later entries, so "a,b" has no leading or
		// trailing comma.
		if (buffer.length() > 0) {
		    buffer.append(",");
		}
		buffer.append(((PortGroup) item.next()).getDisplayString(true));
	    }
	    object = buffer.toString();
	}
	final Component renderer =
	    super.getTableCellRendererComponent(table,
		    object,
		    selected,
		    hasFocus,
		    row,
		    column);
	// Set on every call because the renderer component is reused across cells, so a colour from
	// one cell would otherwise carry over.
	renderer
	.setForeground(selected ?
		       table.getSelectionForeground() :
			   table.getForeground());
	return renderer;
    }
}
