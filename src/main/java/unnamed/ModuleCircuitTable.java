/*
 * Builds the grid of circuit rows seen from one module connectable, and writes the user's edits
 * back into a shared table of two-sided circuit rows. getRows2 reads that table and the value
 * cells held as fields. It produces one row per circuit that touches this connectable, plus
 * internal rows and filler rows for unused stretches of numbers up to the connectable's limit.
 * filterRows takes the edited rows and writes their ranges and remote ends back into the table. It
 * allocates blocks for new connections and removes cleared ones, then rebuilds the filler rows.
 * Most sizes are counted in half units, so values are doubled before summing and halved when
 * shown. The static helpers reorder rows, build derived cells over a table, and assemble the whole
 * table for a connectable.
 */
package unnamed;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.TreeMap;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.MinOperator;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.RowBuilder;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;

/**
 * Each produced row is a RowValues keyed by the Checkable columns below. The ranges in a row are
 * IntegerRange spans of whole numbers bounded by the limit that getLimit gives for a connectable.
 */
public final class ModuleCircuitTable implements TableDefinition {
    /**
     * getColumns2 lists thirteen of these keys. extraKey is used only by the cell rule that
     * buildTable installs. privateMapKey is written by makeRow and read back by fillRows.
     */
    public static final Checkable rangeInfoKey = new NamedColumn(true);
    public static final Checkable extraKey = new NamedColumn(true);
    public static final Checkable modeKey = new NamedColumn(true);
    public static final Checkable remoteConnectableKey = new NamedColumn("RemoteConnectable", true);
    /**
     * The three old* keys keep the remote end and both ranges as they were when the row was built.
     * fillPending passes them to computeBlock so that the former allocation can be counted back.
     */
    private static Checkable oldRemoteConnectableKey = new NamedColumn("OldRemoteConnectable", false);
    private static Checkable oldRemoteRangeKey = new NamedColumn("OldRemoteRange", false);
    static Checkable oldRangeKey = new NamedColumn("OldRange", false);
    /**
     * Holds the display info that ConnectionInfo.makeDisplay builds for the module itself.
     */
    private static Checkable displayMapKey = new NamedColumn(false);
    public static final Checkable freeRangeKey = new NamedColumn(false);
    public static final Checkable indexKey = new NamedColumn(false);
    public static final Checkable validKey = new NamedColumn("valid", false);
    public static final Checkable directionKey = new NamedColumn("direction", false);
    static final Checkable tableRowKey = new NamedColumn(false);
    public static final Checkable rowListKey = new NamedColumn(false);
    /**
     * Holds the min-to-size map of filler rows shared by all rows of one build. fillRows compares
     * each filler row's current range against it to notice a resize.
     */
    private static final Checkable privateMapKey = new NamedColumn(false);

    /** The columns under the names the circuit panel's grid uses (AlarmCircuitPanel). */
    public static final Checkable keyColumn = indexKey;
    public static final Checkable indexColumn = indexKey;
    /** The local range of the row. */
    public static final Checkable primaryColumn = rangeInfoKey;
    /** The connectable at the other end. */
    public static final Checkable connectionColumn = remoteConnectableKey;
    /** The range at the other end. */
    public static final Checkable secondaryColumn = freeRangeKey;
    /** The messages of the row. */
    public static final Checkable statusColumn = validKey;
    /** The name of the row's circuit set. */
    public static final Checkable typeColumn = modeKey;
    /**
     * Circuit rows, each with two sides given by PublisherUtil.connectablePairs: `first` is the
     * connectable column and `second` its IntegerRange column. Rows also carry name, size flag,
     * validity and universalProperty columns.
     */
    private final ChoosableTable table;
    /**
     * Holds the module's own BundleConnectable. Every row is oriented so that this connectable is
     * the local side.
     */
    private final ValueCell selfConnectable;
    /**
     * Map from connectable to its Integer limit. limitFor reads it, and addJoinedRanges walks its
     * keys.
     */
    private final ValueCell connectionMap;
    /**
     * A Decimal cap, truncated by intValue. It is doubled to give the half-unit budget, and it
     * also caps ETHERNET_TDM limits.
     */
    private final ValueCell maxSize;
    /**
     * The CircuitType used to size rows and licence checks.
     */
    private final ValueCell zoneFactor;
    private final ValueCell displayMap;
    /**
     * Map from connectable to its PriorityBands; a connectable without an entry yields null.
     */
    private final ValueCell opMap;
    private final ValueCell dppEnabled;
    /**
     * Map from ConnectableKey to a Long licence limit. A missing or negative entry means no limit
     * is applied.
     */
    private final ValueCell licenceMap;
    /**
     * Only passed on through getItems. The method parameters named rangeMap are local maps and
     * hide this field.
     */
    private final ValueCell rangeMap;
    /**
     * Map from ConnectableKey to extra numbers that are merged into a connectable's set of taken
     * values.
     */
    private final ValueCell setMap;
    /**
     * Map from ConnectableKey to a set of numbers. For the module these become internal rows, and
     * for a remote they count as occupied in computeBlock.
     */
    private final ValueCell freeMap;
    /**
     * The PortUsageCounter that reports and adjusts how much of a range a circuit consumes.
     */
    private final ValueCell usage;

    /**
     * Arguments are positional. Their order must match the second constructor's parameter list,
     * where the value from choice becomes maxSize and the first lookupPrimary cell becomes
     * connectionMap.
     */
    private ModuleCircuitTable(Scope scope0, ValueCell selfConnectable0, ValueCell dppEnabled0) {
        this(PublisherUtil.connectablesOf(scope0), selfConnectable0, dppEnabled0,
                PublisherUtil.lookupPrimary(scope0), choice(scope0, selfConnectable0),
                PublisherUtil.buildSharedBase(scope0), SharedPublisherLookup.lookup(scope0),
                ConnectionInfo.createDisplayMap(scope0), TimeSeriesPublisher.create(scope0),
                PortPricing.createBuffer(scope0), ContextFactory.buildNegated(scope0), ContextFactory.buildFirstCondition(scope0),
                PortUsageCounter.create(scope0));
    }

    /**
     * Derives the size cap from the connectable and three port-count cells. All four cells go both
     * to ChoiceOperator and to OperationNode as its inputs.
     */
    public static ValueCell choice(Scope scope0, ValueCell b0) {
        ValueCell ny = PublisherUtil.buildDefaultPortCount(scope0);
        ValueCell nz = PublisherUtil.buildAuxPortCount(scope0);
        ValueCell total = PublisherUtil.buildTotal(scope0);
        return new OperationNode(new ChoiceOperator(b0, ny, total, nz), ny, nz, total, b0);
    }

    private ModuleCircuitTable(ChoosableTable table0, ValueCell selfConnectable0, ValueCell dppEnabled0,
                               ValueCell connectionMap0, ValueCell maxSize0, ValueCell zoneFactor0,
                               ValueCell opMap0, ValueCell displayMap0, ValueCell licenceMap0, ValueCell rangeMap0,
                               ValueCell setMap0, ValueCell freeMap0, ValueCell usage0) {
        this.table = table0;
        this.selfConnectable = selfConnectable0;
        this.dppEnabled = dppEnabled0;
        this.connectionMap = connectionMap0;
        this.maxSize = maxSize0;
        this.zoneFactor = zoneFactor0;
        this.opMap = opMap0;
        this.displayMap = displayMap0;
        this.licenceMap = licenceMap0;
        this.rangeMap = rangeMap0;
        this.setMap = setMap0;
        this.freeMap = freeMap0;
        this.usage = usage0;
    }

    /**
     * Lists thirteen columns. privateMapKey and extraKey are set on rows but are not part of this
     * list.
     */
    public Checkable[] getColumns2() {
        return new Checkable[]{indexKey, oldRemoteConnectableKey, oldRangeKey, oldRemoteRangeKey, displayMapKey,
                rangeInfoKey, modeKey, remoteConnectableKey, tableRowKey, freeRangeKey, validKey, directionKey, rowListKey};
    }

