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
        Dimension dimension = null;
        int i = 0;
        // size the renderer to the widest value
        for(int j = 0; j < values.length; j++)
        {
            EnumBase value = values[j];
            measureLabel.setText(value.getLabel());
            measureLabel.setIcon(value.getIcon());
            Dimension dimension1;
            if((dimension1 = measureLabel.getPreferredSize()).width > i)
            {
                dimension = dimension1;
                i = dimension1.width;
            }
        }
        // With an empty registry nothing exceeds width 0, so the preferred size set here is null.
        measureLabel.setPreferredSize(dimension);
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
