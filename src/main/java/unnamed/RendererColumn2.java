/*
 * Column definition that returns the same IconTooltipCellRenderer, created with this column when
 * the column is built, for every renderer request, and null for the editor.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

public final class RendererColumn2 extends AbstractColumnDefinition {
    private final IconTooltipCellRenderer renderer = new IconTooltipCellRenderer(this);

    public RendererColumn2(String title, Checkable settings) {
        super(title, settings, false);
    }

    public final TableCellRenderer createRenderer() {
        return this.renderer;
    }

    public final TableCellEditor createEditor() {
        return null;
    }
}