    /**
     * Works in two passes over the table. The first pass fills rangeMap with every side's range
     * and tallies usage per context (sizeMap) and per connectable (privateMap). It also subtracts
     * usage of the module's circuit type from the half-unit budget. The second pass makes a row
     * for each table row where the module is a side. Internal rows are then added, and
     * buildRowList fills the gaps between rows.
     */
    @SuppressWarnings("ConstantConditions")
    public List getRows2() {
        SortedMap<Integer, Integer> privateSizes = new TreeMap<>();
        List<RowValues> fullRowList = new ArrayList<>();
        // The budget is in half units: twice the cap, minus the internal usage reported for this
        // circuit type. For example, with a cap of 64 and 10 used internally, the budget is 118.
        int freeSizeInt = (getMaxSize() * 2) - ((PortUsageCounter) usage.getValue()).getUsedInternal(((BundleConnectable) selfConnectable.getValue()).getCircuitType());
        Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap = new HashMap<>();
        Map<ContextId, Integer> sizeMap = new HashMap<>();
        Set<Pair> usageSet = new HashSet<>();
        Map<BundleConnectable, Integer> privateMap = new HashMap<>();
        if (selfConnectable != null) {
            addJoinedRanges(rangeMap);
            // Each table row adds its side-0 range before the usage check and its side-1 range
            // afterwards. As a result, both ends of every row are in rangeMap before the second
            // loop calls findGap.
            for (int i = 0; i < table.size2(); ++i) {
                int rangeSize = addRangeSize(rangeMap, i, 0);
                BundleConnectable b = (BundleConnectable) table.getValue(i, PublisherUtil.connectablePairs[0].first);
                // Only rows whose side-0 connectable has the module's circuit type consume budget.
                if (b.getCircuitType() == ((BundleConnectable) selfConnectable.getValue()).getCircuitType()) {
                    int usedSize = PublisherUtil.usedCount(rangeSize, i, table, (PortUsageCounter) usage.getValue());
                    boolean cannotUse = (Boolean) table.getValue(i, CircuitPlanner.universalProperty);
                    BundleConnectable lastB = null;
                    // Each side's context and connectable is charged twice the range size. A row
                    // whose second side equals its first stops after one charge, so a loop onto
                    // itself is counted once.
                    for (PublisherPair p : PublisherUtil.connectablePairs) {
                        b = (BundleConnectable) table.getValue(i, p.first);
                        final ContextId contextId = b.getContextId();
                        if (lastB != null && lastB.equals(b))
                            break;
                        sizeMap.put(contextId, NumberUtil.boxInt(((Integer) CollectionUtils.putIfAbsent(sizeMap, contextId, NumberUtil.boxInt(0))).intValue() + (rangeSize * 2)));
                        privateMap.put(b, NumberUtil.boxInt(((Integer) CollectionUtils.putIfAbsent(privateMap, b, NumberUtil.boxInt(0))).intValue() + (rangeSize * 2)));
                        lastB = b;
                    }
                    // Universal rows can repeat the same numbers in one context. The first row
                    // claims a (context, number) pair, and each later row that sees the same pair
                    // lowers its usedSize by one per repeated number.
                    if (cannotUse) {
                        // a value shared by several directed circuits of one context is only counted once
                        for (Iterator iterator = ((IntegerRange) table.getValue(i, PublisherUtil.connectablePairs[0].second)).iterator(); iterator.hasNext(); ) {
                            int v = (Integer) iterator.next();
                            Pair ccp = new Pair(((BundleConnectable) table.getValue(i, PublisherUtil.connectablePairs[0].first)).getContextId(), NumberUtil.boxInt(v));
                            if (usageSet.contains(ccp)) {
                                --usedSize;
                            } else {
                                usageSet.add(ccp);
                            }
                        }
                    }
                    // Charging happens in the first pass so that the budget is final before any
                    // row computes its free size.
                    freeSizeInt -= usedSize;
                }
                // The side-1 range is added even for rows of another circuit type, so that gaps
                // are measured against every allocation.
                addRangeSize(rangeMap, i, 1);
            }
            Set<IntegerRange> toRemove1 = new HashSet<>();
            // Internal rows are added before circuit rows. They are placed by the sort at the end,
            // not by this order.
            addInternalRows(fullRowList, privateSizes);
            // Side index 0 or 1 tells which end of the row is local. Rows where the module is
            // neither side yield -1 and are skipped.
            for (int r = 0; r < table.size2(); ++r) {
                int pairIndex = getSideIndex(r);
                if (pairIndex >= 0) {
                    int otherPairIndex = (pairIndex + 1) % 2;
                    final IntegerRange rowRange = (IntegerRange) table.getValue(r, PublisherUtil.connectablePairs[pairIndex].second);
                    final BundleConnectable remoteConnectable = (BundleConnectable) table.getValue(r, PublisherUtil.connectablePairs[otherPairIndex].first);
                    final IntegerRange remoteRange = (IntegerRange) table.getValue(r, PublisherUtil.connectablePairs[otherPairIndex].second);
                    // Both gaps are bounded by neighbouring allocations of each end. The row can
                    // grow only as far as the smaller one allows, which is why maxSize takes the
                    // minimum.
                    IntegerRange baseRange = findGap(rangeMap, (BundleConnectable) selfConnectable.getValue(), rowRange);
                    IntegerRange baseRange2 = findGap(rangeMap, remoteConnectable, remoteRange);
                    final int maxSize = Math.min(baseRange.getSize(), baseRange2.getSize());
                    int usedSize = PublisherUtil.usedCountSimple(remoteConnectable, (BundleConnectable) selfConnectable.getValue(), rowRange.getSize(), remoteRange, rowRange, (PortUsageCounter) usage.getValue());
                    // The row's own range, doubled, is passed as privateSize. This way the row's
                    // existing share is not counted against itself when computeLimit works out how
                    // far it may grow.
                    Integer baseFreeSize = NumberUtil.boxInt(computeLimit(freeSizeInt, usedSize, rowRange.getSize() * 2, sizeMap, privateMap, (BundleConnectable) selfConnectable.getValue()));
                    Integer otherFreeSize = NumberUtil.boxInt(computeLimit(freeSizeInt, usedSize, rowRange.getSize() * 2, sizeMap, privateMap, remoteConnectable));
                    SortedValueSet valid = new SortedValueSet();
                    valid.mergeFrom((SortedValueSet) table.getValue(r, PublisherUtil.validLink));
                    NamedCircuitSet name = (NamedCircuitSet) table.getValue(r, PublisherUtil.bnameLink);
                    // If the gap does not cover the row's range, the range itself is used as its
                    // bound.
                    final IntegerRange actualBaseRange = baseRange.contains(rowRange) ? baseRange : rowRange;
                    Set<Integer> baseSet = collectSet(rangeMap, (BundleConnectable) selfConnectable.getValue(), (Map) setMap.getValue());
                    Set<Integer> otherSet = collectSet(rangeMap, remoteConnectable, (Map) setMap.getValue());
                    Map opMapValue = (Map) opMap.getValue();
                    ConnectionDirection dir = lookupMode(r, pairIndex, table);
                    // For universal rows only the first row with a given local range is shown.
                    // Later rows with an equal range are skipped, even though they are separate
                    // table rows.
                    if (isMulticast(dir)) {
                        if (toRemove1.contains(rowRange))
                            continue;
                        toRemove1.add(rowRange);
                    }
                    CircuitSize size = (CircuitSize) table.getValue(r, PublisherUtil.connectableFlag);
                    // The local selection carries the module's taken numbers, limit and priority
                    // bands. The remote selection below carries the same values for the other end.
                    RangeSelection range = new RangeSelection(rowRange, actualBaseRange, maxSize, baseFreeSize, baseSet, getLimit((BundleConnectable) selfConnectable.getValue()).intValue(), getPrioritySizes());
                    RangeSelection oldRange = new RangeSelection(remoteRange, remoteRange, maxSize, otherFreeSize, otherSet, getLimit(remoteConnectable).intValue(), (PriorityBands) opMapValue.get(remoteConnectable));
                    RowValues row = makeRow(NumberUtil.boxInt(r), size, range, remoteConnectable, dir, oldRange, name, valid, false, rangeMap, privateSizes);
                    fullRowList.add(row);
                }
            }
            // The sort must put rows in ascending range order, because buildRowList inserts filler
            // rows by comparing each row's min with the previous row's max.
            Collections.sort(fullRowList, new RangeInfoComparator(this));
        }
        // The budget is halved into whole units here. buildRowList doubles it again, so an odd
        // budget loses one half unit (7 becomes 3, then 6).
        return buildRowList(freeSizeInt / 2, sizeMap, privateMap, fullRowList, collectValues(rangeMap), rangeMap, privateSizes);
    }

    /**
     * Truncates the Decimal cap to an int.
     */
    private int getMaxSize() {
        return ((Decimal) maxSize.getValue()).intValue();
    }

    /**
     * Records the range of one side of row i under that side's connectable and returns the range
     * size. The size is returned even when an equal range was already in the sorted set.
     */
    private int addRangeSize(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, int i, int pairIndex) {
        BundleConnectable b = (BundleConnectable) table.getValue(i, PublisherUtil.connectablePairs[pairIndex].first);
        SortedSet<IntegerRange> r = rangeMap.get(b);
        if (r == null) {
            r = new TreeSet<>();
            rangeMap.put(b, r);
        }
        IntegerRange value = (IntegerRange) table.getValue(i, PublisherUtil.connectablePairs[pairIndex].second);
        r.add(value);
        return value.getSize();
    }

    /**
     * Seeds rangeMap with the module-free numbers of every connectable that has a limit. Numbers
     * are joined into ranges with IntegerRange.joinInts, so later gap searches treat them as
     * occupied.
     */
    private void addJoinedRanges(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap) {
        for (BundleConnectable c : (Set<BundleConnectable>) ((Map) connectionMap.getValue()).keySet()) {
            final ConnectableKey c2 = new ConnectableKey(c);
            final Set<Integer> ranges = (Set<Integer>) ((Map) freeMap.getValue()).get(c2);
            if (ranges != null)
                ((SortedSet) CollectionUtils.putIfAbsent(rangeMap, c, new TreeSet<IntegerRange>())).addAll(IntegerRange.joinInts(ranges));
        }
    }

