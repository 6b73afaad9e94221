package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import portal.publishers.Checkable;
import portal.publishers.ConstantBinding;
import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.RowBatch;
import portal.publishers.RowValues;
import portal.publishers.StandardColumns;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import unnamed.Scope;
import unnamed.ResultFactory;
import unnamed.CachingDatabase;
import unnamed.DisplayFlags;
import unnamed.ImageAnimator;
import unnamed.Joinable;
import unnamed.ObjectIdentifier2;
import unnamed.PePair;
import unnamed.Pair;
import unnamed.PublisherHelpers;
import unnamed.PublisherOps;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;
import unnamed.SlotProtectionManager;
import unnamed.Expression2;
import unnamed.ValueHolder;
import wmt.common.framework.ContextId;

/**
 * A joiner for oam port selection tables.
 */
public final class OamPortJoiner implements Joinable, Expression2 {
    /* member variables */

    /** The selected row view to get from the joined tables. */
    private final RowValues _row;

    /** The joiner for using the default view on the OAM table. */
    public static final ValueCell OAM_JOINER = new ConstantBinding(new OamPortJoiner(
        new RowValues(syviza.definition.MibDefinitions.oamPortTable, DisplayFlags.box(false)),
        ProtectionMode.both, false, false, true), (byte) 0);

    /** The joiner for using the default view on the LACP Port table. */
    public static final ValueCell LACP_JOINER = new ConstantBinding(new OamPortJoiner(new RowValues(),
        ProtectionMode.both, false, true, false), (byte) 0);

    /** The key for caching the status context. */
    private static final ResultFactory STATUS_CONTEXT_KEY = new ResultFactory();

    private final ProtectionMode _mode;
    private final boolean _splitChannels;
    private final boolean _writeSecondary;
    private final boolean _mirrorSecondary;

    /*======================================================================
      methods
      ======================================================================*/

    /**
     * Create the joiner type for a LACP view of an OAM structure.
     *
     * @param scope the context to operate in.
     * @param sync whether channels are aggregated together.
     * @return a binding to the joiner type.
     */
    public static final ValueCell createLacpStatusJoiner(Scope scope, boolean sync) {
        // The joiner type is built before the scope check even though only the multi-scope branch
        // uses it.
        ValueCell joinerType = createJoinerType(scope);

        // Multi-scope contexts get a live operation over the capability-derived mode; single-scope
        // contexts share the one static LACP joiner.
        if (scope.isMultiScope())
            return OperationNode.of(new ModeOperation(joinerType, sync), joinerType);
        else
            return LACP_JOINER;
    }

    /**
     * Create a showBothContexts operation if the context is multi-scoped.
     *
     * @param scope the context to operate in.
     * @return a binding for showing both contexts.
     */
    public static ValueCell createShowBothContexts(Scope scope) {
        if (scope.isMultiScope()) {
            ValueCell joinerType = createJoinerType(scope);

            // The single "seperate" mode is appended to the joiner type, so both contexts are
            // shown side by side.
            return PublisherOps.zipConcat(joinerType, ConstantBinding.ofList(new ProtectionMode[] {
                ProtectionMode.seperate }));
        } else
            return ConstantBinding.FALSE;
    }

    /**
     * Create a binding that returns a context.
     *
     * @param scope the context to operate in.
     * @param sync whether channels are aggregated together.
     * @return a context for creating status joiners.
     */
    public static ValueCell createStatusContext(Scope scope, boolean sync) {
        ContextId framework = scope.getFramework();
        // The cache key includes the sync flag, so synced and unsynced callers each get their own
        // cached context.
        PePair key = new PePair(STATUS_CONTEXT_KEY, new ValueHolder(DisplayFlags.box(sync)));
        ValueCell context;

        // A context already cached under this key is returned unchanged; the empty statement is
        // deliberate.
        if ((context = (ValueCell)scope.registeredValue(key)) != null)
            ;
        else if (scope.isMultiScope()) {
            ValueCell joinerType = createJoinerType(scope);

            // Synced contexts offer all four join modes. Unsynced contexts pass FALSE, so no mode
            // list is offered.
            if (sync)
                context = (ValueCell)scope.registerValue(key, SlotProtectionManager.getProtectionsWith(scope,
                    PublisherOps.zipConcat(joinerType,
                    ConstantBinding.ofList(new ProtectionMode[] {
                        ProtectionMode.primary, ProtectionMode.primaryOnly,
                        ProtectionMode.both, ProtectionMode.seperate }))));
            else
                context = (ValueCell)scope.registerValue(key,
                    SlotProtectionManager.getProtectionsWith(scope, ConstantBinding.FALSE));
        } else {
            // A single-scope context is just the framework id, with no protection modes.
            context = (ValueCell)scope.registerValue(key, ConstantBinding.of(framework));
        }

        return context;
    }

