/*
 * Collects the port group types that the owner's connection options support. Each
 * ConnectionTypeOptions adds ETHERNET_TDM, WAYSIDE or AUX according to the port types it supports.
 * The result is a list without duplicates, in TreeSet order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Operation2;
import wmt.common.framework.PortGroupType;

final class SupportedTypesOperation implements Operation2 {
   private ConditionResolver owner;

   SupportedTypesOperation(ConditionResolver owner) {
      this.owner = owner;
   }

   public final Object operate() {
      List options = (List)this.owner.itemSource.getItems().getValue();
      // The TreeSet drops groups repeated across options and sorts them in their natural order; an
      // empty option list gives an empty result.
      Set groups = new TreeSet();

      for(ConnectionTypeOptions option : (List<ConnectionTypeOptions>)options) {
         if(option.supportsAny(new PortType[]{PortType.ethernet, PortType.tdm})) {
            groups.add(PortGroupType.ETHERNET_TDM);
         }

         if(option.supportsAny(new PortType[]{PortType.wayside})) {
            groups.add(PortGroupType.WAYSIDE);
         }

         if(option.supportsAny(new PortType[]{PortType.aux})) {
            groups.add(PortGroupType.AUX);
         }
      }

      return new ArrayList(groups);
   }
}
