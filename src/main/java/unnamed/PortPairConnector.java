/*
 * Reconciles the rows of a port table with two endpoint pairings: AUX to AUX, and GE
 * (ETHERNET_TDM) to a switchable GE side. It reads the endpoint-to-capacity map, writes at most
 * one circuit row per pairing and collects stray rows for deletion. buildPipeline binds one shared
 * action, built from this connector, to every input cell and to the table. removeMatchedPorts
 * drives the work: for each pairing it finds both endpoints, and planConnections checks whether
 * the existing rows already cover the expected port count starting at port 1. Only if they don't
 * does connectPorts rewrite or append a circuit row, and deletions from both pairings are applied
 * last, highest index first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.BoundPair;
import portal.publishers.ChangeNotifier;
import portal.publishers.ChoosableTable;
import portal.publishers.NoopCallback;
import portal.publishers.RowValues;
import portal.publishers.StandardCollector;
import portal.publishers.ValueCell;
import wmt.common.framework.DeviceType;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;

/**
 * Derives connections for AUX to AUX  and GE to GE ports
 */
public final class PortPairConnector {
    /**
     * Holds the endpoint map, whose keys are BundleConnectable endpoints and whose values are
     * their ConnectionSize; every finder and planConnections read it again on each call.
     */
    private final ValueCell inputPublisher;
    /**
     * Its value is compared with ProtectionType.LARGE to decide whether GE A-side ports start at
     * an offset.
     */
    private final ValueCell outputPublisher;
    private final SlotProtectionManager settings;
    /**
     * Its value, cast to CircuitType, is the circuit type handed to createCircuit for every
     * rebuilt row.
     */
    private final ValueCell auxPublisher;
    /**
     * Its StateInfo level decides which circuit types are excluded and whether GE halving applies.
     */
    private final ValueHolder6 context;
    /**
     * The port table, read for existing circuits and edited in place: rows are overwritten,
     * appended and removed.
     */
    private final ChoosableTable portSink;

    /**
     * The endpoints cell becomes inputPublisher and the subCircuitType cell outputPublisher;
     * nothing is subscribed until buildPipeline runs.
     */
    public PortPairConnector(final ValueHolder6 context,
                             final ValueCell auxPublisher,
                             final SlotProtectionManager slotProtectionCell,
                             final ChoosableTable portSink,
                             ValueCell endpoints,
                             ValueCell subCircuitType) {
        this.inputPublisher = endpoints;
        this.outputPublisher = subCircuitType;
        this.auxPublisher = auxPublisher;
        this.context = context;
        this.settings = slotProtectionCell;
        this.portSink = portSink;
    }

    /**
     * A single action is shared so that any input change triggers the same recompute. The aux
     * and output publishers are bound, and the sink is bound through a change notifier.
     */
    public final void buildPipeline() {
        final StandardCollector connector = new StandardCollector();
        // use the same guarded action for all subscriptions
        final GuardedAction naction = new GuardedAction(this, connector);

        List publishers = new ArrayList();
        publishers.add(new BoundPair(inputPublisher, naction));
        publishers.add(new BoundPair(auxPublisher, naction));
        publishers.add(new BoundPair(outputPublisher, naction));

        // Context and slot protection settings are bound too because they change both the
        // exclusion check and the GE halving in planConnections.
        publishers.add(new BoundPair(context, naction));
        publishers.add(new BoundPair(settings, naction));
        publishers.add(new BoundPair(portSink, new ChangeNotifier(portSink, naction)));

        connector.connect(publishers);
        connector.setCallback(new NoopCallback());
    }

    /**
     * Finds an entry in the endpoint map for the given port type.
     */
    private BundleConnectable findMatching(PortGroupType type) {
        // Returns the first key, in the map's iteration order, whose mode is RAC or tandem and
        // whose circuit type is the one requested; null when none qualifies. It supplies the A
        // side of both pairings.
        for (Iterator iterator = ((Map) inputPublisher.getValue()).keySet().iterator(); iterator.hasNext();) {
            BundleConnectable ci = (BundleConnectable) iterator.next();
            DeviceType mode = ci.getMode();
            if ((mode.isRac() || mode.isTandem()) && ci.getCircuitType() == type) {
                return ci;
            }
        }
        return null;
    }

