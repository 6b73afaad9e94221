/*
 * Builds the per-connectable view of the circuit table and writes edits back into it. lookupRows
 * reads every circuit row that involves the fixed connectable and emits one display row per paired
 * port, or one whole-range row when the row has no direction, then a trailing free-port row with
 * src -1 when a port is left. refineRows takes such rows back: it overwrites the first circuit row
 * each src names, appends later rows sharing a src and completed free-port rows, and deletes
 * enabled rows no display row claims. Both methods first derive the same lookup maps from the
 * current circuit and bounds cells, read anew on every call.
 */
package portal.config.circuits.table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.ChoosableTable;
import portal.publishers.Checkable;
import portal.publishers.MutableTable;
import portal.publishers.PublisherUpdater;
import portal.publishers.RowProvider;
import portal.publishers.RowUtils;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;

import unnamed.BundleConnectable;
import unnamed.CircuitPlanner;
import unnamed.CircuitType;
import unnamed.CollectionUtils;
import unnamed.ConnectionDirection;
import unnamed.ConnectionInfo;
import unnamed.ConnectionType;
import unnamed.ConnectablePort;
import unnamed.DisplayFlags;
import unnamed.IntegerRange;
import unnamed.ModuleCircuitTable;
import unnamed.NamedCircuitSet;
import unnamed.NumberUtil;
import unnamed.Pair;
import unnamed.PublisherPair;
import unnamed.RangeSelection;
import unnamed.SendRadioObjectTask;
import unnamed.Strings;

import wmt.common.framework.SortedValueSet;

public final class CircuitModuleTableBuilder implements RowProvider {
  private final ChoosableTable circuit;
  /**
   * Holds the connectable this table is built for; every lookup of this side reads its current
   * value.
   */
  private final ValueCell connectable;
  private final ValueCell displayMap;

  /**
   * Its value is passed to createCircuit for each plan built in refineRows.
   */
  private final ValueCell zoneSource;
  /**
   * Map from connectable to a Pair of port bounds; getPortRange uses the larger of the two as the
   * top port, collectAvailable reads _x for FORWARD and _y for BACKWARD.
   */
  private final ValueCell bounds;

  public CircuitModuleTableBuilder(ValueCell connectable, ChoosableTable circuit,
                                   ValueCell displayMap, ValueCell zoneSource, ValueCell bounds) {
    this.connectable = connectable;
    this.circuit = circuit;
    this.displayMap = displayMap;
    this.zoneSource = zoneSource;
    this.bounds = bounds;
  }

  /**
   * Returns, per direction, the connectables that cannot take another circuit that way: those
   * whose bound is 0, and those whose enabled rows already use every port from 1 to the bound.
   * Ports are pooled per connectable over both endpoints, so a port used in either direction
   * counts.
   */
  static Map collectAvailable(Table _circuit, Map _bounds) {
    Table table = _circuit;
    Map circuitsIn = new HashMap();
    // Ports from enabled rows are pooled per connectable; disabled rows are skipped.
    for (int i = 0; i < table.size2(); i++) {
      PublisherPair[] pairs = CircuitPlanner.endpoints;
      for (int count = pairs.length, index = 0; index < count; ++index) {
        PublisherPair pair = pairs[index];
        boolean universal = ((Boolean) table.getValue(i, CircuitPlanner.universalProperty)).booleanValue();
        if (!universal) {
          continue;
        }
        // putIfAbsent hands back the set already stored for the connectable, or stores the new
        // TreeSet, so all endpoints of all rows add into one sorted set.
        SortedSet ports = (SortedSet) CollectionUtils.putIfAbsent
                (circuitsIn, table.getValue(i, pair.first), new TreeSet());
        IntegerRange range = (IntegerRange) table.getValue(i, pair.second);
        ports.addAll(range.getValues());
      }
    }
    Map circuitsIn1 = circuitsIn;
    Map circuitsOut = new HashMap();
    for (Iterator iterator = _bounds.entrySet().iterator(); iterator.hasNext(); ) {
      Map.Entry entry = (Map.Entry) iterator.next();
      SortedSet available = (SortedSet) circuitsIn1.get(entry.getKey());
      ConnectionDirection[] dirs = {ConnectionDirection.FORWARD, ConnectionDirection.BACKWARD};
      int count = dirs.length;
      for (int i = 0; i < count; ++i) {
        ConnectionDirection direction = dirs[i];
        // Created before the null-bound check, so both direction keys exist in the result whenever
        // bounds has any entry.
        Set out = (Set) CollectionUtils.putIfAbsent(circuitsOut, direction, new HashSet());
        Pair bound = (Pair) entry.getValue();
        if (bound == null) {
          continue;
        }
        int maxCount = (direction == ConnectionDirection.FORWARD) ? ((Integer) bound._x)
                .intValue() : ((Integer) bound._y).intValue();
        // A zero bound allows no port in this direction, so the connectable counts as full even
        // with nothing in use.
        if (maxCount == 0) {
          out.add(entry.getKey());
          continue;
        }
        if (available == null) {
          continue;
        }
        // headSet(maxCount + 1) keeps the used ports no greater than the bound. Example: bound 3
        // and used {1,2,3,5} give {1,2,3}, size 3 and first 1, so the connectable is full; used
        // {2,3,4} gives {2,3}, size 2, so it is not.
        SortedSet maxSet = available.headSet(NumberUtil.boxInt(maxCount + 1));
        if (maxSet == null || maxSet.size() < maxCount) {
          continue;
        }
        // With smallest port 1, every value at most maxCount and at least maxCount distinct
        // values, the set is exactly 1..maxCount.
        if (((Integer) maxSet.first()).intValue() != 1)
          continue;
        out.add(entry.getKey());
      }
    }
    return circuitsOut;
  }

