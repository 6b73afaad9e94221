/*
 * Shows a table of protocol request sessions and keeps counts of open and total sessions. Sessions
 * arrive through handleSession, which finds an equal SessionEntry or adds a new one, and through
 * update, which passes a session to every entry. Both do nothing while the frame is hidden, and
 * both queue a task on the event thread. refreshSummary sorts the shared list, recounts open
 * entries and tells the table model its data changed. A 50 ms timer runs only while the frame is
 * visible, and clearClosedSessions drops entries that are no longer open.
 */
package unnamed;

import java.awt.EventQueue;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.Timer;

import wmt.common.gui.utilities.GridBagBuilder;
import syviza.definition.ObjectDef;

final class SessionMonitorFrame extends JFrame
{
    private JLabel openCountLabel = new JLabel();
    private JLabel totalCountLabel = new JLabel();
    /**
     * Added to and walked on the requesting and reader threads (handleSession, update) and sorted
     * and cleared on the event thread: each of these holds the frame's lock.
     */
    List sessions = new ArrayList();
    private SessionTableModel tableModel;
    /**
     * Fires every 50 ms with an ApplyActionListener; setVisible starts and stops it.
     */
    private Timer refreshTimer = new Timer(50, new ApplyActionListener(this));
    private JButton clearButton = new JButton("Clear closed sessions");
    
    public SessionMonitorFrame()
    {
        getContentPane().setLayout(new FormLayout());
        tableModel = new SessionTableModel(this);
        JTable table;
        (table = new JTable(tableModel)).setDefaultRenderer(Object.class, new StatusCellRenderer3());
        clearButton.addActionListener(new ResetActionListener(this));
        getContentPane().add(new JScrollPane(table), (new GridBagBuilder(0, 0, (byte) 0)).setGridPosition(3, 1).fillBoth().expandBoth().build());
        getContentPane().add(openCountLabel, (new GridBagBuilder(0, 1, (byte) 0)).setInsets(new Insets(6, 6, 6, 6)).anchorWest().build());
        getContentPane().add(totalCountLabel, (new GridBagBuilder(1, 1, (byte) 0)).setInsets(new Insets(6, 6, 6, 6)).anchorWest().build());
        getContentPane().add(clearButton, (new GridBagBuilder(2, 1, (byte) 0)).setInsets(new Insets(6, 6, 6, 6)).anchorEast().build());
        setSize(600, 600);
    }
    
    public final synchronized void update(TransactionSession session)
    {
        if(isVisible())
        {
            for(Iterator iterator = sessions.iterator(); iterator.hasNext(); ((SessionEntry)iterator.next()).applyUpdate(session));
            scheduleRefresh();
        }
    }
    
    /**
     * A throwaway key entry is built only for equals matching. On a miss, a second fresh entry is
     * built and stored, and the matched or new entry then records the session. Because
     * createSession rejects some request types, an unsupported session throws before anything is
     * added.
     */
    public final synchronized void handleSession(TransactionSession session)
    {
        if(!isVisible())
            return;
        SessionEntry searchKey = createSession(session);
        SessionEntry entry = null;
        for(Iterator iterator = sessions.iterator(); iterator.hasNext();)
        {
            SessionEntry x = (SessionEntry)iterator.next();
            if(!searchKey.equals(x))
            	continue;
            entry = x;
            break;
        }

        if(entry == null)
        {
            entry = createSession(session);
            sessions.add(entry);
        }
        entry.record(session);
        scheduleRefresh();
    }
    
    /**
     * Replays a batch only when opening the frame, and setVisible(true) must come first because
     * handleSession ignores sessions while hidden. Null items are skipped, and if the frame is
     * already shown the whole batch is ignored.
     */
    public final void loadSessions(Collection items)
    {
        if(isVisible())
            return;
        setVisible(true);
        for(Iterator iterator = items.iterator(); iterator.hasNext();)
        {
            TransactionSession session = (TransactionSession)iterator.next();
            if(session != null)
                handleSession(session);
        }
    }
    
    private static SessionEntry createSession(TransactionSession session)
    {
        Object parameters[] = session.request.getEntries();
        ObjectDef definitions[] = new ObjectDef[parameters.length];
        // Context and instance come from the first entry only, so the request must hold at least
        // one ProtocolObject; each entry contributes its own definition.
        SlotContext context = ((ProtocolObject)parameters[0]).getContext();
        ObjectIdentifier2 instance = ((ProtocolObject)parameters[0]).getInstance();
        for(int i = 0; i < parameters.length; i++)
            definitions[i] = ((ProtocolObject)parameters[i]).getDefinition();
        
        final RequestKind requestKind;
        // Type codes map to kinds as 8 SET, 2 GET, 5 NGET, 4 GET_NEXT and 6 NGET_NEXT, while 7 and
        // every other code throw IllegalArgumentException.
        switch(session.type)
        {
        case 8: // '\b'
            requestKind = RequestKind.SET;
            break;

        case 2: // '\002'
            requestKind = RequestKind.GET;
            break;

        case 5: // '\005'
            requestKind = RequestKind.NGET;
            break;

        case 4: // '\004'
            requestKind = RequestKind.GET_NEXT;
            break;

        case 6: // '\006'
            requestKind = RequestKind.NGET_NEXT;
            break;

        case 7: // '\007'
        default:
            throw new IllegalArgumentException((new StringBuffer("We shouldn't be using type: ")).append(session.type).toString());
        }
        return new SessionEntry(requestKind, context, instance, definitions, session.getSessionNumber());
    }
    
    /**
     * Overrides JFrame so the refresh timer runs only while the frame is shown; hiding the frame
     * also makes handleSession and update ignore input.
     */
    public final void setVisible(boolean value)
    {
        super.setVisible(value);
        if(value)
        {
            refreshTimer.start();
            return;
        } else
        {
            refreshTimer.stop();
            return;
        }
    }
    
    private void scheduleRefresh()
    {
        // Each call queues its own task, so a burst of sessions queues that many event-thread
        // tasks.
        EventQueue.invokeLater(new VisibleRefreshTask(this));
    }
    
    final synchronized void refreshSummary()
    {
        // Sorting needs SessionEntry objects to be mutually comparable, and it runs under the lock
        // so it cannot clash with adds from handleSession.
        Collections.sort(sessions);
        int activeCount = 0;
        for(Iterator iterator = sessions.iterator(); iterator.hasNext();)
            if(((SessionEntry)iterator.next()).isOpen())
                activeCount++;

        openCountLabel.setText((new StringBuffer("Open sessions: ")).append(activeCount).toString());
        tableModel.fireTableDataChanged();
        totalCountLabel.setText((new StringBuffer("Total sessions: ")).append(sessions.size()).toString());
    }

    static void clearClosedSessions(SessionMonitorFrame frame)
    {
        // Removal happens under the frame's lock, and refreshSummary is called after the block and
        // takes the lock itself.
        synchronized(frame)
        {
            for(Iterator iterator = frame.sessions.iterator(); iterator.hasNext();)
                if(!((SessionEntry)iterator.next()).isOpen())
                    iterator.remove();
        }
        frame.refreshSummary();
    }
}