    /**
     * Walks rows sorted by range and inserts a filler row for every stretch of numbers between one
     * row's max and the next row's min. For example, rows 1..4 and 8..10 give a filler row 5..7
     * between them. One free size, computed with no used or private share, is given to every
     * filler row.
     */
    private List<RowValues> buildRowList(int freeSizeInt, Map<ContextId, Integer> sizeMap, Map<BundleConnectable, Integer> privateMap, List<RowValues> knownRowList, Set<Integer> baseSet, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, SortedMap<Integer, Integer> privateSizes) {
        List<RowValues> newList = new ArrayList<>();
        int lastOffset = 0;
        final int localLimit = getLimit((BundleConnectable) selfConnectable.getValue());
        final int freeSizeInt1 = computeLimit(freeSizeInt * 2, 0, 0, sizeMap, privateMap, (BundleConnectable) selfConnectable.getValue());
        Iterator<RowValues> i = knownRowList.iterator();
        while (i.hasNext()) {
            RowValues row = i.next();
            // No filler row is added when the next row starts right after the previous one or
            // overlaps it.
            if (lastOffset + 1 < ((RangeSelection) row.getValue2(rangeInfoKey)).getMin())
                newList.add(makeRangeRow(freeSizeInt1, localLimit, lastOffset + 1, ((RangeSelection) row.getValue2(rangeInfoKey)).getMin() - 1, false, baseSet, rangeMap, privateSizes));
            lastOffset = ((RangeSelection) row.getValue2(rangeInfoKey)).getMax();
            newList.add(row);
        }
        // A trailing filler row, up to the module's limit, is added only when the module's circuit
        // type is not compatible with the table's. This trailing row is marked cannotUse.
        if (!((BundleConnectable) selfConnectable.getValue()).getCircuitType().isCompatibleWith(PublisherUtil.circuitTypeOf(table)) && lastOffset < localLimit)
            newList.add(makeRangeRow(freeSizeInt1, localLimit, lastOffset + 1, localLimit, true, baseSet, rangeMap, privateSizes));
        return newList;
    }

    private RowValues makeRangeRow(int freeSizeInt, int localLimit, int minInt, int maxInt, boolean cannotUse, Set<Integer> baseSet, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, SortedMap<Integer, Integer> privateSizes) {
        return makeSizedRangeRow(freeSizeInt, localLimit, minInt, maxInt, minInt, maxInt, cannotUse, baseSet, rangeMap, privateSizes);
    }

    /**
     * Filler rows have a null index, the sentinel remote, no direction and an empty remote
     * selection. The index is null because fillPending and fillRows tell them apart from
     * table-backed rows that way.
     */
    private RowValues makeSizedRangeRow(int freeSizeInt, int localLimit, int minInt, int maxInt, int minSize, int maxSize, boolean cannotUse, Set<Integer> baseSet, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, SortedMap<Integer, Integer> privateSizes) {
        final IntegerRange range = new IntegerRange(minInt, maxInt);
        // Records each filler row's min and size. fillRows later compares against this record to
        // notice that the user resized the row.
        privateSizes.put(NumberUtil.boxInt(range.getMin()), NumberUtil.boxInt(range.getSize()));
        // The unnamed set is NONE_DPP when the DPP cell holds true; makeRow may still turn it into
        // NONE.
        NamedCircuitSet name = ((Boolean) dppEnabled.getValue()).booleanValue() ? NamedCircuitSet.NONE_DPP : NamedCircuitSet.NONE;
        return makeRow(null, ((BundleConnectable) selfConnectable.getValue()).sizeFor((CircuitType) zoneFactor.getValue()), new RangeSelection(range, new IntegerRange(minSize, maxSize), Math.max(freeSizeInt, range.getSize()), NumberUtil.boxInt(freeSizeInt), baseSet, localLimit, getPrioritySizes()), BundleConnectable.sentinel, ConnectionDirection.NONE, RangeSelection.NONE, name, new SortedValueSet(), cannotUse, rangeMap, privateSizes);
    }

    /**
     * Each joined run of the module's free numbers becomes a row named INTERNAL with
     * standardConnectable as its remote. fillPending keeps these rows, and fillRows skips them.
     */
    private void addInternalRows(List<RowValues> newList, SortedMap<Integer, Integer> privateSizes) {
        final ConnectableKey c = new ConnectableKey((BundleConnectable) selfConnectable.getValue());
        final Set<Integer> ranges = (Set<Integer>) ((Map) freeMap.getValue()).get(c);
        if (ranges != null) {
            for (IntegerRange col : (SortedSet<IntegerRange>) IntegerRange.joinInts(ranges)) {
                RangeSelection range = new RangeSelection(col, col, col.getSize(), null, new HashSet<Integer>(), col.getMax(), null);
                final CircuitType zf = (CircuitType) zoneFactor.getValue();
                // The size is the zone rate times the number count, in the zone's unit and of
                // PortKind.tdm.
                CircuitSize size = new CircuitSize(zf.getRate() * col.getSize(), zf.getUnit(), zf, PortKind.tdm);
                final RowValues rowValues = makeRow(null, size, range, BundleConnectable.standardConnectable, ConnectionDirection.NONE, RangeSelection.NONE, NamedCircuitSet.INTERNAL, new SortedValueSet(), false, new HashMap<BundleConnectable, SortedSet<IntegerRange>>(), privateSizes);
                newList.add(rowValues);
            }
        }

    }

    /**
     * Picks the usage tally that applies to the connectable. The per-connectable count is used
     * when its context is standalone or its sub-connectable is isolated; otherwise the per-context
     * count is used. Either count starts from zero when none is recorded.
     */
    private int computeLimit(int freeSize, int usedSize, int privateSize, Map<ContextId, Integer> sizeMap, Map<BundleConnectable, Integer> privateMap, BundleConnectable selfConnectable) {
        int usageSize = (selfConnectable.getContextId().isStandalone() || selfConnectable.getSubConnectable().isIsolated()
                ? (Integer) CollectionUtils.putIfAbsent(privateMap, selfConnectable, NumberUtil.boxInt(0))
                : (Integer) CollectionUtils.putIfAbsent(sizeMap, selfConnectable.getContextId(), NumberUtil.boxInt(0))).intValue();
        // The result is half of the smaller of two values: the free budget plus the row's own use,
        // and the cap minus usage other than the row's own. For example, free 100, used 10, usage
        // 60 and private 20 give min(110, 214) / 2 = 55.
        return Math.min(freeSize + usedSize, 254 - (usageSize - privateSize)) / 2;
    }

    /**
     * A null or false flag means no direction. A true flag gives FORWARD when the module is side 0
     * and REVERSE when it is side 1.
     */
    public static ConnectionDirection lookupMode(int r, int pairIndex, ChoosableTable table) {
        Boolean d = (Boolean) table.getValue(r, CircuitPlanner.universalProperty);
        if (d != null && d)
            return pairIndex == 0 ? ConnectionDirection.FORWARD : ConnectionDirection.REVERSE;
        return ConnectionDirection.NONE;
    }

    /**
     * May return null when opMap has no bands for the module.
     */
    private PriorityBands getPrioritySizes() {
        return (PriorityBands) ((Map) opMap.getValue()).get(selfConnectable.getValue());
    }

    /**
     * Unites every number in the connectable's ranges with the extra numbers from setMap; either
     * part may be empty.
     */
    private static Set<Integer> collectSet(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, BundleConnectable baseConnectable, Map<ConnectableKey, Set<Integer>> setMap) {
        Set<Integer> baseSet = new HashSet<>();
        final Set<IntegerRange> integerRanges = rangeMap.get(baseConnectable);
        if (integerRanges != null) {
            for (IntegerRange integerRange : integerRanges) {
                baseSet.addAll(integerRange.getValues());
            }
        }
        baseSet.addAll((Collection<Integer>) CollectionUtils.getOrDefault(setMap, new ConnectableKey(baseConnectable), new HashSet<Integer>()));
        return baseSet;
    }

    /**
     * Returns the stretch between the range before r and the range after r in the connectable's
     * sorted set. c must have an entry, which getRows2 guarantees because both sides of every row
     * were added. For example, with ranges 1..3, 5..6 and 10..12 and a limit of 20, r = 5..6 gives
     * 4..9 and r = 10..12 gives 7..20.
     */
    private IntegerRange findGap(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, BundleConnectable c, IntegerRange r) {
        SortedSet<IntegerRange> integers = rangeMap.get(c);
        SortedSet<IntegerRange> headSet = integers.headSet(r);
        SortedSet<IntegerRange> tailSet = integers.tailSet(r);
        int rangeMin = 1;
        int rangeMax = getLimit(c);
        // Without a range before r, the gap starts at 1.
        if (!headSet.isEmpty())
            rangeMin = headSet.last().getMax() + 1;
        // The tail set starts with r itself, so a second element is the next range. The gap never
        // ends below r's own max.
        if (tailSet.size() > 1) {
            Iterator<IntegerRange> iterator = tailSet.iterator();
            iterator.next();
            IntegerRange nextRange = iterator.next();
            rangeMax = Math.max(r.getMax(), nextRange.getMin() - 1);
        }
        return new IntegerRange(rangeMin, rangeMax);
    }

