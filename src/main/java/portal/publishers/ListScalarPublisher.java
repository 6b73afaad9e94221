/*
 * Publishes a selected value over an IndexedStore, holding it in a CompositePublisher2 helper. At
 * construction the helper is wired to the store with a SelectedIndexUpdater callback. Setting a
 * value first records the index of the matching store entry.
 */
package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * Just keep selectedValue in sync with selectedIndex
 */
public final class ListScalarPublisher implements ValueCell, DescribedNode
{
   public ListScalarPublisher(IndexedStore source)
   {
      _source = source;
      _helper.setSourcesWith(new SelectedIndexUpdater(this), _source);
   }

   public final Object getValue()
   {
      return _helper.getValue();
   }

   /**
    * @param v to set
    * @return result of setting the value
    */
   public final boolean setValue(Object v)
   {
      // -1 remains when no entry matches, for example when the store is empty.
      _matchIndex = -1;
      for(int i = 0; i < _source.size2(); ++i)
      {
         // For duplicate entries the first match wins. A null entry throws NullPointerException
         // here.
         if(_source.getAt(i).equals(v))
         {
            _matchIndex = i;
            break;
         }
      }
      return _helper.setValue(v);
   }

   public final MessageBundle getStatus()
   {
      return _source.getStatus();
   }

   public final boolean isSettled()
   {
      // Settled only when the store is settled, the store is non-empty, and the helper has
      // settled.
      return (_source.isSettled() && (_source.size2() > 0) && _helper.isSettled());
   }

   public final boolean isPending()
   {
      return false;
   }

   public final void subscribe(Refreshable2 l)
   {
      _helper.subscribe(l);
   }

 public final boolean isReady() {
   return _helper.isReady();
 }

   public final void unsubscribe(Refreshable2 l)
   {
      _helper.unsubscribe(l);
   }

   public final Object[] getChildren()
   {
      return _helper.getChildren();
   }

   public final String getDescription()
   {
      return "list scalar";
   }

   /**
    * Stays 0 until setValue first runs.
    */
   int _matchIndex = 0;
   final IndexedStore _source;
   CompositePublisher2 _helper = new CompositePublisher2();
}
