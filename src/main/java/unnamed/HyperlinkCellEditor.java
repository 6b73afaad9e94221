package unnamed;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

final class HyperlinkCellEditor extends AbstractCellEditor implements TableCellEditor
{
private final TableCellRenderer renderer = (new DefaultTableCellRenderer( ));
private LinkColumn owner;



private HyperlinkCellEditor( final LinkColumn linkColumn, final byte marker )
   {
   owner = linkColumn;
   }



/**
 * The cell is drawn through a plain renderer with isSelected forced true and no focus; value must
 * not be null.
 */
public final Component getTableCellEditorComponent( final JTable table, final Object value, final boolean isSelected, final int row, final int column )
   {
   String link = LinkColumn.formatLinkText( value.toString( ) );
   return (renderer.getTableCellRendererComponent( table, link, true, false, row, column ));
   }



/**
 * Any click on a valid row fires the link action; since this always returns false, editing never
 * starts.
 */
public final boolean isCellEditable( final EventObject evt )
   {
   if (evt instanceof MouseEvent)
      {
      if (((MouseEvent)evt).getClickCount( ) >= 1 && evt.getSource( ) instanceof JTable)
         {
         Point clicked = ((MouseEvent)evt).getPoint( );
         JTable table = (JTable)evt.getSource( );
         int row = table.rowAtPoint( clicked );
         // rowAtPoint returns -1 for clicks outside any row, which are ignored.
         if (row != -1)
            {
            // The action event id carries the clicked row index, and its command is "hyperlink".
            owner.listener.actionPerformed( (new ActionEvent( this, row, "hyperlink" )) );
            }
         }
      }
   return (false);
   }



public final Object getCellEditorValue( )
   {
   return (Strings.linkTitle.format( new String[] { } ));
   }



HyperlinkCellEditor( final LinkColumn linkColumn )
   {
   this( linkColumn, (byte)0 );
   }
}
