package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.ConditionalUpdater;
import portal.publishers.ConditionalValue;
import portal.publishers.ConstantBinding;
import portal.publishers.ExtendedRows;
import portal.publishers.FilteredTable;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefConstants;

/**
 * Publisher helpers for circuit settings: the connectables of a circuit, the ranges
 * allocated on them and the port counts derived from these.
 */
public final class PublisherUtil {

    static {
        ObjectDef[] connectableObjectDefinitions = new ObjectDef[] {ObjectDefConstants.primaryConnectableDef,
                ObjectDefConstants.secondaryConnectableDef};
    }

    // Keys under which publishers are registered with a scope
    private static final ResultFactory baseNode = new ResultFactory();
    private static final ResultFactory rangeNode = new ResultFactory();
    private static final ResultFactory validNode = new ResultFactory();
    private static final ResultFactory sharedNode = new ResultFactory();

    // The pairs of publishers that produce connectable/range tuples 
    public static final PublisherPair[] connectablePairs = new PublisherPair[] {new PublisherPair(new NamedColumn("connectable1", true),
            new NamedColumn("range1", true)), new PublisherPair(new NamedColumn("connectable2", true),
            new NamedColumn("range2", true))};

    private static final ObjectDef VO_ENABLED = ObjectDefinitions.getInstance().getObject("VO_ENABLED");

    public static final Checkable bnameLink = new NamedColumn("bname", true);
    public static final Checkable capacityLink = ContextFactory.alwaysOn;
    public static final Checkable connectableFlag = new NamedColumn(false);
    public static final NamedColumn capacityPublisher = new NamedColumn("Capacity", false);
    public static final Checkable validLink = new NamedColumn("valid", false);

    private static final DisplayMapFactory rangeLookup = new DisplayMapFactory(new PortCountCalculator(), rangeNode);
    private static final DisplayMapFactory validLookup = new DisplayMapFactory(new PortCountPairCalculator(), validNode);

    /**
     * Determines whether both connectables are equal and of the ETHERNET_TDM sub-connectable type.
     *
     * @param k1 the first connectable.
     * @param k2 the second connectable.
     * @return true if both are non-null, equal and of that type.
     */
    public static boolean isSameConnectable(BundleConnectable k1, BundleConnectable k2) {
        // The non-short-circuit | still evaluates both null checks before returning.
        if (k1 == null | k2 == null) {
            return false;
        }

        if (k1.equals(k2) && k1.getSubConnectable() == ConnectionType.ETHERNET_TDM) {
            return true;
        }

        return false;
    }

    /**
     * Collects the circuit types of all connectables in the table.
     */
    public static Set collectConnectables(ChoosableTable raw) {
        final Set connectables = new HashSet();

        // Tabulate up the connectables
        for (int i = 0; i < raw.size(); i++) {
            for (int j = 0; j < connectablePairs.length; j++) {
                // Gathers the circuit type of every connectable in both pair columns; a null
                // connectable throws.
                connectables.add(((BundleConnectable) raw.getValue(i, connectablePairs[j].first)).getCircuitType());
            }
        }

        return connectables;
    }

    /**
     * Builds the table of allocated ranges on this terminal.
     *
     * @return a table of the capacity and port count columns, without zero rows.
     */
    public static Table buildRange(Scope scope) {
        // Always build the range lookup table against Terminal context.
        Scope usableScope = scope.withFramework(ContextId.TERMINAL);

        ExtendedRows commonSource = usableScope.tableAll(new ObjectDef[] {ObjectDefConstants.capacityDef,
                ObjectDefConstants.defaultPortCountDef, ObjectDefConstants.auxPortCountDef,
                ObjectDefConstants.waysidePortCountDef});
        // Rows that are all zero are dropped from the range table.
        Table commonSource_nonzero = FilteredTable.filter(commonSource, new NonZeroFilter());

        // Map the capacity publisher onto the capacity column
        OverlayTable note = new OverlayTable(commonSource_nonzero);
        note.setCorrectedCell(capacityPublisher, ObjectDefConstants.capacityDef, CircuitType.SETTING);

        return note;
    }

    /**
     * @return the table of connectable pairs for the scope.
     */
    public static ChoosableTable connectablesOf(Scope scope) {
        return CircuitPlanner.create(scope);
    }

