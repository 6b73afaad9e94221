/*
 * Builds one table row per entry of the ports list read at KEY_F. Each row sums up which port
 * ranges the circuit rows of a shared source table assign to that port, and whether the resource
 * budget covers them. create() wires the source table, the port and size lists, a port resolver, a
 * circuit type and a budget cell into the model and wraps it in a CombinedTable. getRows2 derives
 * rows from these inputs, and filterRows walks edited rows in the same order, adding, rewriting or
 * removing source rows for each connection type. The static factories build separate condition
 * cells from the same scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.IntegerReconciler;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.PublishedEncodedScalar;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.Level2;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;
import wmt.common.gui.views.ModeType;

/**
 * Derives a table from the Ethernet ports
 */
public final class PortAllocationModel implements TableDefinition {

    /**
     * The single instance used as the key of the TERMINAL-scope memory scalar created by
     * createLimitSource.
     */
    private static final EmptyMarker EMPTY_MARKER = new EmptyMarker();

    /**
     * COUNTER_A holds each row's PortRange and is the only column built with true. COUNTER_B holds
     * the port label, C and D hold the descriptions of the KEY_F and KEY_H range lists, and E
     * holds the ModeType.
     */
    public static final Checkable COUNTER_A = new NamedColumn(true); // ports
    public static final Checkable COUNTER_B = new NamedColumn(false); // name
    public static final Checkable COUNTER_C = new NamedColumn(false);
    public static final Checkable COUNTER_D = new NamedColumn(false);
    public static final Checkable COUNTER_E = new NamedColumn(false);
    /**
     * Column for the SortedValueSet of budget messages attached to each row; it is assigned once,
     * in the static block below.
     */
    private static Checkable counterJ;

    static {
        counterJ = new NamedColumn(false);
    }

    /**
     * The shared circuit table: getRows2 and totalRate read it, while filterRows adds, rewrites
     * and removes rows in it.
     */
    private final ChoosableTable sourceTable;

    /**
     * As create() wires them, ports and sizes hold ConnectionTypeOptions lists from the KEY_F and
     * KEY_H endpoints, rates holds a PortResolver, limits holds a CircuitType and budgets holds a
     * CacheBudget, as the casts below expect.
     */
    private final ValueCell ports;
    private final ValueCell rates;
    private final ValueCell limits;
    private final ValueCell budgets;

    /**
     * In the source table, a row with KEY_F and KEY_H pairs is a per-port assignment, and a row
     * with KEY_H and KEY_G but no KEY_F is a stand-alone range counted against the same TDM pool.
     */
    public static final ContextId KEY_F = ContextId.SLOT_3;
    public static final ContextId KEY_G = ContextId.SLOT_2;
    public static final ContextId KEY_H = ContextId.SLOT_1;
    /** The endpoint read when no side is named: the first slot, as KEY_H. */
    public static final ContextId DEFAULT_KEY = KEY_H;
    /** The endpoint that the port rows, and so their port type, are read from: KEY_F, as create() reads ports. */
    public static final ContextId PORT_TYPE_KEY = KEY_F;
    private final ValueCell sizes;

    private PortAllocationModel(final ChoosableTable sourceTable, final ValueCell ports, final ValueCell sizes,
                                final ValueCell rates, final ValueCell limits, final ValueCell budgets) {
        this.sourceTable = sourceTable;
        this.ports = ports;
        this.rates = rates;
        this.limits = limits;
        this.budgets = budgets;
        this.sizes = sizes;
    }

    /**
     * The fourth constructor argument, rates, receives the PortResolver, and the fifth, limits,
     * receives the shared base cell.
     */
    public static Table create(final Scope item) {
        final ChoosableTable circuits = PublisherUtil.connectablesOf(item);
        final ValueCell checks = PublisherUtil.buildSharedBase(item);
        final ValueCell ports = ConditionResolver.resolve(item.withFramework(KEY_F)).getPublisher();
        final ValueCell sizes = ConditionResolver.resolve(item.withFramework(KEY_H)).getPublisher();

        return new CombinedTable(
                new PortAllocationModel(circuits, ports, sizes,
                        PortResolver.createConnectable(item),
                        checks,
                        CacheBudget.create(item)));
    }