  /**
   * Maps each (connectable, port) on endpoint 0 of an enabled row to the context ids of the
   * connectables on endpoint 1 of those rows. Only endpoint 0's ports are indexed, so a port used
   * on endpoint 1 gets no entry; collectInvalidContexts reads this map to see which remotes a port
   * already serves.
   */
  private Map buildPortConnectables() {
    HashMap portUses = new HashMap();
    Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(circuit));
    while (iterator.hasNext()) {
      MutableTable mutable = (MutableTable) iterator.next();
      Boolean enabled = (Boolean) mutable.getValue2(CircuitPlanner.universalProperty);
      if (!enabled.booleanValue()) {
        continue;
      }
      BundleConnectable local = (BundleConnectable) mutable
              .getValue2(CircuitPlanner.endpoints[0].first);
      BundleConnectable remote = (BundleConnectable) mutable.getValue2(CircuitPlanner.endpoints[1].first);
      IntegerRange range = (IntegerRange) mutable.getValue2(CircuitPlanner.endpoints[0].second);
      for (Iterator portIterator = range.iterator(); portIterator.hasNext(); ) {
        Integer port = (Integer) portIterator.next();
        ConnectablePort key = new ConnectablePort(local, port.intValue());
        Set set = (Set) CollectionUtils.putIfAbsent(portUses, key, new HashSet());
        set.add(remote.getContextId());
      }
    }
    return portUses;
  }

  /**
   * Maps connectable to port to the list of directions recorded there, one entry per row endpoint
   * covering the port, duplicates kept, disabled rows included. Each direction comes from
   * ConnectionDirection.select with the row's flag and BACKWARD as lastDir for the first endpoint,
   * FORWARD for the rest.
   */
  private Map buildDirectionsByPort() {
    Map portUses = new HashMap();
    for (int i = 0; i < circuit.size2(); ++i) {
      ConnectionDirection lastDir = ConnectionDirection.BACKWARD;
      PublisherPair[] pairs = CircuitPlanner.endpoints;
      for (int count = pairs.length, index = 0; index < count; ++index) {
        PublisherPair pair = pairs[index];
        Boolean universal = (Boolean) circuit.getValue(i, CircuitPlanner.universalProperty);
        ConnectionDirection direction = ConnectionDirection.select(universal.booleanValue(), lastDir);
        Map directions = (Map) CollectionUtils.putIfAbsent
                (portUses, circuit.getValue(i, pair.first), new HashMap());
        IntegerRange range = (IntegerRange) circuit.getValue(i, pair.second);
        // Both ends are inclusive: range 2..4 adds ports 2, 3 and 4.
        for (int port = range.getMin(); port <= range.getMax(); ++port) {
          List list = (List) CollectionUtils.putIfAbsent
                  (directions, NumberUtil.boxInt(port), new ArrayList());
          list.add(direction);
        }
        lastDir = ConnectionDirection.FORWARD;
      }
    }
    return portUses;
  }

  /**
   * Returns the lowest port in 1..bound of the selected connectable that is not disabled and, when
   * output is true, not used; null when none remains or the connectable has no bounds. Example:
   * bounds (2,4), used {1,3}, disabled {2}: with output the result is 4, without it 1. Both maps
   * gain an empty set for selected if it had none.
   */
  private Integer findFreePort(Map _used, Map _disabled, BundleConnectable selected, boolean output) {
    Set used = (Set) CollectionUtils.putIfAbsent(_used, selected, new HashSet());
    Set disabled = (Set) CollectionUtils.putIfAbsent(_disabled, selected, new HashSet());
    IntegerRange range = getPortRange(selected);
    TreeSet portsLeft = new TreeSet(range.getValues());
    if (output) {
      portsLeft.removeAll(used);
    }
    portsLeft.removeAll(disabled);
    if (portsLeft.isEmpty()) {
      return null;
    } else {
      Integer free = (Integer) portsLeft.first();
      return free;
    }
  }

  /**
   * Maps each connectable to the ports of its endpoints whose selected direction is not BACKWARD,
   * over all rows enabled or not, with the same selection rule as buildDirectionsByPort.
   */
  private Map collectUsedPorts() {
    Map portUses = new HashMap();
    for (int i = 0; i < circuit.size2(); ++i) {
      ConnectionDirection lastDir = ConnectionDirection.BACKWARD;
      PublisherPair[] pairs = CircuitPlanner.endpoints;
      for (int count = pairs.length, index = 0; index < count; ++index) {
        PublisherPair pair = pairs[index];
        Boolean universal = (Boolean) circuit.getValue(i, CircuitPlanner.universalProperty);
        ConnectionDirection direction = ConnectionDirection.select(universal.booleanValue(), lastDir);
        if (!ConnectionDirection.BACKWARD.equals(direction)) {
          Object local = circuit.getValue(i, pair.first);
          Set ports = (Set) CollectionUtils.putIfAbsent(portUses, local, new HashSet());
          IntegerRange range = (IntegerRange) circuit.getValue(i, pair.second);
          ports.addAll(range.getValues());
        }
        lastDir = ConnectionDirection.FORWARD;
      }
    }
    return portUses;
  }

  /**
   * Pools every endpoint port of disabled rows per connectable, the rows collectAvailable leaves
   * out.
   */
  private Map collectDisabledPorts() {
    Map portUses = new HashMap();
    for (int i = 0; i < circuit.size2(); ++i) {
      Boolean universal = (Boolean) circuit.getValue(i, CircuitPlanner.universalProperty);
      if (universal.booleanValue())
        continue;
      PublisherPair[] pairs = CircuitPlanner.endpoints;
      for (int count = pairs.length, index = 0; index < count; ++index) {
        PublisherPair pair = pairs[index];
        Set ports = (Set) CollectionUtils.putIfAbsent
                (portUses, circuit.getValue(i, pair.first), new HashSet());
        IntegerRange range = (IntegerRange) circuit.getValue(i, pair.second);
        ports.addAll(range.getValues());
      }
    }
    return portUses;
  }

  /**
   * Returns a new set holding the connectables full in the opposite direction, minus toRemove, so
   * a FORWARD row lists those in available's BACKWARD set. A direction other than FORWARD or
   * BACKWARD is looked up unchanged; a missing set gives an empty result.
   */
  private Set getAdjacent(ConnectionDirection direction,
                          BundleConnectable toRemove, Map available) {
    Set inSet;
    Set drops = new HashSet();

    direction = (direction == ConnectionDirection.FORWARD)
            ? ConnectionDirection.BACKWARD : (direction == ConnectionDirection.BACKWARD)
            ? ConnectionDirection.FORWARD : direction;
    inSet = (Set) available.get(direction);
    if (inSet == null) return drops;

    drops.addAll(inSet);

    if (toRemove != null) drops.remove(toRemove);

    return drops;
  }

  /**
   * A connectable with no entry yields a new empty set.
   */
  private static Set getSetFor(Map map, BundleConnectable key) {
    return (Set) CollectionUtils.getOrDefault(map, key, new HashSet());
  }

  /**
   * Collects context ids of remotes already wired to the ports a row touches: for BACKWARD, this
   * connectable at each port of selection; for FORWARD, the display's connectable at each port of
   * outs; any other direction adds nothing. Looking up a missing key stores an empty set in
   * portUses.
   */
  private Set collectInvalidContexts(ConnectionInfo display,
                                     ConnectionDirection out, Map portUses,
                                     RangeSelection selection, RangeSelection outs) {
    Set drops = new HashSet();

    if (ConnectionDirection.BACKWARD.equals(out)) {
      for (Iterator iterator = selection.getRange().iterator(); iterator.hasNext(); ) {
        Integer port = (Integer) iterator.next();
        ConnectablePort entry = new ConnectablePort((BundleConnectable) connectable
                .getValue(), port.intValue());
        Set circuits = (Set) CollectionUtils.putIfAbsent(portUses, entry, new HashSet());
        drops.addAll(circuits);
      }
    } else if (ConnectionDirection.FORWARD.equals(out) && outs != null) {
      for (Iterator iterator = outs.getRange().iterator(); iterator.hasNext(); ) {
        Integer out2 = (Integer) iterator.next();
        ConnectablePort entry = new ConnectablePort(display.getConnectable(),
                out2.intValue());

        Set circuits = (Set) CollectionUtils.putIfAbsent(portUses, entry, new HashSet());
        drops.addAll(circuits);
      }
    }

    // The row's own remote is removed so it is not flagged against itself; lookupRows passes null
    // for the free-port row, which has no remote.
    if (display != null) {
      drops.remove(display.getConnectable().getContextId());
    }

    return drops;
  }

  /**
   * For FORWARD, the result is both port sets plus every port that any row drives in the opposite
   * direction. For any other direction the result is both port sets.
   */
  private static Set mergeDirectional(Set nonDirectional,
                                      Set directional, ConnectionDirection out, Map portOuts) {
    Set result = new HashSet(nonDirectional);
    result.addAll(directional);
    if (ConnectionDirection.FORWARD.equals(out)) {
      // portOuts is one connectable's port-to-directions map from buildDirectionsByPort, so its
      // keys are ports and join the same set.
      for (Iterator iterator = portOuts.entrySet().iterator(); iterator.hasNext(); ) {
        Map.Entry entry = (Map.Entry) iterator.next();
        List dirs = (List) entry.getValue();
        if (dirs.contains(out.getOpposite())) {
          result.add(entry.getKey());
        }
      }
      return result;
    }
    result.addAll(result);
    return result;
  }

  /**
   * Returns the direction list stored for the connectable and port, storing empty containers on
   * the way so the same list is seen by later reads; a null connectable gets a detached empty
   * list.
   */
  private static List getListFor(BundleConnectable subConnectable,
                                 int port, Map portsToPaths) {
    if (subConnectable == null) {
      return new ArrayList();
    }
    Map map = (Map) CollectionUtils.putIfAbsent
            (portsToPaths, subConnectable, new HashMap());
    return (List) CollectionUtils.putIfAbsent(map, NumberUtil.boxInt(port), new ArrayList());
  }

  /**
   * First rejects a port above the bound for the direction, BACKWARD checked against the pair's
   * first value and FORWARD against its second, skipped when no bound exists; then FORWARD is
   * always allowed, any other direction only if no row records FORWARD at the port. Example: bound
   * (4,2), BACKWARD at port 3 with paths [BACKWARD] is allowed; at port 5 it is not.
   */
  private boolean isAllowed(List currPaths, ConnectionDirection out,
                            ConnectionType subConnectable, int port, Pair moduleRangeBound) {
    if (moduleRangeBound != null) {
      if (ConnectionDirection.BACKWARD == out && port > ((Integer) moduleRangeBound._x).intValue()) {
        return false;
      } else if (ConnectionDirection.FORWARD == out && port > ((Integer) moduleRangeBound._y)
              .intValue()) {
        return false;
      }
    }

    if (ConnectionDirection.FORWARD.equals(out)) {
      return true;
    } else if (!currPaths.contains(ConnectionDirection.FORWARD)) {
      return true;
    }
    return false;
  }

  /**
   * The chosen port becomes a one-port selection; when it lies outside the connectable's bound
   * range, the valid range shrinks to that port so the selection still contains its own value. The
   * set is passed through as given.
   */
  private RangeSelection makeRange(BundleConnectable local, int port, Set set) {
    IntegerRange validRange = getPortRange(local);
    if (!validRange.contains(port)) {
      validRange = new IntegerRange(port, port);
    }
    return new RangeSelection(new IntegerRange(port, port),
            validRange, 1, null, set, validRange.getMax(), null);
  }

  /**
   * Example: bound pair (3,5) gives 1..5; a connectable absent from the bounds map gets
   * IntegerRange.NONE.
   */
  private IntegerRange getPortRange(BundleConnectable local) {
    IntegerRange validRange;
    Pair range = (Pair) ((Map) bounds.getValue()).get(local);
    if (range == null) {
      validRange = IntegerRange.NONE;
    } else {
      validRange = new IntegerRange(1,
              Math.max(((Integer) range._x).intValue(), ((Integer) range._y).intValue()));
    }
    return validRange;
  }

  /**
   * Used for rows without direction: the whole range is shown as both selected and valid, with an
   * empty set.
   */
  private static RangeSelection rangeOf(IntegerRange integerRange) {
    return new RangeSelection(integerRange, integerRange, 1, null, new HashSet(), 1, null);
  }

  /**
   * Indices of enabled circuit rows that involve this connectable; refineRows strikes off each
   * index a display row claims and deletes what remains.
   */
  private List findEnabledIndices() {
    ArrayList enabled = new ArrayList();
    for (int i = 0; i < circuit.size2(); ++i) {
      int side = ModuleCircuitTable.findSideIndex((BundleConnectable) this.connectable
              .getValue(), i, this.circuit);
      if (side < 0) continue;
      Boolean universal = (Boolean) circuit.getValue(i, CircuitPlanner.universalProperty);
      if (!universal.booleanValue()) continue;
      enabled.add(NumberUtil.boxInt(i));
    }
    return enabled;
  }

  /**
   * With reversed, the pair is (key1 value, key2 value), else (key2, key1), so a BACKWARD row puts
   * the local column first and any other row the remote first.
   */
  private static Pair makePair(boolean reversed, Checkable key1, Checkable key2, RowValues row) {
    Object first = reversed ? row.getValue2(key1) : row.getValue2(key2);
    Object second = reversed ? row.getValue2(key2) : row.getValue2(key1);
    return new Pair(first, second);
  }

  /**
   * Lists every cell the two row methods read.
   */
  public final Subscribable[] getSources() {
    return new Subscribable[]{circuit, displayMap, connectable, zoneSource, bounds};
  }

  public final Integer getLimit() {
    return null;
  }

  /**
   * Writes display rows back into the circuit and returns them. Rows with direction NONE change
   * nothing; the first row naming an index overwrites that circuit row, later rows with the same
   * index are appended, and a src of -1 with a connected remote becomes a new circuit row on a
   * free port.
   */
  public final List refineRows(List rows, Object sink) {
    MultiCastCircuitModuleTable table = (MultiCastCircuitModuleTable) sink;
    List rows1 = rows;
    CircuitModuleTableBuilder self = this;
    Map outs = buildDirectionsByPort();
    Map portUses = self.buildPortConnectables();
    Map available = collectAvailable(self.circuit, (Map) self.bounds.getValue());

    List outList = new ArrayList();
    Set seen = new HashSet();
    Map used = self.collectUsedPorts();
    Map disabled = self.collectDisabledPorts();
    List enabled = self.findEnabledIndices();

    for (Iterator iterator = rows1.iterator(); iterator.hasNext(); ) {
      RowValues row = (RowValues) iterator.next();
      RowValues rowValues = row;
      int srcIndex = ((Integer) rowValues.getValue2(table.src())).intValue();
      ConnectionDirection out = (ConnectionDirection) rowValues.getValue2(table.direction());
      // The boxed index makes this List.remove(Object), striking the value rather than the element
      // at position srcIndex; -1 and repeated indices remove nothing.
      enabled.remove(NumberUtil.boxInt(srcIndex));
      if (!ConnectionDirection.NONE.equals(out)) {
        boolean reversed = ConnectionDirection.BACKWARD.equals(out);
        ConnectionInfo toRemove = (ConnectionInfo) rowValues.getValue2(table.remote());
        BundleConnectable offered = toRemove.getConnectable();
        BundleConnectable local = reversed ? (BundleConnectable) self.connectable.getValue() : offered;
        // For BACKWARD this connectable is the plan's first endpoint and the remote its second;
        // for any other direction the order flips, matching local above.
        Pair pair = makePair(reversed, table.local(), table.remote(), rowValues);
        Pair setCopy1 = makePair(reversed, table.localPort(), table.remotePort(), rowValues);
        RowValues values = CircuitPlanner.createPlan(local, ((RangeSelection) setCopy1
                ._x).getRange(), ((ConnectionInfo) pair._y).getConnectable(),
                ((RangeSelection) setCopy1._y).getRange(), (NamedCircuitSet) rowValues
                .getValue2(table.name()), ((BundleConnectable) self.connectable.getValue())
                .createCircuit((CircuitType) self.zoneSource.getValue()), new SortedValueSet(), true);
        // A src already seen is a later per-port row split from the same circuit row by
        // lookupRows, so it must not overwrite the first one.
        if ((srcIndex < 0) || seen.contains(NumberUtil.boxInt(srcIndex))) {
          // Records the index the next appended row would take, before it is known whether one is
          // added.
          seen.add(NumberUtil.boxInt(self.circuit.size2()));
          if (srcIndex >= 0) {
            self.circuit.addRow(values);
          } else if (((ConnectionInfo) rowValues.getValue2(table.remote())).isConnected()) {
            // The free port is searched on the remote's connectable, excluding its used ports only
            // for a BACKWARD row; with none free no row is added.
            Integer port = self.findFreePort(used, disabled, offered, ConnectionDirection.BACKWARD
                    .equals(out));
            if (port != null) {
              // Endpoint 1 holds the remote when reversed and endpoint 0 otherwise, so the found
              // port always lands on the remote's side.
              values = values.withValue(CircuitPlanner.endpoints[(reversed) ? 1 : 0].second,
                      new IntegerRange(port.intValue(), port.intValue()));

              values = values.withValue(CircuitPlanner.circuitNameProperty, new NamedCircuitSet
                      (Strings.defaultCircuitName.format(new String[0]), 1));

              self.circuit.addRow(values);
            }
          } else {
            // An unconnected free-port row adds no circuit row; only its display flags are
            // refreshed from the current maps.
            int port = ((RangeSelection) rowValues.getValue2(table.localPort())).getMin();

            List currPaths = getListFor((BundleConnectable) self.connectable.getValue(), port, outs);
            ((BundleConnectable) self.connectable.getValue()).getSubConnectable();

            Map map = outs;
            int port1 = port;
            CircuitModuleTableBuilder builder = self;
            if (!self.isAllowed(getListFor((BundleConnectable) builder.connectable.getValue(),
                    port1, map), ConnectionDirection.BACKWARD,
                    ((BundleConnectable) builder.connectable.getValue()).getSubConnectable(),
                    port1, (Pair) ((Map) builder.bounds.getValue()).get(builder.connectable.getValue()))) {
              // When BACKWARD is not allowed on this port the row switches to FORWARD before the
              // modifiable flag is computed, so the flag and both invalid sets below use the
              // direction the row ends with.
              rowValues = rowValues.withValue(table.direction(), ConnectionDirection.FORWARD);
            }

            ConnectionInfo before = (ConnectionInfo) (rowValues = rowValues
                    .withValue(table.directionModifyable(),
                            DisplayFlags.box(self.isAllowed(currPaths, (ConnectionDirection)
                                            rowValues.getValue2(table.direction()),
                                    ((BundleConnectable) self.connectable.getValue()).getSubConnectable(),
                                    port, (Pair) ((Map) self.bounds.getValue()).get(self.connectable.getValue())))))
                    .getValue2(table.remote());

            rowValues = rowValues.withValue(table.invalidContexts(),
                    self.collectInvalidContexts(before, (ConnectionDirection) rowValues
                                    .getValue2(table.direction()), portUses,
                            (RangeSelection) rowValues.getValue2(table.localPort()),
                            (RangeSelection) rowValues.getValue2(table.remotePort()))).
                    withValue(table.invalidConnectables(),
                            self.getAdjacent((ConnectionDirection) rowValues.getValue2(table.direction()),
                                    before == null ? null : before.getConnectable(), available));
          }
        } else {

          // First row naming an existing index: the plan is loaded into the circuit at srcIndex.
          values.loadRow(self.circuit, srcIndex);
          seen.add(NumberUtil.boxInt(srcIndex));
        }
      }

      // rowValues differs from the input row only in the unconnected free-port branch.
      outList.add(rowValues);
    }


    // Deletion waits until the loop ends, so the src indices used above still refer to the rows
    // they were read from.
    RowUtils.removeRows(self.circuit, enabled);
    return outList;
  }

  /**
   * Builds display rows from the current circuit for this connectable: per circuit row it appears
   * in, one row per paired port offset, or one whole-range row when lookupMode gives NONE, then
   * the free-port row with src -1.
   */
  public final List lookupRows(Object sink) {
    MultiCastCircuitModuleTable table = (MultiCastCircuitModuleTable) sink;
    CircuitModuleTableBuilder self = this;
    Map outs = buildDirectionsByPort();
    Map portUses = self.buildPortConnectables();
    List outList = new ArrayList();
    Map used = self.collectUsedPorts();
    Map disabled = self.collectDisabledPorts();
    Map available = collectAvailable(self.circuit, (Map) self.bounds.getValue());
    for (int i = 0; i < self.circuit.size2(); ++i) {
      int side = ModuleCircuitTable.findSideIndex((BundleConnectable) self.connectable
              .getValue(), i, self.circuit);
      if (side < 0) continue;
      // Endpoints are 0 and 1, so side 0 gives remote side 1 and side 1 gives 0.
      int remoteSide = (side + 1) % 2;

      ConnectionInfo remote = ConnectionInfo.makeDisplay((Map) self.displayMap.getValue(),
              (BundleConnectable) self.circuit.getValue(i, CircuitPlanner.endpoints[remoteSide].first));

      IntegerRange thisSide = (IntegerRange) self.circuit.getValue(i, CircuitPlanner.endpoints[side].second);
      IntegerRange otherSide = (IntegerRange) self.circuit.getValue(i, CircuitPlanner.endpoints[remoteSide].second);
      ConnectionDirection out = ModuleCircuitTable.lookupMode(i, side, self.circuit);
      // A row without direction is shown as one unmodifiable row over its full ranges, with empty
      // invalid sets.
      if (out == ConnectionDirection.NONE) {
        ValueRow row = new ValueRow();
        NamedCircuitSet zoneName = (NamedCircuitSet) self.circuit.getValue
                (i, CircuitPlanner.circuitNameProperty);

        IntegerRange outRange = otherSide;
        IntegerRange inRange = thisSide;
        ConnectionInfo remote2 = remote;

        MultiCastCircuitModuleTable table2 = table;
        int port = i;
        CircuitModuleTableBuilder builder = self;
        row.setValue(table2.local(), ConnectionInfo.makeDisplay((Map) builder.displayMap
                .getValue(), (BundleConnectable) builder.connectable.getValue()));
        row.setValue(table2.remote(), remote2);
        builder.connectable.getValue();
        row.setValue(table2.localPort(), rangeOf(inRange));
        remote2.getConnectable();
        row.setValue(table2.remotePort(), rangeOf(outRange));
        row.setValue(table2.direction(), ConnectionDirection.NONE);
        row.setValue(table2.directionModifyable(), DisplayFlags.box(false));
        row.setValue(table2.name(), zoneName);
        row.setValue(table2.src(), NumberUtil.boxInt(port));
        row.setValue(table2.invalidContexts(), new HashSet());
        row.setValue(table2.invalidConnectables(), new HashSet());
        row.setValue(table2.valid(), new SortedValueSet());
        outList.add(new RowValues(row));
        continue;
      }

      // Ports pair by offset from each range's minimum: this side 3..5 and remote 10..12 give rows
      // (3,10), (4,11), (5,12).
      for (int j = 0; j < thisSide.getSize(); ++j) {
        int thisVal = thisSide.getMin() + j;
        int outVal = otherSide.getMin() + j;

        ValueRow row = new ValueRow();
        NamedCircuitSet zoneName = (NamedCircuitSet) self.circuit.getValue
                (i, CircuitPlanner.circuitNameProperty);
        SortedValueSet valid = (SortedValueSet) self.circuit.getValue
                (i, CircuitPlanner.messagesProperty);

        Map offset = available;
        SortedValueSet zoneSets = valid;

        Map ports = portUses;

        Map usedPorts = outs;

        Map disabledPorts = disabled;
        Map lastUsed = used;

        int nameIndex = j;

        NamedCircuitSet name = zoneName;

        ConnectionDirection direction = out;
        int int1 = thisVal;

        int int2 = outVal;

        ConnectionInfo remote3 = remote;

        MultiCastCircuitModuleTable table2 = table;

        int port = i;
        CircuitModuleTableBuilder builder = self;
        row.setValue(table2.local(), ConnectionInfo.makeDisplay((Map) builder.displayMap
                .getValue(), (BundleConnectable) builder.connectable.getValue()));
        row.setValue(table2.remote(), remote3);

        // Ports to exclude on the local side: its non-BACKWARD ports, its disabled ports and, for
        // FORWARD, ports some row drives the opposite way; the remote side below is built the same
        // way with the opposite direction.
        Set outSubs = mergeDirectional(getSetFor(lastUsed, (BundleConnectable)
                builder.connectable.getValue()), getSetFor(disabledPorts,
                (BundleConnectable) builder.connectable.getValue()), direction,
                (Map) CollectionUtils.getOrDefault(usedPorts, builder.connectable.getValue(),
                        new HashMap()));

        Set inSubs = mergeDirectional((Set) CollectionUtils.getOrDefault(lastUsed,
                remote3.getConnectable(), new HashSet()), getSetFor(disabledPorts, remote3
                .getConnectable()), direction.getOpposite(),
                (Map) CollectionUtils.getOrDefault(usedPorts, remote3.getConnectable(), new HashMap()));

        RangeSelection in = builder.makeRange((BundleConnectable) builder.connectable.getValue(), int1, outSubs);
        row.setValue(table2.localPort(), in);

        direction.getOpposite();

        RangeSelection outRng = builder.makeRange(remote3.getConnectable(), int2, inSubs);
        row.setValue(table2.remotePort(), outRng);

        row.setValue(table2.direction(), direction);

        Map map = usedPorts;
        int intval = int2;
        int intval1 = int1;

        BundleConnectable unwrapped = remote3.getConnectable();

        ConnectionDirection lastDir = direction;

        Map pathMap = map;

        int int3 = intval;
        int int4 = intval1;
        CircuitModuleTableBuilder builder1 = builder;
        List currPaths = getListFor((BundleConnectable) builder.connectable.getValue(),
                int4, pathMap);
        List outPaths = getListFor(unwrapped, int3, pathMap);

        // Modifiable only if both ends accept the direction: this side with the row's direction at
        // its port, the remote with the opposite direction at its port, each against its own
        // bounds.
        row.setValue(table2.directionModifyable(), DisplayFlags.box(((builder1.isAllowed
                (currPaths, lastDir, ((BundleConnectable) builder1.connectable.getValue())
                                .getSubConnectable(), int4, (Pair) ((Map) builder1.bounds
                        .getValue()).get(builder1.connectable.getValue())) && builder1
                .isAllowed(outPaths, lastDir.getOpposite(), unwrapped.getSubConnectable(),
                        int3, (Pair) ((Map) builder1.bounds.getValue()).get(unwrapped)))

        )));

        // A row without a name gets the default name with count 1; otherwise extract takes the
        // offset j, the same offset that chose the port pair.
        if (NamedCircuitSet.isNone(name)) {
          name = new NamedCircuitSet(Strings.defaultCircuitName.format(new String[0]), 1);
        } else {
          name = name.extract(nameIndex, nameIndex);
        }

        row.setValue(table2.name(), name);
        // All per-port rows of one circuit row share its index here; refineRows relies on that to
        // overwrite once and append the rest.
        row.setValue(table2.src(), NumberUtil.boxInt(port));
        Set invalids = self.collectInvalidContexts(remote3, direction, ports, in, outRng);
        row.setValue(table2.invalidContexts(), invalids);

        // Connectables full in the opposite direction, excluding this row's remote.
        Set drops = self.getAdjacent(direction, remote3.getConnectable(), offset);
        row.setValue(table2.invalidConnectables(), drops);

        row.setValue(table2.valid(), zoneSets);
        outList.add(new RowValues(row));
      }
    }

    Integer freePort;
    // The free-port row offers this connectable's lowest non-disabled port; used ports are not
    // excluded here.
    if ((freePort = self.findFreePort(used, disabled,
            (BundleConnectable) self.connectable.getValue(), false)) != null) {
      ValueRow row = new ValueRow();
      int port = freePort.intValue();

      Map offset = available;

      Map ports = portUses;

      Map usedPorts = outs;
      int port1 = port;
      Map lastUsed = used;

      MultiCastCircuitModuleTable table2 = table;

      int port2 = port1;
      CircuitModuleTableBuilder builder = self;
      row.setValue(table2.local(), ConnectionInfo.makeDisplay((Map) builder.displayMap
              .getValue(), (BundleConnectable) builder.connectable.getValue()));
      // No remote yet; refineRows creates a circuit row from this row only once its remote is
      // connected.
      row.setValue(table2.remote(), ConnectionInfo.makeNone(false));

      ((BundleConnectable) builder.connectable.getValue()).getSubConnectable();
      ConnectionDirection direction = ConnectionDirection.BACKWARD;

      Map lastDir = usedPorts;
      Set outs2;
      (outs2 = getSetFor(lastUsed, (BundleConnectable)
              builder.connectable.getValue())).remove(NumberUtil.boxInt(port2));
      RangeSelection range = builder.makeRange((BundleConnectable)
              builder.connectable.getValue(), port1, outs2);
      row.setValue(table2.localPort(), range);
      row.setValue(table2.remotePort(), RangeSelection.NONE);
      row.setValue(table2.direction(), direction);

      Map outPaths = lastDir;
      int thisPort = port1;
      CircuitModuleTableBuilder builder1 = builder;
      List enabledPairs = getListFor((BundleConnectable)
              builder1.connectable.getValue(), thisPort, outPaths);
      ConnectionType thisType = ((BundleConnectable) builder1.connectable.getValue()).getSubConnectable();
      row.setValue(table2.directionModifyable(), DisplayFlags.box(builder1.isAllowed
              (enabledPairs, direction, thisType, thisPort, (Pair)
                      ((Map) builder1.bounds.getValue()).get(builder1.connectable.getValue()))));
      row.setValue(table2.name(), NamedCircuitSet.NONE);
      // src -1 marks the row as not backed by any circuit row.
      row.setValue(table2.src(), NumberUtil.boxInt(-1));
      // With null display and BACKWARD, only this connectable's ports are looked up and no own
      // context is removed.
      row.setValue(table2.invalidContexts(), self.collectInvalidContexts(null, direction, ports,
              range, null));
      row.setValue(table2.invalidConnectables(), self.getAdjacent(direction, null, offset));
      row.setValue(table2.valid(), new SortedValueSet());
      outList.add(new RowValues(row));
    }
    return outList;
  }
}
