/*
 * Inverts a SelectionFilter, so the filter names what to exclude: an event or date is wanted only
 * when the filter does not accept it.
 */
package wmt.common.components;

import unnamed.SelectionFilter;

import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.EventRecord;

public final class ExclusionFilter extends FilterableComponent implements ModelChangeNotifier
{
   private final SelectionFilter filter;

   public ExclusionFilter(String name, SelectionFilter filter)
   {
      super(name);
      this.filter = filter;
   }

   /**
    * An event is judged by its time alone.
    */
   public final boolean isWanted(EventRecord event)
   {
      if (!filter.accepts(event.getTime()))
         return true;
      else
         return false;
   }

   public final boolean isWanted(ZonedDate date)
   {
      if (!filter.accepts(date))
         return true;
      else
         return false;
   }
}
