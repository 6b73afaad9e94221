package unnamed;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;

/**
 * Column of network cells (an address with its prefix, such as 10.0.0.0/24): shown and edited
 * like an address column, but checked as a contiguous mask. The editor and renderer are built
 * once and shared.
 */
public final class MaskColumn extends AbstractColumnDefinition {
    private AddressCellRenderer renderer;

    private TableCellEditor editor;

    /**
     * Blank cells show a dash unless the value is required.
     */
    public MaskColumn(LabelFormatter title, Checkable column, boolean required, IpAddressType addressType) {
        super(title.format(new String[0]), column, true);
        renderer = new AddressCellRenderer(MatchRule.IP_MASK, !required, addressType, true);
        editor = new TextCellEditor2(MatchRule.IP_MASK, addressType, required);
    }

    public final TableCellEditor createEditor() {
        return editor;
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }
}
