/*
 * Records which keys each highlighter listens to and keeps one mouse adapter per key. It registers
 * listeners with the selection controller and undoes that on unsubscribe, and it also passes
 * selection reads and writes to the controller.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SubscriptionRegistry
{
   private final SelectionController source;

   private Map subscriptions = new HashMap();

   private Map handles = new HashMap();

   public SubscriptionRegistry(SelectionController source)
   {
      this.source = source;
   }

   public final SelectionController getSource()
   {
      return source;
   }

   /**
    * The mouse adapter is added only on a listener's first key. A listener subscribed to keys A
    * and then B gets the adapter created for A; key B is registered with the controller but adds
    * no further mouse listener.
    */
   public final void subscribe(Object key, Highlighter listener)
   {
      Set trackedKeys = (Set) CollectionUtils.putIfAbsent(
         subscriptions, listener, new HashSet());
      boolean first = trackedKeys.isEmpty();
      trackedKeys.add(key);

      MouseKeyAdapter handle = (MouseKeyAdapter) CollectionUtils
         .putIfAbsent(handles, key, new MouseKeyAdapter(source, key));
      source.register(key, listener);
      if (first)
      {
         listener.addMouseListener(handle);
      }
   }

   public final void unsubscribeAll()
   {
      for (Iterator wit = subscriptions.keySet().iterator(); wit.hasNext();)
      {
         detach((Highlighter) wit.next());
      }
      // Cleared only after detach has used the adapters to remove the mouse listeners.
      handles.clear();
      subscriptions.clear();
   }

   /**
    * Does nothing when there is no controller or no tracked keys. It leaves the subscription entry
    * in place, and unsubscribe removes that entry afterwards.
    */
   private void detach(Highlighter listener)
   {
      if (source == null)
      {
         return;
      }
      Set keys = (Set) subscriptions.get(listener);
      if (keys == null)
      {
         return;
      }
      for (Iterator sit = keys.iterator(); sit.hasNext();)
      {
         Object key = sit.next();
         source.unregister(key, listener);
         listener.removeMouseListener((ClickHandler) handles.get(key));
      }
   }

   public final void unsubscribe(Highlighter listener)
   {
      detach(listener);
      subscriptions.remove(listener);
   }

   public final void release(Object key)
   {
      if (source != null)
      {
         source.setSelected(key);
      }
   }

   public final Object peek()
   {
      if (source != null)
      {
         return source.getSelected();
      }
      else
      {
         return null;
      }
   }
}
