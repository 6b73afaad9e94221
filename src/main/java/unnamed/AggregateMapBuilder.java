/*
 * Builds, from the rows of a row-list publisher, a map from connection keys to per-slot direction
 * maps. A row can be filtered by whether its port group is a default one. Each kept row
 * contributes one node map per triple in ContextFactory.pairs, keyed by context, normalized port
 * and connection type. Slots from the triple's start value up to start plus the topology index
 * value get a direction, merged with any direction already stored there.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import syviza.definition.MibDefinitions;

final class AggregateMapBuilder implements portal.publishers.Operation2 {
   private portal.publishers.RowListPublisher source;
   private Boolean filterValue;

   AggregateMapBuilder(portal.publishers.RowListPublisher publisher, Boolean filter) {
      this.source = publisher;
      this.filterValue = filter;
   }

   public final Object operate() {
      HashMap result = new HashMap();

      for(int i = 0; i < this.source.size2(); ++i) {
         PortGroupType port = ContextFactory.normalize((PortGroupType)this.source.getValue(i, ContextFactory.alwaysOn));
         boolean isDefault = ContextFactory.isDefault((PortGroupType)this.source.getValue(i, ContextFactory.alwaysOn));
         // A null filter keeps every row; otherwise only rows whose default flag equals the filter
         // value are processed.
         if(this.filterValue == null || this.filterValue.booleanValue() == isDefault) {
            // The first triple uses BACKWARD and every later triple FORWARD, because direction is
            // reassigned after the first pass.
            ConnectionDirection direction = ConnectionDirection.BACKWARD;
            PublisherTriple[] pairs = ContextFactory.pairs;
            int j = pairs.length;

            for(int idx = 0; idx < j; ++idx) {
               PublisherTriple triple = pairs[idx];
               // The resolved direction depends on both the row's default flag and whether this is
               // the first triple.
               ConnectionDirection resolved = ConnectionDirection.select(isDefault, direction);
               // The map handed back is used as the node map, so slots from earlier rows or
               // triples with an equal key are met again below and merged.
               Map nodeMap = (Map)CollectionUtils.putIfAbsent(result, new ConnectableKey((ContextId)this.source.getValue(i, triple.first), port, (ConnectionType)this.source.getValue(i, triple.second)), new HashMap());
               int start = ((Decimal)this.source.getValue(i, triple.third)).intValue();
               // The range is half-open: a start of 4 with a topology index of 3 marks slots 4, 5
               // and 6, and a topology index of zero marks none.
               int end = start + ((Decimal)this.source.getValue(i, MibDefinitions.TOPOLOGY_INDEX)).intValue();

               for(int slot = start; slot < end; ++slot) {
                  Integer slotKey = NumberUtil.boxInt(slot);
                  ConnectionDirection existing = (ConnectionDirection)nodeMap.get(NumberUtil.boxInt(slot));
                  // An empty slot takes the resolved direction directly; an occupied one combines
                  // the two.
                  ConnectionDirection merged = existing == null?resolved:resolved.combine(existing);
                  nodeMap.put(slotKey, merged);
               }

               direction = ConnectionDirection.FORWARD;
            }
         }
      }

      return result;
   }
}
