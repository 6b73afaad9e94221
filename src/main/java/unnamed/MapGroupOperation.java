/*
 * Regroups a sorted map keyed by context IDs onto their primary contexts through the protection
 * manager. operate merges the values of keys that resolve to the same primary using the
 * BinaryReducer. inverse copies each grouped value back to every paired key still present in the
 * source map, then replaces the source cell's map. Both directions build TreeMaps, so keys stay
 * sorted.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.MessageLevel;

final class MapGroupOperation implements Operation {

   MapGroupOperation(SlotProtectionManager keyMapper, ValueCell source, BinaryReducer combiner) {
      _keyMapper = keyMapper;
      _source = source;
      _combiner = combiner;
   }

   public Object operate() {
      SortedMap result = new TreeMap();
      for (Iterator i = ((SortedMap)_source.getValue()).entrySet().iterator(); i.hasNext();) {
         Map.Entry entry = (Map.Entry)i.next();
         ContextId key = (ContextId)entry.getKey();
         ProtectionInfo info = _keyMapper.getProtectionInfoByChild2(key);
         // The selection comes from the original key's info before the loop climbs to the primary,
         // and it is the one the combiner receives.
         MessageLevel selection = info.getSelection(); 
         // follow empty entries up to their primary context
         while (info.hasSelection()) {
            key = info.getPrimaryContext();
            info = _keyMapper.getProtectionInfoByChild2(key);
         }
         // The first value for a key is stored as is and later ones are folded in; e.g. three
         // children of one primary give combine(s3, combine(s2, v1, v2), v3).
         Object o = result.get(key);
         if (o  == null) {
            result.put(key, entry.getValue());
         } else {
            result.put(key, _combiner.combine(selection, o, entry.getValue()));
         }
      }
      return result;
   }

   public Stateful[] getOperands() {
      Stateful[] elements = new Stateful[2];
      elements[0] = _keyMapper;
      elements[1] = _source;
      return elements;
   }

   public void inverse(Object parameters) {
      SortedMap newValue = (SortedMap)parameters;
      SortedMap outValue = new TreeMap();
      for (Iterator i = newValue.entrySet().iterator(); i.hasNext();) {
         Map.Entry entry = (Map.Entry)i.next();
         List originalKeys = SlotProtectionManager.collectPaired(_keyMapper, (ContextId)entry.getKey());
         for (Iterator j = originalKeys.iterator(); j.hasNext();) {
            ContextId key = (ContextId)j.next();
            // Paired keys missing from the current source are skipped, so inverse never adds keys;
            // source keys not covered by any grouped entry are dropped.
            if (((SortedMap)_source.getValue()).containsKey(key)) {
               outValue.put(key, entry.getValue());
            }
         }
      }
      _source.setValue(outValue);
   }


   private SlotProtectionManager _keyMapper;

   private ValueCell _source;

   private BinaryReducer _combiner;

}