    /**
     * Column order for the rows built by getRows2; each RowValues map is keyed by these same
     * objects.
     */
    public final Checkable[] getColumns2() {
        return new Checkable[] {
                COUNTER_A,
                COUNTER_B,
                COUNTER_C,
                COUNTER_D,
                COUNTER_E,
                counterJ,
        };
    }

    /**
     * Exposes the table and the five cells that the derived rows are computed from, for
     * subscription.
     */
    public final Subscribable[] getItems() {
        return new Subscribable[] {
                sourceTable,
                ports,
                sizes,
                limits,
                rates,
                budgets
        };
    }

    /**
     * Works in two passes. The first buckets the KEY_F and KEY_H ranges of each source row by port
     * and totals the stand-alone KEY_G ranges. The second emits one row per entry of the ports
     * list, in list order.
     */
    public final List getRows2() {

        final List allRows = new ArrayList();
        final Map setByPort = new HashMap();
        int totalRangeSize = 0;
        for (int row = 0; row < sourceTable.size2(); row++) {
            final PublisherPair vlanPair = CircuitTableModel2.findCircuit(sourceTable, row, KEY_F);
            final PublisherPair interfacePair = CircuitTableModel2.findCircuit(sourceTable, row, KEY_H);
            final PublisherPair rangePair = CircuitTableModel2.findCircuit(sourceTable, row, KEY_G);

            /* Map all of the ranges of a given type */
            if (interfacePair != null) {
                // A row with a KEY_H pair counts as a port assignment when it also has a KEY_F
                // pair, and only otherwise is its KEY_G range added to totalRangeSize; rows
                // without a KEY_H pair are skipped.
                if (vlanPair != null) {
                    final BundleConnectable connectable = (BundleConnectable) sourceTable.getValue(row, vlanPair.first);
                    // Buckets are keyed here by the connectable's sub-connectable, but by the port
                    // name in the loops below, so an assignment counts for a port only when these
                    // keys are equal.
                    final Pair resources = (Pair) CollectionUtils.putIfAbsent(setByPort, connectable.getSubConnectable(), newBucket());


                    ((List) resources._x).add(sourceTable.getValue(row, vlanPair.second));
                    ((List) resources._y).add(sourceTable.getValue(row, interfacePair.second));
                } else if (rangePair != null) {
                    totalRangeSize += ((IntegerRange) sourceTable.getValue(row, rangePair.second)).getSize();
                }
            }
        }

        // Total of the ports assigned across all listed ports; this call also inserts an empty
        // bucket for every listed port name.
        final int rangeSum = sumPortCounts(setByPort);

        int portCount = 0;
        int index = 0;
        final List warningTemp = new ArrayList();

        for (final Iterator doneIt = ((List) ports.getValue()).iterator(); doneIt.hasNext();) {
            final ConnectionTypeOptions connection = (ConnectionTypeOptions) doneIt.next();
            final Pair assignments = (Pair) CollectionUtils.putIfAbsent(setByPort, connection.getName(), newBucket());
            // Ports assigned to this port alone; portCount accumulates these, so it includes every
            // port up to and including this one.
            final int firstDeadRange = sumSizes((List) assignments._x);
            portCount += firstDeadRange;

            ConnectionSize boundMin;
            int neededResourceMax;

            boundMin = connection.getSize(PortType.ethernet);
            final PortRange portRange;

            final List availableSizes = (List) sizes.getValue();
            // The TDM port count of the first size option sets the pool size, and an empty sizes
            // list gives a pool of 0.
            final int availableInterfacesMax = availableSizes.isEmpty() ? 0 : ((ConnectionTypeOptions) availableSizes.get(0)).getPortCount(PortType.tdm);
            // Ports taken elsewhere are the stand-alone KEY_G ranges plus whatever the other ports
            // hold. E.g. KEY_G total 4, all ports 6 and this port 2 gives 4 + (6 - 2) = 8.
            neededResourceMax = totalRangeSize + (rangeSum - firstDeadRange);

            final Map values = new HashMap();
            // Labels are numbered from 1 in ports-list order, so the third port gets the label
            // text followed by 3.
            values.put(COUNTER_B, Strings.portLabel.format(new String[0]) + " " + (index + 1));
            values.put(COUNTER_C, describeList((List) assignments._x));
            values.put(COUNTER_D, describeList((List) assignments._y));

            final SortedValueSet messages = new SortedValueSet();
            values.put(counterJ, messages);

            /* Limit to the TDM ports that are still available */
            final int portCountAllowed = Math.max(0, Math.min(boundMin.getPortCount(), availableInterfacesMax - neededResourceMax));
            portRange = new PortRange(boundMin.createPorts(sumSizeTotal((List) assignments._x)),
                    0, portCountAllowed);

            ModeType activitySetting;
            final Checkable resourceCol = COUNTER_E;
            // Demand is the Ethernet converter's scaling of the cumulative portCount plus the
            // scaled rate of every KEY_G row, so each later row also counts the ports of the
            // earlier ones.
            final long totalResourcesNeeded = boundMin.getConverter().scale(portCount) + totalRate();

            final long totalResourcesAvailable = ((CacheBudget) budgets.getValue()).totalCapacity();
            final long overage = totalResourcesNeeded - totalResourcesAvailable;

            // When the budget does not report exceeding capacity, the row is always FIRST. It gets
            // the over-budget message with the reconciled overage if demand passes capacity, or
            // else the noCapacity message when demand is positive.
            if (! ((CacheBudget) budgets.getValue()).exceedsCapacity()) {

                if (overage > 0) {
                    messages.add(new TypedName(Level2.LEVEL_3, Strings.overBudget.format(new String[] {
                        String.valueOf(IntegerReconciler.reconcile(overage))})));
                } else if (totalResourcesNeeded > 0) {
                    messages.add(new TypedName(Level2.LEVEL_3, Strings.noCapacity.format(new String[0])));
                }

                activitySetting = ModeType.FIRST;
            } else {
                // Otherwise a port with no KEY_H ranges is THIRD whatever the demand, and a port
                // with ranges is FIRST with an exceeds-by message only when demand passes
                // capacity.
                if (sumSizes((List) assignments._y) == 0) {
                    activitySetting = ModeType.THIRD;
                } else if(totalResourcesNeeded > totalResourcesAvailable) {
                    activitySetting = ModeType.FIRST;
                    messages.add(new TypedName(Level2.LEVEL_3, Strings.exceedsBy.format(new String[0]) + " " + IntegerReconciler.reconcile(overage) + " Mbps."));
                } else {
                    activitySetting = ModeType.THIRD;
                }
            }

            values.put(resourceCol, activitySetting);
            values.put(COUNTER_A, portRange);

            allRows.add(new RowValues(values));
            index++;
        }

        return allRows;
    }