    /**
     * Create a binding for the joiner type of the context.
     *
     * @param scope the context to operate in.
     *
     * @return the joiner type binding.
     */
    public static ValueCell createJoinerType(Scope scope) {
        // Only multi-scope contexts read the mode from device capabilities. Otherwise the mode is
        // always "both".
        if (scope.isMultiScope()) {
            ValueCell capablityScalar = CachingDatabase.getCapablityScalar(scope,
                new MaintenanceRuleFactory(), new ModeMerger());

            return capablityScalar;
        } else
            return ConstantBinding.of(ProtectionMode.both);
    }

    /**
     * Create the joiner for the oam port table.
     *
     * @param row the row to get from the oam table.
     * @param mode the selected mode.
     * @param splitC whether to keep the channels separate.
     * @param wSec whether to write secondary ports in standalone mode.
     * @param mirrorSec whether to mirror missing secondary indices.
     */
    OamPortJoiner(RowValues row, ProtectionMode mode, boolean splitC, boolean wSec, boolean mirrorSec) {
        _row = row;
        _mode = mode;
        _splitChannels = splitC;
        _writeSecondary = wSec;
        _mirrorSecondary = mirrorSec;

        // Mirroring secondary indices is only valid for the "both" mode; other combinations trip
        // this assertion when assertions are enabled.
        assert !_mirrorSecondary || _mode == ProtectionMode.both;
    }

    /**
     * Join the primary and secondary tables using the current protection mode.
     *
     * @param context the context being operated in.
     * @param primaryTable the primary table being joined.
     * @param secondaryTable the secondary table being joined.
     * @param binding the binding passed on to the row joins.
     */
    public final Pair join(Checkable context, Table primaryTable, Table secondaryTable, ValueCell binding) {
        // The mode decides which physical table acts as primary and which as secondary, so this
        // swap must happen before any index is read.
        primaryTable = (Table)_mode.transform(primaryTable);
        secondaryTable = (Table)_mode.inverse(secondaryTable);

        RowBatch status = RowBatch.GOOD;
        List keep = new ArrayList();

        // The loop runs to the longer table's count. Rows missing in the shorter table come back
        // from elementAt, and a row is only joined when at least one side is non-null.
        for (int i = 0; i < PublisherHelpers.maxCount(primaryTable, secondaryTable); ++i) {
            int secIdx = getSecondaryIndex(i);

            // indices 22 and 23 are not joined.
            if (i >= 22 && i + 1 < 25) {
                continue;
            }

            // With mirroring, a first-block index that has no partner pairs with i + 11. For
            // example, i = 3 pairs with 14.
            if (_mirrorSecondary && secIdx < 0 && i < 24) {
                secIdx = i + 12 - 1;
            }

            // In secondaryBoth mode no primary rows are used; everything comes from the secondary
            // table.
            MutableTable primaryRow = _mode == ProtectionMode.secondaryBoth ? null
                : PublisherHelpers.elementAt(primaryTable, i);

            // In modes that do not apply to all rows, paired indices below 24 take only the
            // secondary row. Partners at 11 or above are skipped entirely.
            if (!_mode.appliesToAll() && secIdx >= 0 && i + 1 < 25) {
                primaryRow = null;

                if (secIdx + 1 >= 12)
                    continue;
            }

            // Without split channels, allowed slots pair with their own index. Slots that pass
            // isValidIndex are skipped so that channel pairs are not listed twice.
            if (!_splitChannels) {
                if (ShelfSlot.isAllowed(i + 1, false, 5))
                    secIdx = i;

                if (ShelfSlot.isValidIndex(i + 1, false, 5))
                    continue;
            }

            MutableTable secondaryRow = PublisherHelpers.elementAt(secondaryTable, secIdx);

            if (primaryRow != null || secondaryRow != null) {
                Pair joined = ImageAnimator.rowChanges(context, primaryRow, secondaryRow, binding);

                // The primary table is withheld in secondaryBoth mode, which disables channel
                // syncing for that mode.
                joined = syncChannels(context, joined,
                    _mode == ProtectionMode.secondaryBoth ? null : primaryTable, binding);

                if (i >= 22 && i + 1 < 25)
                    joined = removeSrcAndErrors(joined, context);

                // Instances are renumbered after joining, so callers see the shelf/slot form
                // rather than raw table indices.
                keep.addAll(modInstances((_mode != ProtectionMode.secondaryBoth),
                    (List)joined._x,
                    (primaryRow != null), false, 5));
                status = status.add((RowBatch)joined._y);
            }
        }

        return new Pair(keep, status);
    }

