package unnamed;

import javax.swing.ImageIcon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import wmt.common.gui.utilities.IconsTyped;
import syviza.definition.NcmLSSide;
import syviza.definition.ToggleState;

/**
 * Read-only column that displays an on/off image pair for each cell.
 */
public final class IconCellTable extends AbstractColumnDefinition
{

    /**
     * Index 0 and index 1 hold the image pair for the ON state; the OFF pair swaps them.
     */
    static final ImageIcon onIcons[] = {
            IconsTyped.ON.getIcon(), IconsTyped.OFF.getIcon()
    };

    static final ImageIcon offIcons[] = {
            IconsTyped.OFF.getIcon(), IconsTyped.ON.getIcon()
    };

    /**
     * Any state other than ON or OFF shows the off image in both positions.
     */
    static final ImageIcon mixedIcons[] = {
            IconsTyped.OFF.getIcon(), IconsTyped.OFF.getIcon()
    };

    /**
     * Constructor: setup header name and accessor
     * 
     */
    public IconCellTable(LabelFormatter header, Checkable accessor)
    {
        // Passing false as the third argument, together with a null editor below, keeps the column
        // read-only.
        super(header.format(new String[0]), accessor, false);
        renderer = new IconTextCellRenderer(this);
        sorted(150, false);
    }

    public final TableCellEditor createEditor()
    {
        return null;
    }

    public final TableCellRenderer createRenderer()
    {
        return renderer;
    }

    /** Picks the image pair that matches the given state. */
    static ImageIcon[] iconsFor(ToggleState state)
    {
        // Comparison goes through ToggleState.equals, so a null state throws here.
        if (state.equals(ToggleState.ON))
        {
            return onIcons;
        }
        if (state.equals(ToggleState.OFF))
        {
            return offIcons;
        }
        return mixedIcons;
    }

    /**
     * The east and west icons of a line side: east is the ON pair, west the OFF pair, and any
     * other side shows both off.
     */
    static ImageIcon[] getSideIcons(NcmLSSide side)
    {
        if (NcmLSSide.east.equals(side))
        {
            return onIcons;
        }
        if (NcmLSSide.west.equals(side))
        {
            return offIcons;
        }
        return mixedIcons;
    }

    private IconTextCellRenderer renderer;
}
