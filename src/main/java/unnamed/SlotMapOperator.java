/*
 * Collects, for one port group type, the slot numbers each connection endpoint uses in a choosable
 * table. Every row whose normalized circuit type matches contributes both of its endpoints. The
 * result maps each ConnectableKey to a TreeSet of slot numbers.
 */
package unnamed;

import java.util.HashMap;
import java.util.SortedSet;
import java.util.TreeSet;

final class SlotMapOperator implements portal.publishers.Operation2 {

    private portal.publishers.ChoosableTable table;
    private wmt.common.framework.PortGroupType type;

    SlotMapOperator(portal.publishers.ChoosableTable choosableTable, wmt.common.framework.PortGroupType portGroupType) {
        this.table = choosableTable;
        this.type = portGroupType;
    }

    // Records the slot numbers that one endpoint of the given row occupies
    private void addSlots(portal.publishers.ChoosableTable choosableTable, HashMap hashMap, int i, PublisherTriple publisherTriple) {
        ConnectableKey connectionPair = new ConnectableKey((wmt.common.framework.ContextId) choosableTable.getValue(i, publisherTriple.first), this.type, (ConnectionType) choosableTable.getValue(i, publisherTriple.second));
        Decimal decimal = ((Decimal) choosableTable.getValue(i, publisherTriple.third));
        // The TOPOLOGY_INDEX value is used as the run length from the start value, e.g. start 5
        // with count 3 adds 5, 6 and 7.
        int count = ((Decimal) choosableTable.getValue(i, syviza.definition.MibDefinitions.TOPOLOGY_INDEX)).intValue();
        // Rows sharing a key add into one set, so overlapping runs merge without duplicates; a
        // count of zero or less still leaves an empty set under the key.
        SortedSet ts = ((SortedSet) (CollectionUtils.putIfAbsent(hashMap, connectionPair, new TreeSet())));
        for (int j = 0; j < count; j++) {
            ts.add(NumberUtil.boxInt(decimal.intValue() + j));
        }
    }

    public final Object operate() {

        HashMap slots;

        slots = (new HashMap());
        for (int i = 0; i < this.table.size2(); i++) {
            if (CircuitPlanner.normalizeType((wmt.common.framework.PortGroupType) this.table.getValue(i, CircuitPlanner.circuitTypeProperty)) == this.type) {
                this.addSlots(this.table, slots, i, ContextFactory.pairs[0]);
                this.addSlots(this.table, slots, i, ContextFactory.pairs[1]);
            }
        }

        return slots;
    }


}
