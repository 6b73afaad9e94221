/*
 * Column definition whose renderer is fixed at construction and which supplies no editor. The
 * false flag is passed unchanged to the base constructor.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class RendererColumn extends AbstractColumnDefinition
{
   private final TableCellRenderer renderer;

   private final TableCellEditor editor;

   public RendererColumn(String header, portal.publishers.Checkable checkable,
      TableCellRenderer renderer)
   {
      super(header, checkable, false);
      this.renderer = renderer;
      editor = null;
   }

   public final TableCellRenderer createRenderer()
   {
      return renderer;
   }

   public final TableCellEditor createEditor()
   {
      return null;
   }
}