    private BundleConnectable findBSideEntry() {
        // First AUX-mode key of circuit type AUX, the second endpoint of the AUX pairing; null
        // when absent.
        for (Iterator iterator = ((Map) inputPublisher.getValue()).keySet().iterator(); iterator.hasNext();) {
            BundleConnectable matcher = (BundleConnectable) iterator.next();
            if (matcher.getMode().isAux() && matcher.getCircuitType() == PortGroupType.AUX) {
                return matcher;
            }
        }
        return null;
    }

    private BundleConnectable findASideEntry() {
        // First switchable key of circuit type ETHERNET_TDM, used by removeMatchedPorts as the
        // second endpoint of the GE pairing; null when absent.
        for (Iterator iterator = ((Map) inputPublisher.getValue()).keySet().iterator(); iterator.hasNext();) {
            BundleConnectable matcher = (BundleConnectable) iterator.next();
            if (matcher.getMode().isSwitchable() && matcher.getCircuitType() == PortGroupType.ETHERNET_TDM) {
                return matcher;
            }
        }
        return null;
    }

    /**
     * Each planning call may already overwrite or append rows; only deletions wait until the end.
     * The GE pairing is planned after the AUX one and so sees the table as the AUX step left it.
     */
    public final void removeMatchedPorts() {
        List toRemove = new ArrayList();

        // use a simple matching routine
        final BundleConnectable auxMatcher = findMatching(PortGroupType.AUX);
        final BundleConnectable bAMatcher = findBSideEntry();

        toRemove.addAll(planConnections(auxMatcher, bAMatcher));

        final BundleConnectable geAMatcher = findMatching(PortGroupType.ETHERNET_TDM);
        final BundleConnectable bZMatcher = findASideEntry();
        toRemove.addAll(planConnections(geAMatcher, bZMatcher));

        // Sorting ascending and removing from the end keeps the pending indexes valid. With rows 2
        // and 5 queued, removing 5 first leaves row 2 in place, whereas removing 2 first would
        // shift row 5 down to 4.
        Collections.
                sort(toRemove);

        // remove in reverse order
        for (int i = toRemove.size() - 1; i >= 0; i--) {
            final Integer integer = (Integer) toRemove.get(i);
            portSink.removeRow(integer.intValue());
        }
    }

