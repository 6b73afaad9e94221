/*
 * Operation that returns a set of ids. When the source holds either of the two auto modes, it
 * takes the TRUE_FLAG values of rows 0 and 1 of the ids table; otherwise the set is empty. Equal
 * ids collapse and ContextId.INVALID is dropped, so the set holds zero to two ids.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import portal.publishers.Operation2;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import syviza.definition.IfcOperatingMode;

final class IdCollector implements Operation2 {
   private ValueCell source;
   private Table ids;
   
   /**
    * The factory argument is accepted but not stored.
    */
   IdCollector(ConnectionFactory2 dummyFactory, ValueCell source, Table ids) {
      this.source = source;
      this.ids = ids;
   }

   public Object operate() {
      Set result = new HashSet();

      if (source.getValue() == IfcOperatingMode.AUTO_IF_COMBINING
            || source.getValue() == IfcOperatingMode.AUTO_IFC_SYMBOL_REPEATER) {
         result.add(ids.getValue(0, SettingsPanel2.TRUE_FLAG));
         result.add(ids.getValue(1, SettingsPanel2.TRUE_FLAG));
         result.remove(ContextId.INVALID);
      }
      return result;
   }
}