    /**
     * Sums the KEY_F range sizes over every entry of the ports list, e.g. buckets of 2 and 4 ports
     * give 6. A port absent from the map gets an empty bucket and adds 0.
     */
    private int sumPortCounts(final Map setByPort) {
        // compute total number of ports used so far
        int rangeSum = 0;
        for (final Iterator colIt = ((List) ports.getValue()).iterator(); colIt.hasNext();) {
            final ConnectionTypeOptions connection = (ConnectionTypeOptions) colIt.next();
            final Pair assignments = (Pair) CollectionUtils.putIfAbsent(setByPort, connection.getName(), newBucket());

            rangeSum += sumSizes((List) assignments._x);
        }
        return rangeSum;
    }

    private static int sumSizes(final List assignments) {
        int rangeSum = 0;

        for (final Iterator rangeIt = assignments.iterator(); rangeIt.hasNext();) {
            final IntegerRange portCount = (IntegerRange) rangeIt.next();
            rangeSum += portCount.getSize();
        }
        return rangeSum;
    }

    /**
     * Computes the same total as sumSizes; getRows2 passes the result to createPorts.
     */
    private static int sumSizeTotal(final List assignments) {
        int portSize = 0;
        for (final Iterator rangeIt = assignments.iterator(); rangeIt.hasNext();) {
            final IntegerRange portCount = (IntegerRange)rangeIt.next();
            portSize += portCount.getSize();
        }

        return portSize;
    }

