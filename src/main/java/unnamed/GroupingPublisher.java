package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;

/**
 * Groups the indexes of the source rows by the "groupKey" column. Only rows whose "filterKey" value is true are included.
 */
public final class GroupingPublisher implements TableDefinition {
   private final Table source;
   private final Checkable groupKey;
   private final Checkable filterKey;
   /**
    * Shared by all instances as the column that holds each group's set of source row indexes.
    */
   private static Checkable valueKey = new NamedColumn(false);

   private GroupingPublisher(Table source, Checkable groupKey, Checkable filterKey) {
      this.source = source;
      this.groupKey = groupKey;
      this.filterKey = filterKey;
   }

   public static Table create(Table source, Checkable groupKey, Checkable filterKey) {
      return new CombinedTable(new GroupingPublisher(source, groupKey, filterKey));
   }

   public Checkable[] getColumns2() {
      return new Checkable[] {groupKey, valueKey};
   }

   /**
    * Returns one row per group key, holding the set of source row indexes in that group.
    */
   public List getRows2() {
      List result = new ArrayList();

      // construct a multimap containing all indexes participating in each group key.
      // The MultiMap maps each Integer key to a Set of Integer indexes.
      Map multiMap = new TreeMap();

      for (int i = 0; i < source.size2(); i++) {
         // The filter column must hold a non-null Boolean, or the cast or unboxing fails.
         if (((Boolean) source.getValue(i, filterKey)).booleanValue()) {
            Decimal group = (Decimal)source.getValue(i, groupKey);
            // Returns the set already stored for this key, or stores and returns the new empty
            // set.
            Set indexes = (Set) CollectionUtils.putIfAbsent(multiMap, Indexes.boxInt(group.intValue()), new HashSet());
            indexes.add(Indexes.boxInt(i));
         }
      }

      // For example, filtered rows 0 and 3 with group 2 and row 1 with group 5 give the rows (2,
      // {0,3}) and (5, {1}).
      for (Iterator keys = multiMap.entrySet().iterator(); keys.hasNext();) {
         Map.Entry entry = (Map.Entry) keys.next();
         ValueRow row = new ValueRow();
         row.setValue(groupKey, new Decimal(((Integer)entry.getKey()).intValue()));
         row.setValue(valueKey, entry.getValue());
         result.add(new RowValues(row));
      }
      return result;
   }

   /**
    * Writes the group key of each row back to all source rows in its index set.
    */
   public List filterRows(List rows) {
      for (Iterator iRows = rows.iterator(); iRows.hasNext();) {
         RowValues row = (RowValues) iRows.next();

         // Each row must carry the index set produced by getRows2(); a row without one fails on
         // the iterator call.
         Set indexes = (Set) row.getValue2(valueKey);
         for (Iterator iIndex = indexes.iterator(); iIndex.hasNext();) {
            int index = ((Integer) iIndex.next()).intValue();

            source.setValue(index, groupKey, row.getValue2(groupKey));
         }
      }
      // Writes go straight to the source table, so there are no rows to return.
      return null;
   }

   public Subscribable[] getItems() {
      return new Subscribable[] {source};
   }

   public Integer getSize2() {
      return null;
   }
}