    private Integer getLimit(BundleConnectable c) {
        return limitFor(c, (Decimal) maxSize.getValue(), (Map) connectionMap.getValue());
    }

    /**
     * Returns 0 for a connectable that has no limit. ETHERNET_TDM limits are capped by maxSize, so
     * a limit of 32 with a cap of 24 gives 24.
     */
    public static Integer limitFor(BundleConnectable c, Decimal maxSize, Map<BundleConnectable, Integer> connectionMap) {
        Integer n = connectionMap.get(c);
        if (n == null)
            return NumberUtil.boxInt(0);
        if (c.getCircuitType() == PortGroupType.ETHERNET_TDM)
            n = NumberUtil.boxInt(Math.min(maxSize.intValue(), n.intValue()));
        return n;
    }

    private int getSideIndex(int r) {
        return findSideIndex((BundleConnectable) selfConnectable.getValue(), r, table);
    }

    /**
     * Returns the first pair index whose connectable equals base, or -1. A row with the module on
     * both sides gives 0.
     */
    public static int findSideIndex(BundleConnectable base, int r, ChoosableTable table) {
        for (int i = 0; i < PublisherUtil.connectablePairs.length; ++i) {
            final PublisherPair p = PublisherUtil.connectablePairs[i];
            if (base.equals(table.getValue(r, p.first)))
                return i;
        }
        return -1;
    }

    /**
     * Builds the RowValues for one row. When the remote is the module itself and its
     * sub-connectable is loopback, the remote range is blanked. Universal directions show
     * NONE_MULTICAST as the remote.
     */
    @SuppressWarnings("ConstantConditions")
    private RowValues makeRow(Integer r, CircuitSize size, RangeSelection range, BundleConnectable remoteConnectable, ConnectionDirection dir, RangeSelection oldRange, NamedCircuitSet name, SortedValueSet valid, boolean cannotUse, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, SortedMap<Integer, Integer> privateSizes) {
        RowBuilder builder = new RowBuilder();
        assert (size != null);
        final BundleConnectable self = (BundleConnectable) selfConnectable.getValue();
        builder.setValue(tableRowKey, size);
        builder.setValue(displayMapKey, ConnectionInfo.makeDisplay((Map) displayMap.getValue(), self));
        builder.setValue(rangeInfoKey, range);
        // A self loop is detected only when the module is a loopback sub-connectable and the
        // remote is the module.
        boolean selfLoop = remoteConnectable.equals(selfConnectable.getValue()) && ((BundleConnectable) selfConnectable.getValue()).getSubConnectable().isLoopback();
        if (selfLoop) {
            builder.setValue(freeRangeKey, RangeSelection.NONE);
            builder.setValue(oldRemoteRangeKey, IntegerRange.NONE);
        } else {
            builder.setValue(freeRangeKey, oldRange);
            builder.setValue(oldRemoteRangeKey, oldRange == null ? null : oldRange.getRange());
        }
        if (range.getMaxSize() == 0)
            System.out.println("ModuleCircuitTable::makeRow ");
        ConnectionInfo c1 = ConnectionInfo.makeDisplay((Map) displayMap.getValue(), remoteConnectable, (BundleConnectable) selfConnectable.getValue(), range.getMaxSize() > 0, ((Boolean) dppEnabled.getValue()).booleanValue());
        // Any direction other than NONE replaces the display info computed above.
        if (isMulticast(dir))
            c1 = ConnectionInfo.NONE_MULTICAST;
        builder.setValue(remoteConnectableKey, c1);
        builder.setValue(oldRemoteConnectableKey, c1);
        builder.setValue(oldRangeKey, range.getRange());
        builder.setValue(validKey, valid);
        builder.setValue(directionKey, dir);
        // NONE_DPP falls back to NONE when the remote cannot be connected.
        if (name == NamedCircuitSet.NONE_DPP && c1.isNotConnectable())
            name = NamedCircuitSet.NONE;
        // The name becomes PASSTHROUGH for a self loop, or for a filler row of a loopback module
        // that is not cannotUse. Otherwise it becomes MULTICAST when a direction is set, and it is
        // left alone in all other cases.
        if (!selfLoop && (cannotUse || !((BundleConnectable) selfConnectable.getValue()).getSubConnectable().isLoopback() || remoteConnectable != BundleConnectable.sentinel)) {
            if (isMulticast(dir))
                name = NamedCircuitSet.MULTICAST;
        } else {
            name = NamedCircuitSet.PASSTHROUGH;
        }
        builder.setValue(modeKey, name);
        builder.setValue(indexKey, r);
        // All rows built in one call share the same privateSizes map object.
        builder.setValue(privateMapKey, privateSizes);
        builder.setValue(rowListKey,
                computeRowList(c1, size, range, oldRange, cannotUse, rangeMap));
        return new RowValues(builder);
    }

    /**
     * Collects status messages for a row. It compares the measured use, twice the range size, with
     * the use reported for the actual connection, checks licence limits on both ends, and notes
     * rows that belong to AUX functions.
     */
    private List computeRowList(ConnectionInfo conInfo0, CircuitSize sizes, RangeSelection localSelection, RangeSelection remoteSelection, boolean cannotUse, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap) {
        BundleConnectable base = (BundleConnectable) selfConnectable.getValue();
        int rangeSize = localSelection.getRange().getSize();
        // measured is in half units, like used.
        int measured = rangeSize * 2;
        List<StatusMessage> messages = new ArrayList<>();
        // Rows whose remote is a terminal, or whose module is AUX, get the AUX editing hint added
        // at the end.
        boolean src = conInfo0.isTerminal() || base.isAux();
        int used;
        // A real connection uses the counter's figure for this pair of ranges. An unconnected
        // loopback row that is not cannotUse counts as fully used with nothing measured. All other
        // rows use the measured value unchanged.
        if (conInfo0.isConnected() && !conInfo0.isPassThrough())
            used = PublisherUtil.usedCountSimple(base, conInfo0.getConnectable(), rangeSize, localSelection.getRange(), remoteSelection.getRange(), (PortUsageCounter) usage.getValue());
        else if (conInfo0.isNotConnected() && base.getSubConnectable().isLoopback() && !cannotUse) {
            measured = 0;
            used = rangeSize * 2;
        } else
            used = measured;
        // A size message is shown only when the counter's figure differs from twice the range
        // size, or when the row is a pass-through. For example, if scale(1) gives 2,000,000 and
        // used is 6, the row shows 6.0.
        if (used != measured || conInfo0.isPassThrough()) {
            // The result of scale(1) is halved before multiplying, to match the half-unit count
            // in used. The printed value is that result divided by a million, with one decimal
            // place.
            long resourcesUsed = sizes.getConverter().scale(1) / 2L * used;
            String message = Strings.LENGTH_LABEL.format(new String[]{new DecimalFormat("#,##0.0").format(resourcesUsed / 1000000f)});
            messages.add(new StatusMessage(message, AlarmSeverity.INFORMATIONAL));
        }
        // A licence breach on either end is MAJOR for connected or pass-through rows and WARNING
        // otherwise.
        if (!isWithinLicence((BundleConnectable) selfConnectable.getValue(), localSelection, rangeMap)
                || !isWithinLicence(conInfo0.getConnectable(), remoteSelection, rangeMap))
            if (conInfo0.isConnected() || conInfo0.isPassThrough())
                messages.add(new StatusMessage(Strings.NOT_CONNECTED.format(new String[0]), AlarmSeverity.MAJOR));
            else
                messages.add(new StatusMessage(Strings.NOT_CONNECTED.format(new String[0]), AlarmSeverity.WARNING));
        if (src)
            messages.add(new StatusMessage("To edit change the function on the AUX plug-ins page", AlarmSeverity.INFORMATIONAL));
        return messages;
    }

    /**
     * A null direction also counts as multicast, because NONE.equals(null) is false.
     */
    private static boolean isMulticast(ConnectionDirection dir) {
        return !ConnectionDirection.NONE.equals(dir);
    }

