package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import portal.publishers.MessageBundle;
import portal.publishers.OperationNode;
import portal.publishers.StandardCollector;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.ui.widgets.ValueTree;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import syviza.definition.MibDefinitions;

/**
 * Provides a table of the active alarms on the current device, filtered by the given sources.
 *
 */
public final class ActiveAlarmsTable implements Table, DescribedNode {
    final ValueCell sourcePublisher;
    final ModuleCollection filterState;
    final ModelStatus sortState;
    portal.publishers.StandardCollector rowsPublisher;
    final ValueCell countPublisher;
    /** A column descriptor for the row itself */
    public static final portal.publishers.Checkable rowColumn;

    /** Create the table for the outer scope of the given scope */
    public ActiveAlarmsTable(Scope scope, byte b) {
        // The byte argument is ignored; the table is built for the outer scope.
        this(scope.outer());
    }


    /** Create the table for the given scope */
    ActiveAlarmsTable(Scope scope) {
        this(alarmTable(scope), new ModuleCollection(scope), new ModelStatus(scope), SeverityEventType.create(scope), scope.getScope());
    }

    private ActiveAlarmsTable(ValueCell cell, ModuleCollection severity, ModelStatus state, ValueCell cell2, AdTree ad) {
        this.rowsPublisher = new StandardCollector();
        this.sortState = state;
        this.filterState = severity;
        this.sourcePublisher = cell;
        this.countPublisher = cell2;
        // Any change in the alarm table, the sort state, the filter state or the counts rebuilds
        // the rows.
        rowsPublisher.add(new ActiveAlarmsRefreshHandler(this, ad), this.sourcePublisher, this.sortState, this.filterState, this.countPublisher);
    }


    /** Return the alarm table for the current scope */
    public static ValueCell alarmTable(Scope scope) {
        // The alarm table is read from the context with its suffix removed.
        return scope.withFramework(scope.getFramework().withoutSuffix()).scalar(MibDefinitions.alarmTable);
    }


    public Object getValue(int row, portal.publishers.Checkable pathToRoot) {
        // The instance column numbers the rows from one
        if (INSTANCE_COLUMN.equals(pathToRoot)) {
            // Instance identifiers start at 1, so row 0 is instance 1.
            return new ObjectIdentifier2(row + 1);
        }
        // Otherwise, return the row itself
        return ((List) rowsPublisher.getValue()).get(row);
    }


    /**
     * The table is read-only; every write is refused.
     */
    public boolean setValue(int num, portal.publishers.Checkable objectDef, Object value) {
        return false;
    }


    public portal.publishers.Checkable[] getColumns() {
        return new portal.publishers.Checkable[] {rowColumn};
    }


    public int size2() {
        return ((List) rowsPublisher.getValue()).size();
    }


    public boolean isSettled() {
        return rowsPublisher.isSettled();
    }


    public boolean isPending() {
        return false;
    }


    public MessageBundle getStatus() {
        return rowsPublisher.getStatus();
    }


    public void subscribe(Refreshable2 refresher) {
        rowsPublisher.subscribe(refresher);
    }


    public void unsubscribe(Refreshable2 tb) {
        rowsPublisher.unsubscribe(tb);
    }


    public boolean isReady() {
        return rowsPublisher.isReady();
    }


    public Object[] getChildren() {
        return rowsPublisher.getChildren();
    }


    public String getDescription() {
        return "Active Alarms Table";
    }


    /**
     * Returns the highest severity of the raised alarms in the given state tree which pass the
     * filter, down to a minimum of the given severity.
     */
    public static AlarmSeverity highestSeverity(ValueTree stateTree, ObjectFilter filter, AlarmSeverity minimum) {
        // Check this node of the tree
        AlarmStateItem state = (AlarmStateItem) stateTree.getValue();
        AlarmEntry definition = state.getAlarmInstance().getDefinition();
        // Only raised alarms that pass the filter and are strictly more severe than the current
        // maximum replace it.
        if (filter.applies(definition) && ((AlarmStateItem) stateTree.getValue()).isRaised()
                && minimum.compareTo(definition.getDescriptor()) < 0) {
            minimum = definition.getDescriptor();
        }
        // Now do the children
        for (Object child : stateTree.getChildren()) {
            ValueTree subtree = (ValueTree) child;
            // The result is threaded through the recursion, so the returned value is the maximum
            // over the whole subtree and never below the minimum passed in.
            minimum = highestSeverity(subtree, filter, minimum);
        }
        return minimum;
    }


    public static ValueCell combine(final ValueCell definitionCell, final ValueCell raisedCell) {
        return new OperationNode(new LookupOperation2(definitionCell, raisedCell), definitionCell, raisedCell);
    }


    /**
     * Rebuilds the rows from the alarm entries for the tree's context, using the alarm table's
     * status bytes; clears the rows when the inputs are not ready.
     */
    static void rebuildRows(ActiveAlarmsTable table, AdTree tree) {
        if (!table.rowsPublisher.inputsReady()) {
            table.rowsPublisher.clear();
            return;
        }
        List entries = new ArrayList(ObjectDefinitions.getInstance().lookupAlarmTypes(table.sortState.getLevel(),
                table.filterState.lookup(tree.getAd())));
        byte[] states = ((ByteArrayKey) table.sourcePublisher.getValue()).getBytes();
        List rows = new ArrayList();
        for (AlarmEntry entry : (List<AlarmEntry>) entries) {
            EventEntry alarmRow = EventEntry.create(entry, (Map) table.countPublisher.getValue());
            int index;
            // An alarm index past the end of the status bytes is reported on stderr and skipped.
            if ((index = entry.getIndex()) < states.length) {
                // The mask reads the status byte as unsigned, giving 0..255.
                alarmRow.setFlags(states[index] & 0xff);
                // An alarm becomes a row only if it is both raised and enabled.
                if (alarmRow.isAcknowledged() && entry.isEnabled()) {
                    rows.add(alarmRow.getState());
                }
                continue;
            }
            System.err.println(new StringBuffer().append(Messages.alarmIndexOutOfRange.format(new String[0])).append(" ")
                    .append(index).append(" max").append(states.length - 1).toString());
        }
        // When a filter is active and nothing matched, the rows are cleared rather than published
        // as an empty list.
        if (table.filterState.isEnabled(tree.getAd()) && rows.isEmpty()) {
            table.rowsPublisher.clear();
            return;
        }
        table.rowsPublisher.publish(rows);
    }


    static {
        rowColumn = new portal.publishers.NamedColumn(false);
    }


}
