/*
 * Builds rows of item names, each with two flags. One flag says whether any of the row's
 * comma-separated names equals a value in the lookup map. The other says whether the cached table
 * has a row with that name marked true. getItems returns the three underlying sources. Each call
 * to getRows2 reads them again and builds a new list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class RowSource2 implements TableDefinition {
    private final Table rowsSource;
    private final ValueCell lookup;
    private Table cache;

    public RowSource2(Scope scope) {
        lookup = PropertyMapOperation.create(scope, new FrameworkAdapter(), new NumberUtil(SplitSettingsPanel.defaultItemProvider), false, SplitSettingsPanel.nullPublisher);
        rowsSource = scope.tableAll(new ObjectDef[] { MibDefinitions.itemName, MibDefinitions.itemState,
                MibDefinitions.itemDetail });
        cache = scope.tableAt(5000, new ObjectDef[] { MibDefinitions.itemName, MibDefinitions.itemState });
    }

    public final Checkable getColumns2()[] {
        return new Checkable[] { SplitSettingsPanel.flagFour, SplitSettingsPanel.flagFive, SplitSettingsPanel.flagSix };
    }

    public final Subscribable[] getItems() {
        return new Subscribable[] { rowsSource, lookup, cache };
    }

    public final List getRows2() {
        List list = new ArrayList();
        Iterator treeNode = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(rowsSource));
        while (treeNode.hasNext()) {
            MutableTable mutableTable = (MutableTable) treeNode.next();
            ValueRow row = new ValueRow();
            String name = (String) mutableTable.getValue2(MibDefinitions.itemName);
            // The two flags are stored crosswise: a name match goes to flagSix and the cache
            // result goes to flagFive.
            boolean matches = matchesAnyName(name);
            boolean enabled = isEnabledFor(name);
            row.setValue(SplitSettingsPanel.flagFour, name);
            row.setValue(SplitSettingsPanel.flagSix, DisplayFlags.box(matches));
            row.setValue(SplitSettingsPanel.flagFive, DisplayFlags.box(enabled));
            RowValues retVal = new RowValues(row);
            list.add(retVal);
        }

        return list;
    }

    public final List filterRows(List list) {
        return null;
    }

    public final Integer getSize2() {
        return new Integer(rowsSource.size2());
    }

    /**
     * Splitting on comma-space makes "a, b" test "a" and "b" separately. The first name equal to
     * the value of any cell in the lookup map returns true. An unsplit string is tested whole.
     */
    private boolean matchesAnyName(String s) {
        String names[] = s.split(", ");
        for (String name : names) {
            for (ContextId id : (Set<ContextId>) ((Map) lookup.getValue()).keySet()) {
                if (((String) ((ValueCell) ((Map) lookup.getValue()).get(id)).getValue()).equals(name)) {
                    return true;
                }
            }
        }

        return false;
    }

    // Looks for a cached row with this name whose flag column reads "true".
    private boolean isEnabledFor(String s) {
        Checkable lab[] = cache.getColumns();
        // Scans every cached row, so a name that appears more than once counts if any of its rows
        // is set.
        for (int i = 0; i < cache.size2(); i++) {
            if (cache.getValue(i, lab[1]).equals(s)) {
                String findKeyword = cache.getValue(i, lab[2]).toString();
                // The comparison ignores case, so "TRUE" and "True" both count as set.
                boolean isSet = (findKeyword != null && findKeyword.equalsIgnoreCase("true") ? Boolean.TRUE : Boolean.FALSE).booleanValue();
                if (isSet) {
                    return true;
                }
            }

        }

        return false;
    }
}
