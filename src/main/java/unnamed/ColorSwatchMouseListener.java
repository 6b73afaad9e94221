/*
 * Gives a MenuPanel's content panel button-like mouse feedback and opens its popup menu on
 * release. Hover turns the panel white and a press turns it light gray, while exit or release
 * restores the color supplied at construction.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

final class ColorSwatchMouseListener implements MouseListener
{

    ColorSwatchMouseListener (MenuPanel panel, Color color)
    {
        owner = panel;
        normalColor = color;
    }

    public final void mouseClicked (MouseEvent e)
    {
    }

    public final void mouseEntered (MouseEvent e)
    {
        if (!owner.contentPanel.isEnabled())
        {
            return;
        } else
        {
            owner.contentPanel.setBackground(Color.WHITE);
            return;
        }
    }

    /**
     * Unlike the other handlers, this one does not check isEnabled, so leaving the panel always
     * restores the normal color.
     */
    public final void mouseExited (MouseEvent e)
    {
        owner.contentPanel.setBackground(normalColor);
    }

    public final void mousePressed (MouseEvent e)
    {
        if (!owner.contentPanel.isEnabled())
        {
            return;
        } else
        {
            owner.contentPanel.setBackground(Color.LIGHT_GRAY);
            return;
        }
    }

    public final void mouseReleased (MouseEvent e)
    {
        if (!owner.contentPanel.isEnabled())
        {
            return;
        } else
        {
            // The menu is placed 20 pixels below the content panel's top-left corner, and the
            // background is reset here as well as on exit.
            owner.popupMenu.show(owner.contentPanel, 0, 20);
            owner.popupMenu.setVisible(true);
            owner.contentPanel.setBackground(normalColor);
            return;
        }
    }

    private MenuPanel owner;
    private Color normalColor;
}
