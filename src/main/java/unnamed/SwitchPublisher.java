package unnamed;

import javax.swing.Icon;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import portal.publishers.Checkable;
import wmt.common.gui.utilities.Icons;

/**
 * Table column of on/off values, shown as a check box or as one icon (and tooltip) for each
 * state, and edited by a check box.
 */
public final class SwitchPublisher extends AbstractColumnDefinition {
    public static final DisplaySettings DEFAULT = new DisplaySettings();
    public static final DisplaySettings defaultStyle = DEFAULT;

    private final TableCellRenderer renderer;
    private final TableCellEditor editor = new BooleanCellEditor();

    public SwitchPublisher(LabelFormatter label, Checkable column) {
        this(label, column, true);
    }

    /**
     * Without a check box the states show the checked and unchecked icons.
     */
    public SwitchPublisher(LabelFormatter label, Checkable column, boolean useCheckBox) {
        super(label.format(new String[0]), column, true);
        if (useCheckBox) {
            renderer = new CheckBoxCellRenderer();
        } else {
            renderer = iconRenderer(Icons.checked.get(), "", Icons.unchecked.get(), "");
        }
    }

    public SwitchPublisher(LabelFormatter label, Checkable column, boolean useCheckBox, Icon onIcon, LabelFormatter onText, Icon offIcon, LabelFormatter offText) {
        this(label, column, useCheckBox, onIcon, onText, offIcon, offText, DEFAULT);
    }

    public SwitchPublisher(LabelFormatter label, Checkable column, boolean useCheckBox, Icon onIcon, LabelFormatter onText, Icon offIcon, LabelFormatter offText, DisplaySettings style) {
        super(label.format(new String[0]), column, true);
        if (useCheckBox) {
            renderer = new CheckBoxCellRenderer();
        } else {
            renderer = iconRenderer(onIcon, onText.format(new String[0]), offIcon, offText.format(new String[0]));
        }
        setStyle(style);
    }

    private static TableCellRenderer iconRenderer(Icon onIcon, String onTip, Icon offIcon, String offTip) {
        IconTableCellRenderer cellRenderer = new IconTableCellRenderer();
        cellRenderer.putIcon(Boolean.TRUE, onIcon, onTip);
        cellRenderer.putIcon(Boolean.FALSE, offIcon, offTip);
        return cellRenderer;
    }

    public final TableCellRenderer createRenderer() {
        return renderer;
    }

    public final TableCellEditor createEditor() {
        return editor;
    }

    public final SwitchPublisher withWidth(int width, boolean resizable) {
        sorted(width, resizable);
        return this;
    }

    public final void setWidth(int width, boolean resizable) {
        sorted(width, resizable);
    }
}