    /**
     * Get the index to compare the secondary table at.
     *
     * @param index the first port index.
     * @return the secondary index, negative if there is none.
     */
    public final int getSecondaryIndex(int index) {
        // Indices 0 to 23 form two blocks of 12 that pair with each other. For example, 13 maps to
        // 2 and 3 maps to -8, meaning no partner. In secondaryBoth mode, indices below 11 map
        // forward, so 3 maps to 14. Indices 24 and above pair with themselves.
        if (index + 1 < 25) {
            if (_mode == ProtectionMode.secondaryBoth) {
                if (index < 11)
                    return index + 12 - 1;

                return index - 12 + 1;
            } else
                return index - 12 + 1;
        }

        return index;
    }

    /**
     * Remove the sources from each row and drop any errors.
     *
     * @param joined the combination to check.
     * @param context the context to operate in.
     * @return the new pair.
     */
    private Pair removeSrcAndErrors(Pair joined, Checkable context) {
        List result = new ArrayList();

        for (RowValues row : (List<RowValues>)joined._x) {
            // An empty source list means writes to these rows go nowhere. Errors are also
            // discarded, because the status is reset to GOOD.
            result.add(row.withSources(context, new ArrayList()));
        }

        return Pair.create(result, RowBatch.GOOD);
    }

    /**
     * If not split channels, add the paired channel of the allowed slots as a source.
     *
     * @param context the context to operate in.
     * @param joined the combination to check.
     * @param table the table to get read values from.
     * @param binding the binding passed on to the row joins.
     * @return the new pair.
     */
    private Pair syncChannels(Checkable context, Pair joined, Table table, ValueCell binding) {
        // Only joiners that write secondary ports on aggregated channels add the paired row as an
        // extra write source.
        if (_writeSecondary && !_splitChannels && table != null) {
            ArrayList keep = new ArrayList();
            List rows = (List)joined._x;
            RowBatch status = (RowBatch)joined._y;

            for (RowValues row : (List<RowValues>)rows) {
                ObjectIdentifier2 instance = (ObjectIdentifier2)row.getValue2(StandardColumns.instance);
                int slot = instance.getInt(0);

                if (ShelfSlot.isAllowed(slot, false, 5)) {
                    // This assumes every joined row has at least one source; an empty list throws
                    // here.
                    MutableTable source = (MutableTable)((List)row.getSources(context)).get(0);
                    // The paired channel row sits 10 rows after the slot. For example, slot 3
                    // pairs with table row 13.
                    IndexedRowView paired = new IndexedRowView(table, slot + 12 - 2);
                    Pair pairedJoin = ImageAnimator.rowChanges(context, source, paired, binding);
                    ArrayList sources = new ArrayList((Collection)row.getSources(context));

                    sources.add(paired);
                    row = row.withSources(context, sources);
                    keep.add(row);
                    // Only the paired join's status is kept; its rows are discarded and serve only
                    // to surface errors.
                    status = status.add((RowBatch)pairedJoin._y);
                } else
                    keep.add(row);
            }

            rows = keep;
            joined = new Pair(rows, status);
        }

        return joined;
    }

