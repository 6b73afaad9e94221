/*
 * On each action event, resets every component in the owner's componentPublishers map to the
 * owner's endColor. It then starts the owner's flashTimer only if at least one mapped cell holds
 * Boolean true, and it gives the timer a random initial delay.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import portal.publishers.ValueCell;

/*
 * Listener that starts up the flash timer.
 */
final class BlinkStartListener
        implements ActionListener
{
    private ColorBlinkPublisher owner;
    
    BlinkStartListener(ColorBlinkPublisher owner)
    {
        this.owner = owner;
    }
    
    public void actionPerformed(ActionEvent evt)
    {
        boolean doFlash = false;
        
        // don't start the flash timer when there is nothing to flash.
        for (Iterator i = owner.componentPublishers.entrySet().iterator(); i.hasNext(); )
        {
            Map.Entry entry = (Map.Entry) i.next();
            JComponent jc = (JComponent) entry.getKey();
            jc.setBackground(owner.endColor);
            if (((ValueCell) entry.getValue()).hasValue() && ((Boolean) ((ValueCell) entry.getValue()).getValue()).booleanValue())
            {
                doFlash = true;
            }
        }
        if (doFlash) {
            // nextInt(100) yields 0 to 99, so the first tick comes 50 to 149 ms after start.
            owner.flashTimer.setInitialDelay(50 + owner.random.nextInt(100));
            owner.flashTimer.start();
        }
    }
}
