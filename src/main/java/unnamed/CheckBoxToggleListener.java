package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

/**
 * Writes the menu check box's new state to the value cell when the user toggles it.
 */
final class CheckBoxToggleListener implements ActionListener
{
    private MenuPanel panel;
    private WidgetUpdateHelper binder;
    private JCheckBoxMenuItem item;
    private ValueCell valueCell;

    CheckBoxToggleListener(MenuPanel panel, WidgetUpdateHelper binder, JCheckBoxMenuItem item, ValueCell valueCell)
    {
        this.panel = panel;
        this.binder = binder;
        this.item = item;
        this.valueCell = valueCell;
    }

    public final void actionPerformed(ActionEvent e)
    {
        valueCell.setValue(DisplayFlags.box(item.isSelected()));
    }
}
