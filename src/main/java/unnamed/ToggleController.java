/*
 * Boolean value cell for one toggle. Depending on the element type read from the type cell, it
 * follows either a fallback cell or this slot's row flag in a selection table. Outside channel
 * mode the table, fallback and type cells are bound into valueBinding; in channel mode only the
 * fallback and type cells are. onValueChanged and onTypeChanged recompute the published value from
 * the sources, and setValue writes the other way inside a publisher transaction scope. The static
 * factories build the source cells from a Scope.
 */
package unnamed;

import java.util.HashSet;

import portal.diagnostics.ethernet.EthernetDataSources;
import portal.publishers.BasicTable;
import portal.publishers.BoundPair;
import portal.publishers.CombinedTable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.MessageBundle;
import portal.publishers.OperationNode;
import portal.publishers.PublishedTable;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ToggleController implements ValueCell, DescribedNode {
    /**
     * Supplies the ElementType that decides whether the toggle follows the fallback cell or the
     * table.
     */
    final ValueCell trueSource;
    /**
     * Boolean cell used while the type has no category.
     */
    final ValueCell fallbackSource;
    /**
     * Slot this toggle stands for: isChannel selects channel mode, and getIndex2 gives its row in
     * selectionSet.
     */
    final ShelfSlot mode;
    /**
     * Per-row selection flags under attributeKey. It is null in channel mode, and every use is
     * guarded by an isChannel check.
     */
    final Table selectionSet;
    /**
     * Holds the published Boolean and its subscribers; status, readiness and subscription calls
     * are passed on to it.
     */
    final CompositePublisher2 valueBinding = new CompositePublisher2();
    public static final ObjectDef attributeKey = MibDefinitions.selectionFlag;

    /**
     * The value listener is bound to the table and the fallback, and the type listener to the type
     * cell, so type changes take their own path.
     */
    private ToggleController(ValueCell trueSource, Table table, ValueCell fallbackSource, ShelfSlot mode) {
        this.selectionSet = mode.isChannel() ? null : table;
        this.trueSource = trueSource;
        this.fallbackSource = fallbackSource;
        this.mode = mode;
        DeferredCleanup valueListener = new DeferredCleanup(this);
        DeferredAction2 typeListener = new DeferredAction2(this);
        if (this.mode.isChannel()) {
            this.valueBinding.setEntries(new BoundPair[]{
                new BoundPair(this.fallbackSource, valueListener),
                new BoundPair(this.trueSource, typeListener)});
        } else {
            this.valueBinding.setEntries(new BoundPair[]{
                new BoundPair(new PublishedTable(this.selectionSet), valueListener),
                new BoundPair(this.fallbackSource, valueListener),
                new BoundPair(this.trueSource, typeListener)});
        }
    }

    /**
     * Enforces exactly one selected row. It counts the true flags and, if the count is not 1, sets
     * row 0 and clears all other rows. For example, true,false,true becomes true,false,false.
     * Returns whether any write reported a change, and always false in channel mode.
     */
    final boolean computeSelected() {
        if (mode.isChannel()) return false;
        int count = 0;

        for (int i = 0; i < this.selectionSet.size2(); ++i) {
            if ((Boolean) this.selectionSet.getValue(i, attributeKey)) {
                ++count;
            }
        }

        boolean result = false;
        if (count != 1) {
            result = this.selectionSet.setValue(0, attributeKey, Boolean.TRUE);

            for (int i = 1; i < this.selectionSet.size2(); ++i) {
                // setValue comes before || so every row is written even after result is true.
                result = this.selectionSet.setValue(i, attributeKey, Boolean.FALSE) || result;
            }
        }

        return result;
    }

    /**
     * Routes a new value by type. A type with no category writes the fallback. A special type
     * makes this row the only selected one on true, and on false only enforces a single selection.
     * Any other categorised type writes just this row. Returns whether the published value
     * changed.
     */
    private boolean applyValue(Boolean newValue) {
        try {
            // Groups all writes in one transaction scope; the finally block ends it on every exit,
            // including the early false returns.
            PublisherTransactionManager.beginScope();
            ElementType type = (ElementType) this.trueSource.getValue();
            // The old value is read before any write so the result can compare against it.
            Boolean oldValue = (Boolean) this.valueBinding.getValue();

            if (!type.hasCategory()) {
                this.fallbackSource.setValue(newValue);
            } else if (type.isSpecial()) {
                if (mode.isChannel()) {
                    // Channel mode has no table, so the request is refused and nothing is
                    // published.
                    return false;
                }

                if (Boolean.TRUE.equals(newValue)) {
                    for (int i = 0; i < this.selectionSet.size2(); ++i) {
                        // The flag is true only for this slot's row and false for all others.
                        this.selectionSet.setValue(i, attributeKey, DisplayFlags.box(i == this.mode.getIndex2()));
                    }
                } else {
                    this.computeSelected();
                }
            } else {
                if (mode.isChannel()) {
                    return false;
                }

                this.selectionSet.setValue(this.mode.getIndex2(), attributeKey, newValue);
            }

            this.valueBinding.setValue(newValue);
            // Null-safe comparison, so a change from null to a value counts as a change.
            return !Checks.equalsNullSafe(oldValue, newValue);
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    public final boolean isSettled() {
        return this.valueBinding.isSettled();
    }

    /**
     * Pending when any source this mode uses is pending; the table counts only outside channel
     * mode.
     */
    public final boolean isPending() {
        if (mode.isChannel()) {
            if (this.trueSource.isPending() || this.fallbackSource.isPending()) {
                return true;
            }

            return false;
        } else if (this.trueSource.isPending()
            || this.selectionSet.isPending()
            || this.fallbackSource.isPending()) {
            return true;
        }

        return false;
    }

    public final MessageBundle getStatus() {
        return this.valueBinding.getStatus();
    }

    public final void subscribe(Refreshable2 k) {
        this.valueBinding.subscribe(k);
    }

    public final void unsubscribe(Refreshable2 k) {
        this.valueBinding.unsubscribe(k);
    }

    public final boolean isReady() {
        return this.valueBinding.isReady();
    }

    /**
     * Returns a node that collects the selected set from a table the enable scalar chooses over
     * the selection column.
     */
    public static ValueCell createBooleanPublisher(Scope fk) {
        Table singleTable = TableChooser.create(
            fk.scalar(MibDefinitions.enableFlag),
            fk.tableAll(new ObjectDef[]{attributeKey }));
        OperationNode selectedSetCollector = new OperationNode(
            new SelectedSetCollector(singleTable), singleTable);
        ValueCell input = VlanOperator.buildVlanInput(fk);
        ValueCell comparison = AllEqualCondition.matchesConstant(
            ElementType.OCTONARY, input);
        ValueCell selectionMode = ConditionalValue.ifTrueOr(
            AllTrueCombiner.allOfPair(fk.scalar(MibDefinitions.enableFlag), comparison),
            selectedSetCollector, new HashSet());
        ConditionalValue conditional = ConditionalValue.fromSource(fk, selectionMode);
        conditional.putCase(DeviceType.dacGe3Type, new ConstantBinding(new HashSet(), (byte)0));
        return selectedSetCollector;
    }

    /**
     * Builds the row table from the selection column, the ethernet source, the graph publisher and
     * a condition, with the enable scalar choosing between it and a constant table. Callers
     * receive a conditional wrapper around the controller, with a constant FALSE case for
     * DeviceType.dacGe3Type.
     */
    public static ValueCell createGroup(PublisherDatabase database, AdTree tree, ValueCell fallback, ShelfSlot slot) {
        Scope fk;
        ExtendedRows rows = (fk = new Scope(database, tree))
            .tableAll(new ObjectDef[]{attributeKey});
        Table combinedTable = EthernetDataSources.createSource(fk);
        ValueCell graphPublisher = PublisherGraph.createPublisher(fk);
        ValueCell condition = ConditionalBinding.fromPair(fk.getConnection(), fk.getScope());
        Table table = new CombinedTable(new ColumnarTableModel(
            rows, graphPublisher, combinedTable, condition));
        Table chooser = new TableChooser(fk.scalar(MibDefinitions.enableFlag), table,
            new BasicTable(new OperandSet2(4, attributeKey)));
        ValueCell typeSource = VlanOperator.buildVlanInput(new Scope(database, tree));
        ToggleController controller = new ToggleController(typeSource, chooser, fallback, slot);
        ConditionalValue conditional = ConditionalValue.fromSource(new Scope(database, tree), controller);
        conditional.putCase(DeviceType.dacGe3Type, ConstantBinding.FALSE);
        return conditional;
    }

    public static ValueCell createFallback(Scope fk) {
        return VlanOperator.buildModeInput(fk);
    }

    public final String getDescription() {
        String label = this.mode.getLabel();
        return label;
    }

    /**
     * valueBinding is the only child node.
     */
    public final Object[] getChildren() {
        return new Subscribable[]{this.valueBinding};
    }

    public final String toString() {
        return this.valueBinding.toString();
    }

    /**
     * The cast means a non-Boolean argument throws ClassCastException.
     */
    public final boolean setValue(Object o) {
        return this.applyValue((Boolean) o);
    }

    public final Object getValue() {
        return (Boolean) this.valueBinding.getValue();
    }

    /**
     * Recomputes the published value after the table or the fallback changes. An inactive binding
     * is invalidated. Otherwise it publishes FALSE in channel mode, this row's flag for
     * categorised types, or the fallback value for uncategorised ones.
     */
    static void onValueChanged(ToggleController controller) {
        ToggleController target;
        if ((target = controller).valueBinding.isActive()) {
            ElementType type = (ElementType) target.trueSource.getValue();
            if (type.hasCategory()) {
                if (target.mode.isChannel()) {
                    target.valueBinding.setValue(Boolean.FALSE);
                    return;
                }

                Boolean b = (Boolean) target.selectionSet.getValue(
                    target.mode.getIndex2(), attributeKey);

                target.valueBinding.setValue(b);
                // A special type allows only one selection, so when this row is set every other
                // row is cleared.
                if (type.isSpecial() && b.booleanValue()) {
                    for (int i = 0; i < target.selectionSet.size2(); ++i) {
                        if (target.mode.getIndex2() != i) {
                            target.selectionSet.setValue(i, attributeKey, Boolean.FALSE);
                        }
                    }
                }
            } else {
                target.valueBinding.setValue(target.fallbackSource.getValue());
            }
        } else {
            target.valueBinding.invalidate();
        }
    }

    /**
     * On a type change, a categorised type enforces a single selection when special, resets the
     * fallback to FALSE and publishes this row's flag, or FALSE in channel mode. An uncategorised
     * type clears this row, resets the fallback unless the type is PRIMARY, and publishes the
     * fallback. An inactive binding is invalidated.
     */
    static void onTypeChanged(ToggleController controller) {
        ToggleController target;
        if ((target = controller).valueBinding.isActive()) {
            ElementType type = (ElementType) target.trueSource.getValue();
            if (type.hasCategory()) {
                if (type.isSpecial()) {
                    target.computeSelected();
                }

                target.fallbackSource.setValue(Boolean.FALSE);
                if (!target.mode.isChannel()) {
                    target.valueBinding.setValue((Boolean) target.selectionSet
                        .getValue(target.mode.getIndex2(), attributeKey));
                } else {
                    target.valueBinding.setValue(DisplayFlags.box(false));
                }
            } else {
                if (!target.mode.isChannel()) {
                    target.selectionSet.setValue(target.mode.getIndex2(), attributeKey, Boolean.FALSE);
                }

                // A PRIMARY type keeps its fallback value.
                if (ElementType.PRIMARY != target.trueSource.getValue()) {
                    target.fallbackSource.setValue(Boolean.FALSE);
                }

                target.valueBinding.setValue(target.fallbackSource.getValue());
            }
        } else {
            target.valueBinding.invalidate();
        }
    }
}
