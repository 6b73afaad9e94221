package unnamed;

import javax.swing.Icon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class IconToggleColumn extends AbstractColumnDefinition
{
private final TableCellRenderer renderer;
private final TableCellEditor editor = ((TableCellEditor)( new BooleanCellEditor( ) ));



public IconToggleColumn( String name, portal.publishers.Checkable source, boolean useCheckBox )
   {
   // The useCheckBox argument is ignored here; this path always passes false and so uses the icon
   // renderer.
   this( name, source, false, wmt.common.gui.utilities.Icons.checked.get(), "", wmt.common.gui.utilities.Icons.unchecked.get(), "" );
   }



private IconToggleColumn( String name, portal.publishers.Checkable source, boolean useCheckBox, Icon onIcon, String onTip, Icon offIcon, String offTip )
   {
   super( name, source, useCheckBox );
   if (useCheckBox)
      {
      renderer = ((TableCellRenderer)( new CheckBoxCellRenderer() ));
      }
   else
      {
      // This renderer is filled with icons but never stored; the renderer actually used is
      // IconListCellRenderer2.
      IconTableCellRenderer cellRenderer = new IconTableCellRenderer( );
      cellRenderer.putIcon( Boolean.TRUE, onIcon, onTip );
      cellRenderer.putIcon( Boolean.FALSE, offIcon, offTip );
      renderer = ((TableCellRenderer)( new IconListCellRenderer2( this, onIcon, offIcon )) );
      }
   // Arguments are 10 and false, passed as given to sorted().
   this.sorted( 10, false );
   }



public final TableCellRenderer createRenderer( )
   {
   return renderer;
   }



public final TableCellEditor createEditor( )
   {
   return this.editor;
   }
}
