/*
 * Renders tree nodes whose user object is a SelectableItem, showing the item's name, an LED-style
 * icon when it is selected, and a tooltip. The icon and tooltip come from three tests: selected,
 * ledMode and raised. For selected items, ledMode off gives the unavailable-selected icon, a
 * raised item gives the active-selected icon, and any other item the inactive-selected icon.
 * Unselected items get only a tooltip from the same tests, so they keep the icon set by the
 * superclass. Any other value keeps the superclass rendering unchanged.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

import wmt.common.framework.SelectableItem;
import wmt.common.gui.utilities.Icons;

public final class LedTreeCellRenderer2 extends LedTreeCellRenderer {

    public LedTreeCellRenderer2(boolean flag)
    {
        super(true);
        // Leaving the selected icons null makes the first call to loadIcons fetch all six.
        activeSelectedIcon = null;
        inactiveSelectedIcon = null;
        unavailableSelectedIcon = null;
    }

    public final Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, 
            int row, boolean hasFocus)
    {
        // The superclass renders first, so the settings below override its text, icon and tooltip
        // only for SelectableItems.
        super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
        // Values wrapped in a DefaultMutableTreeNode are unwrapped before the type test.
        if(value instanceof DefaultMutableTreeNode)
            value = ((DefaultMutableTreeNode)value).getUserObject();
        if(value instanceof SelectableItem)
        {
            SelectableItem item = (SelectableItem)value;
            setText(item.getName());
            loadIcons();
            String tooltip;
            if(item.isSelected())
                if(!ledMode)
                {
                    setIcon(unavailableSelectedIcon);
                    tooltip = Messages.TOOLTIP_UNAVAILABLE_SELECTED.format(new String[0]);
                } else
                if(item.isRaised())
                {
                    setIcon(activeSelectedIcon);
                    tooltip = Messages.TOOLTIP_ACTIVE_SELECTED.format(new String[0]);
                } else
                {
                    setIcon(inactiveSelectedIcon);
                    tooltip = Messages.TOOLTIP_INACTIVE_SELECTED.format(new String[0]);
                }
            else
            if(!ledMode)
                tooltip = Messages.TOOLTIP_UNAVAILABLE.format(new String[0]);
            else
            if(item.isRaised())
                tooltip = Messages.TOOLTIP_ACTIVE.format(new String[0]);
            else
                tooltip = Messages.TOOLTIP_INACTIVE.format(new String[0]);
            setToolTipText(tooltip);
        }
        return this;
    }

    protected final void loadIcons()
    {
        // If any one of the six icons is null, all six are reloaded together; after that, each
        // call does nothing.
        if(activeIcon == null || inactiveIcon == null || activeSelectedIcon == null || inactiveSelectedIcon == null || unavailableIcon == null || unavailableSelectedIcon == null)
        {
            unavailableIcon = Icons.loadIcon(this, "led_unavailable_unselected.gif");
            unavailableSelectedIcon = Icons.loadIcon(this, "led_unavailable_selected.gif");
            activeIcon = Icons.loadIcon(this, "led_active_unselected.gif");
            activeSelectedIcon = Icons.loadIcon(this, "led_active_selected.gif");
            inactiveIcon = Icons.loadIcon(this, "led_inactive_unselected.gif");
            inactiveSelectedIcon = Icons.loadIcon(this, "led_inactive_selected.gif");
        }
    }

    private Icon unavailableSelectedIcon;
    private Icon activeSelectedIcon;
    private Icon inactiveSelectedIcon;
}
