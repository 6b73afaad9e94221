package unnamed;

import javax.swing.JCheckBoxMenuItem;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * Once both cells are settled, the menu check box shows the value cell and is enabled as the
 * enabled cell says.
 */
final class CheckBoxStateUpdater implements Refreshable2
{
    private MenuPanel panel;
    private JCheckBoxMenuItem item;
    private WidgetUpdateHelper binder;
    private ValueCell enabledCell;
    private ValueCell valueCell;

    CheckBoxStateUpdater(MenuPanel panel, JCheckBoxMenuItem item, WidgetUpdateHelper binder, ValueCell enabledCell, ValueCell valueCell)
    {
        this.panel = panel;
        this.item = item;
        this.binder = binder;
        this.enabledCell = enabledCell;
        this.valueCell = valueCell;
    }

    public final void refresh()
    {
        if (binder.allEnabled())
        {
            item.setSelected(((Boolean) valueCell.getValue()).booleanValue());
            item.setEnabled(((Boolean) enabledCell.getValue()).booleanValue());
        }
    }
}