    /**
     * Builds the port usage of the connectables, limited to the given port group type
     * unless it is null.
     */
    public static ValueCell buildAggregate(Scope scope, PortGroupType type) {
        ChoosableTable connectables = CircuitPlanner.create(scope);
        ValueCell totalPorts = PortUsageCounter.create(scope);

        // A null type applies the filter to every connectable.
        ObjectFilter filter = (type == null) ? new AlwaysAppliesFilter() : new AnyChannelMatcher(type);
        PortUsageCalculator calculator = new PortUsageCalculator(totalPorts, type, connectables, filter);
        OperationNode scalar = new OperationNode(calculator, connectables, totalPorts);

        return scalar;
    }

    /**
     * Build up a map of identifiers from each row to the ordered set of values in
     * that row.
     *
     * @param raw a Table object containing values from which the ID map should built.
     * @param rowId The id of the current row being processed.
     * @param map a Map object to which the key/value pairs should be added.
     */
    protected static void collectSorted(ChoosableTable raw, int rowId, Map map) {
        for (int i = 0; i < connectablePairs.length; i++) {
            PublisherPair pair = connectablePairs[i];

            BundleConnectable key1 = (BundleConnectable) raw.getValue(rowId, pair.first);
            IntegerRange rng = (IntegerRange) raw.getValue(rowId, pair.second);

            ConnectionType endpoint = key1.getSubConnectable();

            // Only ethernet TDM sub-connectables are collected; other endpoints are skipped.
            if (!endpoint.isEthernetTdm()) {
                continue;
            }

            // Each connectable keeps one sorted set, and ranges from several rows merge into it.
            SortedSet ids = (SortedSet) CollectionUtils.putIfAbsent(map, key1, new TreeSet());
            ids.addAll(rng.getValues());
        }
    }

    public static ValueCell buildDefaultPortCount(Scope scope) {
        return buildFromCode(scope, ObjectDefConstants.defaultPortCountDef);
    }

    public static ValueCell buildAuxPortCount(Scope scope) {
        return buildFromCode(scope, ObjectDefConstants.auxPortCountDef);
    }

    public static ValueCell buildTotal(Scope scope) {
        ChoosableTable connectables = CircuitPlanner.create(scope);
        PortGroupType code = PortGroupType.AUX;
        OperationNode missingConnectable = new OperationNode(new MembershipCheck(connectables, code), connectables);

        // Wayside port count is forced to zero while the connectables fail the AUX membership
        // check.
        return ConditionalValue.conditional(missingConnectable, ConstantBinding.ZERO,
                buildFromCode(scope, ObjectDefConstants.waysidePortCountDef));
    }

    private static ValueCell buildFromCode(Scope scope, Checkable code) {
        // Zero is the fallback when the code has no mapped count.
        ValueCell source = CollectionUtils.mapWith(code, buildBase(scope), Decimal.ZERO);

        return source;
    }

    /**
     * @param key the connectable whose circuit type selects the count column.
     * @return The publisher that will return the count for the given connectable.
     */
    public static ValueCell buildForConnectable(Scope scope, BundleConnectable key) {
        Checkable link = codeFor(key.getCircuitType());
        ValueCell source = CollectionUtils.mapWith(link, buildBase(scope), Decimal.ZERO);

        return source;
    }

    private static Checkable codeFor(PortGroupType connectableType) {
        Checkable link;

        // AUX and WAYSIDE have their own count columns; every other type uses the default count.
        if (connectableType == PortGroupType.AUX) {
            link = ObjectDefConstants.auxPortCountDef;
        } else if (connectableType == PortGroupType.WAYSIDE) {
            link = ObjectDefConstants.waysidePortCountDef;
        } else {
            link = ObjectDefConstants.defaultPortCountDef;
        }

        return link;
    }

    /**
     * @return the mapped values from the primary table.
     */
    public static ValueCell buildBase(Scope scope) {
        ValueCell baseSource = buildSharedBase(scope);

        Table portCount = buildRange(scope);
        // cache: this can be shared...
        OperationNode baseMap = new OperationNode(new LookupMap(baseSource, portCount), portCount, baseSource);

        // Registering on the root scope shares one lookup map among all scopes below it.
        ValueCell sharedMap = (ValueCell) scope.root().register(baseMap, sharedNode);

        return sharedMap;
    }

