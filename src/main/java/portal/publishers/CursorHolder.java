package portal.publishers;

/**
 * CursorHolder maintains a view on the first row of a table filtered to
 * rows whose column equals a value
 */
public final class CursorHolder
{
   /**
    * Create a cursor that tracks the given filter
    *
    * @param source table to filter
    * @param column to compare
    * @param value to match
    */
   public CursorHolder(Table source, Checkable column, Object value)
   {
      // The cursor always shows row 0 of the filtered table, so it follows whichever matching row
      // comes first.
      _cursor = new IndexedRowView(FilteredTable.filterEquals(source, column, value), 0);
   }

   /**
    * @return Mutable
    */
   public final MutableTable getCursor()
   {
      return _cursor;
   }


   private IndexedRowView _cursor;
}
