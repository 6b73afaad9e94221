/*
 * Column definition that renders its cells with one IconLabelCellRenderer and supplies no editor.
 */
package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public final class ColumnEditorRenderer extends AbstractColumnDefinition
{

    private ColumnEditorRenderer(final String s, final portal.publishers.Checkable checkable)
    {
        super(s, checkable, false);
        renderer = new IconLabelCellRenderer();
    }

    /**
     * The byte argument is ignored; it only gives this public constructor a signature different
     * from the private one.
     */
    public ColumnEditorRenderer(final String s, final portal.publishers.Checkable checkable, byte byte0)
    {
        this(s, checkable);
    }

    public final TableCellEditor createEditor()
    {
        return null;
    }

    public final TableCellRenderer createRenderer()
    {
        // Returns the same renderer instance on every call.
        return renderer;
    }

    private IconLabelCellRenderer renderer;
}