    /**
     * The order of steps matters. Allocations are gathered from the table first, leaving out
     * edited rows unless they are universal. fillPending then writes existing rows back, and
     * fillRows appends new circuits. Rows marked for removal are dropped next, and finally filler
     * rows are regenerated around the surviving rows.
     */
    public List filterRows(List rows) {
        List<RowValues> newList = new ArrayList<>();
        SortedMap<Integer, Integer> privateSizes = new TreeMap<>();
        // Holds table indices of rows whose remote was cleared.
        SortedSet<Integer> toRemove = new TreeSet<>(new ReverseIntegerComparator(this));
        Map<BundleConnectable, SortedSet<IntegerRange>> allocations = collectAllocations(rows);
        Set<String> baseNameSet = collectNames();
        Map<BundleConnectable, Integer> privateMap = new HashMap<>();
        Map<ContextId, Integer> sizeMap = collectSizes(privateMap);
        // Existing rows are written back before new connections are allocated. This lets their
        // ranges be entered into allocations first, so fillRows avoids them.
        fillPending(newList, sizeMap, privateMap, toRemove, rows, allocations);
        // Filler rows that the user resized are not returned. Only their min and size go into
        // privateSizes, which addGapRows below uses to split the gaps.
        fillRows(newList, sizeMap, privateMap, privateSizes, rows, allocations, baseNameSet);
        final Set<Integer> baseSet1 = collectValues(allocations);
        baseSet1.addAll((Collection<Integer>) CollectionUtils.getOrDefault((Map) setMap.getValue(), new ConnectableKey((BundleConnectable) selfConnectable.getValue()), new HashSet<Integer>()));
        // Removing a row can shift the indices of later rows, so removal order follows toRemove's
        // comparator and happens after all writes by index.
        for (Integer r : toRemove) {
            table.removeRow(r.intValue());
        }
        List<RowValues> newList2 = new ArrayList<>();
        int offset = 0;
        // The budget here skips internal usage and the universal deduplication that getRows2
        // applies.
        final int freeSizeInt = computeFreeSize();
        final int localLimit = getLimit((BundleConnectable) selfConnectable.getValue());
        SortedMap<Integer, Integer> singlePrivateSizes = new TreeMap<>();
        // Rows are sorted so that each gap runs from the previous row's max to the next row's min.
        Collections.sort(newList, new RangeInfoComparator(this));
        for (RowValues row : newList) {
            RangeSelection range = (RangeSelection) row.getValue2(rangeInfoKey);
            // privateSizes splits gaps at the resized filler rows. singlePrivateSizes receives the
            // new filler rows' own records.
            addGapRows(privateSizes, newList2, freeSizeInt, localLimit, offset + 1, range.getMin() - 1, baseSet1, allocations, singlePrivateSizes);
            offset = range.getMax();
            newList2.add(row);
        }
        // The last gap runs from the final row's max up to the module's limit.
        addGapRows(privateSizes, newList2, freeSizeInt, localLimit, offset + 1, getLimit((BundleConnectable) selfConnectable.getValue()), baseSet1, allocations, singlePrivateSizes);
        return newList2;
    }

    /**
     * Tallies usage per context and per connectable for rows of the module's circuit type. Unlike
     * getRows2, it adds usedCount directly rather than twice the range size, and it does not
     * deduplicate universal rows. The local range map is used only so that addRangeSize returns
     * sizes.
     */
    private Map<ContextId, Integer> collectSizes(Map<BundleConnectable, Integer> privateMap) {
        Map<ContextId, Integer> sizeMap = new HashMap<>();
        Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap = new HashMap<>();
        if (selfConnectable != null)
            for (int i = 0; i < table.size2(); ++i) {
                int rangeSize = addRangeSize(rangeMap, i, 0);
                BundleConnectable b = (BundleConnectable) table.getValue(i, PublisherUtil.connectablePairs[0].first);
                if (b.getCircuitType() == ((BundleConnectable) selfConnectable.getValue()).getCircuitType()) {
                    int usedSize = PublisherUtil.usedCount(rangeSize, i, table, (PortUsageCounter) usage.getValue());
                    BundleConnectable lastB = null;
                    for (PublisherPair p : PublisherUtil.connectablePairs) {
                        b = (BundleConnectable) table.getValue(i, p.first);
                        final ContextId contextId = b.getContextId();
                        if (lastB != null && lastB.equals(b))
                            break;
                        // A row whose second side equals its first is charged once.
                        privateMap.put(b, NumberUtil.boxInt(((Integer) CollectionUtils.putIfAbsent(privateMap, b, NumberUtil.boxInt(0))).intValue() + usedSize));
                        sizeMap.put(contextId, NumberUtil.boxInt(((Integer) CollectionUtils.putIfAbsent(sizeMap, contextId, NumberUtil.boxInt(0))).intValue() + usedSize));
                        lastB = b;
                    }
                }
                addRangeSize(rangeMap, i, 1);
            }
        return sizeMap;
    }

    /**
     * Returns every number in the module's ranges, or an empty set when the module has none.
     */
    private Set<Integer> collectValues(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap) {
        Set<Integer> baseSet = new HashSet<>();
        final Set<IntegerRange> ranges = rangeMap.get(selfConnectable.getValue());
        if (ranges != null) {
            for (IntegerRange integerRange : ranges) {
                baseSet.addAll(integerRange.getValues());
            }
        }
        return baseSet;
    }

    /**
     * Returns every circuit-set name currently in the table, so that new default names can avoid
     * them.
     */
    private Set<String> collectNames() {
        Set<String> allNames = new TreeSet<>();
        for (int i = 0; i < table.size2(); ++i) {
            allNames.add(((NamedCircuitSet) table.getValue(i, PublisherUtil.bnameLink)).getName());
        }
        return allNames;
    }

    /**
     * Starts from twice the cap, subtracts usedCount for each row whose side-0 connectable has the
     * module's circuit type, and returns the halved result.
     */
    private int computeFreeSize() {
        int freeSizeInt = getMaxSize() * 2;
        for (int i = 0; i < table.size2(); ++i) {
            int rangeSize = ((IntegerRange) table.getValue(i, PublisherUtil.connectablePairs[0].second)).getSize();
            BundleConnectable b = (BundleConnectable) table.getValue(i, PublisherUtil.connectablePairs[0].first);
            if (b.getCircuitType() != ((BundleConnectable) selfConnectable.getValue()).getCircuitType())
                continue;
            int usedSize = PublisherUtil.usedCount(rangeSize, i, table, (PortUsageCounter) usage.getValue());
            freeSizeInt -= usedSize;
        }
        return freeSizeInt / 2;
    }

    /**
     * Handles rows with no table index that are not INTERNAL. Unconnected filler rows are dropped,
     * and any change in their size is recorded in privateSizes. Connected ones are new circuits:
     * each gets a block allocated on its remote and becomes a new table row.
     */
    private void fillRows(Collection<RowValues> newList, Map<ContextId, Integer> sizeMap,
                          Map<BundleConnectable, Integer> privateMap, SortedMap<Integer, Integer> privateSizes, List rows, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, Set<String> baseNameSet) {

        for (Iterator i = rows.iterator(); i.hasNext(); ) {
            RowValues row = (RowValues) i.next();
            Integer r = (Integer) row.getValue2(indexKey);
            SortedMap<Integer, Integer> mm = (SortedMap<Integer, Integer>) row.getValue2(privateMapKey);
            // Rows with an index were already handled by fillPending.
            if (r == null && row.getValue2(modeKey) != NamedCircuitSet.INTERNAL) {
                if (!((ConnectionInfo) row.getValue2(remoteConnectableKey)).isConnected()) {
                    IntegerRange range = ((RangeSelection) row.getValue2(rangeInfoKey)).getRange();
                    Integer val = mm.get(NumberUtil.boxInt(range.getMin()));
                    // A filler row whose size no longer matches the size recorded at its min has
                    // been resized. Its min and new size are kept so that addGapRows can reproduce
                    // it.
                    if (val == null || range.getSize() != val.intValue()) {
                        privateSizes.put(NumberUtil.boxInt(range.getMin()), NumberUtil.boxInt(range.getSize()));
                        continue;
                    }
                    continue;
                }
                RowValues newRow = null;
                ConnectionInfo connectionInfo = (ConnectionInfo) row.getValue2(remoteConnectableKey);
                if (connectionInfo.isConnected()) {
                    final BundleConnectable remoteConnectable1 = connectionInfo.getConnectable();
                    // isLocal is true, so a block that the usage counter cannot fit yields null
                    // rather than the unadjusted block.
                    Pair newRanges = computeBlock(sizeMap, privateMap, (RangeSelection) row.getValue2(rangeInfoKey), remoteConnectable1, rangeMap, null, null, null, true);
                    // With no block, the row is kept but shown as not connected. A block of size
                    // zero drops the row.
                    if (newRanges == null)
                        newRow = row.withValue(remoteConnectableKey, ConnectionInfo.makeNone(false));
                    else if (((IntegerRange) newRanges._x).getSize() > 0) {
                        // The new row's index is the table size read before the empty row is
                        // added.
                        int r1 = table.size2();
                        table.addEmptyRow();
                        PortGroupType circuitType = ((BundleConnectable) selfConnectable.getValue()).getCircuitType();
                        // first default name not yet used in the table
                        int counter = 0;
                        String defaultName;
                        for (defaultName = NamedCircuitSet.getDefaultName(circuitType, 0); baseNameSet.contains(defaultName); defaultName = NamedCircuitSet.getDefaultName(circuitType, counter)) {
                            counter++;
                        }
                        // Adding the chosen name lets a second new circuit in the same call take
                        // the next free default name.
                        baseNameSet.add(defaultName);
                        table.setValue(r1, PublisherUtil.bnameLink, new NamedCircuitSet(defaultName, ((IntegerRange) newRanges._x).getSize()));
                        table.setValue(r1, PublisherUtil.connectablePairs[0].first, selfConnectable.getValue());
                        table.setValue(r1, PublisherUtil.connectablePairs[1].first, remoteConnectable1);
                        table.setValue(r1, PublisherUtil.connectablePairs[0].second, newRanges._x);
                        table.setValue(r1, PublisherUtil.connectablePairs[1].second, newRanges._y);
                        // The size flag comes from merging both ends' contexts at the current zone
                        // rate. New rows start with no universal flag and an empty validity set.
                        table.setValue(r1, PublisherUtil.connectableFlag, ContextConnectionGrouper.mergeContexts(remoteConnectable1, (BundleConnectable) selfConnectable.getValue(), (CircuitType) zoneFactor.getValue()));
                        table.setValue(r1, CircuitPlanner.universalProperty, DisplayFlags.box(false));
                        table.setValue(r1, PublisherUtil.validLink, new SortedValueSet());
                        RowValues newRow2 = row.withValue(indexKey, NumberUtil.boxInt(r1));
                        // Recording the remote block keeps later new circuits in this call from
                        // taking the same numbers.
                        addRange(rangeMap, remoteConnectable1, (IntegerRange) newRanges._y);
                        PriorityBands prioritySizes = (PriorityBands) ((Map) opMap.getValue()).get(remoteConnectable1);
                        IntegerRange remoteRange = (IntegerRange) newRanges._y;
                        newRow = newRow2.withValue(freeRangeKey, new RangeSelection(remoteRange, remoteRange, remoteRange.getSize(), null, null, 0, prioritySizes));
                    }
                }
                if (newRow != null)
                    newList.add(newRow);
            }
        }
    }

