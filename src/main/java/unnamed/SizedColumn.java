package unnamed;

import java.awt.Dimension;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

public final class SizedColumn extends AbstractColumnDefinition
{
    public SizedColumn(String name, Checkable attr, EnumRegistry registry)
    {
        super(name, attr, false);
        measureLabel = new DeviceTableCellRenderer(this);
        EnumBase[] values = registry.values();
        Dimension widest = null;
        int maxWidth = 0;
        // size the renderer to the widest value
        for(int j = 0; j < values.length; j++)
        {
            EnumBase value = values[j];
            measureLabel.setText(value.getLabel());
            measureLabel.setIcon(value.getIcon());
            Dimension size;
            if((size = measureLabel.getPreferredSize()).width > maxWidth)
            {
                widest = size;
                maxWidth = size.width;
            }
        }
        // With an empty registry nothing exceeds width 0, so the preferred size set here is null.
        measureLabel.setPreferredSize(widest);
    }
    
    public final TableCellRenderer createRenderer()
    {
        return measureLabel;
    }

    /**
     * There is no editor, so cells of this column cannot be edited.
     */
    public final TableCellEditor createEditor()
    {
        return null;
    }

    private final DeviceTableCellRenderer measureLabel;
}
