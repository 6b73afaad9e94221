package portal.publishers;

/**
 * Perform access under surrogate semantics of a column instead of a direct ref
 */
final class ColumnAccessor implements Instantiator
{
   /**
    * With object to index into
    * @param index on target
    */
   ColumnAccessor(OverlayTable target, Checkable index)
   {
      _column = index;
   }

   /**
    * Read the column from the given row
    * @param t to query
    * @return found value
    */
   public final Object instantiate(MutableTable t)
   {
      // Reads and writes go through the row with the stored column; the target table is not kept.
      return t.getValue2(_column);
   }

   /**
    * Assign a value to the column of the given row
    * @param table selected for update
    * @param newValue to set
    * @return success
    */
   public final boolean assign(MutableTable table, Object newValue)
   {
      return table.set(_column, newValue);
   }

   /**
    * Archive here
    */
   private Checkable _column;
}