    /**
     * Writes rows that already have a table index back into the table. Universal rows are kept
     * without changes, and rows whose remote became the sentinel are queued for removal. Rows
     * whose remote is unchanged get their remote range resized to the local size. Rows whose
     * remote changed get a new block, but only after all unchanged rows have claimed their ranges.
     */
    private void fillPending(Collection<RowValues> newList, Map<ContextId, Integer> sizeMap,
                             Map<BundleConnectable, Integer> privateMap, SortedSet<Integer> toRemove1, List rows, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap) {
        List<RowValues> pending = new ArrayList<>();
        for (Iterator i = rows.iterator(); i.hasNext(); ) {
            RowValues row = (RowValues) i.next();
            Integer r = (Integer) row.getValue2(indexKey);
            BundleConnectable remoteConnectable = ((ConnectionInfo) row.getValue2(remoteConnectableKey)).getConnectable();
            // Among rows without an index, only those whose remote is standardConnectable are
            // kept; the rest are left to fillRows.
            if (r == null) {
                if (BundleConnectable.standardConnectable.equals(remoteConnectable))
                    newList.add(row);
                continue;
            }
            int pairIndex = getSideIndex(r.intValue());
            int otherPairIndex = (pairIndex + 1) % 2;
            BundleConnectable base2 = (BundleConnectable) table.getValue(r.intValue(), PublisherUtil.connectablePairs[otherPairIndex].first);
            // Universal rows are passed through and not written to the table here.
            if (isMulticast((ConnectionDirection) row.getValue2(directionKey))) {
                newList.add(row);
            } else if (remoteConnectable == BundleConnectable.sentinel) {
                // A sentinel remote means the connection was cleared, so the table row is removed
                // later by filterRows.
                toRemove1.add(r);
            } else if (base2.equals(((ConnectionInfo) row.getValue2(remoteConnectableKey)).getConnectable())) {
                // Despite the variable names, remoteRange holds the local range and baseRange the
                // remote range. When the other side is the module itself, both use the local
                // range.
                IntegerRange remoteRange = ((RangeSelection) row.getValue2(rangeInfoKey)).getSizedRange();
                IntegerRange baseRange = ((RangeSelection) row.getValue2(freeRangeKey)).getSizedRange();
                if (base2.equals(selfConnectable.getValue()))
                    baseRange = remoteRange;
                // A larger remote range is cut to the local size from its min.
                if (baseRange.getSize() > remoteRange.getSize()) {
                    baseRange = baseRange.fromMin(remoteRange.getSize());
                } else if (baseRange.getSize() < remoteRange.getSize()) {
                    // A smaller remote range grows from its min. If it would then pass the next
                    // remote allocation or the remote's limit, it is slid down to end there. For
                    // example, local size 4, remote 10..11 and a next allocation at 12 give 8..11.
                    int limit = findLimitAbove(rangeMap, remoteConnectable, baseRange);
                    baseRange = baseRange.fromMin(remoteRange.getSize());
                    if (baseRange.getMax() > limit)
                        baseRange = new IntegerRange(limit - remoteRange.getSize() + 1, limit);
                }
                applyRow(newList, row, r, Pair.create(remoteRange, baseRange), rangeMap);
            } else {
                // Pending rows are resolved after the loop so that their search sees every
                // unchanged row's range in rangeMap.
                pending.add(row);
            }
        }
        final Iterator<RowValues> i = pending.iterator();
        while (i.hasNext()) {
            RowValues row = i.next();
            Integer r = (Integer) row.getValue2(indexKey);
            BundleConnectable remoteConnectable = ((ConnectionInfo) row.getValue2(remoteConnectableKey)).getConnectable();
            ConnectionInfo oldRemote = (ConnectionInfo) row.getValue2(oldRemoteConnectableKey);
            IntegerRange oldRemoteRange = (IntegerRange) row.getValue2(oldRemoteRangeKey);
            IntegerRange oldRange = (IntegerRange) row.getValue2(oldRangeKey);
            IntegerRange baseRange = ((RangeSelection) row.getValue2(rangeInfoKey)).getRange();
            // The row's old remote and ranges are passed so that usage already held by the old
            // connection is counted back when sizing the new block.
            Pair newRow22 = computeBlock(sizeMap, privateMap, new RangeSelection(baseRange, baseRange, baseRange.getSize(), null, null, 0, null), remoteConnectable, rangeMap, oldRange, oldRemote, oldRemoteRange, false);
            applyRow(newList, row, r, newRow22, rangeMap);
        }
    }

    /**
     * Returns one below the min of the first range of the remote that starts above baseRange's
     * min. When no such range exists, it returns the remote's limit from connectionMap, which must
     * have an entry.
     */
    private int findLimitAbove(Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, BundleConnectable remoteConnectable, IntegerRange baseRange) {
        final SortedSet<IntegerRange> base = rangeMap.get(remoteConnectable);
        int limit = (Integer) ((Map) connectionMap.getValue()).get(remoteConnectable);
        if (base != null && !base.isEmpty()) {
            for (Iterator<IntegerRange> iterator = base.tailSet(baseRange).iterator(); iterator.hasNext(); ) {
                IntegerRange maxRange = iterator.next();
                if (maxRange.getMin() > baseRange.getMin()) {
                    limit = maxRange.getMin() - 1;
                    break;
                }
            }
        }
        return limit;
    }

    /**
     * Writes the local range into the module's side and the remote range and connectable into the
     * other side. It also resizes the circuit-set name to the local size, sets the universal flag
     * from the row's direction, and records the remote range. The row added to newList is the
     * incoming row, not updated with the new ranges.
     */
    private void applyRow(Collection<RowValues> newList, RowValues row, Integer r, Pair newRow2, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap) {
        int pairIndex = getSideIndex(r.intValue());
        PublisherPair p = PublisherUtil.connectablePairs[(getSideIndex(r.intValue()) + 1) % 2];
        // Both side indices are taken before any write, because the write to p.first changes the
        // other side's connectable.
        table.setValue(r.intValue(), PublisherUtil.connectablePairs[pairIndex].second, newRow2._x);
        table.setValue(r.intValue(), p.second, newRow2._y);
        BundleConnectable remoteConnectable = ((ConnectionInfo) row.getValue2(remoteConnectableKey)).getConnectable();
        table.setValue(r.intValue(), p.first, remoteConnectable);
        table.setValue(r.intValue(), PublisherUtil.bnameLink, ((NamedCircuitSet) row.getValue2(modeKey)).makeSize(((IntegerRange) newRow2._x).getSize()));
        table.setValue(r.intValue(), CircuitPlanner.universalProperty, DisplayFlags.box(!ConnectionDirection.NONE.equals(row.getValue2(directionKey))));
        addRange(rangeMap, remoteConnectable, (IntegerRange) newRow2._y);
        newList.add(row);
    }

