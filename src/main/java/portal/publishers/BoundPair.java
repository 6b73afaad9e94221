/*
 * Pairs a column with a change callback, giving a value key that can be used in hashed
 * collections. Equality and hashing both use the column and the wrapped callback.
 */
package portal.publishers;

import unnamed.PublisherTransactionManager;
import unnamed.Refreshable2;

/**
 * Pairs a column with a change callback
 */
public final class BoundPair
{
   /**
    * Hold on to the column and the wrapped change
    */
   public BoundPair(Subscribable column, Refreshable2 change)
   {
      _columnKey = column;
      // The wrapped callback from the current transaction manager is stored instead of the one
      // passed in. getKey returns that wrapper, and equals compares wrappers.
      _rowKey = PublisherTransactionManager.current().wrapChange(change);
   }

   public final Subscribable getColumn()
   {
      return _columnKey;
   }

   public final Refreshable2 getKey()
   {
      return _rowKey;
   }


   public final boolean equals(Object o)
   {
      if (this == o)
      {
         return true;
      }
      if ((o == null) || (this.getClass() != o.getClass()))
      {
         return false;
      }
      BoundPair boundCell = (BoundPair) o;
      if(!_rowKey.equals(boundCell._rowKey)) {
         return false;
      }
      if(!_columnKey.equals(boundCell._columnKey)) {
          return false;
      }
      return true;
   }

   public final int hashCode()
   {
      // Combines the column hash and then the key hash using the usual 31 multiplier. This matches
      // equals, which checks both fields.
      int result = _columnKey.hashCode();
      result = ((31 * result) + _rowKey.hashCode());
      return result;
   }

   public final String toString()
   {
      StringBuffer buf = new StringBuffer();
      buf.append("(").append(_columnKey).append(",").append(_rowKey).append(")");
      return buf.toString();
   }

   private final Subscribable _columnKey;
   private final Refreshable2 _rowKey;

}
