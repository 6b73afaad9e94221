package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class PaletteCellRenderer extends DefaultTableCellRenderer
{

    /**
     * Builds a new PaletteCell for every paint; obj must be a Palette, and selection and focus are
     * ignored.
     */
    public final Component getTableCellRendererComponent(JTable jtable, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
    {
    	final Palette inptgrd = (Palette) obj;
        PaletteCell cell = new PaletteCell(this.source, inptgrd);
        return cell;
    }

    /**
     * The byte parameter only sets this constructor apart from the public one.
     */
    private PaletteCellRenderer(PaletteView view, byte b)
    {
        this.source = view;
    }

    PaletteCellRenderer(PaletteView view)
    {
        this(view, (byte) 0);
    }

    private PaletteView source;
}
