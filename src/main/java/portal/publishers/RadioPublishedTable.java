/*
 * A table that shows the rows of one TableSpec: the field definitions, a context, a row limit and
 * flags. Cells are kept in a TableRowSet. Reads turn raw numbers into enum entries, and writes
 * reach the store only for the instance column or a defined field. The specification can grow
 * through updateDefinition, which merges fields and limits and passes the new fields on to the
 * BoundPanel updater. The notifying flag and the status are the state the table reports as settled
 * and as its message. updateDefinition and reset2 clear both, while mergeFrom combines them with
 * those of another table. Listeners are kept by a ListenerHolder built around the updater.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.BoundPanel;
import unnamed.RequestDefinition;
import unnamed.ClassUtils;
import unnamed.Checks;
import unnamed.ComponentFactory2;
import unnamed.DescribedNode;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.ObjectIdentifier2;
import unnamed.PublisherTransactionManager;
import unnamed.QueryLogListener;
import unnamed.ProfileHandler;
import unnamed.Refreshable2;
import unnamed.Refreshable3;
import unnamed.ResultsView;
import unnamed.TableSpec;
import unnamed.UnsupportedMibEncodingException;
import wmt.common.framework.ContextId;
import syviza.definition.ObjectDef;

public class RadioPublishedTable
        implements ResultsView, ExtendedRows, CellPredicate, DescribedNode {
    /**
     * Replaced as a whole by updateDefinition; every other method reads the current one, so a
     * change to it affects columns, descriptions and which columns can be written.
     */
    TableSpec definition;
    /**
     * The change callback handed to the store, built once in the constructor from a OnceTask over
     * this table.
     */
    final Refreshable2 listener;
    protected final TableRowSet store;
    protected final ListenerHolder view;
    private final ProfileHandler host;
    /**
     * Returned by isSettled; reset2 and updateDefinition set it to false, and mergeFrom keeps it
     * true only when both tables have it true.
     */
    boolean notifying;
    MessageBundle status;
    BoundPanel updater;
    /**
     * True when assertions are disabled for this class; the checks in updateDefinition throw only
     * when it is false.
     */
    private static boolean assertionsDisabled = !RadioPublishedTable.class.desiredAssertionStatus();

    /**
     * The instance column, which holds each row's object identifier, under the names its callers
     * use.
     */
    public static final Checkable keyColumn = INSTANCE_COLUMN;
    public static final Checkable instanceColumn = INSTANCE_COLUMN;
    public static final Checkable indexColumn = INSTANCE_COLUMN;
    public static final Checkable rowOidColumn = INSTANCE_COLUMN;
    public static final Checkable INDEX = INSTANCE_COLUMN;
    public static final Checkable INDEX_COLUMN = INSTANCE_COLUMN;
    public static final Checkable OBJECT_ID = INSTANCE_COLUMN;
    public static final Checkable LOCATION_COLUMN = INSTANCE_COLUMN;
    public static final Checkable SLOT_ID = INSTANCE_COLUMN;
    public static final Checkable slotKey = INSTANCE_COLUMN;
    public static final Checkable eventOid = INSTANCE_COLUMN;
    public static final Checkable selectionColumn = INSTANCE_COLUMN;
    public static final Checkable valueKey = INSTANCE_COLUMN;
    public static final Checkable NODE_KEY = INSTANCE_COLUMN;
    public static final Checkable PORT_KEY = INSTANCE_COLUMN;
    public static final Checkable rowKey = INSTANCE_COLUMN;
    public static final Checkable DEFAULT = INSTANCE_COLUMN;
    public static final Checkable defaultInstance = INSTANCE_COLUMN;

    /**
     * Uses a new FieldCollector as the record source.
     */
    public RadioPublishedTable(TableSpec table, ProfileHandler host, ComponentFactory2 masks) {
        this(table, host, masks, new FieldCollector());
    }

    /**
     * The order matters: the definition must be set before the updater is built from
     * RequestDefinition.of(definition), and the updater must exist before the ListenerHolder that
     * wraps it.
     */
    public RadioPublishedTable(TableSpec table, ProfileHandler host, ComponentFactory2 masks, RecordSource source) {
        PublisherTransactionManager.current();
        this.listener = PublisherTransactionManager.wrapChange(new OnceTask(this));
        this.status = MessageBundle.EMPTY;
        this.store = new TableRowSet(this, this.listener, source);
        this.host = host;
        this.definition = table;
        this.updater = new BoundPanel(RequestDefinition.of(this.definition), new PublishedTableListener(this), masks);
        this.view = new ListenerHolder(this.updater);
    }

    public final Object getValue(int row, Checkable column) {
        return this.getInternal(row, column, false);
    }

    public final Object getRawValue(int row, Checkable column) {
        return this.getInternal(row, column, true);
    }

    /**
     * Decorated columns are unwrapped first. Columns that are not field definitions give null,
     * except the instance column, which reads from the store. Field reads past the last row give
     * null instead of throwing. raw chooses the store's current value over its regular value.
     */
    private Object getInternal(int row, Checkable column, boolean raw) {
        column = ColumnDecorator.unwrap(column);
        if (!(column instanceof ObjectDef)) {
            if (Table.INSTANCE_COLUMN.equals(column)) {
                return this.fetch(row, column, raw);
            }
            return null;
        }
        RadioPublishedTable radioPublishedTable = this;
        if (row >= radioPublishedTable.store.getRowCount()) {
            return null;
        }
        Object object = radioPublishedTable.fetch(row, column, raw);
        ObjectDef objectDef = (ObjectDef) column;
        EnumRegistry enumRegistry = objectDef.getObjectType();
        // Loaded rows already hold enum entries (loadRows converts them); only numbers map here.
        if (enumRegistry != null && object != null && !objectDef.isTypeSet() && !(object instanceof EnumBase)) {
            // A value that is not a number is only logged, and the cast that follows fails on it.
            if (!(object instanceof Number)) {
                System.out.println("RadioPublishedTable::getInternal " + column + " -> " + object.getClass().getName());
            }
            // Example: a stored 3 whose registry has entry 3 returns that entry; when 3 is
            // unknown, lookupOrThrow throws and the registry's fallback value for 3 is returned.
            int n = ((Number) object).intValue();
            try {
                EnumBase enumBase = enumRegistry.lookupOrThrow(n);
                return enumBase;
            } catch (UnsupportedMibEncodingException e) {
                return enumRegistry.fallbackValue(n);
            }
        }
        return object;
    }

    private Object fetch(int row, Checkable column, boolean raw) {
        if (raw) {
            return this.store.getCurrentValue(row, column);
        }
        return this.store.getValue(row, column);
    }

    /**
     * Rows at or past the row count throw an ArrayIndexOutOfBoundsException that names the column,
     * the size, the row and the columns. For rows in range, only the instance column or a field of
     * the current definition is written, and the result of the cell's set is returned; other
     * columns give false with no change.
     */
    public final boolean setValue(int row, Checkable column, Object value) {
        RadioPublishedTable radioPublishedTable = this;
        if (row >= this.store.getRowCount()) {
            throw new ArrayIndexOutOfBoundsException("key = " + column + " size = " + this.size2() + " row = " + row + " in " + Arrays.asList(this.getColumns()));
        }
        TableRowSet tableRowSet = this.store;
        Object object = value;
        Checkable checkable = column;
        int n = row;
        TableRowSet tableRowSet2 = tableRowSet;
        TableSpec tableSpec = radioPublishedTable.definition;
        if (isKnownColumn(checkable, tableSpec.getFields())) {
            return tableRowSet2.getCell(n, checkable).set(object);
        }
        return false;
    }

    /**
     * The instance column always comes first, followed by the current definition's fields in their
     * order.
     */
    public Checkable[] getColumns() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(INSTANCE_COLUMN);
        arrayList.addAll(Arrays.asList(this.definition.getFields()));
        return (Checkable[]) arrayList.toArray(new Checkable[0]);
    }

    public final int size2() {
        return this.store.getRowCount();
    }

    /**
     * Example shape: "RadioPublishedTable: ctx [f1,f2,]", where each field is followed by a comma,
     * the last one included.
     */
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(ClassUtils.getSimpleName(this.getClass()));
        stringBuffer.append(": ");
        stringBuffer.append(this.definition.getContext());
        stringBuffer.append(" [");
        ObjectDef[] objectDefArray = this.definition.getFields();
        for (ObjectDef objectDef : objectDefArray) {
            stringBuffer.append(objectDef);
            stringBuffer.append(",");
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    public final Refreshable3 getModel() {
        return this.view.getHost();
    }

    /**
     * Same enum mapping as getInternal, but on a failed lookup it retries with the value masked to
     * the field's size before falling back. Example: if n is unknown and maskToSize(n) gives a
     * different value m, entry m is returned when it exists. If m is unknown too, or equals n, the
     * fallback for the original n is returned. Values that are not numbers pass through unchanged.
     */
    private static Object convertValue(Checkable checkable, Object object) {
        Checkable wrapped = checkable;
        checkable = ColumnDecorator.unwrap(checkable);
        if (checkable instanceof ObjectDef) {
            EnumRegistry enumRegistry;
            ObjectDef objectDef = ColumnDecorator.asField(wrapped);
            EnumRegistry enumRegistry2 = enumRegistry = objectDef.getObjectType();
            if (enumRegistry2 != null && object instanceof Number && !objectDef.isTypeSet()) {
                int n = ((Number) object).intValue();
                try {
                    EnumBase enumBase = enumRegistry.lookupOrThrow(n);
                    return enumBase;
                } catch (UnsupportedMibEncodingException e) {
                    int masked = ColumnDecorator.asField(wrapped).maskToSize(n);
                    if (masked != n) {
                        try {
                            return enumRegistry.lookupOrThrow(masked);
                        } catch (UnsupportedMibEncodingException e2) {
                            // fall through to the fallback value
                        }
                    }
                    return enumRegistry.fallbackValue(n);
                }
            }
        }
        return object;
    }

    public final boolean isPending() {
        return this.store.hasChanges();
    }

    public final boolean matchesCell(int row, Checkable column) {
        return this.store.isChanged(row, column);
    }

    public final MessageBundle getStatus() {
        return this.status;
    }

    public final void setHandler(QueryLogListener handler) {
        this.store.notifyEvents(handler, this.definition);
    }

    /**
     * The notifying flag, the status reset and the commit run inside one transaction scope, and
     * the finally block closes the scope even when commit throws.
     */
    public final void reset2() {
        PublisherTransactionManager.beginScope();
        try {
            this.notifying = false;
            this.status = MessageBundle.EMPTY;
            this.store.commit();
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final void subscribe(Refreshable2 listener) {
        this.view.addListener(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        this.view.removeListener(listener);
    }

    /**
     * Goes to ListenerHolder.setCallback, not to addListener as subscribe does.
     */
    public final void addCallback(Refreshable2 listener) {
        this.view.setCallback(listener);
    }

    public final boolean isActive() {
        // A scalar definition is never active.
        return !this.definition.isScalar();
    }

    public final boolean isReady() {
        return this.view.hasListeners();
    }

    public boolean isSettled() {
        return this.notifying;
    }

    /**
     * Merges a new specification into the current one. Both must agree on scalar and context,
     * which is checked only when assertions are enabled. New limit: a limited side replaces an
     * unlimited one, and two limited sides take the smaller. Current 50 and new 20 give 20;
     * current unlimited and new 30 give 30; current 50 and new unlimited keep 50. Notify is the OR
     * of both, so it never turns off again. Returns false with no change when there are no new
     * fields and the limit and notify flag stay the same.
     */
    public final boolean updateDefinition(TableSpec table) {
        Set updates = new HashSet(Arrays.asList(table.getFields()));
        Set current = new HashSet(Arrays.asList(this.definition.getFields()));
        if (!assertionsDisabled && table.isScalar() != this.definition.isScalar()) {
            throw new AssertionError();
        }
        if (!table.getContext().equals(this.definition.getContext())) {
            if (!assertionsDisabled) {
                throw new AssertionError();
            }
        }
        // True when the new spec brings at least one field the current one lacks.
        boolean isRepopulation = !current.containsAll(updates);

        boolean skipNaming = this.definition.isNotify() || table.isNotify();
        TableSpec currentDef = this.definition;
        TableSpec newDef = table;
        int size = currentDef.getLimit();
        if (currentDef.isUnlimited() && !newDef.isUnlimited()) {
            size = newDef.getLimit();

        }
        if (!newDef.isUnlimited() && !currentDef.isUnlimited()) {
            size = Math.min(newDef.getLimit(), currentDef.getLimit());
        }
        int maxLimit = size;
        if (!isRepopulation && maxLimit == this.definition.getLimit() && skipNaming == this.definition.isNotify()) {
            return false;
        }
        // The merged field set comes from a HashSet, so the field order of the new definition is
        // not kept.
        current.addAll(updates);
        ObjectDef[] merged = (ObjectDef[]) current.toArray(new ObjectDef[0]);
        this.definition = TableSpec.create(this.definition.getContext(), merged, maxLimit, skipNaming, this.definition.isScalar());
        this.notifying = false;
        this.status = MessageBundle.EMPTY;
        // Every field of the incoming spec is passed on, including fields that were already
        // present.
        this.updater.addFields((ObjectDef[]) updates.toArray(new ObjectDef[updates.size()]));
        return true;
    }

    public final void setText(String text) {
        this.host.handleProfile(this.definition.getContext(), this.definition.getFields(), text);
    }

    /**
     * Example: "contextC notify125 ifIndex ifSpeed"; notify1 and the limit are written straight
     * after each other, with no space between them.
     */
    public String getDescription() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("context" + this.definition.getContext() + " ");
        if (this.definition.isNotify()) {
            buffer.append("notify1");
        }
        if (!this.definition.isUnlimited()) {
            buffer.append(this.definition.getLimit());
        }
        for (ObjectDef field : this.definition.getFields()) {
            buffer.append(" ");
            buffer.append(field.getName());
        }
        return buffer.toString();
    }

    /**
     * One string per row: the instance identifier, then each field value separated by spaces; the
     * first character of each string is cut off before it is added. The instance cell must hold an
     * ObjectIdentifier2, or the cast fails.
     */
    public Object[] getChildren() {
        ArrayList arrayList = new ArrayList();
        int n = 0;
        while (n < this.size2()) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(((ObjectIdentifier2) this.getValue(n, INSTANCE_COLUMN)).toString() + ": ");
            for (ObjectDef field : this.definition.getFields()) {
                stringBuffer.append(" ");
                stringBuffer.append(this.getValue(n, field));
            }
            arrayList.add(stringBuffer.toString().substring(1));
            ++n;
        }
        return arrayList.toArray();
    }

    /**
     * The notifying flag stays true only if both tables have it true, and the two statuses are
     * merged. Each row map of the other table is copied into the row at the same index, so the
     * other table's values win on shared columns. It must have at least as many rows as this one,
     * since rows are read by this table's count.
     */
    public final void mergeFrom(RadioPublishedTable table) {
        this.notifying = this.notifying && table.notifying;
        this.status = this.status.merge(table.status);
        int n = 0;
        while (n < this.store.getRowCount()) {
            ((Map) this.store.rows.get(n)).putAll((Map) table.store.rows.get(n));
            ++n;
        }
    }

    public final boolean isReadOnly() {
        return this.definition.isReadOnly();
    }

    public final boolean matchesFramework(ContextId targetFramework) {
        return Checks.equalsNullSafe(targetFramework, this.definition.getContext());
    }

    public final boolean setItems(List fields) {
        // Returns the result of EditableField.allMatch over the fields, the definition's criteria
        // and its context.
        return !EditableField.allMatch(fields, this.definition.getCriteria(), this.definition.getContext()) ? false : true;
    }

    public final boolean canAccept(TableSpec override) {
        return this.definition.covers(override, true);
    }

    public final boolean hasData() {
        // True only for an unlimited definition that is not notify and is cacheable.
        return !this.definition.isUnlimited() || this.definition.isNotify() || !this.definition.isCacheable() ? false : true;
    }

    public final boolean accepts(Object candidate) {
        if (candidate instanceof Checkable) {
            ObjectDef objectDef;
            // Accepts a column only when it resolves to a field definition contained in the
            // current spec; the instance column and non-columns give false.
            if ((objectDef = ColumnDecorator.asField((Checkable) candidate)) != null && this.definition.contains(objectDef)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Makes the same store call as dispose and detach.
     */
    public final void reset() {
        this.store.acceptChanges();
    }

    /** Bringing the table up to date marks its cells for reloading. */
    public final void update() {
        this.store.setDirty();
    }

    /** Drops the pending changes without sending them. */
    public final void dispose() {
        this.store.acceptChanges();
    }

    /** Sends the pending changes: the store commits inside one transaction scope. */
    public final void commit() {
        reset2();
    }

    /** Leaving the item manager drops the pending changes, as dispose does. */
    public final void detach() {
        dispose();
    }

    /**
     * Replaces every stored row with the given row maps; see loadRows.
     */
    final void replaceContents(List rows) {
        loadRows(this, rows);
    }

    // Replaces the stored rows with the given row maps, converting enumerated values.
    static void loadRows(RadioPublishedTable table, List rows) {
        table.store.clear();
        for (Map row : (List<Map>) rows) {
            ObjectIdentifier2 instance = (ObjectIdentifier2) row.get(Table.INSTANCE_COLUMN);
            for (Checkable column : (Set<Checkable>) row.keySet()) {
                table.store.put(instance, column, convertValue(column, row.get(column)));
            }
        }
        if (table.store.getRowCount() >= 200 && table.definition.getExpectedSize() == 0) {
            System.err.println("Large table: " + table.store.getRowCount() + " " + table);
        }
    }

    /**
     * Null is never known. The instance column always is, and otherwise the column must equal one
     * of the given fields.
     */
    static boolean isKnownColumn(Object column, ObjectDef[] fields) {
        if (column != null) {
            if (column.equals(Table.INSTANCE_COLUMN)) {
                return true;
            }
            for (ObjectDef field : fields) {
                if (column.equals(field)) {
                    return true;
                }
            }
        }
        return false;
    }

}
