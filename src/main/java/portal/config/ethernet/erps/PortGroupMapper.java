package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import unnamed.NumberUtil;

/**
 * Presents table rows grouped by key port: rows whose key falls in one policy group become one
 * output row holding the set of values of every mapped column.
 */
public final class PortGroupMapper implements TableDefinition {
    private final Checkable egressPort;
    private final ValueCell policy;
    private final Checkable keyPort;
    private final Table table;
    private final Map portMap = new HashMap();

    public PortGroupMapper(ValueCell valueCell, Table table, Checkable checkable, Checkable checkable2) {
        this.policy = valueCell;
        this.table = table;
        // The key port always maps to the egress column, so every output row carries the group's
        // key values.
        this.portMap.put(checkable, checkable2);
        this.keyPort = checkable;
        this.egressPort = checkable2;
    }

    public final void mapPort(Checkable checkable, Checkable checkable2) {
        this.portMap.put(checkable, checkable2);
    }

    @Override // portal.publishers.TableDefinition
    public final Checkable[] getColumns2() {
        // Column order follows HashMap iteration and is not guaranteed stable.
        Checkable[] checkableArr = new Checkable[this.portMap.size()];
        int i = 0;
        Iterator it = this.portMap.values().iterator();
        while (it.hasNext()) {
            checkableArr[i] = (Checkable) it.next();
            i++;
        }
        return checkableArr;
    }

    @Override // portal.publishers.TableDefinition
    public final Subscribable[] getItems() {
        return new Subscribable[]{this.table, this.policy};
    }

    @Override // portal.publishers.TableDefinition
    public final List getRows2() {
        Map hashMap = new HashMap();
        // Every member of a group maps to the same sorted row set, so looking up any member finds
        // the whole group.
        for (Set set : (Set<Set>) ensureGroups()) {
            for (Object obj2 : set) {
                SortedSet sortedSet = new TreeSet();
                for (int i = 0; i < this.table.size2(); i++) {
                    if (set.contains(this.table.getValue(i, this.keyPort))) {
                        sortedSet.add(NumberUtil.boxInt(i));
                    }
                }
                hashMap.put(obj2, sortedSet);
            }
        }
        ArrayList arrayList = new ArrayList();
        HashSet hashSet = new HashSet();
        for (int i2 = 0; i2 < this.table.size2(); i2++) {
            // Rows already covered by an earlier group are skipped so each group is emitted once.
            if (!hashSet.contains(NumberUtil.boxInt(i2))) {
                HashMap hashMap2 = new HashMap();
                SortedSet sortedSet2 = (SortedSet) hashMap.get(this.table.getValue(i2, this.keyPort));
                if (sortedSet2 != null) {
                    hashSet.addAll(sortedSet2);
                    for (Map.Entry entry : (Set<Map.Entry>) this.portMap.entrySet()) {
                        HashSet hashSet2 = new HashSet();
                        Iterator it = sortedSet2.iterator();
                        while (it.hasNext()) {
                            hashSet2.add(this.table.getValue(((Integer) it.next()).intValue(), (Checkable) entry.getKey()));
                        }
                        hashMap2.put(entry.getValue(), hashSet2);
                    }
                    arrayList.add(new RowValues(hashMap2));
                }
            }
        }
        return arrayList;
    }

    /**
     * Returns the policy groups plus a singleton group for each key value not in any policy group,
     * so every row belongs to some group.
     */
    private Set ensureGroups() {
        HashSet hashSet = new HashSet((Collection) this.policy.getValue());
        HashSet hashSet2 = new HashSet();
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            hashSet2.addAll((Set) it.next());
        }
        for (int i = 0; i < this.table.size2(); i++) {
            Object value = this.table.getValue(i, this.keyPort);
            if (!hashSet2.contains(value)) {
                HashSet hashSet3 = new HashSet();
                hashSet3.add(value);
                hashSet.add(hashSet3);
            }
        }
        return hashSet;
    }

    @Override // portal.publishers.TableDefinition
    public final List filterRows(List list) {
        for (RowValues rowValues : (List<RowValues>) list) {
            Set set = (Set) rowValues.getValue2(this.egressPort);
            ArrayList arrayList = new ArrayList();
            for (Object next : set) {
                for (int i = 0; i < this.table.size2(); i++) {
                    if (next.equals(this.table.getValue(i, this.keyPort))) {
                        arrayList.add(NumberUtil.boxInt(i));
                    }
                }
            }
            Iterator it2 = arrayList.iterator();
            while (it2.hasNext()) {
                applyMapping(rowValues, ((Integer) it2.next()).intValue());
            }
        }
        return null;
    }

    private void applyMapping(RowValues rowValues, int i) {
        for (Map.Entry entry : (Set<Map.Entry>) this.portMap.entrySet()) {
            Set set = (Set) rowValues.getValue2((Checkable) entry.getValue());
            // A value is written only when the edited set holds exactly one value; the key column
            // itself is never rewritten.
            if (set.size() == 1 && !this.keyPort.equals(entry.getValue()) && ((Checkable) entry.getKey()).isSatisfied() && ((Checkable) entry.getValue()).isSatisfied()) {
                this.table.setValue(i, (Checkable) entry.getKey(), set.iterator().next());
            }
        }
    }

    @Override // portal.publishers.TableDefinition
    public final Integer getSize2() {
        // Null means no fixed size.
        return null;
    }
}
