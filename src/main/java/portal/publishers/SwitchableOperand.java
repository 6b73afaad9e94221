/*
 * Presents one of two cells, primary or secondary, as a single value held by a CompositePublisher2
 * fed from both. Writes go to both cells, while activate and deactivate choose which one is read
 * and recompute at once. When both are settled the chosen value is published, with a
 * PublishedErrors status if the two differ; with fallback on, a cell that is settled alone is
 * used. The static methods build StrategyScalar and table nodes for a protection manager, some of
 * them stored in a map by key.
 */
package portal.publishers;

import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.PublisherDatabase;
import unnamed.PublisherSource;
import unnamed.Refreshable2;
import unnamed.Scope;
import unnamed.SlotProtectionManager;
import unnamed.TableQuery;
import unnamed.Updatable;
import unnamed.ValueKey2;
import wmt.common.framework.ContextId;

public final class SwitchableOperand implements Updatable, ValueCell {
    private final ValueCell primary;
    private final ValueCell secondary;
    /**
     * Holds the published value; its sources are both cells, with a StartAction bound to this
     * operand.
     */
    private final CompositePublisher2 notifier = new CompositePublisher2();
    /**
     * False at start, so the primary is read until activate is called.
     */
    private boolean useSecondary;
    /**
     * When set, a single settled cell is published on its own; when clear, the value stays cleared
     * until both cells settle.
     */
    private final boolean hasFallback;

    public SwitchableOperand(boolean withFallback, ValueCell primaryCell, ValueCell secondaryCell) {
        hasFallback = withFallback;
        primary = primaryCell;
        secondary = secondaryCell;
        notifier.setSourcesWith(new StartAction(this), primary, secondary);
    }

    final void updateSource() {
        // activeOperand is always one of the two cells, so this holds just when both are settled.
        if (activeOperand().isSettled() && secondary.isSettled() && primary.isSettled()) {
            // Example: primary 5 and secondary 7 publish the active value with an error status,
            // while 5 and 5 publish it with none.
            if (!primary.getValue().equals(secondary.getValue()))
                notifier.update(activeOperand().getValue(),
                        new PublishedErrors(this));
            else
                notifier.update(activeOperand().getValue(), null);
        } else if (hasFallback && primary.isSettled()) {
            // Here at most one cell is settled; fallback publishes it with no status, looking at
            // the primary first.
            notifier.update(primary.getValue(), null);
        } else if (hasFallback && secondary.isSettled()) {
            notifier.update(secondary.getValue(), null);
        } else {
            // Without a usable settled value, the published value is cleared.
            notifier.clearValue();
        }
    }

    @Override
    public final Object getValue() {
        return notifier.getValue();
    }

    @Override
    public final boolean setValue(Object value) {
        boolean primaryChanged = primary.setValue(value);
        boolean secondaryChanged = secondary.setValue(value);
        // Both writes always run, and the result is true if either cell changed.
        return (secondaryChanged || primaryChanged);
    }

    @Override
    public final MessageBundle getStatus() {
        return notifier.getStatus();
    }

    @Override
    public final boolean isSettled() {
        return notifier.isSettled();
    }

    @Override
    public final boolean isPending() {
        return notifier.isPending();
    }

    @Override
    public final void subscribe(Refreshable2 listener) {
        notifier.subscribe(listener);
    }

    @Override
    public final boolean isReady() {
        return notifier.isReady();
    }

    @Override
    public final void unsubscribe(Refreshable2 listener) {
        notifier.unsubscribe(listener);
    }

    public static ValueCell createForKey(SlotProtectionManager protectionManager, ValueKey2 valueKey, PublisherDatabase database, Map map) {
        ValueKey2 key = valueKey;
        ContextId context = key.getFramework();
        OperationNode node = new OperationNode(
                new ScalarOperationFactory(protectionManager, context, database, key), protectionManager);
        StrategyScalar cell = new StrategyScalar(node);
        return (ValueCell) CollectionUtils.putIfAbsent(map, key, cell);
    }

    public static ValueCell createForScope(SlotProtectionManager protectionManager, Scope scope, PublisherSource publisherSource) {
        ContextId context = scope.getFramework();
        OperationNode node = new OperationNode(
                new MergeScalarFactory(protectionManager, context, publisherSource, scope), protectionManager);
        return new StrategyScalar(node);
    }

    public static ExtendedRows createForDefinition(SlotProtectionManager protectionManager, TableQuery tableKey, PublisherDatabase database, Map map) {
        ContextId context = tableKey.getFramework();
        Table table =
                database.getTable(tableKey.getValue(ContextId.SLOT_1));
        OperationNode node = new OperationNode(
                new TableOperationFactory(protectionManager, context, database, tableKey), protectionManager);
        // The StrategyScalar becomes a row source over those columns, then
        // MultiplyOperation.create wraps it in a ReadOnlyWrapper.
        ExtendedRows readOnlyWrapper = MultiplyOperation.create(
                RowSource2.create(new StrategyScalar(node), table.getColumns()), database);
        return (ExtendedRows) CollectionUtils.putIfAbsent(map, tableKey, readOnlyWrapper);
    }

    public static boolean isProtected(ValueKey2 valueKey) {
        ValueKey2 key = valueKey;
        ContextId context = key.getFramework();
        return context.isProtection();
    }

    public static boolean isProtected(TableQuery tableKey) {
        ContextId context = tableKey.getFramework();
        return context.isProtection();
    }

    public final void activate() {
        // Repeated calls do nothing; only a real switch recomputes the value.
        if (!useSecondary) {
            useSecondary = true;
            updateSource();
        }
    }

    public final void deactivate() {
        if (useSecondary) {
            useSecondary = false;
            updateSource();
        }
    }

    private ValueCell activeOperand() {
        if (useSecondary)
            return secondary;
        else
            return primary;
    }

    public final void copyPrimaryIfReady() {
        // Does nothing until the notifier is ready.
        if (notifier.isReady()) {
            secondary.setValue(primary.getValue());
        }
    }

    /**
     * Both cells must implement Updatable, or the cast fails.
     */
    public final void update() {
        ((Updatable) primary).update();
        ((Updatable) secondary).update();
    }
}
