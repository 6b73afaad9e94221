package wmt.common.gui.views;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * A table cell renderer that displays the given text as emphasized HTML,
 * centered, in every cell
 */
public final class HtmlCellRenderer extends DefaultTableCellRenderer
{
	/**
	 * the text to display
	 */
	private final Object text;

	/**
	 * Creates a new instance of HtmlCellRenderer
	 *
	 * @param text the alternate text to display
	 */
	HtmlCellRenderer( Object text )
	{
		this.text = text;
	}

	/**
	 * The only method we care to over-ride
	 * 
	 * @param table The table to which this cell will be added to
	 * @param value The value of the cell
	 * @param isSelected whether or not the cell is selected
	 * @param hasFocus does the cell have focus
	 * @see javax.swing.table.DefaultTableCellRenderer
	 * @return the component
	 */
	public Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		// The cell value is ignored: every cell shows the fixed text in em tags. Passing it to
		// super keeps the selection and focus colors.
		Component comp = super.getTableCellRendererComponent( table, "<html><em>" + text + "</em><html>", isSelected, hasFocus, row, column ); 
		
		// Alignment is set on every call because the same renderer component is reused for all
		// cells.
		setHorizontalAlignment( SwingConstants.CENTER );
		
		return comp;
	}
}
