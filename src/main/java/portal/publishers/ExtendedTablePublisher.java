package portal.publishers;

import unnamed.DescribedNode;
import unnamed.Refreshable2;

/**
 * A table that forwards to a source while also depending on supporting publishers
 */
public class ExtendedTablePublisher implements Table, DescribedNode
{
   public ExtendedTablePublisher(Table source, Subscribable[] support)
   {
      _source = source;
      // The source goes last after the supporting publishers, so settled and pending states cover
      // all of them.
      Subscribable[] children = new Subscribable[support.length + 1];
      for(int i = 0; i < support.length; ++i)
      {
         children[i] = support[i];
      }
      children[support.length] = source;
      // Any change from any child fires the binding action on this table.
      _helper = new CompositePublisher2(children, new BindingAction(this));
   }

   /**
    * @param row
    * @param col
    * @return value found
    */
   public final Object getValue(int row, Checkable col)
   {
      // Values, columns and size come only from the source; supporting publishers only affect
      // state and notifications.
      return _source.getValue(row, col);
   }

   /**
    * @param row
    * @param col
    * @param v to send
    * @return success
    */
   public final boolean setValue(int row, Checkable col, Object v)
   {
      return _source.setValue(row, col, v);
   }

   /**
    * @return list of columns known
    */
   public Checkable[] getColumns()
   {
      return _source.getColumns();
   }
    /**
     * @return size
     */
    public final int size2()
    {
       return _source.size2();
    }

    public final boolean isSettled()
    {
      // Settled only when the source and every supporting publisher are valid.
      return _helper.allValid();
    }

    public final boolean isPending()
    {
      return _helper.anyPending();
    }

    public final MessageBundle getStatus()
    {
      return _helper.getStatus();
    }

    public final void subscribe(Refreshable2 callback)
    {
      _helper.subscribe(callback);
    }

    public final void unsubscribe(Refreshable2 callback)
    {
      _helper.unsubscribe(callback);
    }

   /**
    * @return ready
    */
   public final boolean isReady()
   {
      return _helper.isReady();
   }

   public String getDescription()
   {
      return null;
   }

   public Object[] getChildren()
   {
       return _helper.getChildren();
   }

    /**
     * Table being forwarded to
     */
    private final Table _source;

    /**
     * Helper code
     */
    final CompositePublisher2 _helper;
}
