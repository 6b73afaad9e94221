/*
 * Merges the maps held by a list of publisher cells into one map from key to set, taking the union
 * of all collections found under the same key across sources.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class MapMerger implements portal.publishers.Operation2 {
   private List sources;

   MapMerger(List sources) {
         this.sources = sources;
   }

   public final Object operate() {
      HashMap mergedMap = new HashMap();
      Iterator sourcesIterator = this.sources.iterator();

      while(sourcesIterator.hasNext()) {
         portal.publishers.ValueCell sourceCell = (portal.publishers.ValueCell)sourcesIterator.next();
         Map sourceMap = (Map)sourceCell.getValue();
         Iterator sourceMapIterator = sourceMap.entrySet().iterator();

         while(sourceMapIterator.hasNext()) {
            Map.Entry sourceEntry = (Map.Entry)sourceMapIterator.next();
            // Each key gets one set shared by all sources, so duplicates collapse: {a:[1,2]} and
            // {a:[2,3]} give {a:{1,2,3}}.
            Set mergedSet = (Set)CollectionUtils.putIfAbsent(mergedMap, sourceEntry.getKey(), new HashSet());
            mergedSet.addAll((Collection)sourceEntry.getValue());
         }
      }

      return mergedMap;
   }
}
