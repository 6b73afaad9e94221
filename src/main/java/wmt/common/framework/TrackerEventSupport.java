package wmt.common.framework;

import java.util.ArrayList;
import java.util.EventListener;
import java.util.List;

import javax.swing.event.EventListenerList;

/*
 * Support for tracking a set of pending entities and dispatching progress events
 * to listeners as they are removed.  This class handles the synchronizing so that
 * entities can be accumulated concurrently.
 */
public final class TrackerEventSupport
{
    private final EventListenerList listeners = new EventListenerList();
    /**
     * A single event object is filled under the lock for every dispatch, and a copy taken there is
     * delivered, so a dispatch on another thread cannot change what a listener reads.
     */
    private final ProgressEvent eventSender = new ProgressEvent(this);

    /**
     * Total number of entries added since the last reset; pending entries are counted against it.
     */
    private int count;

    private List pendingEvents = new ArrayList();

    /**
     * Entries wait here until flush(), which moves them to the pending list.
     */
    private List queuedEvents = new ArrayList();
    public TrackerEventSupport()
    {
        reset();
    }

    /*
     * The add is queued; listeners are not notified until the queue is flushed.
     */
    public final void add(Object o)
    {
        if(o == null)
            throw new NullPointerException();

        synchronized(this)
        {
            count++;
            queuedEvents.add(o);
        }
    }

    // Just restore the starting position.
    public final void reset()
    {
        synchronized(this)
        {
            count = 0;
            pendingEvents.clear();
            queuedEvents.clear();
        }
        removeAllListeners();
    }

    /*
     * Copy the queued entries into the pending list and notify the listeners.
     */
    public final void flush()
    {
        synchronized(this)
        {
            // Moves the queue under the lock, so later adds do not change the pending list until
            // the next flush.
            pendingEvents.addAll(queuedEvents);
            queuedEvents.clear();
        }

        notifyAdded();

        // If nothing was queued, the done event is sent at once, but the listeners are kept.
        if(isComplete())
            notifyDone();
    }


    /**
     * Whether all of the pending entries have been removed.
     */
    public final synchronized boolean isComplete()
    {
        // Complete when the pending list is empty. Example: count 3 with 0 pending gives 3 == 3.
        if(pendingCount() == count)
            return true;
        return false;
    }


    /**
     * Somebody may want to know the initial count.
     * @return the initial pending count
     */
    public final synchronized int getCount()
    {
        return count;
    }

    /**
     *
     * @param listener The listener, to be invoked when events are dispatched.
     */
    public final synchronized void addTrackerListener(TrackerListener listener)
    {
        // Removing first keeps a listener from being registered twice.
        listeners.remove(TrackerListener.class, listener);
        listeners.add(TrackerListener.class, listener);
    }


    /*
     * We permanently remove the listeners
     */
    public final void notifyStopped()
    {
        ProgressEvent event;
        synchronized(this)
        {
            eventSender.setCompleted(pendingCount());
            eventSender.setTotalToComplete(count);
            // Type 4 marks a stop. The listeners are then removed, so nothing more reaches them.
            eventSender.setType(4);
            eventSender.setDetails(null);
            event = (ProgressEvent)eventSender.clone();
        }
        dispatch(event);
        removeAllListeners();
    }

    public final void notifyNamesChanged(String[] names)
    {
        ProgressEvent event;
        synchronized(this)
        {
            eventSender.setCompleted(pendingCount());
            eventSender.setTotalToComplete(count);
            // Type 5 carries the names and, like a stop, removes the listeners afterwards.
            eventSender.setType(5);
            eventSender.setDetails(names);
            event = (ProgressEvent)eventSender.clone();
        }
        dispatch(event);
        removeAllListeners();
    }
    /*
     * Remove it from the pending list.  If its the last guy then we're done
     */

    public final void remove(Object o)
    {
        boolean found = removePending(o);

        // Entries that are not pending are ignored, so removing one twice sends only one event.
        if(!found)
        {
           return;
        }

        notifyRemoved();
    }


    /*
     * Remove all of the components from consideration.
     */

    public final void clearAll()
    {
        // Cleared without the lock. The events then report everything as completed.
        pendingEvents.clear();

        notifyAdded();
        finish();
    }

    public final void addWithNames(Object o, String[] names)
    {
        boolean found = removePending(o);

        if(!found)
        {
           return;
        }
        // The changed event (type 1) is sent before the progress update and the possible finish.
        notifyChanged(names);
        notifyRemoved();
    }
   /* -------------------------- Private Stuff ----------------------- */


    private void dispatch(ProgressEvent event)
    {
        Object[] temp;

        synchronized(this)
        {
            // Listeners are called outside the lock, using the listener array taken here.
            temp = listeners.getListenerList();
        }

        // The array alternates class and listener, so it is walked in pairs from the end.
        for (int idx = temp.length - 2; idx >= 0; idx -= 2)
        {
            if (temp[idx] == TrackerListener.class)
            {
                TrackerListener listener =
                    (TrackerListener) temp[idx + 1];
                listener.trackerEventArrived(event);
            }
        }
    }
    /*
     * Dispatch the event telling that the pending entries were added.
     */
    private void notifyAdded()
    {
        ProgressEvent event;
        synchronized(this)
        {
            eventSender.setCompleted(pendingCount());
            eventSender.setTotalToComplete(count);
            // Type 0 is the progress update sent after flushes and removals.
            eventSender.setType(0);
            eventSender.setDetails(null);
            event = (ProgressEvent)eventSender.clone();
        }
        dispatch(event);
    }

    /*
     * Dispatch the event telling that all pending entries are done.
     */
    private void notifyDone()
    {
        ProgressEvent event;
        synchronized(this)
        {
            eventSender.setCompleted(pendingCount());
            eventSender.setTotalToComplete(count);
            // Type 2 marks that every pending entry is done.
            eventSender.setType(2);
            eventSender.setDetails(null);
            event = (ProgressEvent)eventSender.clone();
        }
        dispatch(event);
    }

    /*
     * Fill out the event meaning the details have new values
     */
    private void notifyChanged(String [] details)
    {
        ProgressEvent event;
        synchronized(this)
        {
            eventSender.setCompleted(pendingCount());
            eventSender.setTotalToComplete(count);
            eventSender.setType(1);
            eventSender.setDetails(details);
            event = (ProgressEvent)eventSender.clone();
        }
        dispatch(event);
    }

    private synchronized void removeAllListeners()
    {
        // Takes a copy of the listeners first so that removal does not disturb the loop.
        final EventListener[] newListeners =
            listeners.getListeners(TrackerListener.class);


        for (int idx = 0; idx < newListeners.length; ++idx)
        {
            listeners.remove(TrackerListener.class, (TrackerListener)newListeners[idx]);
        }
    }

    private void notifyRemoved()
    {
        notifyAdded();

        if(isComplete())
            finish();
    }

    /**
     * Thread-safe count of the entries that are no longer pending.
     * @return The total count less the size of the pending list
     */
    private synchronized int pendingCount()
    {
        // This is the number already done, not the number still pending. Example: count 5 with 2
        // pending gives 3.
        return (count - pendingEvents.size());
    }

    /**
     * We need to both remove it and also know if it was ever there.
     * @return True if we found it.
     */
    private synchronized boolean removePending(Object o)
    {
        // Removes one matching entry and reports whether there was one.
        return pendingEvents.remove(o);
    }

    /**
     * Sends done and then drops the listeners, so a tracker reports completion once until
     * listeners are added again.
     */
    private void finish()
    {
        notifyDone();
        removeAllListeners();
    }
}