    /**
     * Returns row indexes to delete. The list is empty when nothing needs to change or when the
     * pairing doesn't apply: an endpoint is missing, the context level excludes the circuit type,
     * a capacity is missing, or the A side has zero ports.
     */
    private List planConnections(BundleConnectable aSideMatcher,
                                 final BundleConnectable bSideMatcher) {
        // if either side is null, quit
        if (aSideMatcher == null || bSideMatcher == null) {
            return new ArrayList();
        }

        if (((StateInfo) context.getValue()).getLevel().excludes(aSideMatcher.getCircuitType())) {
            return new ArrayList();
        }

        ConnectionSize aSideCap = (ConnectionSize) ((Map) inputPublisher.getValue()).get(aSideMatcher);
        ConnectionSize bSideCap = (ConnectionSize) ((Map) inputPublisher.getValue()).get(bSideMatcher);

        if (aSideCap == null || bSideCap == null) {
            return new ArrayList();
        }
        if (aSideCap.getPortCount() == 0) {
            return new ArrayList();
        }

        PortGroupType circuitType = aSideMatcher.getCircuitType();
        // Both ends can only carry as many ports as the smaller side, e.g. 8 A-side and 6 B-side
        // ports give 6.
        final int aSideMaxPorts = Math.min(aSideCap.getPortCount(), bSideCap.getPortCount());

        // this is only needed if protection is selected.
        int bSideOffset = 0;
        int maxPorts;

        // The A side starts halfway only for eligible GE with LARGE protection: with 6 ports the
        // offset is 3, so A ports 4 to 6 face Z ports 1 to 3.
        if (circuitType == PortGroupType.ETHERNET_TDM && isEligible(settings, context)
                && outputPublisher.getValue() == ProtectionType.LARGE) {
            bSideOffset = aSideMaxPorts / 2;
        }

        maxPorts = aSideMaxPorts;

        // when ge and e-ol protection is selected, we will share only half of the ports between side A and Z.
        if (circuitType == PortGroupType.ETHERNET_TDM && isEligible(settings, context)) {
            // Eligible GE keeps half the ports, by integer division: 6 becomes 3, 7 also becomes
            // 3, and 1 becomes 0.
            maxPorts /= 2;
        }
        // actual is the port count the rebuilt circuit must carry; connectedPorts maps each Z-side
        // port number to a circuit name as existing rows are scanned.
        final int actual = maxPorts;
        SortedMap connectedPorts = new TreeMap();

        boolean invalid = false;
        // Starts as the default name for the type and is replaced by the name of each row holding
        // both endpoints, so the last such row's name wins.
        String circuitNameBase = NamedCircuitSet.getDefaultName(circuitType, 0);
        for (int i = 0; i < portSink.getRowCount(); i++) {

            // A row counts when it holds both endpoints; a row holding only one of them marks the
            // layout invalid.
            IntegerRange aSide = findRange(aSideMatcher, i);
            IntegerRange zSide = findRange(bSideMatcher, i);

            if (aSide != null && zSide != null) {

                NamedCircuitSet named = (NamedCircuitSet) portSink.getValueAt(i, PublisherUtil.bnameLink);
                circuitNameBase = named.getName();

                // Once any row is invalid, no later row counts as valid; a row is also invalid
                // when its validation set is not empty.
                boolean applicableToNext = !invalid && ((SortedValueSet) portSink.getValueAt(i, PublisherUtil.validLink)).isEmpty();

                boolean mismatch;

                // fillRange runs first for every two-sided row, so its Z ports enter
                // connectedPorts even when the row turns out invalid. The row also needs an A
                // range that starts at the Z start plus the offset and has the same size, e.g. Z 1
                // to 3 with offset 3 needs A 4 to 6.
                if ((mismatch = !fillRange(connectedPorts, named, zSide) || !applicableToNext)
                        || (mismatch = !(aSide.getMin() == (zSide.getMin() + bSideOffset)
                        && aSide.getSize() == zSide.getSize()))) {
                    invalid = true;
                }
            } else if (zSide != null || aSide != null) {
                invalid = true;
            }
        }

        // Rebuild whenever a row was invalid or the mapped Z ports don't total the expected count,
        // e.g. 3 expected but rows covering only ports 1 and 2.
        boolean rebuild = invalid || (connectedPorts.size() != actual);
        // The maxPorts guard keeps firstKey off an empty map, where TreeMap would throw. With
        // maxPorts 0 the code only gets here when no port is mapped, so the size check alone
        // settles it.
        if (!rebuild && maxPorts > 0) {
            // Rebuilds when the lowest mapped port is not 1.
            rebuild = (Integer) connectedPorts.firstKey() != 1;
        }

        if (!rebuild) {
            return new ArrayList();
        }

        // actual becomes the port count of the rebuilt row and bSideOffset its A-side offset.
        return connectPorts(circuitNameBase, connectedPorts, aSideMatcher, bSideMatcher, actual, bSideOffset);
    }

    /**
     * Writes the planned circuit into the first matching row and returns the rows to delete.
     */
    private List connectPorts(String circuitNameBase,
                              SortedMap connections,
                              BundleConnectable aSideMatcher,
                              BundleConnectable bz,
                              int maxAvailablePorts,
                              int endOffset) {
        // With zero ports there is nothing to write, so every row holding both endpoints is queued
        // for deletion. Otherwise the first two-sided row is overwritten, blank turns true, and
        // each later two-sided row is deleted.
        boolean blank = maxAvailablePorts == 0;
        List toDelete = new ArrayList();
        for (int i = 0; i < portSink.getRowCount(); i++) {
            IntegerRange aSideRng = findRange(aSideMatcher, i);
            IntegerRange bSideRng = findRange(bz, i);

            if (aSideRng != null && bSideRng != null) {
                if (blank) {
                    toDelete.add(NumberUtil.boxInt(i));
                } else {
                    final RowValues referenceConnection = buildCircuit(circuitNameBase,
                            connections, aSideMatcher,
                            bz, maxAvailablePorts, endOffset);

                    referenceConnection.loadRow(portSink, i);
                    blank = true;
                }
            } else if (bSideRng != null || aSideRng != null) {
                // Rows holding only one endpoint are always dropped.
                toDelete.add(NumberUtil.boxInt(i));
            }
        }

        // No two-sided row existed but ports are available, so the circuit is appended as a new
        // last row. Appending doesn't shift the indexes already queued.
        if (!blank) {
            final int size = portSink.getRowCount();

            final RowValues referenceConnection = buildCircuit(circuitNameBase,
                    connections, aSideMatcher,
                    bz, maxAvailablePorts, endOffset);

            portSink.addRow(referenceConnection);
        }

        // Deletions are returned rather than applied, so removeMatchedPorts can remove both
        // pairings' rows in descending order.
        return toDelete;
    }

