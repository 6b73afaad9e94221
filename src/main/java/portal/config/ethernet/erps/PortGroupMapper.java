/*
 * Presents a table as rows grouped by its key column. Key values that the policy cell lists in one
 * set form one output row, and every other key value forms a row of its own. portMap links table
 * columns to output columns, starting with keyPort to egressPort. Each output cell holds the set
 * of values its table column takes over the group's rows. filterRows writes edited rows back, and
 * getItems names the table and policy as the sources to watch.
 */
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

public final class PortGroupMapper implements TableDefinition {
    private final Checkable egressPort;
    private final ValueCell policy;
    private final Checkable keyPort;
    private final Table table;
    /**
     * Keyed by table column with output columns as values; mapPort with an existing table column
     * replaces its output column.
     */
    private final Map portMap = new HashMap();

    public PortGroupMapper(ValueCell policy, Table table, Checkable keyPort, Checkable egressPort) {
        this.policy = policy;
        this.table = table;
        this.portMap.put(keyPort, egressPort);
        this.keyPort = keyPort;
        this.egressPort = egressPort;
    }

    public final void mapPort(Checkable tableColumn, Checkable rowColumn) {
        this.portMap.put(tableColumn, rowColumn);
    }

    @Override // portal.publishers.TableDefinition
    public final Checkable[] getColumns2() {
        // Output columns are taken from the map values in HashMap iteration order, so column order
        // is not fixed.
        Checkable[] columns = new Checkable[this.portMap.size()];
        int i = 0;
        Iterator it = this.portMap.values().iterator();
        while (it.hasNext()) {
            columns[i] = (Checkable) it.next();
            i++;
        }
        return columns;
    }

    @Override // portal.publishers.TableDefinition
    public final Subscribable[] getItems() {
        return new Subscribable[]{this.table, this.policy};
    }

    @Override // portal.publishers.TableDefinition
    public final List getRows2() {
        Map groupRows = new HashMap();
        // Every key value of a group maps to the same set of table rows whose key lies in that
        // group.
        for (Set group : (Set<Set>) ensureGroups()) {
            for (Object member : group) {
                SortedSet rows = new TreeSet();
                for (int i = 0; i < this.table.size2(); i++) {
                    if (group.contains(this.table.getValue(i, this.keyPort))) {
                        rows.add(NumberUtil.boxInt(i));
                    }
                }
                groupRows.put(member, rows);
            }
        }
        ArrayList result = new ArrayList();
        HashSet coveredRows = new HashSet();
        // The first row of each group emits the group's output row and marks all its rows covered.
        // For example, policy {{A,B}} with keys A, B, C in rows 0-2 yields two rows: one for rows
        // 0 and 1 with egress {A,B}, and one for row 2 with egress {C}.
        for (int row = 0; row < this.table.size2(); row++) {
            if (!coveredRows.contains(NumberUtil.boxInt(row))) {
                HashMap values = new HashMap();
                SortedSet memberRows = (SortedSet) groupRows.get(this.table.getValue(row, this.keyPort));
                if (memberRows != null) {
                    coveredRows.addAll(memberRows);
                    for (Map.Entry entry : (Set<Map.Entry>) this.portMap.entrySet()) {
                        HashSet columnValues = new HashSet();
                        Iterator it = memberRows.iterator();
                        while (it.hasNext()) {
                            columnValues.add(this.table.getValue(((Integer) it.next()).intValue(), (Checkable) entry.getKey()));
                        }
                        values.put(entry.getValue(), columnValues);
                    }
                    result.add(new RowValues(values));
                }
            }
        }
        return result;
    }

    /**
     * Starts from the policy's groups and adds a one-element group for each key value found in the
     * table but in none of them.
     */
    private Set ensureGroups() {
        HashSet groups = new HashSet((Collection) this.policy.getValue());
        HashSet grouped = new HashSet();
        Iterator it = groups.iterator();
        while (it.hasNext()) {
            grouped.addAll((Set) it.next());
        }
        for (int i = 0; i < this.table.size2(); i++) {
            Object value = this.table.getValue(i, this.keyPort);
            if (!grouped.contains(value)) {
                HashSet single = new HashSet();
                single.add(value);
                groups.add(single);
            }
        }
        return groups;
    }

    @Override // portal.publishers.TableDefinition
    public final List filterRows(List list) {
        for (RowValues row : (List<RowValues>) list) {
            Set set = (Set) row.getValue2(this.egressPort);
            ArrayList matchingRows = new ArrayList();
            for (Object next : set) {
                for (int i = 0; i < this.table.size2(); i++) {
                    if (next.equals(this.table.getValue(i, this.keyPort))) {
                        matchingRows.add(NumberUtil.boxInt(i));
                    }
                }
            }
            Iterator it = matchingRows.iterator();
            while (it.hasNext()) {
                applyMapping(row, ((Integer) it.next()).intValue());
            }
        }
        return null;
    }

    /**
     * Only single-value sets are written, so a column holding mixed values across the group keeps
     * its table values. Entries whose output column equals keyPort are skipped, as are entries
     * where either column is not satisfied.
     */
    private void applyMapping(RowValues row, int index) {
        for (Map.Entry entry : (Set<Map.Entry>) this.portMap.entrySet()) {
            Set set = (Set) row.getValue2((Checkable) entry.getValue());
            if (set.size() == 1 && !this.keyPort.equals(entry.getValue()) && ((Checkable) entry.getKey()).isSatisfied() && ((Checkable) entry.getValue()).isSatisfied()) {
                this.table.setValue(index, (Checkable) entry.getKey(), set.iterator().next());
            }
        }
    }

    @Override // portal.publishers.TableDefinition
    public final Integer getSize2() {
        return null;
    }
}