    /**
     * Returns one of three forms: None for an empty list, the single-range text and number for one
     * range of size 1, or else the prefix followed by the joined ranges, separated by commas. The
     * joined list must hold at least one range, because next() is called before the loop.
     */
    private static Object describeList(final List assignments) {
        if (assignments.isEmpty()) {
            return "None";
        } else if (assignments.size() == 1 && ((IntegerRange) assignments.get(0)).getSize() == 1) {
            return Strings.singleRange.format(new String[0]) + " " + ((IntegerRange) assignments.get(0)).getMin();
        } else {
            final List ranges = IntegerRange.join(assignments);
            final StringBuffer buffer = new StringBuffer(Strings.rangesPrefix.format(new String[0]) + " ");
            final Iterator rangeIt = ranges.iterator();
            buffer.append(((IntegerRange) rangeIt.next()).getDisplayString());

            while (rangeIt.hasNext()) {
                buffer.append(", ");
                buffer.append(((IntegerRange) rangeIt.next()).getDisplayString());
            }
            return buffer.toString();
        }
    }

    /**
     * A pair of fresh lists: _x collects the KEY_F ranges and _y the KEY_H ranges of the same
     * rows.
     */
    private static Pair newBucket() {
        return new Pair(new ArrayList(), new ArrayList());
    }

    /**
     * Writes the edited rows back into sourceTable and returns null. Row i is matched to
     * ConnectionType.fromIndex(i), so the order of the rows decides which connection type each one
     * edits.
     */
    public final List filterRows(final List rows) {
        // KEY_H ranges for the circuits start after the total of all KEY_G ranges.
        int nextPortBase = 0;
        for (int i = 0; i < sourceTable.size2(); i++) {
            final PublisherPair pair2 = CircuitTableModel2.findCircuit(sourceTable, i, KEY_G);

            if(pair2 != null) {
                final IntegerRange range = (IntegerRange) sourceTable.getValue(i, pair2.second);
                nextPortBase += range.getSize();
            }
        }

        int currentVlanIdx = 0;
        for (final Iterator rowIt = rows.iterator(); rowIt.hasNext();) {
            final int originalPortBase = nextPortBase;
            final RowValues row = (RowValues) rowIt.next();
            final ConnectionType type = ConnectionType.fromIndex(currentVlanIdx);
            final ConnectionSize portCount = ((PortRange) row.getValue2(COUNTER_A)).getPort();

            // Index of the source row that is reused or created for this type. It stays -1 when
            // the size is zero, so the cleanup loop below removes every row of this type.
            int create = -1;
            if (portCount.getSizeBps() > 0){
                for(int i = 0, n = sourceTable.size2(); i < n; i++) {
                    if(CircuitTableModel2.findCircuit(sourceTable, i, KEY_F, type) != null) {
                        create = i;
                        break;
                    }
                }

                // When no row of this type exists yet, one is appended at the end and given an
                // empty validLink set before the other columns are filled.
                if(create < 0) {
                    create = sourceTable.size2();
                    sourceTable.addEmptyRow();
                    final SortedValueSet about = new SortedValueSet();
                    sourceTable.setValue(create, PublisherUtil.validLink, about);
                }

                // Finds the KEY_H Ethernet-TDM port with an unknown connection type and a count of
                // 1, then creates a circuit on it with the CircuitType held by limits.
                final BundleConnectable stationPort = (BundleConnectable) ((PortResolver) rates.getValue()).findPort(KEY_H, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN, 1, new SortedValueSet())._x;
                stationPort.createCircuit((CircuitType) limits.getValue()).getUnit();

                final BundleConnectable vlanConnectable = ((PortResolver) rates.getValue()).findConnectable(KEY_F, PortGroupType.ETHERNET_TDM, type);

                sourceTable.setValue(create, PublisherUtil.bnameLink, new NamedCircuitSet("", portCount.getPortCount()));
                sourceTable.setValue(create, CircuitPlanner.universalProperty, DisplayFlags.box(false));

                sourceTable.setValue(create, PublisherUtil.connectablePairs[0].first, vlanConnectable);
                // The KEY_F side always spans 1..n, where n is this row's port count.
                sourceTable.setValue(create, PublisherUtil.connectablePairs[0].second, new IntegerRange(1, portCount.getPortCount()));

                sourceTable.setValue(create, PublisherUtil.connectablePairs[1].first, stationPort);
                // The KEY_H side is offset by the ports used so far. E.g. with KEY_G ranges
                // totalling 4, a first row of 3 ports takes 5..7 and a second row of 2 takes 8..9.
                sourceTable.setValue(create, PublisherUtil.connectablePairs[1].second, new IntegerRange(originalPortBase + 1, originalPortBase + portCount.getPortCount()));

                sourceTable.setValue(create, PublisherUtil.connectableFlag,
                        ContextConnectionGrouper.mergeContexts(stationPort, vlanConnectable, (CircuitType) limits.getValue()));

            }

            // Removes the other rows of this type after the kept one, walking from the end so that
            // each removal doesn't shift rows still to be checked.
            for(int i = sourceTable.size2() - 1; i > create; i--) {
                final PublisherPair pair3 = CircuitTableModel2.findCircuit(sourceTable, i, KEY_F, type);
                if(pair3 != null) {
                    sourceTable.removeRow(i);
                }
            }

            // Advances even when the size in bps is zero, by whatever port count that row reports.
            nextPortBase += portCount.getPortCount();
            currentVlanIdx++;
        }

        return null;
    }

