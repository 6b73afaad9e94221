package wmt.common.gui.views;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

import unnamed.ActionManager;

import wmt.common.framework.LogicalComponent2;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Builds the popup menu items that open the given screens (action ids) for a component.
 */
final class MenuBuilder
{
    private final String[] tabNames;

    private LogicalComponent2 lastItem;

    MenuBuilder(String[] tabNames)
    {
        this.tabNames = tabNames;
    }

    /**
     * One item per known action id, named after its action and enabled when the user may use it;
     * unknown ids are left out.
     */
    final JComponent[] createComponents(LogicalComponent2 item)
    {
        final ActionManager manager = ActionManager.getInstance();
        final java.util.List items = new java.util.ArrayList();
        for (int i = 0; i < tabNames.length; i++)
        {
            final Action action = manager.lookupAction(tabNames[i]);
            if (action == null)
            {
                continue;
            }
            final JMenuItem menuItem = new JMenuItem((String) action.getValue(Action.NAME));
            menuItem.setActionCommand(tabNames[i]);
            menuItem.setFont(PortalLookAndFeel.getUserTextFont());
            menuItem.setEnabled(manager.isActionAllowed(tabNames[i]));
            menuItem.addActionListener(new CommandActionListener(this, item));
            items.add(menuItem);
        }
        return (JComponent[]) items.toArray(new JComponent[items.size()]);
    }

    /**
     * Remembers the component of the last menu.
     */
    final void register(LogicalComponent2 item)
    {
        lastItem = item;
    }
}
