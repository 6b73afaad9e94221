/*
 * Keeps a menu item's enabled state and text in step with the operand on each refresh.
 */
package unnamed;

import javax.swing.JMenuItem;

final class MenuItemEnabler implements Refreshable2 {

    private ConfigurableOperand operand;
    
    private JMenuItem menuItem;

    public final void refresh() {
        // Until the operand is settled the item stays disabled and its text is left as it was;
        // after that GuiManager decides enabling and the text shows the active or inactive label.
        if (operand.isSettled()) {
            menuItem.setEnabled(GuiManager.isEnabled());
            if (operand.getObject() == ValueHolder4.ACTIVE) {
                menuItem.setText(Strings.activeMenuText.format(new String[0]));
            } else {
                menuItem.setText(Strings.inactiveMenuText.format(new String[0]));
            }
        } else {
            menuItem.setEnabled(false);
        }
    }

    MenuItemEnabler(ContextMenuBuilder menuBuilder, ConfigurableOperand configurableOperand, JMenuItem menuItem2) {
        operand = configurableOperand;
        menuItem = menuItem2;
    }
}