    /**
     * Sums, over the rows with a KEY_G pair, each row's CircuitSize converter applied to the size
     * of its KEY_G range.
     */
    private long totalRate() {
        long rate = 0;
        for (int i = 0; i < sourceTable.size2(); i++) {
            final PublisherPair rangePair = CircuitTableModel2.findCircuit(sourceTable, i, KEY_G);
            if(rangePair != null) {
                final CircuitSize circuitSize = (CircuitSize) sourceTable.getValue(i, PublisherUtil.connectableFlag);
                final IntegerRange circuitRange = (IntegerRange) sourceTable.getValue(i, rangePair.second);

                rate += circuitSize.getConverter().scale(circuitRange.getSize());
            }
        }

        return rate;
    }

    public final Integer getSize2() {
        return null;
    }

    /**
     * Negates the total cell from ViewModelFactory through a PublishedEncodedScalar with a
     * NegatedCheck.
     */
    private static ValueCell createSpeedSource(final Scope context) {
        final ValueCell budget = ViewModelFactory.createTotal(context);

        return new PublishedEncodedScalar(budget, new NegatedCheck());
    }

    /**
     * Combines the scope's comparison with the KEY_F endpoint's delay publisher in a
     * DelayCondition.
     */
    private static ValueCell createDelaySource(final Scope context) {
        final DelayCondition noBundle = new DelayCondition(ContextFactory.createComparison(context),
                ConditionResolver.resolve(context.withFramework(PortAllocationModel.KEY_F)).getDelayPublisher());

        return new PublisherWrapper(noBundle);
    }

    /**
     * Each call builds new source cells, and the selector receives them in the order speed, delay,
     * limit, model status.
     */
    public static ValueCell createPublisher(final Scope item) {
        final ValueCell noBudget = createSpeedSource(item);
        final ValueCell noBundle = createDelaySource(item);
        final ValueCell modelChecks = createLimitSource(item);
        final ValueCell labelError = ViewModelFactory.wrap(new ModelStatus(item));

        final ConditionalSelector2 operation = new ConditionalSelector2(noBudget, noBundle, modelChecks, labelError);

        return new PublisherWrapper(operation);
    }

    /**
     * A memory scalar of the TERMINAL scope, keyed by EMPTY_MARKER and given a boxed false.
     */
    public static ValueCell createLimitSource(final Scope context) {
        final ValueCell noSelection = context.withFramework(ContextId.TERMINAL).memoryScalar(EMPTY_MARKER, DisplayFlags.box(false));

        return noSelection;
    }

    /**
     * Its value is the AndCondition of the speed and delay cells, and the OperationNode is given
     * both cells as inputs.
     */
    public static ValueCell createCombinedSource(final Scope context) {
        final ValueCell source4 = PortAllocationModel.createSpeedSource(context);
        final ValueCell subsource = PortAllocationModel.createDelaySource(context);
        final AndCondition operation = new AndCondition(source4, subsource);

        return new OperationNode(operation, source4, subsource);
    }
}
