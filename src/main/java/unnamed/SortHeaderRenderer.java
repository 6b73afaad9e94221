/*
 * Renders every header cell with one reused label showing the column name. The column that the
 * sortable model reports as selected also gets a down or up sort icon and a matching tool tip. The
 * border and font come from the look and feel when it defines them, and both icons are loaded once
 * in the constructor.
 */
package unnamed;

import java.awt.Component;
import java.awt.Font;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableCellRenderer;

import wmt.common.gui.utilities.Icons;

final class SortHeaderRenderer extends DefaultTableCellRenderer{

	private JLabel label = new JLabel();

	private ImageIcon sortUpIcon;

	private ImageIcon sortDownIcon;

	private SortableTable model;

	public SortHeaderRenderer( SortableTable model ){
		super();
		this.model = model;
		label.setHorizontalTextPosition( LEADING );
		Border headerBorder = UIManager.getBorder( "TableHeader.cellBorder" );
		if( headerBorder != null ){
			label.setBorder( headerBorder );
		}
		Font headerFont = UIManager.getFont( "Table.font" );
		if( headerFont != null ){
			label.setFont( headerFont );
		}
		sortUpIcon = Icons.loadIcon( this, "sort_up.gif" );
		sortDownIcon = Icons.loadIcon( this, "sort_down.gif" );
	}

	/**
	 * Shows the column name with a sort icon and tool tip when the column is the sorted one.
	 */
	public final Component getTableCellRendererComponent( JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column ){
		String text = table.getColumnName( column );
		// The model's selected count is compared against the model index, not the view index, so
		// reordered columns still match. For example, a count of 2 marks only the header at model
		// column 2.
		int index = table.convertColumnIndexToModel( column );
		if( text != null ){
			// The leading space keeps the text off the label's edge, and a null column name gives
			// empty text.
			label.setText( new StringBuffer().append(" ").append( text ).toString() );
		} else{
			label.setText("");
		}
		ConfigurableTableModel tModel = model.getSortableModel();
		if( tModel.getSelectedCount() == index ){
			// An active selection shows the down icon and hint; otherwise the up icon and hint are
			// used.
			if( tModel.isSelectionActive() ){
				label.setIcon( sortDownIcon );
				SortableTable.setHeaderToolTip( model, label, text, Strings.SORT_DOWN_HINT.format( new String[0] ) );
			} else{
				label.setIcon( sortUpIcon );
				SortableTable.setHeaderToolTip( model, label, text, Strings.SORT_UP_HINT.format( new String[0] ) );
			}
		} else{
			// Other columns clear both the icon and the tool tip, because the same label is reused
			// for every header.
			label.setIcon( null );
			SortableTable.setHeaderToolTip( model, label, text, "" );
		}
		return label;
	}
}
