/*
 * On every change event it receives, mirrors the content panel's enabled state onto the
 * MenuPanel's icon and swaps the border: an etched border while enabled, a light gray line border
 * while disabled.
 */
package unnamed;

import java.awt.Color;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BorderFactory;

final class ColorSwatchPropertyListener implements PropertyChangeListener
{

    ColorSwatchPropertyListener (MenuPanel panel)
    {
        owner = panel;
    }

    public final void propertyChange (PropertyChangeEvent e)
    {
        owner.setIconEnabled(owner.contentPanel.isEnabled());
        if (owner.contentPanel.isEnabled())
        {
            owner.contentPanel.setBorder(BorderFactory.createEtchedBorder(new Color(0x666666), Color.WHITE));
        } else
        {
            owner.contentPanel.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));
        }
    }

    private MenuPanel owner;
}
