package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class PaletteCellRenderer extends DefaultTableCellRenderer
{

    /**
     * Builds a new BundleStatusBar for every paint; obj must be a Palette, and selection and focus are
     * ignored.
     */
    public final Component getTableCellRendererComponent(JTable table, Object obj, boolean isSelected, boolean hasFocus, int row, int column)
    {
    	final Palette palette = (Palette) obj;
        BundleStatusBar cell = new BundleStatusBar(this.source, palette);
        return cell;
    }

    /**
     * The byte parameter only sets this constructor apart from the public one.
     */
    private PaletteCellRenderer(BundleView view, byte b)
    {
        this.source = view;
    }

    PaletteCellRenderer(BundleView view)
    {
        this(view, (byte) 0);
    }

    private BundleView source;
}
