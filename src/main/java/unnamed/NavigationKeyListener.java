/*
 * Handles key presses from the owning panel's tree and ignores events from other sources.
 * Ctrl+PageDown and Ctrl+PageUp call selectRaised with true and false, and Ctrl+End expands the
 * raised nodes. Each handled key is consumed so later listeners see it as already used.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package unnamed:
//            AlarmTreePanel

final class NavigationKeyListener extends KeyAdapter
{

    NavigationKeyListener(AlarmTreePanel panel)
    {
        owner = panel;
    }

    public final void keyPressed(KeyEvent event)
    {
        if(event.getSource() == owner.tree)
            if(event.getKeyCode() == KeyEvent.VK_PAGE_DOWN && event.isControlDown())
            {
                AlarmTreePanel.selectRaised(owner, true);
                event.consume();
            } else
            if(event.getKeyCode() == KeyEvent.VK_PAGE_UP && event.isControlDown())
            {
                AlarmTreePanel.selectRaised(owner, false);
                event.consume();
            } else
            if(event.getKeyCode() == KeyEvent.VK_END && event.isControlDown())
            {
                AlarmTreePanel.expandRaisedNodes(owner);
                event.consume();
            }
    }

    private AlarmTreePanel owner;

}
