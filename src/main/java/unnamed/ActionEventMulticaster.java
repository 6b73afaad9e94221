package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

/**
 * A class that forwards action events to a collection
 * of action listeners.
 */
final class ActionEventMulticaster implements ActionListener
{
    /**
     * A list to hold references to the listeners.
     */
    private EventListenerList listenerList;

    /**
     * The event to send out.
     */
    private ActionEvent event;

    private CheckBoxPanel source;

    /**
     * Creats the listeners and sets up the event.
     * @param source
     *            the source for all events.
     */
    ActionEventMulticaster(CheckBoxPanel source)
    {
        this.source = source;
        listenerList = new EventListenerList();
        // One event is built up front with id 0 and the panel as its source, and it is reused for
        // every forward.
        this.event = new ActionEvent(this.source, 0, null);
    }

    /**
     * Adds a listener that is notified of forwarded events.
     * 
     * @param l
     *            the listener to add.
     */
    public final void addActionListener(ActionListener l)
    {
        listenerList.add(ActionListener.class, l);
    }

    /**
     * Sends the prepared event out to all listeners.
     * @param e
     *            the event from the source.
     */
    public final void actionPerformed(ActionEvent e)
    {
        Object[] listeners = listenerList.getListenerList();
        // The listener list stores class/listener pairs, so the loop steps by two. Going backwards
        // notifies the most recently added listener first.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            Object listenerObj = listeners[i];

            if (listenerObj == ActionListener.class)
            {
                ((ActionListener)listeners[i + 1])
                    .actionPerformed(this.event);
            }
        }
    }
}
