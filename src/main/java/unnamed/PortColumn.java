package unnamed;

import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.ValueCell;

/**
 * Read-only column headed "Port" that shows the port of each row.
 */
public final class PortColumn extends AbstractColumnDefinition
{
    private final TableCellRenderer renderer = new DefaultTableCellRenderer();

    public PortColumn(Checkable port)
    {
        this(port, ConstantBinding.TRUE);
    }

    /**
     * @param enabled true while the column is to be used
     */
    public PortColumn(Checkable port, ValueCell enabled)
    {
        super(Strings.PORT.format(new String[0]), port, enabled, (byte) 0);
    }

    public final PortColumn withWidth(int width, boolean resizable)
    {
        sorted(width, resizable);
        return this;
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    public final TableCellEditor createEditor()
    {
        // The port identifies the row, so it is never edited.
        return null;
    }
}
