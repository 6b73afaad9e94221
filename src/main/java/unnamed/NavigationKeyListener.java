package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// Referenced classes of package unnamed:
//            AlarmTreePanel

final class NavigationKeyListener extends KeyAdapter
{

    NavigationKeyListener(AlarmTreePanel alarmtreepanel)
    {
        owner = alarmtreepanel;
    }

    /**
     * Ctrl with key codes 34, 33 and 35 triggers the owner's actions; only events from the owner's
     * tree are handled.
     */
    public final void keyPressed(KeyEvent keyevent)
    {
        if(keyevent.getSource() == owner.tree)
            if(keyevent.getKeyCode() == KeyEvent.VK_PAGE_DOWN && keyevent.isControlDown())
            {
                AlarmTreePanel.selectRaised(owner, true);
                // Consuming stops the tree's own handling of the same key.
                keyevent.consume();
            } else
            if(keyevent.getKeyCode() == KeyEvent.VK_PAGE_UP && keyevent.isControlDown())
            {
                AlarmTreePanel.selectRaised(owner, false);
                keyevent.consume();
            } else
            if(keyevent.getKeyCode() == KeyEvent.VK_END && keyevent.isControlDown())
            {
                AlarmTreePanel.expandRaisedNodes(owner);
                keyevent.consume();
            }
    }

    private AlarmTreePanel owner;

}
