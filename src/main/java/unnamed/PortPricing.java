/*
 * Publishes a per-port pricing table. create wires the following into one PortPricing definition:
 * the bound connection table, the ad-by-connection map, per-connection plans and flags, port-group
 * rows, protection lookup, a circuit rate cell, monthly rates and the three pricing switches. It
 * wraps that definition in a CombinedTable and registers a TableChooser that shows it only when
 * the pricing-level gate holds; otherwise it shows an empty table with the same columns. getRows2
 * recomputes every row from those sources: ids, costs, port counts, usage, estimated or fixed
 * price, allowance and warnings. filterRows either recomputes or writes rows back into the
 * connection table in key order.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeMap;

import portal.publishers.BasicTable;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ChoosableTable;
import portal.publishers.DerivedCell;
import portal.publishers.EmptyRowSource;
import portal.publishers.DefaultedValue;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.OverlayTable;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableChooser;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class PortPricing implements TableDefinition {

    private final Table connections;  // bound connection table (keyColumn, valueColumn)

    private final ValueCell adsByConnection;  // map from connection key to set of ad context IDs

    private final ValueCell pricesByConnection;  // map from connection key to pricing plan

    private final ValueCell flagsByConnection;  // map from connection key to Boolean flag

    /**
     * Port-group rows read by buildConnectionSizes: group type, port count (TOPOLOGY_INDEX) and,
     * per ContextFactory.pairs entry, id, connection type and start port.
     */
    private final Table portRows;

    /**
     * Holds a CircuitType whose getRate turns a port count into a usage figure.
     */
    private final ValueCell counter;

    private final ValueCell limits;

    /**
     * Resolves protection pairs for findTerminal and getLastIndex.
     */
    private final SlotProtectionManager lookup;

    /**
     * One row per terminal index, read at index minus one through the portRate column.
     */
    private final Table monthlyPrices;

    private final ValueCell enabledFlag;  // boolean indicating if the estimated price is used

    private final ValueCell useFixed;  // boolean indicating if fixed-price mode is in use

    private final ValueCell fixedPrice;  // fixed price value

    public static final Checkable valueColumn = new NamedColumn(true);

    /**
     * Holds each row's ContextId; rows are sorted and matched on this column.
     */
    public static final Checkable keyColumn = new NamedColumn(true);

    public static final Checkable fixedCharge = new NamedColumn(false);

    public static final Checkable markup = new NamedColumn(false);

    public static final Checkable zeroSurcharge = new NamedColumn(Messages.zeroSurchargeTitle.format(new String[0]), false);

    public static final Checkable flagColumn = new NamedColumn(false);  // list of alarm messages for the row

    /**
     * Registration key for the chooser table returned by create; bindingKey plays the same role
     * for createBinding.
     */
    private static final ResultFactory pricingKey;

    /**
     * Threshold that createGate compares the pricing level against.
     */
    private static final Decimal TWO;

    private static final ResultFactory bindingKey;

    /**
     * Constructor arguments are positional and must follow the constructor's parameter order, for
     * example the eighth argument becomes limits and the fifth becomes portRows.
     */
    public static Table create(Scope rootScope) {
        Scope scope = rootScope.root();
        OverlayTable bindings = createBinding(scope);
        Scope dataScope = scope.root();
        PortPricing portPricing = new PortPricing(bindings,
                                                  new DerivedCell(new MapBuildingOperation(ComponentRegistry.forScope(dataScope),
                                                                           AccountSource.forAccount(dataScope))),
                                                  // plan per connection key read as the ConnectionSize map of PortSizingRule (ConnectableKey -> ConnectionSize)
                                                  PortSizingRule.lookup(scope),
                                                  LimitFlagPublisher.create(scope),
                                                  ContextFactory.createComparison(scope),
                                                  SlotProtectionManager.getInstance(scope),
                                                  // the terminal's circuit type: its rate per port count (CircuitType.getRate)
                                                  PublisherUtil.buildSharedBase(scope),
                                                  SharedPublisherLookup.lookup(scope),
                                                  scope.tableAt(5000, new ObjectDef[] { MibDefinitions.portRate }),
                                                  createFilter(scope),
                                                  FixedPriceSwitch.create(scope),
                                                  createEvaluator(scope));
        CombinedTable combined = new CombinedTable(portPricing);
        // The empty table reuses getColumns2, so consumers see the same columns whether or not the
        // gate is open.
        BasicTable empty = new BasicTable(new EmptyRowSource(portPricing.getColumns2()));
        ValueCell active = createGate(scope);
        return (Table)scope.register(new TableChooser(active, combined, empty), pricingKey);
    }

    public static OverlayTable createBinding(Scope scope) {

        Scope rootScope = scope.root();

        // Connection cost goes to valueColumn through ScaleConverter(1) and connection id to
        // keyColumn through AdConverter; the overlay is registered in the root scope under
        // bindingKey.
        OverlayTable overlay = new OverlayTable(rootScope.tableAll(new ObjectDef[] { MibDefinitions.connectionId, MibDefinitions.connectionCost }));
        overlay.setCellFrom(valueColumn, MibDefinitions.connectionCost, new ScaleConverter(1));
        overlay.setCellFrom(keyColumn, MibDefinitions.connectionId, new AdConverter());
        return (OverlayTable)rootScope.register(overlay, bindingKey);
    }

    private PortPricing(Table connections,
                        ValueCell adsByConnection,
                        ValueCell pricesByConnection,
                        ValueCell flagsByConnection,
                        Table portRows,
                        SlotProtectionManager lookup,
                        ValueCell counter,
                        ValueCell limits,
                        Table monthlyPrices,
                        ValueCell enabledFlag,
                        ValueCell useFixed,
                        ValueCell fixedPrice) {

        this.connections = connections;
        this.adsByConnection = adsByConnection;
        this.pricesByConnection = pricesByConnection;
        this.flagsByConnection = flagsByConnection;
        this.portRows = portRows;
        this.lookup = lookup;
        this.counter = counter;
        this.limits = limits;
        this.monthlyPrices = monthlyPrices;
        this.enabledFlag = enabledFlag;
        this.useFixed = useFixed;
        this.fixedPrice = fixedPrice;

    }

    /**
     * Column order: label, id, price, usage as money, allowance plus usage, reduced charge,
     * warning list.
     */
    public Checkable[] getColumns2() {
        return new Checkable[] { SummaryPanel3.FALSE_FLAG, keyColumn, valueColumn, markup, zeroSurcharge, fixedCharge, flagColumn };
    }

    /**
     * Follows protection pairs to the far end: while the id is a protection id whose
     * ProtectionInfo has a selection, it moves to the opposite id. It stops at the first
     * non-protection id, or returns a protection id whose selection is none.
     */
    private ContextId findTerminal(ContextId id) {
        while (id.isProtection()) {
            ProtectionInfo pa = lookup.getProtectionInfo2(id);
            if (!pa.getSelection().isNotNone()) break;
            id = pa.getOpposite(id);
        }
        return id;
    }

    private boolean isEnabled() {
        // Unboxes the pricingEnabled cell that createFilter wraps in a DefaultedValue with false.
        return (Boolean)enabledFlag.getValue();
    }

    /**
     * Like findTerminal but also walks ring ids; a pair with no selection yields 0, as does a
     * terminal without an index.
     */
    private int getLastIndex(ContextId id) {
        while (id.isRingOrProtection()) {
            ProtectionInfo pa = lookup.getProtectionInfo2(id);
            if (!pa.getSelection().isNotNone()) {
                return 0;
            }
            id = pa.getOpposite(id);
        }
        if (id.hasIndex()) {
            return id.getIndex();
        }
        else {
            return 0;
        }
    }

    /**
     * Every source that getRows2 reads, plus limits.
     */
    public Subscribable[] getItems() {
        return new Subscribable[] { connections, portRows, counter, adsByConnection, pricesByConnection, flagsByConnection, limits, lookup, monthlyPrices, enabledFlag, useFixed, fixedPrice };
    }

    public List getRows2() {

        // Identify all active connections.
        Set activeConnections = new HashSet();
        // The values of adsByConnection are sets of ad ids; their union is the set of rows to
        // build.
        for (Iterator it = ((Map)adsByConnection.getValue()).values().iterator();
             it.hasNext(); ) {
            Set ads = (Set)it.next();
            activeConnections.addAll(ads);
        }

        // Collect cost from connection table.
        Map costs = new HashMap();
        // Only ids present in the ad set get a cost; if an id appears in several connection rows,
        // the later row wins.
        for (int i = 0; i < connections.size2(); i++) {
            ContextId connection = (ContextId)connections.getValue(i, keyColumn);
            if (activeConnections.contains(connection)) {
                Object value = connections.getValue(i, valueColumn);
                costs.put(connection, value);
            }
        }

        // Build rows.
        List rows = new ArrayList();
        Map portCount = computePortCounts();
        Map maxPorts = computeMaxPorts();
        Map adPrice = spreadToAds((Map)pricesByConnection.getValue());
        Map adLimited = spreadToAds((Map)flagsByConnection.getValue());
        for (Iterator i = activeConnections.iterator(); i.hasNext(); ) {
            ContextId connection = (ContextId)i.next();
            Decimal cost = (Decimal)costs.get(connection);
            if (cost == null) {
                cost = Decimal.ZERO;
            }
            // Usage is the circuit rate for the combined port count, for example 3 non-slot ports
            // plus a highest slot port of 8 gives getRate(11).
            long value = ListBinding.valueOf(((CircuitType)this.counter.getValue()).getRate(
                    defaultZero((Integer)portCount.get(connection)).intValue()
                    + ((Integer)maxPorts.get(connection)).intValue()));
            int pc = defaultZero((Integer)maxPorts.get(connection)).intValue();
            Boolean exceeded = (Boolean)adLimited.get(connection);
            ConnectionSize pricing = (ConnectionSize)adPrice.get(connection);
            boolean limited = exceeded != null && exceeded.booleanValue();
            int extraPorts = pc;
            long usage = value;
            Decimal price = cost;
            ContextId ad = connection;
            PortPricing owner = this;
            ValueRow vr = new ValueRow();
            boolean enabled = owner.isEnabled();
            // Label is an optional protected prefix, the port label, then the id's own index or,
            // when it has none, the index found by getLastIndex.
            String detail = (ad.isProtection() ? Messages.protectedPrefix.format(new String[0]) + " " : "")
                    + Messages.portLabel.format(new String[0])
                    + (ad.hasIndex() ? ad.getIndex() : owner.getLastIndex(ad));
            // Converts usage with toMoney, dividing by one million and rounding up at one decimal.
            Decimal counter = PortPricing.toMoney(ListBinding.valueOf(usage));
            vr.setValue(SummaryPanel3.FALSE_FLAG, detail);
            vr.setValue(keyColumn, ad);
            Decimal estimate;
            // When estimation is on, the row price is replaced by an estimate instead of the
            // connection cost.
            if (enabled) {
                ContextId id = ad;
                PortPricing table = owner;
                int mark;

                ContextId term = owner.findTerminal(id);
                if (((Boolean)table.useFixed.getValue()).booleanValue()) {
                    estimate = (Decimal)table.fixedPrice.getValue();
                }
                else if (term.hasIndex()) {
                    mark = term.getIndex();
                    // Terminal indexes are one-based: index 3 reads row 2, and an index above the
                    // row count gives zero.
                    if (mark > table.monthlyPrices.size2()) {
                        estimate = Decimal.ZERO;
                    }
                    else {
                        mark--;
                        // Multiplying by 1,000,000 and then dividing by 10 before toMoney nets
                        // portRate / 10, for example 125 becomes 12.5.
                        long bits = ((Decimal)table.monthlyPrices.getValue(mark, MibDefinitions.portRate)).longValue() * 1000000L;
                        estimate = PortPricing.toMoney(ListBinding.valueOf(bits / 10L));
                    }
                }
                else {
                    estimate = Decimal.ZERO;
                }

                price = estimate;
            }
            vr.setValue(valueColumn, price);
            vr.setValue(markup, counter);
            List errors = new ArrayList();
            // Without a plan there is no allowance: the reduced charge is 0.0 when the ad is
            // flagged limited and NaN otherwise, and the allowance column just shows usage.
            if (pricing == null) {
                Decimal fixedLimitate = new Decimal(BigDecimalMath.ZERO.setScale(1, BigDecimal.ROUND_FLOOR));
                Decimal unknownLimitate = new Decimal(DoubleBigDecimal.NAN);
                vr.setValue(fixedCharge, limited ? fixedLimitate : unknownLimitate);
                vr.setValue(zeroSurcharge, counter);
            }
            else {
                // vis is usage expressed in single-port rates; it is 0 when a single port's rate
                // is zero, so the division is never by zero.
                int vis = ((CircuitType)owner.counter.getValue()).getRate(1) == 0L ? 0 : (int)(usage / ((CircuitType)owner.counter.getValue()).getRate(1));

                int ports = pricing.getPortCount();
                // Remaining ports, floored at 0, for example 8 plan ports, vis 5 and 2 extra ports
                // give 5.
                int actual = Math.max(0, ports - vis + extraPorts);
                long totalLimit = pricing.getDisplaySizeConverter().scale(actual);
                BigDecimal allowance = PortPricing.toMoney(ListBinding.valueOf(totalLimit)).bigDecimalValue();
                BigDecimal delta = price.bigDecimalValue().subtract(counter.bigDecimalValue());
                // The reduced charge is price minus usage clamped to [0, allowance]: price 20,
                // usage 12 and allowance 10 give 8, which is below the allowance and adds the
                // warning; with allowance 5 the result is 5 and no warning.
                BigDecimal reduced = delta.min(allowance).max(BigDecimalMath.ZERO.setScale(1, BigDecimal.ROUND_FLOOR));
                if (reduced.compareTo(allowance) < 0) {
                    errors.add(new ValidationMessage(Messages.limitReducedWarning.format(new String[0]), AlarmSeverity.WARNING));
                }
                vr.setValue(zeroSurcharge, new Decimal(allowance).add(counter));
                vr.setValue(fixedCharge, new Decimal(reduced));
            }
            // A second, MAJOR, warning fires whenever usage exceeds the row price.
            if (counter.compareTo(price) > 0) {
                errors.add(new ValidationMessage(Messages.overLimitWarning.format(new String[0]), AlarmSeverity.MAJOR));
            }
            vr.setValue(flagColumn, errors);
            rows.add(new RowValues(vr));
        }
        // Rows come out ordered by id through the TreeMap in sortByKey.
        Collection values = sortByKey(rows).values();
        return new ArrayList(values);
    }

    /**
     * Null passes through. The value gets scale 1 and is divided by 1,000,000 with ROUND_UP at
     * that scale, so 1,250,001 becomes 1.3.
     */
    private static Decimal toMoney(Long monthlyLimit) {
        if (monthlyLimit == null) {
            return null;
        }
        else {
            BigDecimal scaled = BigDecimalMath.fromLong(monthlyLimit.longValue()).setScale(1);
            return new Decimal(scaled.divide(BigDecimalMath.fromInt(1000000), BigDecimal.ROUND_UP));
        }
    }

    private static Integer defaultZero(Integer value) {
        if (value != null) {
            return value;
        }
        else {
            return NumberUtil.boxInt(0);
        }
    }

    /**
     * Copies each connection's value onto every ad of that connection and skips connections with
     * no value. An ad shared by several connections keeps the value from whichever connection the
     * hash map visits last.
     */
    private Map spreadToAds(Map valuesByConnection) {
        // Map per-connection values to the connection's ads.

        Map valuesByAd = new HashMap();

        for (Iterator it = ((Map)adsByConnection.getValue()).keySet().iterator();
             it.hasNext(); ) {
            ConnectableKey connection = (ConnectableKey)it.next();
            Object value = valuesByConnection.get(connection);
            if (value != null) {
                Set ads = (Set)((Map)adsByConnection.getValue()).get(connection);
                for (Iterator j = ads.iterator(); j.hasNext(); ) {
                    ContextId ad = (ContextId)j.next();
                    valuesByAd.put(ad, value);
                }
            }
        }

        return valuesByAd;
    }

    /**
     * Sums the sizes of non-slot-based connections per ad. Ads reached only through slot-based
     * connections still get an entry of 0, and connections without port rows count as 0.
     */
    private Map computePortCounts() {
        // Count port count by ad.

        // Port count by connection.
        Map connectionSizes = buildConnectionSizes(portRows);

        Map portCount = new HashMap();
        for (Iterator i = ((Map)adsByConnection.getValue()).keySet().iterator();
             i.hasNext(); ) {
            ConnectableKey connection = (ConnectableKey)i.next();
            int connectionPortCount = ((Integer)CollectionUtils.getOrPut(
                    connectionSizes, connection, NumberUtil.boxInt(0))).intValue();
            for (Iterator j = ((Set)((Map)adsByConnection.getValue()).get(
                    connection)).iterator(); j.hasNext(); ) {
                ContextId ad = (ContextId)j.next();
                int adPortCount = ((Integer)CollectionUtils.getOrPut(
                        portCount, ad, NumberUtil.boxInt(0))).intValue();
                if (!connection.getSubConnectable().isSlotBased()) {
                    portCount.put(ad, NumberUtil.boxInt(adPortCount + connectionPortCount));
                }
            }
        }

        return portCount;
    }

    /**
     * Per ad, the highest port among its slot-based connections; non-slot connections contribute
     * 0, so every ad gets an entry.
     */
    private Map computeMaxPorts() {
        // Highest port of slot-based connections by ad.

        // Port count by connection.
        Map connectionSizes = buildConnectionSizes(portRows);

        Map maxPorts = new HashMap();
        for (Iterator i = ((Map)adsByConnection.getValue()).keySet().iterator();
             i.hasNext(); ) {
            ConnectableKey connection = (ConnectableKey)i.next();
            int connectionMaximum = connection.getSubConnectable().isSlotBased() ? (
                    (Integer)CollectionUtils.getOrPut(connectionSizes, connection, NumberUtil.boxInt(0))).intValue() : 0;
            for (Iterator j = ((Set)((Map)adsByConnection.getValue()).get(
                    connection)).iterator(); j.hasNext(); ) {
                ContextId ad = (ContextId)j.next();
                int adMax = ((Integer)CollectionUtils.getOrPut(
                        maxPorts, ad, NumberUtil.boxInt(0))).intValue();
                maxPorts.put(ad, NumberUtil.boxInt(Math.max(adMax, connectionMaximum)));
            }
        }

        return maxPorts;
    }

    /**
     * Only ETHERNET_TDM and TDM group rows are used, and TOPOLOGY_INDEX is the port count. For
     * each pair the ports start to start + count - 1 are added under a key typed ETHERNET_TDM, so
     * start 5 and count 3 add {5, 6, 7}. Sets merge, so overlapping ranges count once.
     */
    private static Map buildConnectionSizes(Table input) {

        Map m1 = new HashMap();
        for (int i = 0; i < input.size2(); i++) {
            Object type = input.getValue(
                i, ContextFactory.alwaysOn);
            if (type == PortGroupType.ETHERNET_TDM
                || (type == PortGroupType.TDM)) {
                int slot = ((Decimal)input.getValue(i, MibDefinitions.TOPOLOGY_INDEX)).intValue();
                PublisherTriple[] ids = ContextFactory.pairs;
                for (int j = 0; j < ids.length; j++) {
                    int startPort = ((Decimal)input.getValue(i, ids[j].third)).intValue();
                    Set ports = (Set)CollectionUtils.getOrPut(m1,
                        new ConnectableKey((ContextId)input.getValue(i, ids[j].first),
                        PortGroupType.ETHERNET_TDM, 
                        (ConnectionType)input.getValue(i, ids[j].second)),
                        new HashSet());
                    addRange(ports, startPort, slot);
                }
            }
        }

        // Replace port sets with their size, or with their highest port
        // for slot-based connections.

        Map m2 = new HashMap();
        // Slot-based keys keep their highest port, others their port count: {5, 6, 7} gives 7 or
        // 3.
        for (Iterator i = m1.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry)i.next();
            if (((ConnectableKey)entry.getKey()).getSubConnectable().isSlotBased()) {
                m2.put(entry.getKey(), maxOf((Set)entry.getValue()));
            }
            else {
                m2.put(entry.getKey(),
                    NumberUtil.boxInt(((Set)entry.getValue()).size()));
            }
        }

        return m2;
    }

    /**
     * An empty set gives 0.
     */
    private static Integer maxOf(Set set) {
        int max = 0;
        for (Iterator i = set.iterator(); i.hasNext(); ) {
            Integer value = (Integer)i.next();
            max = Math.max(max, value.intValue());
        }
        return NumberUtil.boxInt(max);
    }

    /**
     * A size of zero or less adds nothing.
     */
    private static void addRange(Set set, int start, int size) {
        for (int j = 0; j < size; j++) {
            set.add(NumberUtil.boxInt(start + j));
        }
    }

    /**
     * The comparison table and the shared lookup are both the operation's inputs and the node's
     * dependencies.
     */
    public static ValueCell createBuffer(Scope scope) {
        ValueCell smb = SharedPublisherLookup.lookup(scope);
        ChoosableTable mtb = ContextFactory.createComparison(scope);
        return new OperationNode(new PortBandUsage(mtb, smb), mtb, smb);
    }

    /**
     * Splits ports start to start + count - 1 into bands. Band i covers (previous bound, bound i].
     * Band entries are created even when empty, and ports above the second-to-last bound are
     * dropped. For example bounds [10, 20, 99], start 8 and count 6 give band 0 {8, 9, 10} and
     * band 1 {11, 12, 13}.
     */
    static void distributeRange(Map map, int start, int count, PriorityBands regions) {

        int last = start + count - 1;
        if (regions == null || regions.size() < 2) {
            // Without bands the whole range goes to band 0.
            Set set = (Set)CollectionUtils.getOrPut(map,
                    NumberUtil.boxInt(0), new HashSet());
            set.addAll(new IntegerRange(start, last).getValues());
            return;
        }

        // Split the range by band upper bounds; the last bound is not used.
        int prev = 0;
        for (int i = 0; i < regions.size() - 1; i++) {
            int x2 = regions.get(i);
            int pb1 = Math.max(prev + 1, start);
            int pb2 = Math.min(x2, last);
            Set set = (Set)CollectionUtils.getOrPut(map, NumberUtil.boxInt(i), new HashSet());
            if (pb1 <= pb2) {
                set.addAll(new IntegerRange(pb1, pb2).getValues());
            }
            prev = x2;
        }
    }

    /**
     * When estimation is on, the input is ignored and rows are recomputed. Otherwise the rows are
     * sorted by id and their id and value are written into the connection table from row 0, and
     * null is returned. Input beyond the table size is dropped, and unused table rows get
     * ContextId.INVALID. For example 2 rows in a 4-row table fill rows 0 and 1 and invalidate rows
     * 2 and 3.
     */
    public List filterRows(List input) {
        if (this.isEnabled()) {
            return this.getRows2();
        }
        else {
            // Sort by context ID and update table.
            TreeMap rows = sortByKey(input);
            int i;
            Iterator it = rows.values().iterator();
            for (i = 0; it.hasNext() && i <
                PortPricing.this.connections.size2(); i++) {
                RowValues row = (RowValues)it.next();
                this.connections.setValue(i, keyColumn, row.getValue2(keyColumn));
                this.connections.setValue(i, PortPricing.valueColumn, row.getValue2(PortPricing.valueColumn));
            }
            for (; i < PortPricing.this.connections.size2(); i++) {
                this.connections.setValue(i, keyColumn, ContextId.INVALID);
            }
            return null;
        }
    }

    /**
     * Keys must be mutually comparable for the TreeMap, and with duplicate keys the last row wins.
     */
    private static TreeMap sortByKey(List input) {
        TreeMap rows = new TreeMap();
        for (Iterator i = input.iterator(); i.hasNext(); ) {
            RowValues row = (RowValues)i.next();
            Object key = row.getValue2(keyColumn);
            rows.put(key, row);
        }
        return rows;
    }

    public Integer getSize2() {
        return null;
    }

    static {
        pricingKey = new ResultFactory();
        bindingKey = new ResultFactory();
        TWO = new Decimal(2.0);
    }

    /**
     * True when the pricing level, read with a 5000 limit, is at least 2, wrapped in a
     * DefaultedValue with false.
     */
    public static ValueCell createGate(Scope scope) {
        ValueCell port = scope.root().scalarLimited(MibDefinitions.pricingLevel, 5000);
        return new DefaultedValue(GreaterEqualOperation.atLeast(port, PortPricing.TWO), DisplayFlags.box(false));
    }

    /**
     * Smallest of c and whichever of a and b are non-negative, or -1 when both are negative. For
     * example a = -1, b = 7 and c = 5 give 5; c is always taken as given.
     */
    protected static long minNonNegative(long a, long b, long c) {
        if (a < 0L && b < 0L) return -1L;
        if (a < 0L) return Math.min(c, b);
        if (b < 0L) return Math.min(c, a);
        return Math.min(Math.min(c, a), b);
    }

    /**
     * Highest element of the sorted set, or 0 for null or empty.
     */
    protected static int lastValue(SortedSet set) {

        if (set == null || set.isEmpty()) {
            return 0;
        }
        Integer last = (Integer)set.last();
        return last.intValue();
    }

    public static ValueCell pricingRates(Scope scope) {
        ValueCell adMap = createBuffer(scope);
        ValueCell portRows = PublisherUtil.buildSharedBase(scope);
        ValueCell mb = TimeSeriesPublisher.create(scope);
        // The node lists portRows, the time series and the ad map as its inputs.
        return new OperationNode(new CounterDiffOperation(mb, scope, adMap, portRows), portRows, mb, adMap);
    }

    /**
     * The remaining limits by connection type (see pricingRates), as the bandwidth label reads
     * them.
     */
    public static ValueCell createWrapper(Scope scope) {
        return pricingRates(scope);
    }

    /**
     * Supplies the enabledFlag cell that decides whether getRows2 estimates prices.
     */
    public static ValueCell createFilter(Scope scope) {
        ValueCell limits = scope.root().scalar(MibDefinitions.pricingEnabled);

        return new DefaultedValue(limits, DisplayFlags.box(false));
    }

    public static PublishedEncodedScalar createEvaluator(Scope scope) {
        ValueCell fixedCharge = scope.scalarLimited(MibDefinitions.fixedPrice, 5000);
        // Fixed price is read through the same ScaleConverter(1) as connection cost.
        return new PublishedEncodedScalar(fixedCharge, new ScaleConverter(1));
    }

    /**
     * Like buildConnectionSizes but only for ETHERNET_TDM rows. Each port range is split by the
     * bands found for its key, and the result maps each key to a band index and port count. Keys
     * with no bands put every port in band 0.
     */
    static Map buildEthernetTdmSizes(Table input, Map bands) {
        Map ranges = new HashMap();
        Map bandsByKey = ConnectableKey.reindex(bands);
        for (int i = 0; i < input.size2(); i++) {
            if (input.getValue(i, ContextFactory.alwaysOn) == PortGroupType.ETHERNET_TDM) {
                int count = ((Decimal)input.getValue(i, MibDefinitions.TOPOLOGY_INDEX)).intValue();
                PublisherTriple[] ids = ContextFactory.pairs;
                for (int j = 0; j < ids.length; j++) {
                    int startPort = ((Decimal)input.getValue(i, ids[j].third)).intValue();
                    ConnectableKey key = new ConnectableKey((ContextId)input.getValue(i, ids[j].first),
                        PortGroupType.ETHERNET_TDM,
                        (ConnectionType)input.getValue(i, ids[j].second));
                    Map portsByBand = (Map)CollectionUtils.getOrPut(ranges, key, new HashMap());
                    distributeRange(portsByBand, startPort, count, (PriorityBands)bandsByKey.get(key));
                }
            }
        }

        // Replace port sets with their size.
        HashMap counts = new HashMap();
        for (Iterator i = ranges.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry entry = (Map.Entry)i.next();
            Map sizes = new HashMap();
            for (Iterator j = ((Map)entry.getValue()).entrySet().iterator(); j.hasNext(); ) {
                Map.Entry band = (Map.Entry)j.next();
                sizes.put(band.getKey(), NumberUtil.boxInt(((Set)band.getValue()).size()));
            }
            counts.put(entry.getKey(), sizes);
        }
        return counts;
    }

}
