/*
 * Table column that renders every cell with one StatusCellRenderer4 built around the column and
 * configured from the given EnumRegistry's entries; createEditor returns null.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

public final class IconColumn extends AbstractColumnDefinition {
   private final StatusCellRenderer4 iconRenderer = new StatusCellRenderer4(this);

   public IconColumn(String title, Checkable col, EnumRegistry columnType) {
      super(title, col, false);
      EnumBase[] entries;
      int count = (entries = columnType.values()).length;

      // Each pass overwrites the renderer's text and icon, so after the loop they hold the last
      // registry entry's name and icon.
      for(int i = 0; i < count; ++i) {
         EnumBase type = entries[i];
         this.iconRenderer.setText(type.getName());
         this.iconRenderer.setIcon(type.getIcon());
      }

      this.sorted(0, false);
   }

   public final TableCellRenderer createRenderer() {
      return this.iconRenderer;
   }

   public final TableCellEditor createEditor() {
      return null;
   }
}
