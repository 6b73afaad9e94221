/*
 * Table definition that expands each connectable row into one row per named circuit, labelled with
 * consecutive numbers on the primary and secondary side. A source row contributes only when it has
 * both a KEY_G and a KEY_H endpoint; findCircuit locates them among CircuitPlanner.endpoints and
 * yields the column pair whose second column holds the IntegerRange. filterRows runs the other
 * direction, writing names taken from a list of expanded rows back into each paired source row.
 * The row index is 1-based there, matching the primary range.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import wmt.common.framework.ContextId;

public final class CircuitTableModel2 implements TableDefinition
{
    public static final Checkable nameKey = new NamedColumn(true);
    public static final Checkable label1Key = new NamedColumn(false);
    static final Checkable rangeKey = new NamedColumn(false);
    public static final Checkable label2Key = new NamedColumn(false);

    private final ChoosableTable source;

    /**
     * Wraps the definition in a CombinedTable fed by the scope's connectables table.
     */
    public static Table create(Scope fk)
    {
        return new CombinedTable(new CircuitTableModel2(PublisherUtil.connectablesOf(fk)));
    }

    private CircuitTableModel2(ChoosableTable tbl)
    {
        this.source = tbl;
    }

    public final Checkable[] getColumns2()
    {
        return new Checkable[]{nameKey, label1Key, rangeKey, label2Key};
    }

    /**
     * Returns null instead of a fixed row count.
     */
    public final Integer getSize2()
    {
        return null;
    }

    public final Subscribable[] getItems()
    {
        return new Subscribable[]{source};
    }

    /**
     * Each name takes the next number on both sides. Example: primary range minimum 5, secondary
     * minimum 9, names a and b give rows (a, label 5, 5, label 9) and (b, label 6, 6, label 10).
     * rangeKey keeps the boxed primary number, and the rows are sorted with ByIndexComparator
     * before they are returned.
     */
    public final List getRows2()
    {
        List newRows = new ArrayList();
        for (int i = 0; i < source.size2(); i++) {
            PublisherPair primaryPair = findCircuit(source, i, PortAllocationModel.KEY_G);
            PublisherPair secondaryPair = findCircuit(source, i, PortAllocationModel.KEY_H);
            if (secondaryPair != null && primaryPair != null) {
                NamedCircuitSet names = (NamedCircuitSet) source.getValue(i, CircuitPlanner.circuitNameProperty);
                int startPrimary = ((IntegerRange) source.getValue(i, primaryPair.second)).getMin();
                int startSecondary = ((IntegerRange) source
                        .getValue(i, secondaryPair.second)).getMin();
                Iterator iterator = names.getCircuitNames().iterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    Map rowValues = new HashMap();
                    rowValues.put(nameKey, name);
                    rowValues.put(label1Key, Strings.CIRCUIT_LABEL.format(new String[0]) + " " + startPrimary);
                    rowValues.put(rangeKey, NumberUtil.boxInt(startPrimary));
                    rowValues.put(label2Key, Strings.CIRCUIT_LABEL.format(new String[0]) + " " + startSecondary);
                    newRows.add(new RowValues(rowValues));
                    startPrimary++;
                    startSecondary++;
                }
            }
        }
        newRows.toArray(new RowValues[0]);
        Collections.sort(newRows, new ByIndexComparator(this));
        return newRows;
    }

    static PublisherPair findCircuit(Table tbl, int rowIndex, ContextId forContext)
    {
        return findCircuit(tbl, rowIndex, forContext, null);
    }

    /**
     * Scans CircuitPlanner.endpoints in order and returns the first pair whose connectable has
     * this exact context instance, compared with ==, and, when forType is not null, an equal
     * connection type; returns null when none matches.
     */
    static PublisherPair findCircuit(Table tbl, int rowIndex, ContextId forContext, ConnectionType forType)
    {
        PublisherPair matching = null;
        for (int conIndex = 0; conIndex < CircuitPlanner.endpoints.length; conIndex++) {
            BundleConnectable connectable = (BundleConnectable) tbl.getValue(
                    rowIndex, CircuitPlanner.endpoints[conIndex].first);
            if (connectable.getContextId() == forContext && (forType == null || connectable
                    .getSubConnectable().equals(forType))) {
                matching = CircuitPlanner.endpoints[conIndex];
                break;
            }
        }
        return matching;
    }

    /**
     * Replaces the name set of each row that has both endpoints with the names at the positions
     * covered by its primary range; rows without both endpoints are left unchanged, and the method
     * always returns null.
     */
    public final List filterRows(List filteredRows)
    {
        for (int row = 0; row < source.size2(); row++) {
            PublisherPair primaryPair = findCircuit(source, row, PortAllocationModel.KEY_G);
            PublisherPair secondaryPair = findCircuit(source, row, PortAllocationModel.KEY_H);
            if (secondaryPair != null && primaryPair != null) {
                source.setValue(row, CircuitPlanner.circuitNameProperty, new NamedCircuitSet("",
                        getCircuitNames(filteredRows, (IntegerRange) source
                                .getValue(row, primaryPair.second))));
            }
        }
        return null;
    }

    /**
     * The range is inclusive and 1-based: a range of 3 to 5 reads list indexes 2, 3 and 4, and a
     * maximum larger than the list size throws IndexOutOfBoundsException.
     */
    private static List getCircuitNames(List rows, IntegerRange range)
    {
        List groups = new ArrayList();
        for (int i = range.getMin(); i <= range.getMax(); i++) {
            RowValues rv = (RowValues) rows.get(i - 1);
            groups.add(rv.getValue2(nameKey));
        }
        return groups;
    }
}
