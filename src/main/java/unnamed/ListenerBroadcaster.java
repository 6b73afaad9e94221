/*
 * Keeps a list of StatusListeners and forwards lifecycle calls to an Expandable owner. pause
 * activates the owner with an adapter around this broadcaster, resume resets it, and readiness and
 * activity are read from it. setActive and fireStatusChanged send each listener a new StatusEvent
 * with text from Strings and code 0 for true or 2 for false. start and stop do nothing, and create
 * wraps a value in a ValueMatcher.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.Lifecycle2;
import wmt.common.framework.StatusEvent;
import wmt.common.framework.StatusListener;

public class ListenerBroadcaster implements Factory, Lifecycle2
  {
    private Expandable owner;
    List listeners;

    public ListenerBroadcaster(Expandable st)
      {
        this.listeners = new ArrayList();
        this.owner = st;
      }

    public Object create(Object objValue)
      {
        return new ValueMatcher(objValue);
      }

    public final void addListener(StatusListener listener)
      {
        this.listeners.add(listener);
      }

    public final void removeListener(StatusListener listener)
      {
        this.listeners.remove(listener);
      }

    public final void pause()
      {
        this.owner.activate(new StateObserverAdapter(this));
      }

    public final void resume()
      {
        this.owner.reset();
      }

    public final boolean isReady()
      {
        return this.owner.isReady();
      }

    public final boolean isActive()
      {
        return this.owner.isActive();
      }

    public final void start()
      {
      }

    public final void stop()
      {
      }

    // Notifies a snapshot of the listeners so they may unregister while being called.
    static void fireStatusChanged(ListenerBroadcaster broadcaster, boolean success)
      {
        for (Iterator it = new ArrayList(broadcaster.listeners).iterator(); it.hasNext();)
          {
            StatusListener listener = (StatusListener)it.next();
            listener.onStatusChanged(new StatusEvent(broadcaster, Strings.statusText.format(new String[0]),
                success ? 0 : 2, null));
          }
      }

    /**
     * The observed run started (true) or ended (false): the listeners hear of it.
     */
    static void setActive(ListenerBroadcaster broadcaster, boolean active)
      {
        fireStatusChanged(broadcaster, active);
      }

    /**
     * This form creates the listener list but sets no owner. pause, resume, isReady and isActive
     * all need the owner.
     */
    public ListenerBroadcaster()
      {
        this.listeners = new ArrayList();
      }
  }