    /**
     * Correct the instance index of each row.
     *
     * @param exAr1 whether the primary table takes part in the join.
     * @param rows the rows to correct.
     * @param hasS whether there is a primary row.
     * @param itemArray passed on to the slot check.
     * @param wpVal passed on to the slot check.
     * @return the rows with corrected indices.
     */
    private Collection modInstances(boolean exAr1, List rows, boolean hasS, boolean itemArray,
            int wpVal) {
        ArrayList keep = new ArrayList();

        for (RowValues row : (List<RowValues>)rows) {
            ObjectIdentifier2 instance = (ObjectIdentifier2)row.getValue2(StandardColumns.instance);
            row = row.setValue(StandardColumns.instance,
                modInstance(instance, exAr1, hasS, _splitChannels, itemArray, wpVal));
            keep.add(row);
        }

        return keep;
    }

    /**
     * Correct an instance index.
     *
     * @param instance the existing index.
     * @param exAr1 whether the primary table takes part in the join.
     * @param hasS whether there is a primary row.
     * @param splitC whether the channels are split out in separate objects.
     * @param itemArray passed on to the slot check.
     * @param wpVal passed on to the slot check.
     * @return the corrected index, if there is no change the same instance.
     */
    public static ObjectIdentifier2 modInstance(ObjectIdentifier2 instance, boolean exAr1, boolean hasS,
            boolean splitC, boolean itemArray, int wpVal) {
        ObjectIdentifier2 original = instance;
        int slot = instance.getInt(0);

        // Aggregated allowed slots keep their original instance, so the empty branch is
        // deliberate.
        if (!splitC && ShelfSlot.isAllowed(slot, itemArray, wpVal))
            ;
        else if (exAr1)
            if (slot < (1 * 10 + 2))
                return makeInstance(hasS, slot);
            else if (slot < (12 * 2 + 1))
                return new ObjectIdentifier2(new int[] { 2, slot - (1 * 10 + 2) + 1, 0, 0 });
            else
                return instance;
        else if (slot < (1 * 10 + 2))
            return makeInstance(false, slot);
        else if (slot < (12 * 2 + 1))
            return new ObjectIdentifier2(new int[] { 1, slot - (1 * 10 + 2) + 1, 0, 0 });
        else
            return instance;

        return original;
    }

    /**
     * Prefix 1 marks the secondary form and 2 the primary form; the last two components are always
     * zero.
     */
    public static ObjectIdentifier2 makeInstance(boolean sec, int in) {
        return new ObjectIdentifier2(new int[] { (sec ? 1 : 2), in, 0, 0 });
    }

    /**
     * Copy the values from the rows into their sources.
     *
     * @param context the context to operate in.
     * @param rows the list of values to copy.
     * @param table the first table.
     * @param secondaryTable the table to fill in.
     */
    public final void set(Checkable context, List rows, Table table, Table secondaryTable) {
        // An empty secondary table is first seeded from the template row at indices 11 to 24,
        // capped by the table size.
        if (secondaryTable != null && secondaryTable.isEmpty2()) {
            // copy the row into the secondary indices.
            for (int i = 10 + 1; i < Math.min((12 * 2 + 1), secondaryTable.size2()); ++i) {
                _row.copyRowTo(secondaryTable, i);
            }
        }

        // Every row is written back to all of its sources, including the paired channel rows added
        // by syncChannels.
        for (RowValues row : (List<RowValues>)rows) {
            for (MutableTable source : (List<MutableTable>)row.getSources(context)) {
                row.writeTo(source);
            }
        }
    }

    public final Table primary(Table table) {
        return (Table)_mode.transform(table);
    }

    public final Table secondary(Table table) {
        return (Table)_mode.inverse(table);
    }

    /**
     * Equality is by reflection over all fields, so two joiners with the same row, mode and flags
     * compare equal.
     */
    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
