/*
 * Toggles the owner's popup on each action: it hides the popup through hideOnComponent(null) when
 * one exists and is visible, and otherwise calls showPopup, including when no popup has been
 * created yet.
 */
package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupToggleListener
    implements ActionListener
{

    PopupToggleListener(DropdownPopup popup)
    {
        owner = popup;
    }

    public final void actionPerformed(ActionEvent e)
    {
        if(owner.popup != null && owner.popup.isVisible())
        {
            owner.hideOnComponent(null);
        } else
        {
            owner.showPopup();
        }
    }

    private DropdownPopup owner;
}
