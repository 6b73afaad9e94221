package unnamed;

import java.awt.Component;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

/**
 * Implementation of ListCellRenderer and TableCellRenderer that generates Strings for protected channels,
 * the header row marker and collections, and uses a default renderer for other types.
 */
public final class CollectionCellRenderer implements ListCellRenderer, TableCellRenderer {

	/** If false, the header row marker is shown as a label. */
	private final boolean showNames;

	/** Controls whether protected channels that are not enabled show both member labels. */
	private final ValueCell valueSource;
	
	/** 
	 * Creates a new CollectionCellRenderer that shows names and uses {@link ConstantBinding#FALSE};
	 * the argument is not used.
	 */
	public CollectionCellRenderer(final boolean showNames) {
		// The showNames argument is ignored: names are always shown, and the FALSE cell means
		// disabled protected channels show a single label.
		this(true, ConstantBinding.FALSE);
	}
	
	/**
	 * Creates a new CollectionCellRenderer.
	 * @param showPageName If set and true, shows protected channels that are not enabled as both member labels.
	 * @param showNames If false, shows a label for the header row marker.
	 */
	public CollectionCellRenderer(final boolean showNames, final ValueCell showPageName) {
		this.showNames = showNames;
		this.valueSource = showPageName;
	}
	
	public final Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected, 
			final boolean hasFocus, final int row, final int column) 
	{
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		
		final Object remapped = toDisplayString(value);
		return renderer.getTableCellRendererComponent(table, remapped, isSelected, hasFocus, row, column);
	}

	/** Returns the display form of the given value. */
	private Object toDisplayString(final Object value) {
		// An unset cell counts as false; a set cell must hold a Boolean.
		final boolean fixed = this.valueSource.isSet() && ((Boolean)this.valueSource.getValue()).booleanValue();
		return formatValue(value, fixed, this.showNames);
	}
	
	/** Returns the display form of the given value. */
	public static Object formatValue(final Object value, final boolean fixed, final boolean showNames) {
		Object remapped = value;
		if (remapped instanceof ProtectedChannel) {
			ProtectedChannel port = (ProtectedChannel)remapped;
			// The "none" check comes first, so a channel without a primary port shows the none
			// label even if it is a network channel.
			if (ShelfSlot.PORT_NONE.equals(port.getPrimary())) {
				remapped = Strings.NONE_LABEL.get();
			}
			else if (port.isNetwork()) {
				remapped = "AP1";
			}
			else {
				if (!fixed || port.isEnabled()) {
					remapped = port.label();
				}
				else {
					// With fixed on and the channel disabled, both member labels are joined, e.g.
					// "A,B" for indexes 1 and 2.
					StringBuffer both = new StringBuffer();
					both.append(port.withIndex(1).label());
					both.append(",");
					both.append(port.withIndex(2).label());
					remapped = both.toString();
				}
			}
		}
		else if (remapped == HeaderRowTableModel.HEADER_ROW) {
			if (!showNames) {
				remapped = Strings.HEADER_LABEL.get();
			}
		}
		else if (remapped instanceof Collection) {
			StringBuffer result = new StringBuffer();
			for (Iterator i = ((Collection)remapped).iterator(); i.hasNext(); ) {
				if (result.length() > 0) {
					result.append(",");
				}
				// Elements are formatted recursively, so nested collections and channels inside
				// them are flattened into one comma-separated string; an empty collection gives
				// "".
				result.append(formatValue(i.next(), fixed, showNames));
			}
			remapped = result.toString();
		}
		
		// otherwise it isn't an instance of anything we recognize - do nothing so that
		// the default for the type can be used
		
		return remapped;
	}
	
	public final Component getListCellRendererComponent(final JList list, final Object value, final int index, final boolean isSelected, final boolean cellHasFocus) {
		DefaultListCellRenderer renderer = new DefaultListCellRenderer();
		
		final Object remapped = toDisplayString(value);		
		return renderer.getListCellRendererComponent(list, remapped, index, isSelected, cellHasFocus);
	}
}
