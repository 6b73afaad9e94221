/*
 * Paints the owner's startColor onto each component whose mapped cell holds Boolean true.
 * Components whose cell is empty or false keep their current background, such as the endColor set
 * when BlinkStartListener starts the cycle.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/**
 * Listener that sets the flash color on every component whose value is true.
 */
final class BlinkUpdateListener
        implements ActionListener
{
    private ColorBlinkPublisher owner;
    
    BlinkUpdateListener(ColorBlinkPublisher owner)
    {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        for (Iterator i = owner.componentPublishers.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            // hasValue is checked first, so getValue is cast only when a value exists.
            if (((ValueCell) entry.getValue()).hasValue() && ((Boolean) ((ValueCell) entry.getValue()).getValue()).booleanValue())
            {
                ((JComponent) entry.getKey()).setBackground(owner.startColor);
            }
        }
    }
}
