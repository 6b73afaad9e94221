/*
 * IP address field that notifies Action2 listeners of a change: onAddressChanged arms a pending
 * flag, and the next refresh or edit start fires valueChanged on each Action2 listener, last added
 * first, then clears the flag. Selecting the first octet also clears the flag without firing.
 */
package unnamed;

import javax.swing.event.EventListenerList;

public final class ListenerFiringComponent extends IpAddressField
  implements Refreshable4
{
  private boolean suspended = false;

  public ListenerFiringComponent(MatchRule aKey, IpAddressType aMaskDefinitions, boolean aMaskerVisible)
  {
    super(aKey, aMaskDefinitions, aMaskerVisible);
    addKeyListener(new EnterKeyListener(this));
  }

  public final void addListener(Action2 aListener)
  {
    EventListenerList eventListenerList = listenerList;

    eventListenerList.add(Action2.class, aListener);
  }

  public final void refresh()
  {
    fireChanged();
  }

  protected final void selectFirstOctet()
  {
    super.selectFirstOctet();

    suspended = false;
  }

  protected final void onEditStart()
  {
    super.onEditStart();

    fireChanged();
  }

  protected final void onAddressChanged()
  {
    super.onAddressChanged();

    suspended = true;
  }

  private void fireChanged()
  {
    if (suspended)
    {
      Object[] listeners = listenerList.getListenerList();
      PortalEvent evt = new PortalEvent(this);

      // The listener list stores type and listener in pairs, so stepping back by two from the last
      // pair visits each listener in reverse order of adding.
      for (int i = listeners.length - 2; i >= 0; i -= 2) {
        Object listenerType = listeners[i];

        if (listenerType == Action2.class)
        {
          ((Action2)listeners[(i + 1)]).valueChanged();
        }
      }

      suspended = false;
    }
  }
}