    /**
     * The first map gives the mins and sizes of resized filler rows. It splits the stretch
     * startInt..gapInt into rows for the unrecorded parts and the recorded blocks. Every row gets
     * the whole stretch as its bound. For example, stretch 5..20 with {8 -> 3} gives 5..7, 8..10
     * and 11..20, and only the last row is marked cannotUse.
     */
    private void addGapRows(SortedMap<Integer, Integer> rangeMap, List<RowValues> rowList1, int freeSizeInt, int localLimit, int startInt, int gapInt, Set<Integer> baseSet, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap1, SortedMap<Integer, Integer> privateSizes) {
        final int firstInt = startInt;
        if (startInt <= gapInt) {
            // Only records with a min inside the stretch are used, in ascending order of min.
            SortedMap<Integer, Integer> m = rangeMap.headMap(NumberUtil.boxInt(gapInt + 1)).tailMap(NumberUtil.boxInt(startInt));
            for (Integer count : m.keySet()) {
                int min = count;
                int value = m.get(NumberUtil.boxInt(min));
                if (startInt < min)
                    rowList1.add(makeSizedRangeRow(freeSizeInt, localLimit, startInt, min - 1, firstInt, gapInt, false, baseSet, rangeMap1, privateSizes));
                rowList1.add(makeSizedRangeRow(freeSizeInt, localLimit, min, min + value - 1, firstInt, gapInt, false, baseSet, rangeMap1, privateSizes));
                startInt = min + value;
            }
            // The remainder after the last recorded block becomes the trailing row.
            if (startInt <= gapInt)
                rowList1.add(makeSizedRangeRow(freeSizeInt, localLimit, startInt, gapInt, firstInt, gapInt, true, baseSet, rangeMap1, privateSizes));
        }
    }

    /**
     * Tries "base 1", "base 2" and so on, then adds the chosen name to allNames. For example, with
     * "Set 1" and "Set 2" taken, it returns "Set 3".
     */
    public static String uniqueName(String base, Set<String> allNames) {
        int counter = 0;
        String name = base + " " + 1;
        while (allNames.contains(name)) {
            ++counter;
            name = base + " " + (counter + 1);
        }
        allNames.add(name);
        return name;
    }

    /**
     * Looks for a run of baseSizeInt numbers on the remote end that avoids its ranges and free
     * numbers, taking the lowest gap that fits. Failing that, it takes the largest partial gap and
     * shrinks the local range to match. The block is then limited by what the usage counter
     * allows. The pair returned is (local range, remote range), or null when nothing fits.
     */
    private Pair computeBlock(Map<ContextId, Integer> sizeMap, Map<BundleConnectable, Integer> privateMap, RangeSelection newRange, BundleConnectable remoteConnectable, Map<BundleConnectable, SortedSet<IntegerRange>> rangeMap, IntegerRange oldRange, ConnectionInfo oldRemote, IntegerRange oldRemoteRange, boolean isLocal) {
        IntegerRange baseRange = newRange.getSizedRange();
        selfConnectable.getValue();
        int baseSizeInt = baseRange.getSize();
        // When the selection's free size is exactly zero, each gap's start also skips over runs of
        // free numbers.
        final boolean adjustMax = newRange.getFree() != null && newRange.getFree().intValue() == 0;
        Pair block;
        search:
        {
            if (baseSizeInt > 0) {
                final ConnectableKey c = new ConnectableKey(remoteConnectable);
                Set<Integer> freeSet = (Set<Integer>) ((Map) freeMap.getValue()).get(c);
                SortedSet<Integer> allocations = new TreeSet<>();
                if (freeSet != null)
                    allocations.addAll(freeSet);
                // When rangeMap already holds a set for the remote, the free runs are added to
                // that same set, so they remain in rangeMap for later calls.
                SortedSet<IntegerRange> unreachable = rangeMap.get(remoteConnectable);
                if (unreachable == null)
                    unreachable = new TreeSet<>();
                unreachable.addAll((Collection<IntegerRange>) IntegerRange.joinInts(allocations));
                Integer limit = getLimit(remoteConnectable);
                // The scan starts from 0, so the first gap begins at 1.
                int endOfBlock = adjustFree(0, adjustMax, limit.intValue(), allocations);
                IntegerRange largest = IntegerRange.NONE;
                // For example, with remote ranges 1..4 and 9..10, a limit of 16 and size 3, the
                // gap 5..8 fits and gives 5..7. With size 5, 5..8 is only remembered as the
                // largest gap, and the tail 11..16 gives 11..15.
                for (IntegerRange range : unreachable) {
                    int gapSize;
                    if ((gapSize = range.getMin() - endOfBlock - 1) > 0) {
                        if (gapSize >= baseSizeInt) {
                            block = Pair.create(baseRange, new IntegerRange(endOfBlock + 1, endOfBlock + baseSizeInt));
                            break search;
                        }
                        if (gapSize > largest.getSize())
                            largest = new IntegerRange(endOfBlock + 1, endOfBlock + gapSize);
                    }
                    endOfBlock = adjustFree(range.getMax(), adjustMax, limit.intValue(), allocations);
                }
                int gapSize;
                // After the last range, the gap runs up to the remote's limit.
                if ((gapSize = limit.intValue() - endOfBlock) >= baseSizeInt) {
                    block = Pair.create(baseRange, new IntegerRange(endOfBlock + 1, endOfBlock + baseSizeInt));
                } else {
                    if (gapSize > largest.getSize() && endOfBlock < limit.intValue())
                        largest = new IntegerRange(endOfBlock + 1, limit.intValue());
                    // A partial fit cuts the local range to the gap size; an invalid largest gap
                    // means no block.
                    if (largest.isValid())
                        block = Pair.create(baseRange.fromMin(largest.getSize()), largest);
                    else
                        block = null;
                }
            } else {
                block = null;
            }
        }
        Pair result;
        if (block == null) {
            result = null;
        } else {
            // Without a free size on the selection, the block's own size is used as the free size.
            int free = newRange.getFree() == null ? ((IntegerRange) block._x).getSize() : newRange.getFree().intValue();
            // The old connection's use and private share are passed into both limits, so that
            // moving a circuit does not charge its old usage twice.
            int usedSize = usedInline((BundleConnectable) selfConnectable.getValue(), oldRange, oldRemote, oldRemoteRange);
            int privSize = privSize((BundleConnectable) selfConnectable.getValue(), oldRange, oldRemote, oldRemoteRange);
            // The new size is the smaller of the limits for the two ends.
            final int newFree = Math.min(computeLimit(free * 2, usedSize, privSize, sizeMap, privateMap, (BundleConnectable) selfConnectable.getValue()),
                    computeLimit(free * 2, usedSize, privSize, sizeMap, privateMap, remoteConnectable));
            ConnectableKey selfKey = new ConnectableKey((BundleConnectable) selfConnectable.getValue());
            ConnectableKey remoteKey = new ConnectableKey(remoteConnectable);
            // A zero result from the counter means the block cannot be used as allocated. Any
            // other result cuts both ranges with limit.
            int adjust = ((PortUsageCounter) usage.getValue()).adjust(newFree, selfKey, (IntegerRange) block._x, remoteKey, (IntegerRange) block._y);
            Pair rr = adjust == 0 ? null : Pair.create(((IntegerRange) block._x).limit(adjust), ((IntegerRange) block._y).limit(adjust));
            // On a zero result, a relocated existing row keeps the unadjusted block, while a new
            // circuit gets null.
            if (rr == null && !isLocal)
                result = block;
            else
                result = rr;
        }
        // A circuit from the module to itself uses the local range on both ends.
        if (result != null && remoteConnectable.equals(selfConnectable.getValue())) {
            return Pair.create(result._x, result._x);
        }
        return result;
    }

    /**
     * Returns how much the row's previous connection consumed. The result is zero when any input
     * is missing or the old range is invalid, the old range's size for a pass-through, and the
     * counter's figure for a real connection.
     */
    private int usedInline(BundleConnectable base, IntegerRange range, ConnectionInfo remote, IntegerRange remoteRange) {
        if (base == null || range == null || remote == null || remoteRange == null || !range.isValid())
            return 0;
        if (remote.isPassThrough())
            return range.getSize();
        if (range.isValid() && remote.isConnected())
            return ((PortUsageCounter) usage.getValue()).getUsed(new ConnectableKey(base), range, new ConnectableKey(remote.getConnectable()), remoteRange);
        return 0;
    }

    /**
     * Returns twice the old range's size for a connected or pass-through row, and zero otherwise.
     * For example, an old connected range 3..6 gives 8.
     */
    private static int privSize(BundleConnectable base, IntegerRange range, ConnectionInfo remote, IntegerRange remoteRange) {
        if (base == null || range == null || remote == null || remoteRange == null || !range.isValid())
            return 0;
        if (!remote.isPassThrough() && (!range.isValid() || !remote.isConnected()))
            return 0;
        return range.getSize() * 2;
    }

    /**
     * With adjustMax set, moves the end past free numbers that follow startOfBlock one after
     * another, capped at limit. For example, start 4 with free {5, 6, 8} ends at 6; without
     * adjustMax the start is returned unchanged.
     */
    private static int adjustFree(int startOfBlock, boolean adjustMax, int limit, SortedSet<Integer> allocations) {
        int endOfBlock;
        if (adjustMax && allocations != null) {
            SortedSet<Integer> ranges = allocations.tailSet(NumberUtil.boxInt(startOfBlock + 1));
            if (ranges.isEmpty())
                endOfBlock = startOfBlock;
            else {
                // skip over values that directly follow the block
                for (Iterator<Integer> itr = ranges.iterator(); itr.hasNext(); ++startOfBlock) {
                    final Integer next = itr.next();
                    if (startOfBlock + 1 != next.intValue())
                        break;
                }
                // When every following number continues the run, the loop runs out and the end is
                // the last number of the run.
                endOfBlock = Math.min(startOfBlock, limit);
            }
        } else
            endOfBlock = startOfBlock;
        return endOfBlock;
    }

