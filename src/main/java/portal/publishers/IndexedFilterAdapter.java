package portal.publishers;

import unnamed.ObjectFilter;

/**
 * Adapts a row filter to test rows by their index
 */
final class IndexedFilterAdapter implements ObjectFilter
{
   IndexedFilterAdapter(ReferenceOperation source, RowFilter filter)
   {
      _node = source;
      _filter = filter;
   }

   /**
    * Apply a boolean test
    * @param id value to test
    * @return result of test
    */
   public final boolean applies(Object id)
   {
      // The id must be an Integer row index; any other type fails the cast.
      int number = ((Integer) id).intValue();
      // Wraps the row at that index so the row filter can read its columns.
      IndexedRowView row = new IndexedRowView(_node._factory, number);
      return _filter.applies(row);
   }

   private RowFilter _filter;
   private ReferenceOperation _node;
}