    /**
     * @return the range display map for the scope.
     */
    public static ValueCell lookupPrimary(Scope scope) {
        return rangeLookup.getDisplayMap(scope);
    }

    /**
     * @return the valid display map for the scope.
     */
    public static ValueCell lookupSecondary(Scope scope) {
        return validLookup.getDisplayMap(scope);
    }

    /**
     * The terminal's VO flag, read as a boolean: while it is set the endpoints and the
     * Ethernet entries follow the active lists.
     */
    public static ValueCell buildVoLookup(Scope scope) {
        return BinaryToggle.wrap(scope.withFramework(ContextId.TERMINAL).scalarAll(VO_ENABLED));
    }

    public static ValueCell buildStage(Scope scope) {
        return StagePublisher.create(scope);
    }

    public static ValueCell buildMissingSet(Scope scope) {
        return MissingSetOperator.create(scope);
    }

    /**
     * @return the circuit type scalar in terminal context, registered with the scope.
     */
    public static ValueCell buildSharedBase(Scope scope) {
        Scope privateScope = scope.withFramework(ContextId.TERMINAL);
        ValueCell baseSource = privateScope.scalarWithSpeed(ObjectDefConstants.ctuUnitConfigCircuitType, CircuitType.SETTING);
        // Registered under its own key so repeat calls get the same publisher.
        baseSource = (ValueCell) privateScope.register(baseSource, baseNode);

        return baseSource;
    }

    /**
     * @param condition value filter.
     * @return the distinct values of the connectables that match the condition.
     */
    public static ValueCell buildFlagged(Scope scope, Boolean condition) {
        ChoosableTable connectables = CircuitPlanner.create(scope);
        return (new OperationNode(new DistinctValueCollector(connectables, condition), connectables));
    }

    /**
     * The circuit type of the connectable table: that of its first row (see capacityLink), or
     * ETHERNET_TDM, the default type, while the table has no rows.
     */
    public static PortGroupType circuitTypeOf(ChoosableTable table) {
        if (table.size2() == 0) {
            return PortGroupType.ETHERNET_TDM;
        }
        return (PortGroupType) table.getValue(0, capacityLink);
    }

    public static ValueCell buildForCode(PortGroupType connectableType, Scope scope) {
        return CircuitPlanner.createCircuitTypeSource(connectableType, scope);
    }

    /**
     * @return A value cell combining the connectables with the port usage condition.
     */
    public static ValueCell buildCombined(Scope scope, PortGroupType condition) {
        final ChoosableTable conns = CircuitPlanner.create(scope);
        final ValueCell validArg = ResultSource.load(scope);
        final ValueCell dispLookup = rangeLookup.getDisplayMap(scope);

        PortUsageCondition lookupCalc = new PortUsageCondition(conns, condition, validArg, dispLookup);
        OperationNode compute = new OperationNode(lookupCalc, conns, validArg, dispLookup);

        return compute;
    }

    public static Integer indexOfConnectable(MutableTable src, ContextId code) {
        for (int i = 0; i < connectablePairs.length; i++) {
            PublisherPair current = connectablePairs[i];

            BundleConnectable key1 = (BundleConnectable) src.getValue2(current.first);

            // Returns the index of the first pair whose connectable has this context, or null when
            // none match.
            if (key1.getContextId() == code) {
                return NumberUtil.boxInt(i);
            }
        }

        return null;
    }

    public static PublisherPair pairAt(int pos) {
        int n = connectablePairs.length;

        // Returns the pair after pos, wrapping around, so with two pairs 0 gives 1 and 1 gives 0.
        return connectablePairs[(pos + 1) % n];
    }

    /**
     * Counts the ETHERNET_TDM sub-connectables of two keys; equal keys count as 0.
     */
    public static int countSubConnectables(ConnectableKey k1, ConnectableKey k2) {
        // Equal keys count as 0 even when both are ethernet TDM.
        if (k1.equals(k2)) {
            return 0;
        }

        int n = 0;

        if (k1.getSubConnectable().isEthernetTdm()) {
            n++;
        }

        if (k2.getSubConnectable().isEthernetTdm()) {
            n++;
        }

        return n;
    }

