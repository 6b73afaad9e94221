/*
 * Adapts an OperandRunnable to HasFilter and IndexedSource by forwarding operands and run to it.
 * The index is the operand count, and the count is how many operands are settled. The filter is
 * the delegate's own when it has one; otherwise it is one that always applies.
 */
package portal.publishers;

import unnamed.AlwaysAppliesFilter;
import unnamed.ObjectFilter;

/**
 * Track what we can of filters
 */
public final class ObservableTable implements HasFilter, IndexedSource
{
   /**
    * Give delegate
    * @param delegate to adapt
    */
   public ObservableTable(OperandRunnable delegate)
   {
      _delegate = delegate;
   }

   public final Stateful[] getOperands()
   {
      return _delegate.getOperands();
   }

   public final void run()
   {
      _delegate.run();
   }

   public final int getIndex()
   {
      return _delegate.getOperands().length;
   }

   public final int getCount()
   {
      // With three operands of which two are settled, getIndex gives 3 and getCount gives 2.
      int i = 0;
      Stateful[] subscribables = _delegate.getOperands();
      for(int j = 0; j < subscribables.length; ++j)
      {
         Stateful subscribable = subscribables[j];
         if(subscribable.isSettled())
            ++i;
      }
      return i;
   }

   public final String getName()
   {
      return null;
   }

   public final void reset() {
   }

   public final ObjectFilter getFilter()
   {
      if(_delegate instanceof HasFilter)
         return ((HasFilter) _delegate).getFilter();
      else
         return new AlwaysAppliesFilter();
   }

   private final OperandRunnable _delegate;
}
