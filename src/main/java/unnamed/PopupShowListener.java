package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the owner's popup menu when its popup button is pressed, in the same place the swatch
 * opens it: 20 pixels below the top-left corner of the content panel.
 */
final class PopupShowListener implements ActionListener
{
    private MenuPanel owner;

    PopupShowListener (MenuPanel panel)
    {
        owner = panel;
    }

    public final void actionPerformed (ActionEvent event)
    {
        owner.popupMenu.show(owner.contentPanel, 0, 20);
        owner.popupMenu.setVisible(true);
    }
}