    public static int usedCount(final int planIdx, int connIdx, ChoosableTable cons, PortUsageCounter counter) {
        // Plan index 0 always counts as no usage.
        if (planIdx == 0) {
            return 0;
        }

        final BundleConnectable con1 = (BundleConnectable) cons.getValue(connIdx, CircuitPlanner.endpoints[0].first);
        final BundleConnectable con2 = (BundleConnectable) cons.getValue(connIdx, CircuitPlanner.endpoints[1].first);

        final IntegerRange range1 = (IntegerRange) cons.getValue(connIdx, CircuitPlanner.endpoints[0].second);
        final IntegerRange range2 = (IntegerRange) cons.getValue(connIdx, CircuitPlanner.endpoints[1].second);

        int cVal = counter.getUsed(new ConnectableKey(con1), range1, new ConnectableKey(con2), range2);
        boolean isHp = ((Boolean) cons.getValue(connIdx, CircuitPlanner.universalProperty)).booleanValue();

        // High-priority rows halve the used count, for example 6 becomes 3.
        return cVal / ((isHp) ? 2 : 1);
    }

    public static int usedCountSimple(BundleConnectable con1, BundleConnectable con2, int planIdx, IntegerRange range1, IntegerRange range2, PortUsageCounter counter) {
        if (planIdx == 0) {
            return 0;
        }

        int cVal = counter.getUsed(new ConnectableKey(con1), range1, new ConnectableKey(con2), range2);

        return cVal;
    }

    public static ValueCell buildNegatedLookup(Scope scope) {
        return ConditionalValue.conditional(ModelStatus.createStatusPublisher(scope), NegationOperator.negate(PortAllocationModel.createPublisher(scope)), ConstantBinding.FALSE);
    }

    /**
     * @param source Table of connectables to collect into a map.
     * @return Map of connectables to their allocated ranges.
     */
    public static Map collectValuesByConnectable(Table source) {
        Map dedup = new HashMap();

        for (int i = 0; i < source.size2(); i++) {
            for (int j = 0; j < connectablePairs.length; j++) {
                PublisherPair pair = connectablePairs[j];
                BundleConnectable key1 = (BundleConnectable) source.getValue(i, pair.first);

                // Collects each connectable's range values into one sorted set with no duplicates.
                Set uis = (SortedSet) CollectionUtils.putIfAbsent(dedup, key1, new TreeSet());
                IntegerRange search2 = (IntegerRange) source.getValue(i, pair.second);
                uis.addAll(search2.getValues());
            }
        }

        return dedup;
    }

    public static boolean anyApplies(ChoosableTable table, int rowIdx, ObjectFilter filter) {
        for (int i = 0; i < connectablePairs.length; i++) {
            if (filter.applies(table.getValue(rowIdx, connectablePairs[i].first))) {
                return true;
            }
        }
        return false;
    }

    public static ValueCell buildWithAll(Scope scope, ValueCell merge) {
        // Get type of selected connectable.
        PublishedEncodedScalar connType = new PublishedEncodedScalar(merge, new ConnectableValueExtractor());

        ConditionalValue aggregate = new ConditionalValue(connType, Decimal.ZERO);

        // Adds a case for every registered group type, and unknown types fall back to zero.
        PortGroupType[] protos = (PortGroupType[]) PortGroupType.registry.valueArray();

        for (int i = 0; i < protos.length; i++) {
            PortGroupType proto = protos[i];
            ValueCell connCount = buildPerCode(scope, proto);
            aggregate.putCase(proto, connCount);
        }

        return aggregate;
    }

    public static ValueCell buildPerCode(Scope scope, PortGroupType connCode) {
        Checkable code = codeFor(connCode);
        ValueCell portCount = buildBase(scope);
        ValueCell codeAmount = CollectionUtils.mapWith(code, portCount, Decimal.ZERO);

        ValueCell aggrCount = buildAggregate(scope, connCode);
        // The count updates only when the aggregate usage changes.
        ValueCell onUpdateCond = ConditionalUpdater.conditional(codeAmount, aggrCount);

        return onUpdateCond;
    }
}