    /**
     * Gathers both sides' ranges of every table row, except rows that the edited list refers to by
     * index and that are not universal. Those rows' ranges are added back as fillPending writes
     * them.
     */
    private Map<BundleConnectable, SortedSet<IntegerRange>> collectAllocations(List rows) {
        Map<BundleConnectable, SortedSet<IntegerRange>> m = new HashMap<>();
        Set<Integer> oldRows = new HashSet<>();
        for (Iterator i = rows.iterator(); i.hasNext(); ) {
            RowValues row = (RowValues) i.next();
            Integer val = (Integer) row.getValue2(indexKey);
            if (val != null)
                oldRows.add(val);
        }
        for (int i = 0; i < table.size2(); ++i) {
            if (oldRows.contains(NumberUtil.boxInt(i)) && !(Boolean) table.getValue(i, CircuitPlanner.universalProperty)) {
                continue;
            }
            for (PublisherPair p : PublisherUtil.connectablePairs) {
                addRange(m, (BundleConnectable) table.getValue(i, p.first), (IntegerRange) table.getValue(i, p.second));
            }
        }
        return m;
    }

    /**
     * Creates the connectable's sorted set on first use. An equal range is kept only once.
     */
    private static void addRange(Map<BundleConnectable, SortedSet<IntegerRange>> m, BundleConnectable b1, IntegerRange range) {
        SortedSet<IntegerRange> s = m.get(b1);
        if (s == null) {
            s = new TreeSet<>();
            m.put(b1, s);
        }
        s.add(range);
    }

    /**
     * Returns every cell the definition reads, including the table, in no particular order.
     */
    public Subscribable[] getItems() {
        return new Subscribable[]{table, connectionMap, maxSize, zoneFactor, selfConnectable, displayMap, opMap,
                dppEnabled, licenceMap, rangeMap, setMap, freeMap, usage};
    }

    /**
     * Wraps the definition for one connectable in a CombinedTable and an OverlayTable. extraKey
     * gets its cells from PortCountRangeOperation.
     */
    public static Table buildTable(Scope scope, BundleConnectable connectable) {
        final ConstantBinding self = new ConstantBinding(connectable, (byte) 0);
        // Only ETHERNET_TDM connectables read a DPP setting for their context and sub-connectable;
        // all others use a constant false.
        final ValueCell dpp = connectable.getCircuitType() == PortGroupType.ETHERNET_TDM
                ? SettingsPanel3.buildSource(scope.withFramework(connectable.getContextId()), connectable.getSubConnectable())
                : ConstantBinding.FALSE;
        final OverlayTable ot = new OverlayTable(new CombinedTable(new ModuleCircuitTable(scope, self, dpp)));
        ot.putCellRule(extraKey, new PortCountRangeOperation());
        return ot;
    }

    /**
     * Reports the table's maximum size, boxed.
     */
    public Integer getSize2() {
        return NumberUtil.boxInt(table.getMaximumSize());
    }

    /**
     * Only ETHERNET_TDM connectables are checked. The used amount counts the connectable's ranges
     * that end below the selection, plus the selection's own size. It is converted by the licence
     * converter and compared with the licence limit.
     */
    @SuppressWarnings("SuspiciousMethodCalls")
    private boolean isWithinLicence(BundleConnectable b, RangeSelection range, Map<BundleConnectable, SortedSet<IntegerRange>> connectableSortedSetMap) {
        if (b.getCircuitType() != PortGroupType.ETHERNET_TDM)
            return true;
        // When the connectable has no ranges, nothing is counted, not even the selection itself.
        int alreadyUsed = 0;
        final Set<IntegerRange> set = connectableSortedSetMap.get(b);
        if (set != null) {
            for (IntegerRange r : set) {
                if (r.getMax() < range.getMin())
                    alreadyUsed += r.getSize();
            }
            // For example, with ranges 1..4, 5..8 and 10..12 and a selection of 10..12, the count
            // is 4 + 4 + 3 = 11.
            alreadyUsed += range.getRange().getSize();
        }
        final Long licenceLimit = (Long) ((Map) licenceMap.getValue()).get(new ConnectableKey(b));
        // A missing or negative licence limit always passes.
        if (licenceLimit == null || licenceLimit < 0)
            return true;
        final CircuitType zf = (CircuitType) zoneFactor.getValue();
        final CircuitSize pt = b.sizeFor(zf);
        long usedLicence = pt.getLicenceConverter().scale(alreadyUsed);
        if (usedLicence <= licenceLimit)
            return true;
        else
            return false;
    }

    /**
     * Exchanges the sizes of two adjacent rows inside one transaction scope, which is closed even
     * when a step fails. The rows must differ by exactly one, and this is checked only when
     * assertions are enabled.
     */
    public static void swapAdjacentRows(Table table, int r1, int r2) {
        PublisherTransactionManager.beginScope();
        try {
            final int minInt = Math.min(r1, r2);
            final int maxInt = Math.max(r1, r2);
            assert (minInt + 1 == maxInt);
            RangeSelection range1 = (RangeSelection) table.getValue(minInt, rangeInfoKey);
            RangeSelection range2 = (RangeSelection) table.getValue(maxInt, rangeInfoKey);
            IntegerRange prevRange = range1.getRange();
            final IntegerRange candidate = range2.getRange();
            // When both rows are unconnected, each position keeps its place in order and the sizes
            // swap. For example, 5..7 and 8..12 become 5..9 and 10..12.
            if (((ConnectionInfo) table.getValue(minInt, remoteConnectableKey)).isNotConnected()
                    && ((ConnectionInfo) table.getValue(maxInt, remoteConnectableKey)).isNotConnected()) {
                IntegerRange firstRange = prevRange.fromMin(candidate.getSize());
                table.setValue(minInt, rangeInfoKey, range1.setRange(firstRange));
                table.setValue(maxInt, rangeInfoKey, range2.setRange(new IntegerRange(firstRange.getMax() + 1, firstRange.getMax() + prevRange.getSize())));
            } else {
                // Otherwise the upper row moves to the lower start and the lower row follows it.
                // With the same ranges, the upper row becomes 5..9 and the lower 10..12. Both take
                // the first row's cannotUse set and priority bands.
                PriorityBands pb = range1.getPrioritySizes();
                setRow(table, maxInt, prevRange.getMin(), candidate.getSize(), range1.getCannotUse(), pb);
                setRow(table, minInt, prevRange.getMin() + candidate.getSize(), prevRange.getSize(), range1.getCannotUse(),
                        pb);
            }
        } finally {
            PublisherTransactionManager.endScope();
        }
    }

    /**
     * Writes a selection whose bound equals its range, with no free size and a zero limit.
     */
    private static void setRow(Table table, int r, int start, int size, Set<Integer> cannotUse, PriorityBands pb) {
        final IntegerRange newRange = new IntegerRange(start, start + size - 1);
        table.setValue(r, rangeInfoKey, new RangeSelection(newRange, newRange, newRange.getSize(), null, cannotUse, 0, pb));
    }

    /**
     * Counts the ranges of rows whose remote connection is connected.
     */
    public static ValueCell rangeOf(Table t) {
        return createLink(t, rangeInfoKey, remoteConnectableKey);
    }

    /**
     * True when the connection held in the given column of row r is connected (RangeCountOperator
     * counts the ranges of those rows only).
     */
    static boolean isConnectedAt(Table table, int r, Checkable connectionKey) {
        return ((ConnectionInfo) table.getValue(r, connectionKey)).isConnected();
    }

    /**
     * RangeCountOperator takes the connection column before the range column, so c2 is the
     * connection column and c1 the range column.
     */
    public static ValueCell createLink(Table t, Checkable c1, Checkable c2) {
        return new OperationNode(new RangeCountOperator(t, c2, c1), t);
    }

    /**
     * Gives the smaller of the primary-map value for b and the cell that
     * PublisherUtil.buildForConnectable builds for b.
     */
    public static ValueCell createSide(Scope scope, BundleConnectable b) {
        return MinOperator.minOf(createSource(scope, new ConstantBinding(b, (byte) 0)), PublisherUtil.buildForConnectable(scope, b));
    }

    /**
     * Looks up the connectable cell's value in the lookupPrimary map, the same kind of map the
     * constructor uses as connectionMap. Both cells are inputs of the node.
     */
    public static ValueCell createSource(Scope scope, ValueCell connectableCell) {
        final ValueCell serverMap = PublisherUtil.lookupPrimary(scope);
        return new OperationNode(new MapLookupOperator(serverMap, connectableCell), serverMap, connectableCell);
    }
}
