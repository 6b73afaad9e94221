/*
 * Computes the highest alarm severity with ActiveAlarmsTable.highestSeverity, from the value tree
 * in one cell and the filter in the other, passing CLEARED as the third argument.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.AlarmSeverity;

final class LookupOperation2 implements Operation2 {
   
   LookupOperation2(ValueCell resultCell, ValueCell propertyCell) {
      _source = resultCell;
      _filter = propertyCell;
   }

   public Object operate() {
      return ActiveAlarmsTable.highestSeverity((ValueTree)_source.getValue(), (ObjectFilter)_filter.getValue(), AlarmSeverity.CLEARED);
   }

   private ValueCell _filter;

   private ValueCell _source;

}
