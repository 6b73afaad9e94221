/*
 * Operation that looks up the list stored under the key cell's value in a source map. It returns
 * the decimals in that list that lie between the min and max cell values, both bounds inclusive.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class RangeFilter implements portal.publishers.Operation2 {
   private portal.publishers.ValueCell source;
   private portal.publishers.ValueCell key;
   private portal.publishers.ValueCell min;
   private portal.publishers.ValueCell max;

   RangeFilter(portal.publishers.ValueCell sourceCell, portal.publishers.ValueCell keyCell, portal.publishers.ValueCell minCell, portal.publishers.ValueCell maxCell) {
      this.source = sourceCell;
      this.key = keyCell;
      this.min = minCell;
      this.max = maxCell;
   }

   public final Object operate() {
      List resultObjs = new ArrayList();
      Map sourceMap = (Map)this.source.getValue();
      // A key with no list is given a new empty list, so the result is empty.
      List sourceList = (List)CollectionUtils.putIfAbsent(sourceMap, this.key.getValue(), new ArrayList());
      Iterator sourceIterator = sourceList.iterator();

      while(sourceIterator.hasNext()) {
         Decimal value = (Decimal)sourceIterator.next();
         // With min 2 and max 5, the values 1, 2, 5 and 6 give [2, 5].
         if(value.compareTo(this.min.getValue()) >= 0 && value.compareTo(this.max.getValue()) <= 0) {
            resultObjs.add(value);
         }
      }

      return resultObjs;
   }
}