    private RowValues buildCircuit(String name, SortedMap portRefMap, BundleConnectable from, BundleConnectable to, int numRequested, int endOffset) {

        // Names already used by mapped ports are reserved, so generated defaults never collide
        // with them.
        Set taken = new HashSet(portRefMap.values());

        List requestedList = new ArrayList();
        int j = 1;
        // Ports 1 to numRequested keep their existing name when mapped, and each gap takes the
        // next free default name; j is never reset. E.g. {1: X, 3: Y} with 3 requested gives X,
        // the first free default name, then Y.
        for (int i = 1; i <= numRequested; i++) {
            if (portRefMap.containsKey(NumberUtil.boxInt(i))) {
                requestedList.add(portRefMap.get(NumberUtil.boxInt(i)));
            } else {
                while (taken.contains(NamedCircuitSet.getDefaultCircuitName(name, j))) {
                    j++;
                }
                taken.add(NamedCircuitSet.getDefaultCircuitName(name, j));
                requestedList.add(NamedCircuitSet.getDefaultCircuitName(name, j));
            }
        }
        final NamedCircuitSet circuitNames = new NamedCircuitSet(name, requestedList);

        // The A range is shifted by endOffset and the Z range starts at 1, matching the check in
        // planConnections: offset 3 with 3 ports gives A 4 to 6 and Z 1 to 3.
        return CircuitPlanner.createPlan(from,
                new IntegerRange(endOffset + 1, endOffset + numRequested),
                to,
                new IntegerRange(1, numRequested),
                circuitNames,
                from.createCircuit((CircuitType) auxPublisher.getValue()),
                new SortedValueSet(), false);
    }

    /**
     * @return false if any port was already mapped.
     */
    private static boolean fillRange(final SortedMap portRefMap,
                                     NamedCircuitSet names,
                                     final IntegerRange zSide) {
        // Keeps going after a clash: an already mapped port keeps its earlier name, the other
        // ports are still added, and the false result marks the row invalid. A Z range of 3 to 4
        // maps port 3 to circuit name 0 and port 4 to name 1.
        boolean added = true;
        int length = zSide.getSize();

        // Loops from 0 up to but not including length, so it covers size ports starting at
        // zSide.getMin().
        for (int i = 0; i < length; i++) {
            // place a reference to the z side.
            int j = i + zSide.getMin();

            if (portRefMap.containsKey(NumberUtil.boxInt(j))) {
                added = false;
            } else {
                portRefMap.put(NumberUtil.boxInt(j), names.getCircuitName(i));
            }
        }

        return added;
    }

    /**
     * Checks the row's endpoint column pairs in CircuitPlanner.endpoints order. It returns the
     * range beside the first endpoint with the same circuit type and context id as chan, or null
     * when no pair matches.
     */
    private IntegerRange findRange(BundleConnectable chan, int i) {
        for (int j = 0; j < CircuitPlanner.endpoints.length; j++) {
            PublisherPair publisherPair = CircuitPlanner.endpoints[j];
            final BundleConnectable matcher = (BundleConnectable) portSink.getValueAt(i, publisherPair.first);
            if (matcher.getCircuitType() == chan.getCircuitType()
                    && matcher.getContextId() == chan.getContextId()) {
                return (IntegerRange) portSink.getValueAt(i, publisherPair.second);
            }
        }

        return null;
    }

    private static boolean isEligible(SlotProtectionManager cell, ValueHolder6 context) {

        // Eligible only in PROTECTION mode with an emergency protection type.
        // getLevel() is the ConfigItem: read as the GE product ("ge and e-ol protection" below; ConditionalOperator2 and
        // StatusPredicate test IDU300_GE_20X the same way).
        if (((StateInfo) context.getValue()).getLevel() != ProductType.IDU300_GE_20X) {
            return false;
        }
        // Both conditions must hold, the IDU300_GE_20X level and an emergency protection type; any
        // other level or type gives false.
        if (cell.getProtectionType() == MessageLevel.emergency) {
            return true;
        }
        return false;
    }
}
