package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.CombinedTable;
import portal.publishers.ExtendedRows;
import portal.publishers.IndexedRowView;
import portal.publishers.MutableTable;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.PublisherUpdater;
import portal.publishers.PublisherWrapper;
import portal.publishers.RowKeys;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.Level2;
import wmt.common.framework.PortGroupType;
import wmt.common.framework.SortedValueSet;
import wmt.common.framework.TypedName;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class CircuitPlanner implements TableDefinition {
   public static final PublisherPair[] endpoints;
   public static final Checkable circuitNameProperty;
   private static Checkable unitProperty;
   public static final Checkable messagesProperty;
   public static final Checkable universalProperty;
   public static final Checkable rawIndexProperty;
   private static ObjectDef[] headerDefinitions;
   public static final Checkable circuitTypeProperty;
   private static final ResultFactory factoryKey;
   private ChoosableTable rows;
   private Table indexNameTable;
   private final ValueCell unitLookup;
   private final ValueCell maxPortCount;
   private final ValueCell endpointFactory;
   private final ValueCell supportFlag;
   private final ValueCell portCountsByEndpoint;
   private final ValueCell usedPorts;
   private final ValueCell auxSource;
   private static final Set singleSideA;
   private static final Set singleSideB;
   private static final Set bothSides;

   private CircuitPlanner(ChoosableTable rows, Table indexNameTable, ValueCell unitLookup, ValueCell maxPortCount, ValueCell endpointFactory, ValueCell supportFlag, ValueCell portCountsByEndpoint, ValueCell usedPorts, ValueCell auxSource) {
      this.rows = rows;
      this.indexNameTable = indexNameTable;
      this.unitLookup = unitLookup;
      this.maxPortCount = maxPortCount;
      this.endpointFactory = endpointFactory;
      this.supportFlag = supportFlag;
      this.portCountsByEndpoint = portCountsByEndpoint;
      this.usedPorts = usedPorts;
      this.auxSource = auxSource;
   }

   public final Checkable[] getColumns2() {
      return new Checkable[]{endpoints[0].first, endpoints[1].first, endpoints[0].second, universalProperty, endpoints[1].second, circuitNameProperty, unitProperty, rawIndexProperty, messagesProperty};
   }

   public final Subscribable[] getItems() {
      return new Subscribable[]{this.rows, this.indexNameTable, this.unitLookup, this.endpointFactory, this.portCountsByEndpoint, this.supportFlag, this.maxPortCount, this.auxSource, this.usedPorts};
   }

   public final List getRows2() {
      HashMap portUsage = new HashMap();

      // count how often each port is referenced by all circuits
      for(int row = 0; row < this.rows.getRowCount(); ++row) {
         MutableTable rowView;
         int count;
         if ((count = ((Decimal)(rowView = new IndexedRowView(this.rows, row)).getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue()) > 0) {
            // a loopback uses the same ports on both sides, so they are counted once
            int sides = this.isLoopback(rowView) ? 1 : 2;

            for(int side = 0; side < sides; ++side) {
               PublisherTriple triple = ContextFactory.pairs[side];
               BundleConnectable endpoint = this.resolveEndpoint(triple, rowView);
               // This start is not clamped to 1, unlike the start in the second pass, so usage
               // keys can differ for rows whose start is below 1.
               int start = ((Decimal)rowView.getValue2(triple.third)).intValue();
               IntegerRange range = new IntegerRange(start, start + count - 1);

               for(Integer value : (Collection<Integer>)range.getValues()) {
                  int port = value;
                  ConnectablePort key = new ConnectablePort(endpoint, port);
                  portUsage.put(key, NumberUtil.boxInt(((Integer)CollectionUtils.putIfAbsent(portUsage, key, NumberUtil.boxInt(0))).intValue() + 1));
               }
            }
         }
      }

      Map endpointContexts = this.buildEndpointMap();
      Collection circuitTypes = this.collectCircuitTypes();
      Map namesByIndex = this.groupNamesByIndex();
      Set conflicts = this.findConflicts();
      ArrayList result = new ArrayList();

      for(int row = 0; row < this.rows.getRowCount(); ++row) {
         ValueRow values = new ValueRow();
         MutableTable rowView;
         int count = ((Decimal)(rowView = new IndexedRowView(this.rows, row)).getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue();
         SortedValueSet messages = new SortedValueSet(false);
         List badPorts;
         (badPorts = new ArrayList()).add(new TreeSet());
         badPorts.add(new TreeSet());
         // A zero count marks the row invalid from the outset. A negative count is not covered
         // here; it is caught by the size check below.
         boolean invalid = count == 0;
         boolean universal = ContextFactory.isDefault((PortGroupType)rowView.getValue2(circuitTypeProperty));
         // The first iteration (side index 0) uses BACKWARD and later iterations use FORWARD. For
         // universal rows, select turns this into the effective direction used by checkPorts.
         ConnectionDirection side = ConnectionDirection.BACKWARD;

         for(int index = 0; index < 2; ++index) {
            ConnectionDirection direction = ConnectionDirection.select(universal, side);
            PublisherTriple triple = ContextFactory.pairs[index];
            PublisherPair pair = endpoints[index];
            BundleConnectable endpoint = this.resolveEndpoint(triple, rowView);
            values.setValue(pair.first, endpoint);
            // The start port is clamped to at least 1. For a count of 3 and a stored start of 0,
            // the range is 1-3.
            int start = Math.max(1, ((Decimal)rowView.getValue2(triple.third)).intValue());
            IntegerRange range = new IntegerRange(start, start + count - 1);
            values.setValue(pair.second, range);
            this.checkPorts(endpoint, range, portUsage, messages, (Set)badPorts.get(index), direction, conflicts, endpointContexts);
            // Validation runs even when the row is already invalid, so its messages are still
            // collected. The || keeps a previous true.
            invalid = ContextConnectionGrouper.validateContexts(endpoint, messages, circuitTypes) || invalid;
            side = ConnectionDirection.FORWARD;
         }

         BundleConnectable first = (BundleConnectable)values.getValue2(endpoints[0].first);
         BundleConnectable second = (BundleConnectable)values.getValue2(endpoints[1].first);
         boolean sizeError = false;
         // Loopback check: when both sides resolve to the same endpoint, the two ranges must be
         // identical.
         if (first.equals(second)) {
            IntegerRange firstRange = (IntegerRange)values.getValue2(endpoints[0].second);
            IntegerRange secondRange = (IntegerRange)values.getValue2(endpoints[1].second);
            if (!firstRange.equals(secondRange)) {
               values.getClass();
               messages.add(new TypedName(Level2.LEVEL_1, "Loopback" + first.getContextId().getDisplayName() + " " + firstRange.getDisplayString() + " to" + secondRange.getDisplayString()));
               sizeError = true;
            }
         }

         // Only side A's size is checked. With count 0, the range is start to start-1, which has
         // size 0.
         if (!sizeError && ((IntegerRange)values.getValue2(endpoints[0].second)).getSize() < 1) {
            IntegerRange firstRange = (IntegerRange)values.getValue2(endpoints[0].second);
            IntegerRange secondRange = (IntegerRange)values.getValue2(endpoints[1].second);
            messages.add(new TypedName(Level2.LEVEL_1, "Size too small" + first.getContextId().getDisplayName() + " Ports" + firstRange.getDisplayString() + " to" + second.getContextId().getDisplayName() + " Ports" + secondRange.getDisplayString()));
            sizeError = true;
         }

         boolean rowInvalid = sizeError || invalid;
         BundleConnectable auxFirst = (BundleConnectable)values.getValue2(endpoints[0].first);
         BundleConnectable auxSecond = (BundleConnectable)values.getValue2(endpoints[1].first);
         // a circuit on a terminal context needs a device that supports aux circuits
         boolean auxAllowed = !auxFirst.getContextId().isTerminal() && !auxSecond.getContextId().isTerminal() || auxFirst.getMode().isAux() || auxSecond.getMode().isAux();
         if (!auxAllowed) {
            messages.add(new TypedName(Level2.LEVEL_1, "Terminal Aux Circuit" + auxFirst.getContextId().getDisplayName() + " " + " to" + auxSecond.getContextId().getDisplayName()));
         }

         boolean keepWhole = !auxAllowed || rowInvalid;
         values.setValue(messagesProperty, messages);
         values.setValue(circuitNameProperty, buildCircuitNames(rowView, row, count, namesByIndex));
         values.setValue(universalProperty, DisplayFlags.box(universal));
         values.setValue(unitProperty, ContextConnectionGrouper.mergeContexts((BundleConnectable)values.getValue2(endpoints[0].first), (BundleConnectable)values.getValue2(endpoints[1].first), (CircuitType)this.unitLookup.getValue()));
         ObjectIdentifier2 rowId = (ObjectIdentifier2)this.rows.getValue(row, RowKeys.rowIdentifier);
         // Row identifiers are one-based, and the raw index is zero-based.
         this.addSegments(rowId.getInt(0) - 1, result, values, keepWhole, badPorts);
      }

      return result;
   }

   /**
    * Adds one or more rows for a circuit to result. rawIndexProperty is set on values first, so
    * the unsplit row and every segment copy carry it.
    */
   private void addSegments(int rawIndex, ArrayList result, ValueRow values, boolean keepWhole, List badPorts) {
      values.setValue(rawIndexProperty, new CircuitBundleKey(rawIndex, 0));
      // Splitting only happens when the row has messages but is not wholly invalid. An invalid
      // row, an aux-circuit error or a row without messages is added as a single row.
      if (!keepWhole && !((SortedValueSet)values.getValue2(messagesProperty)).isEmpty()) {
         // split the circuit into runs of valid and faulty ports
         IntegerRange range = (IntegerRange)values.getValue2(endpoints[0].second);
         boolean segmentValid = true;
         int segmentStart = 0;

         // Walks offsets into side A's range; side B's range is indexed by the same offset, so
         // both sides are assumed to have the same size. Ports listed as bad for either side make
         // the offset faulty.
         for(int offset = 0; offset < range.getSize(); ++offset) {
            boolean portValid = true;

            for(int side = 0; side < 2; ++side) {
               IntegerRange sideRange = (IntegerRange)values.getValue2(endpoints[side].second);
               if (((Set)badPorts.get(side)).contains(NumberUtil.boxInt(sideRange.getMin() + offset))) {
                  portValid = false;
                  break;
               }
            }

            // A change of state closes the previous run. The offset > segmentStart guard skips the
            // empty run that occurs when the very first port is faulty, since segmentValid starts
            // as true.
            if (segmentValid != portValid) {
               if (offset > segmentStart) {
                  result.add(createSegment(rawIndex, values, segmentStart, offset - 1, segmentValid));
               }

               segmentStart = offset;
            }

            segmentValid = portValid;
         }

         // Emits the last open run. With 5 ports where offsets 2 and 3 are bad, the segments are
         // 0-1 valid, 2-3 faulty and 4-4 valid.
         if (range.getSize() > segmentStart) {
            result.add(createSegment(rawIndex, values, segmentStart, range.getSize() - 1, segmentValid));
         }
      } else {
         result.add(new RowValues(values));
      }

   }

   private static RowValues createSegment(int rawIndex, ValueRow values, int from, int to, boolean valid) {
      ValueRow segment = new ValueRow(values);

      for(int side = 0; side < 2; ++side) {
         IntegerRange range = (IntegerRange)segment.getValue2(endpoints[side].second);
         // Offsets are relative to each side's own minimum. For a side starting at 10 with from=2
         // and to=3, the segment covers ports 12-13.
         IntegerRange part = new IntegerRange(range.getMin() + from, range.getMin() + to);
         segment.setValue(endpoints[side].second, part);
      }

      NamedCircuitSet names = ((NamedCircuitSet)segment.getValue2(circuitNameProperty)).extract(from, to);
      segment.setValue(circuitNameProperty, names);
      // The key records the raw row index and the offset of the segment start, so segments from
      // one row stay distinguishable.
      segment.setValue(rawIndexProperty, new CircuitBundleKey(rawIndex, from));
      // Only valid segments drop the messages. Faulty segments keep every message of the whole
      // row, including ones that concern other ports.
      if (valid) {
         segment.setValue(messagesProperty, new SortedValueSet());
      }

      return new RowValues(segment);
   }

   /**
    * Maps a one-based circuit index to the names in indexNameTable order. Rows sharing an index
    * append to one list.
    */
   private Map groupNamesByIndex() {
      HashMap namesByIndex = new HashMap();

      for(int row = 0; row < this.indexNameTable.size2(); ++row) {
         List names = (List)CollectionUtils.putIfAbsent(namesByIndex, NumberUtil.boxInt(((Decimal)this.indexNameTable.getValue(row, MibDefinitions.circuitIndex)).intValue()), new ArrayList());
         names.add(this.indexNameTable.getValue(row, MibDefinitions.circuitName));
      }

      return namesByIndex;
   }

   private static NamedCircuitSet buildCircuitNames(MutableTable rowView, int row, int count, Map namesByIndex) {
      String name = (String)rowView.getValue2(MibDefinitions.TOPOLOGY_ENTRY);
      List names;
      // Index tables are one-based, so row 0 looks up key 1. The list taken from the map is padded
      // or trimmed in place.
      if ((names = (List)namesByIndex.get(NumberUtil.boxInt(row + 1))) == null) {
         names = new ArrayList();
      }

      // Pads with empty names or trims so there are exactly max(0, count) names. For count 3 and 5
      // names, the last 2 are removed.
      for(int size = names.size(); size < count; ++size) {
         names.add("");
      }

      for(int size = names.size(); size > Math.max(0, count); --size) {
         names.remove(size - 1);
      }

      return new NamedCircuitSet(name, names);
   }

   private void checkPorts(BundleConnectable endpoint, IntegerRange range, Map portUsage, SortedValueSet messages, Set badPorts, ConnectionDirection direction, Set conflicts, Map endpointContexts) {
      for(Integer value : (Collection<Integer>)range.getValues()) {
         int port = value;
         ConnectablePort key = new ConnectablePort(endpoint, port);
         Integer usage;
         // A port must be referenced exactly once across all circuits. A null count means it was
         // never counted (for example, the row had count 0), and it is also treated as a conflict.
         // This check only applies in the NONE direction.
         if (((usage = (Integer)portUsage.get(key)) == null || usage.intValue() != 1) && ConnectionDirection.NONE.equals(direction)) {
            badPorts.add(NumberUtil.boxInt(port));
            messages.add(new TypedName(Level2.LEVEL_1, Strings.PORT_USAGE_CONFLICT.format(new String[]{endpoint.getContextId().getDisplayName(), Integer.toString(port)})));
         }

         if (endpoint.getSubConnectable().isProtectionPair()) {
            // both members of a protection pair must not lead to the same context
            BundleConnectable partner = endpoint.withSubConnectable(endpoint.getSubConnectable().swapProtection());
            ContextId remote = (ContextId)endpointContexts.get(key);
            // The reference comparison only flags the pair when both members map to the same
            // non-null ContextId. It relies on identical ContextId instances being stored by
            // buildEndpointMap.
            if (remote == (ContextId)endpointContexts.get(new ConnectablePort(partner, port)) && remote != null) {
               badPorts.add(NumberUtil.boxInt(port));
               // Uses insert rather than add, unlike the other messages here.
               messages.insert(new TypedName(Level2.LEVEL_1, Strings.PROTECTION_PAIR_SAME_CONTEXT.format(new String[]{endpoint.getContextId().getDisplayName(), Integer.toString(port), remote.getDisplayName()})));
            }
         }

         if (conflicts.contains(new ConnectablePort(endpoint, port))) {
            messages.add(new TypedName(Level2.LEVEL_1, Strings.PORT_OVERLAP.format(new String[]{Integer.toString(port), endpoint.getContextId().getDisplayName()})));
            badPorts.add(NumberUtil.boxInt(port));
         }
      }

      ConnectionSize size = (ConnectionSize)((Map)this.portCountsByEndpoint.getValue()).get(endpoint);
      // An endpoint whose mode is noneType, or which has no known size, makes every port in the
      // range bad.
      if (endpoint.getMode() != DeviceType.noneType && size != null) {
         if (direction.isActive() && endpoint.getSubConnectable().isEthernetOrMixed()) {
            badPorts.addAll(range.getValues());
            messages.add(new TypedName(Level2.LEVEL_1, Strings.ACTIVE_NOT_ALLOWED.format(new String[]{endpoint.getContextId().getDisplayName()})));
         } else {
            int portCount = size.getPortCount();
            if (endpoint.getCircuitType() == PortGroupType.ETHERNET_TDM && !size.isHighCapacity()) {
               // Non-high-capacity ETHERNET_TDM endpoints are additionally capped by maxPortCount.
               portCount = Math.min(portCount, ((Decimal)this.maxPortCount.getValue()).intValue());
            }

            // Art or alias sub-connectables have no usable ports unless the direction is active,
            // so any range exceeds capacity.
            if (endpoint.getSubConnectable().isArtOrAlias() && !direction.isActive()) {
               portCount = 0;
            }

            // Ports above portCount are bad. For ports 5-12 with a capacity of 8, ports 9-12 are
            // flagged and the excess size is 4.
            if (range.getMax() > portCount && ConnectionDirection.NONE.equals(direction)) {
               badPorts.addAll(range.newStart(portCount + 1).getValues());
               IntegerRange excess = new IntegerRange(portCount + 1, range.getMax());
               // The excess size is formatted as a decimal number.
               messages.add(new TypedName(Level2.LEVEL_1, Strings.PORTS_EXCEED_CAPACITY.format(new String[]{endpoint.getContextId().getDisplayName(), String.valueOf(excess.getSize()), excess.getDisplayString()})));
            }
         }
      } else {
         badPorts.addAll(range.getValues());
         messages.add(new TypedName(Level2.LEVEL_1, Strings.ENDPOINT_NOT_AVAILABLE.format(new String[]{endpoint.getContextId().getDisplayName()})));
      }
   }

   private Map buildEndpointMap() {
      HashMap endpointContexts = new HashMap();

      for(int row = 0; row < this.rows.getRowCount(); ++row) {
         MutableTable rowView;
         int count;
         // Loopbacks and empty rows are skipped, so the protection-pair check never sees their
         // ports.
         if ((count = ((Decimal)(rowView = new IndexedRowView(this.rows, row)).getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue()) > 0 && !this.isLoopback(rowView)) {
            for(int side = 0; side < 2; ++side) {
               PublisherTriple triple = ContextFactory.pairs[side];
               BundleConnectable endpoint = this.resolveEndpoint(triple, rowView);
               // each port maps to the context of the opposite side
               ContextId remote = (ContextId)this.rows.getValue(row, ContextFactory.pairs[(side + 1) % 2].first);
               int start = ((Decimal)rowView.getValue2(triple.third)).intValue();
               IntegerRange range = new IntegerRange(start, start + count - 1);

               for(Integer value : (Collection<Integer>)range.getValues()) {
                  int port = value;
                  endpointContexts.put(new ConnectablePort(endpoint, port), remote);
               }
            }
         }
      }

      return endpointContexts;
   }

   /**
    * A loopback here is an ETHERNET_TDM row on ETHERNET_TDM sub-connectables where both sides
    * resolve equal and start at the same port. This matches the single-side counting in getRows2.
    */
   private boolean isLoopback(MutableTable rowView) {
      BundleConnectable first = this.resolveEndpoint(ContextFactory.pairs[0], rowView);
      BundleConnectable second = this.resolveEndpoint(ContextFactory.pairs[1], rowView);
      if (first.getCircuitType() != PortGroupType.ETHERNET_TDM) {
         return false;
      } else if (first.getSubConnectable() != ConnectionType.ETHERNET_TDM) {
         return false;
      } else if (first.equals(second)) {
         return ((Decimal)rowView.getValue2(ContextFactory.pairs[0].third)).equals(rowView.getValue2(ContextFactory.pairs[1].third));
      } else {
         return false;
      }
   }

   private Collection collectCircuitTypes() {
      Collection types = new HashSet();

      for(int row = 0; row < this.rows.getRowCount(); ++row) {
         types.add(ContextFactory.normalize((PortGroupType)this.rows.getValue(row, circuitTypeProperty)));
      }

      return types;
   }

   private BundleConnectable resolveEndpoint(PublisherTriple triple, MutableTable rowView) {
      PortGroupType circuitType = ContextFactory.normalize((PortGroupType)rowView.getValue2(circuitTypeProperty));
      ContextId contextId = (ContextId)rowView.getValue2(triple.first);
      ConnectionType connectionType = (ConnectionType)rowView.getValue2(triple.second);
      return ((PortResolver)this.endpointFactory.getValue()).findConnectable(contextId, circuitType, connectionType);
   }

   /**
    * Writes the plans back into rows and the name table, and recomputes port sizes and used sides
    * per endpoint. It always returns null.
    */
   public final List filterRows(List plans) {
      HashMap portCounts = new HashMap();
      HashMap sidesByEndpoint = new HashMap();
      HashMap sizesByEndpoint = new HashMap();

      for(BundleConnectable endpoint : (Set<BundleConnectable>)((Map)this.portCountsByEndpoint.getValue()).keySet()) {
         sidesByEndpoint.put(endpoint, new HashSet());
      }

      for(RowValues plan : (List<RowValues>)plans) {
         int side = 0;

         for(PublisherPair pair : endpoints) {
            IntegerRange range = (IntegerRange)plan.getValue2(pair.second);
            CircuitSize unit = (CircuitSize)plan.getValue2(unitProperty);
            BundleConnectable endpoint = (BundleConnectable)plan.getValue2(pair.first);
            boolean universal = (Boolean)plan.getValue2(universalProperty);
            ((Set)CollectionUtils.putIfAbsent(sidesByEndpoint, endpoint, new HashSet())).addAll(selectBySide(side, universal));
            if (this.isEndpointEnabled(endpoint)) {
               ConnectionSize size = (ConnectionSize)CollectionUtils.putIfAbsent(sizesByEndpoint, endpoint, new ConnectionSize(unit.getUnit(), 0L, unit.getConverter(), unit.getSupported()));
               // Sizes only grow, to the highest port used by any plan. For plans ending at ports
               // 4 and 9 on one endpoint, the port count becomes 9.
               ConnectionSize grown = size.createPorts(Math.max(range.getMax(), size.getPortCount()));
               portCounts.put(endpoint, NumberUtil.boxInt(grown.getPortCount()));
               sizesByEndpoint.put(endpoint, grown);
            }

            ++side;
         }
      }

      // Enabled endpoints that are unused by all plans are reset to 0 ports. Disabled ones keep
      // their previous size.
      for(Map.Entry entry : (Set<Map.Entry>)((Map)this.portCountsByEndpoint.getValue()).entrySet()) {
         if (!sizesByEndpoint.containsKey(entry.getKey())) {
            if (this.isEndpointEnabled((BundleConnectable)entry.getKey())) {
               sizesByEndpoint.put(entry.getKey(), ((ConnectionSize)entry.getValue()).createPorts(0));
            } else {
               sizesByEndpoint.put(entry.getKey(), entry.getValue());
            }
         }
      }

      this.portCountsByEndpoint.setValue(sizesByEndpoint);
      this.usedPorts.setValue(sidesByEndpoint);
      HashMap namesByIndex = new HashMap();
      int row = 0;

      for(RowValues plan : (List<RowValues>)plans) {
         // Rows are reused in order and appended when the plans outnumber them. Surplus rows are
         // removed afterwards, from the end backwards so indices stay valid.
         if (row >= this.rows.getRowCount()) {
            this.rows.addRow();
         }

         NamedCircuitSet names = (NamedCircuitSet)plan.getValue2(circuitNameProperty);
         this.rows.setValue(row, MibDefinitions.TOPOLOGY_ENTRY, names.getName());
         namesByIndex.put(NumberUtil.boxInt(row + 1), names.getCircuitNames());
         BundleConnectable first = (BundleConnectable)plan.getValue2(endpoints[0].first);
         IntegerRange range = (IntegerRange)plan.getValue2(endpoints[0].second);
         if ((Boolean)plan.getValue2(universalProperty)) {
            // Universal plans are stored as TDM. normalizeType and ContextFactory.normalize map
            // the type back when reading.
            this.rows.setValue(row, circuitTypeProperty, PortGroupType.TDM);
         } else {
            this.rows.setValue(row, circuitTypeProperty, first.getCircuitType());
         }

         this.rows.setValue(row, MibDefinitions.TOPOLOGY_INDEX, new Decimal(range.getSize()));

         for(int side = 0; side < endpoints.length; ++side) {
            BundleConnectable endpoint = (BundleConnectable)plan.getValue2(endpoints[side].first);
            this.rows.setValue(row, ContextFactory.pairs[side].first, endpoint.getContextId());
            this.rows.setValue(row, ContextFactory.pairs[side].second, endpoint.getSubConnectable());
            this.rows.setValue(row, ContextFactory.pairs[side].third, new Decimal(((IntegerRange)plan.getValue2(endpoints[side].second)).getMin()));
         }

         ++row;
      }

      for(int extra = this.rows.getRowCount() - 1; extra >= row; --extra) {
         this.rows.removeRow(extra);
      }

      this.writeNames(namesByIndex);
      return null;
   }

   /**
    * Fills existing rows of indexNameTable only and never adds rows. Names beyond its size are
    * dropped, and leftover rows get index 0. HashMap key order decides which names are written
    * first.
    */
   private void writeNames(Map namesByIndex) {
      int row = 0;

      for(Integer key : (Set<Integer>)namesByIndex.keySet()) {
         int index = key;

         for(String name : (List<String>)namesByIndex.get(NumberUtil.boxInt(index))) {
            if (row < this.indexNameTable.size2()) {
               this.indexNameTable.setValue(row, MibDefinitions.circuitIndex, new Decimal(index));
               this.indexNameTable.setValue(row, MibDefinitions.circuitName, name);
               ++row;
            }
         }
      }

      for(; row < this.indexNameTable.size2(); ++row) {
         this.indexNameTable.setValue(row, MibDefinitions.circuitIndex, new Decimal(0.0D));
      }

   }

   /**
    * Universal circuits occupy one side per endpoint: side 0 is recorded as SIDE_B and side 1 as
    * SIDE_A. Other circuits occupy both sides.
    */
   public static Set selectBySide(int side, boolean universal) {
      if (universal) {
         return side == 0 ? singleSideB : singleSideA;
      } else {
         return bothSides;
      }
   }

   /**
    * Unlisted sub-connectables are never enabled. ethernetTypeC and dacGe3Type modes are always
    * enabled, and other modes follow supportFlag.
    */
   private boolean isEndpointEnabled(BundleConnectable endpoint) {
      if (endpoint.getSubConnectable().isListed()) {
         BundleConnectable resolved = ((PortResolver)this.endpointFactory.getValue()).findConnectable(endpoint.getContextId(), endpoint.getCircuitType(), endpoint.getSubConnectable());
         return resolved.getMode() != DeviceType.ethernetTypeC && resolved.getMode() != DeviceType.dacGe3Type ? (Boolean)this.supportFlag.getValue() : true;
      } else {
         return false;
      }
   }

   public final Integer getSize2() {
      return NumberUtil.boxInt(this.rows.getSize());
   }

   public static ChoosableTable create(Scope scope) {
      // The scope is switched to the terminal framework before any source is built, so every
      // source below shares it.
      scope = scope.withFramework(ContextId.TERMINAL);
      ChoosableTable table = ContextFactory.createComparison(scope);
      ExtendedRows names = scope.tableAll(headerDefinitions);
      ValueCell connectable = PortResolver.createConnectable(scope);
      ValueCell voLookup = PublisherUtil.buildVoLookup(scope);
      ValueCell stage = PublisherUtil.buildStage(scope);
      ChoosableTable comparison = ContextFactory.createComparison(scope);
      SlotProtectionManager protection = SlotProtectionManager.getInstance(scope);
      ValueCell grouping = OperationNode.of(new GroupingOperation(comparison, protection), comparison, protection);
      ValueCell filtered = ComponentRegistry.withFilterAndSort(scope, new HasFlagFilter(), new ChainBuilder(grouping));
      ValueCell used = PublisherWrapper.wrap(new NestedSetOperator(filtered));
      return (ChoosableTable)scope.register(new CombinedTable(new CircuitPlanner(table, names, PublisherUtil.buildSharedBase(scope), PublisherUtil.buildDefaultPortCount(scope), connectable, voLookup, stage, used, ContextFactory.buildConstant(scope, (Boolean)null))), factoryKey);
   }

   public static ValueCell createCircuitTypeSource(PortGroupType circuitType, Scope scope) {
      ChoosableTable table = ContextFactory.createComparison(scope);
      return new OperationNode(new SlotMapOperator(table, circuitType), table);
   }

   protected static PortGroupType normalizeType(PortGroupType circuitType) {
      return circuitType == PortGroupType.TDM ? PortGroupType.ETHERNET_TDM : circuitType;
   }

   public static ValueCell createPortSource(Scope scope) {
      ChoosableTable table = ContextFactory.createComparison(scope);
      return new PublisherWrapper(new VlanCountOperator(scope, table));
   }

   public static ValueCell createAuxSource(Scope scope) {
      SlotProtectionManager protection = SlotProtectionManager.getInstance(scope);
      ValueCell circuitTypes = createCircuitTypeSource(PortGroupType.ETHERNET_TDM, scope);
      ValueCell result = new OperationNode(new LatestSlotOperator(scope, protection, circuitTypes), protection, circuitTypes);
      return result;
   }

   public static ValueCell createFlagSource(Scope scope) {
      ChoosableTable table = create(scope);
      ContextId framework = scope.getFramework();
      return new OperationNode(new ContainsMatchOperator(table, framework), table);
   }

   public static ValueCell createEndpointSource(Scope scope, ContextId contextId, ConnectionType connectionType) {
      ChoosableTable table = create(scope);
      return new OperationNode(new ContainsMatchOperation2(table, contextId, connectionType), table);
   }

   public static RowValues createPlan(BundleConnectable first, IntegerRange firstRange, BundleConnectable second, IntegerRange secondRange, NamedCircuitSet names, CircuitSize unit, SortedValueSet messages, boolean universal) {
      ValueRow values;
      (values = new ValueRow()).setValue(endpoints[0].first, first);
      values.setValue(endpoints[1].first, second);
      values.setValue(endpoints[0].second, firstRange);
      values.setValue(endpoints[1].second, secondRange);
      values.setValue(universalProperty, DisplayFlags.box(universal));
      values.setValue(circuitNameProperty, names);
      values.setValue(unitProperty, unit);
      values.setValue(messagesProperty, messages);
      return new RowValues(values);
   }

   public static boolean isUniversal(MutableTable rowView) {
      return (Boolean)rowView.getValue2(universalProperty);
   }

   /**
    * For default-type rows, flags a side B port that is used more than once, or a side A port
    * linked more than once to the same side B context. In both cases the B key is what gets
    * recorded. It starts from the overlaps with non-default rows.
    */
   private Set findConflicts() {
      Map pairUsage = new HashMap();
      HashSet conflicts = this.findOverlaps();
      Map portUsage = new HashMap();
      Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(this.rows));

      while(iterator.hasNext()) {
         MutableTable rowView;
         if (ContextFactory.isDefault((PortGroupType)(rowView = (MutableTable)iterator.next()).getValue2(circuitTypeProperty))) {
            int startA = ((Decimal)rowView.getValue2(ContextFactory.pairs[0].third)).intValue();
            int startB = ((Decimal)rowView.getValue2(ContextFactory.pairs[1].third)).intValue();
            int count = ((Decimal)rowView.getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue();

            for(int offset = 0; offset < count; ++offset) {
               int portB = offset + startB;
               int portA = offset + startA;
               BundleConnectable endpointB = this.resolveEndpoint(ContextFactory.pairs[1], rowView);
               ConnectablePort keyB = new ConnectablePort(endpointB, portB);
               int usage = ((Integer)CollectionUtils.putIfAbsent(portUsage, keyB, NumberUtil.boxInt(0))).intValue() + 1;
               portUsage.put(keyB, NumberUtil.boxInt(usage));
               if (usage > 1) {
                  conflicts.add(keyB);
               }

               BundleConnectable endpointA = this.resolveEndpoint(ContextFactory.pairs[0], rowView);
               Pair link = Pair.create(new ConnectablePort(endpointA, portA), endpointB.getContextId());
               int linkUsage = ((Integer)CollectionUtils.putIfAbsent(pairUsage, link, NumberUtil.boxInt(0))).intValue() + 1;
               pairUsage.put(link, NumberUtil.boxInt(linkUsage));
               if (linkUsage > 1) {
                  conflicts.add(keyB);
               }
            }
         }
      }

      return conflicts;
   }

   /**
    * Collects the ports of default-type rows that are also used by any non-default row. Two passes
    * are needed because the whole non-default set must be known first.
    */
   private HashSet findOverlaps() {
      HashSet overlaps = new HashSet();
      Set regularPorts = new HashSet();
      Iterator iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(this.rows));

      // ports used by non-default circuits
      while(iterator.hasNext()) {
         MutableTable rowView;
         if (!ContextFactory.isDefault((PortGroupType)(rowView = (MutableTable)iterator.next()).getValue2(circuitTypeProperty))) {
            for(PublisherTriple triple : ContextFactory.pairs) {
               int start = ((Decimal)rowView.getValue2(triple.third)).intValue();

               for(int port = start; port <= start + ((Decimal)rowView.getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue() - 1; ++port) {
                  regularPorts.add(new ConnectablePort(this.resolveEndpoint(triple, rowView), port));
               }
            }
         }
      }

      // default circuits that reuse one of those ports
      iterator = SendRadioObjectTask.iteratorOf(PublisherUpdater.createView(this.rows));

      while(iterator.hasNext()) {
         MutableTable rowView;
         if (ContextFactory.isDefault((PortGroupType)(rowView = (MutableTable)iterator.next()).getValue2(circuitTypeProperty))) {
            for(PublisherTriple triple : ContextFactory.pairs) {
               int start = ((Decimal)rowView.getValue2(triple.third)).intValue();

               for(int port = start; port <= start + ((Decimal)rowView.getValue2(MibDefinitions.TOPOLOGY_INDEX)).intValue() - 1; ++port) {
                  ConnectablePort key = new ConnectablePort(this.resolveEndpoint(triple, rowView), port);
                  if (regularPorts.contains(key)) {
                     overlaps.add(key);
                  }
               }
            }
         }
      }

      return overlaps;
   }

   static {
      endpoints = PublisherUtil.connectablePairs;
      circuitNameProperty = PublisherUtil.bnameLink;
      unitProperty = PublisherUtil.connectableFlag;
      messagesProperty = PublisherUtil.validLink;
      universalProperty = new NamedColumn("uni", true);
      rawIndexProperty = new NamedColumn("rawIndex", false);
      headerDefinitions = new ObjectDef[]{MibDefinitions.circuitIndex, MibDefinitions.circuitName};
      circuitTypeProperty = ContextFactory.alwaysOn;
      factoryKey = new ResultFactory();
      singleSideA = new HashSet(Arrays.asList(new ConnectionDirection[]{ConnectionDirection.FORWARD}));
      singleSideB = new HashSet(Arrays.asList(new ConnectionDirection[]{ConnectionDirection.BACKWARD}));
      bothSides = new HashSet(Arrays.asList(new ConnectionDirection[]{ConnectionDirection.FORWARD, ConnectionDirection.BACKWARD}));
   }
}
