package portal.publishers;

import unnamed.Refreshable2;

/**
 * Push the rows of the inner table to the outer updater when notified
 */
final class ConditionalNotifier implements Refreshable2
{
   ConditionalNotifier(OverlayTable outer, Table inner)
   {
      _outer = outer;
      _inner = inner;
   }

   public final void refresh()
   {
      // Only a settled inner table of the outer is copied; otherwise the updater is cleared.
      if(_outer.inner.isSettled())
      {
         // Reset the value
         _outer.updater.setValue(RowValues.rowsOf(_inner));
      }
      else
      {
         _outer.updater.clearValue();
      }
   }

   private Table _inner;
   private OverlayTable _outer;
}
