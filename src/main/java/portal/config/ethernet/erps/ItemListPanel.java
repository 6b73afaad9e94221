/*
 * Shows a compact grid with a header column and eight numbered columns. bind overlays the header
 * column onto the supplied table, filling it from each row's instance through QPrefixFormatter.
 * The numbered columns are labelled 0 to 7, and each references the given checkable under the
 * matching Decimal key.
 */
package portal.config.ethernet.erps;

import java.awt.Dimension;

import javax.swing.JComponent;

import unnamed.ConfigurableTable;
import unnamed.Decimal;
import unnamed.DisplayOptions;
import unnamed.ResultGrid;
import unnamed.ReferenceColumn;
import unnamed.Strings;
import portal.publishers.TableRows;
import unnamed.WrappedHeaderRenderer;
import portal.publishers.Checkable;
import portal.publishers.ColumnBinding;
import portal.publishers.NamedColumn;
import portal.publishers.OverlayTable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.PublisherBindable;

public final class ItemListPanel implements PublisherBindable {
   /**
    * Key of the header column, shared by the constructor and bind. bind replaces its values with
    * the formatted instance column.
    */
   private static final Checkable falseValue = new NamedColumn(false);
   private final ResultGrid listPanel;

   public ItemListPanel(Checkable checkable) {
      this.listPanel = new ResultGrid(null, DisplayOptions.compact().withWidth(10));
      this.listPanel.addColumn(new ConfigurableTable(Strings.ROW_HEADER.format(), falseValue));
      this.listPanel.getEditorComponent().setPreferredSize(new Dimension(100, 100));

      // Exactly eight reference columns are added, keyed by Decimal 0 through 7.
      for (int i = 0; i < 8; i++) {
         this.listPanel.addColumn(new ReferenceColumn(Integer.toString(i), new Decimal(i), checkable));
      }

      WrappedHeaderRenderer.install(this.listPanel.getTable());
   }

   @Override
   public final void bind(Table table, ValueCell selection) {
      OverlayTable overlay;
      (overlay = new OverlayTable(table)).setColumn(falseValue, new ColumnBinding(Table.INSTANCE_COLUMN, new QPrefixFormatter(this)));
      this.listPanel.setDataPublisher(overlay);
   }

   @Override
   public final JComponent getEditorComponent() {
      return this.listPanel.getEditorComponent();
   }
}
