package portal.publishers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements an event source for the rows of a table
 */
public final class RowSource implements TableDefinition
{
   /**
    * Track the source rows
    */
   public RowSource(Table source, AdPredicate filter)
   {
      _source = source;
      _filter = filter;
   }

   /**
    * @return known columns in source
    */
   public final Checkable[] getColumns2()
   {
      return _source.getColumns();
   }

   /**
    * Just report one source
    * @return items to listen to
    */
   public final Subscribable[] getItems()
   {
      return new Subscribable[]{_source};
   }

   /**
    * Collect rows until the filter accepts one
    * @return rows resolved now
    */
   public final List getRows2()
   {
      // Rows are added until the first one the filter accepts; that row and all later ones are
      // left out.
      ArrayList result = new ArrayList();
      // Run down the list and populate as we go
      for(int i = 0; i < _source.size2(); ++i)
      {
         RowValues data = new RowValues(_source, i);
         if(_filter.accept(data))
            break;
         else
            result.add(data);
      }
      return result;
   }

   /**
    * Reload the given rows from the source
    * @param oldRows to refresh
    * @return always null
    */
   public final List filterRows(List oldRows)
   {
      for(int i = 0; i < oldRows.size(); ++i)
      {
         RowValues row = (RowValues) oldRows.get(i);
         // Each old row is reloaded from the source row at the same position.
         row.loadRow(_source, i);
      }
      if(oldRows.size() < _source.size2())
      {
         RowValues extraRow = new RowValues(_source, oldRows.size());
         extraRow.loadRow(_source, oldRows.size());
      }
      return null;
   }

   /**
    * Don't know about fixed size
    * @return size if fixed
    */
   public final Integer getSize2()
   {
      return null;
   }

   /**
    * Have one source to publish
    */
   private final Table _source;

   /**
    * Don't forget to filter a row
    */
   private final AdPredicate _filter;
}
