/*
 * Writes a check-box menu item's new state back into a configurable operand when the item is
 * activated.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import wmt.common.app.AppPrefs;

final class ToggleActionListener implements ActionListener
{

    private ConfigurableOperand state;
    private Object onSelectedValue;
    private Object onDeselectedValue;

    private CheckBoxMenuEntry owner;

    ToggleActionListener(CheckBoxMenuEntry menuEntry, ConfigurableOperand operand, Object onSelected,
                            Object onDeselected)
    {
        super();
        owner = menuEntry;
        state = operand;
        onSelectedValue = onSelected;
        onDeselectedValue = onDeselected;
    }

    public final void actionPerformed(ActionEvent event)
    {
        // An invalid operand refuses the change and unchecks the item.
        if(!state.isValid())
        {
            owner.menuItem.setSelected(false);
        } else
        {
            if(owner.menuItem.isSelected())
            {
                // A null object for either state leaves the operand's object unchanged.
                if(onSelectedValue != null)
                    state.setObject(onSelectedValue);
                // Checking stores the preference timeout as the value, and unchecking stores zero.
                state.setValue(new Decimal(AppPrefs.getTimeout()));
            } else
            {
                if(onDeselectedValue != null)
                    state.setObject(onDeselectedValue);
                state.setValue(Decimal.ZERO);
            }
        }
    }
}
