/*
 * Converts between per-port isolation group bitmasks and numbered isolation groups. getRows2
 * decodes each unprotected port's primary and secondary masks into a sorted port set, drops sets
 * that are unions of smaller ones, and numbers the rest, reusing ids remembered in rowsPublisher;
 * protected ports are shown with the ids of all unprotected rows. filterRows goes the other way:
 * it gathers the ports for each id from edited rows, rebuilds each port's member set, and encodes
 * it back into both masks in rowsSource. It then stores the group-to-id map in rowsPublisher, so
 * the next getRows2 keeps the same numbers for unchanged groups.
 */
package portal.config.ethernet.erps;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import unnamed.BinaryCodec;
import unnamed.Decimal;
import unnamed.EmptyMarker;
import unnamed.IntegerRange;
import unnamed.KeyedJoin;
import unnamed.CollectionUtils;
import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.Scope;
import unnamed.TableJoiner;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class IsolationGroupingModel implements TableDefinition {
  /**
   * Key of the scope memory cell that holds the map from group members (protected ports removed)
   * to group id; filterRows writes it and assignGroupIds reads it.
   */
  private static final EmptyMarker GROUP_KEY_CACHE = new EmptyMarker();
  /**
   * Rows read and written here carry portKey, defaultVlanKey, protectedKey and the primary and
   * secondary group mask columns.
   */
  private final Table rowsSource;
  private final ValueCell rowsPublisher;

  public final Checkable[] getColumns2() {
    return new Checkable[]{Table.INSTANCE_COLUMN, VlanPortConfig.portKey, VlanPortConfig.defaultVlanKey, VlanPortConfig.groupKey, VlanPortConfig.pnKey, VlanPortConfig.protectedKey};
  }

  /**
   * Decoding runs in two passes: first all unprotected rows are turned into groups, then one
   * output row is emitted per source row, in source order.
   */
  public final List getRows2() {
    Map portMap = this.buildPortMap();
    Set groups = new HashSet();
    SortedSet allGroupIds = new TreeSet();
    Set protectedPorts = new HashSet();
    // Both masks are decoded, and in filterRows encoded, with the primary definition's size.
    int codeSize = MibDefinitions.primaryGroupDef.getSize();

    for (int index = 0; index < this.rowsSource.size2(); ++index) {
      ProtectedChannel port = (ProtectedChannel) this.rowsSource.getValue(index, VlanPortConfig.defaultVlanKey);
      // Protected ports form no group of their own; they are only collected here and later removed
      // from group keys in assignGroupIds.
      if ((Boolean) this.rowsSource.getValue(index, VlanPortConfig.protectedKey)) {
        protectedPorts.add(port);
      } else {
        SortedSet group = new TreeSet();
        group.add(port);
        ObjectDef[] groupDefs = new ObjectDef[]{MibDefinitions.primaryGroupDef, MibDefinitions.secondaryGroupDef};
        for (int defIndex = 0; defIndex < groupDefs.length; ++defIndex) {
          ObjectDef groupDef = groupDefs[defIndex];
          Decimal encoded = (Decimal) this.rowsSource.getValue(index, groupDef);
          // A missing value is logged and adds no ports to the group.
          if (encoded == null) {
            System.out.println(new StringBuffer().append("IsolationPortGroupingTable::getRows ").append(encoded).toString());
            continue;
          }

          // Each set bit is mapped to a port through a GroupIndexMapper, built from the port's
          // layout, the port map and whether this is the primary mask.
          group.addAll(BinaryCodec.decodeSetFromInt(encoded.intValue(), new GroupIndexMapper(port.getLayout(), portMap, groupDef == MibDefinitions.primaryGroupDef), codeSize));
        }

        group.add(port);
        // groups is a HashSet of sorted sets, so two ports whose masks describe the same members
        // share one group.
        groups.add(group);
      }
    }

    // Example: with groups {A,B}, {A} and {B}, the group {A,B} equals the union of {A} and {B} and
    // is dropped, leaving two groups.
    removeSubsetGroups(groups);
    // Maps each port to every remaining group that contains it; a port in no group gets no entry
    // and ends up with an empty id set.
    Map groupsByPort = indexByPort(groups);
    // groupIds and usedIds live for the whole row loop, so a group shared by several ports gets
    // one id and no two groups receive the same id.
    HashMap groupIds = new HashMap();
    TreeSet usedIds = new TreeSet();
    List rows = new ArrayList();

    for (int index = 0; index < this.rowsSource.size2(); ++index) {
      PortGroup portGroup = (PortGroup) this.rowsSource.getValue(index, VlanPortConfig.portKey);
      ProtectedChannel port = (ProtectedChannel) this.rowsSource.getValue(index, VlanPortConfig.defaultVlanKey);
      ValueRow values = new ValueRow();
      values.setValue(Table.INSTANCE_COLUMN, this.rowsSource.getValue(index, Table.INSTANCE_COLUMN));
      values.setValue(VlanPortConfig.defaultVlanKey, port);
      values.setValue(VlanPortConfig.portKey, portGroup);
      values.setValue(VlanPortConfig.pnKey, NumberUtil.boxInt(0));
      values.setValue(VlanPortConfig.protectedKey, this.rowsSource.getValue(index, VlanPortConfig.protectedKey));
      if ((Boolean) this.rowsSource.getValue(index, VlanPortConfig.protectedKey)) {
        // Protected rows get allGroupIds, the set that also gathers the ids of every unprotected
        // row.
        values.setValue(VlanPortConfig.groupKey, allGroupIds);
      } else {
        SortedSet portGroupIds = this.assignGroupIds(groupsByPort, groupIds, usedIds, port, protectedPorts);
        values.setValue(VlanPortConfig.groupKey, portGroupIds);
        allGroupIds.addAll(portGroupIds);
      }

      rows.add(new RowValues(values));
    }

    return rows;
  }

  /**
   * Returns the ids of all groups that contain the port, each as a one-value IntegerRange. An id
   * is taken, in this order, from this call's groupIds, from the remembered map if that id is not
   * yet used, or as the lowest unused number.
   */
  private SortedSet assignGroupIds(Map groupsByPort, Map groupIds, SortedSet usedIds, ProtectedChannel port, Set protectedPorts) {
    SortedSet result = new TreeSet();
    Set portGroups = (Set) groupsByPort.get(port);
    if (portGroups != null) {
      for (Set group : (Set<Set>) portGroups) {
        Integer groupId = (Integer) groupIds.get(group);
        Iterator members = new TreeSet(group).iterator();
        // firstMember only serves to skip an empty group.
        ProtectedChannel firstMember = members.hasNext() ? (ProtectedChannel) members.next() : null;
        if (groupId == null && firstMember != null) {
          // Reuse the id the group had before unless another group already took it.
          Set unprotectedMembers = difference(group, protectedPorts);
          // The remembered map is keyed the way filterRows keys it, by members without protected
          // ports, so a lookup still matches when only protected members differ.
          Integer previousId = (Integer) ((Map) this.rowsPublisher.getValue()).get(unprotectedMembers);
          if (previousId != null && !usedIds.contains(previousId)) {
            groupId = previousId;
          } else {
            groupId = firstFreeId(usedIds);
          }
        }

        if (groupId != null) {
          usedIds.add(groupId);
          groupIds.put(group, groupId);
          result.add(new IntegerRange(groupId.intValue()));
        }
      }
    }

    return result;
  }

  private static Set difference(Set source, Set removed) {
    HashSet result = new HashSet(source);
    result.removeAll(removed);
    return result;
  }

  /**
   * Returns the lowest non-negative id not in usedIds: 2 for {0,1,3}, and 0 for an empty set.
   */
  private static Integer firstFreeId(SortedSet usedIds) {
    int id;
    for (id = 0; usedIds.contains(NumberUtil.boxInt(id)); id++) {
    }

    return NumberUtil.boxInt(id);
  }

  private static Map indexByPort(Set groups) {
    HashMap index = new HashMap();
    Iterator groupIterator = groups.iterator();
    while (groupIterator.hasNext()) {
      Set group = (Set) groupIterator.next();
      for (Iterator members = group.iterator(); members.hasNext();) {
        ProtectedChannel port = (ProtectedChannel) members.next();
        ((Set) CollectionUtils.getOrPut(index, port, new HashSet())).add(group);
      }
    }

    return index;
  }

  // Drops every group that is exactly the union of the smaller groups it contains.
  private static void removeSubsetGroups(Set groups) {
    Iterator iterator = groups.iterator();
    while (iterator.hasNext()) {
      Set group = (Set) iterator.next();
      Set covered = new HashSet();
      for (Set other : (Set<Set>) groups) {
        // Only proper subsets count, so a group with no smaller groups inside keeps an empty cover
        // and stays. The inner loop ends before iterator.remove, and groups dropped earlier no
        // longer count as covers.
        if (group.containsAll(other) && !group.equals(other)) {
          covered.addAll(other);
        }
      }

      if (covered.equals(group)) {
        iterator.remove();
      }
    }
  }

  /**
   * Maps a PortKeyWrapper of each row's channel to that channel; this map is handed to every
   * GroupIndexMapper.
   */
  private Map buildPortMap() {
    HashMap portMap = new HashMap();

    for (int index = 0; index < this.rowsSource.size2(); ++index) {
      ProtectedChannel port = (ProtectedChannel) this.rowsSource.getValue(index, VlanPortConfig.defaultVlanKey);
      portMap.put(new PortKeyWrapper(port), port);
    }

    return portMap;
  }

  /**
   * Encoding pass that writes into rowsSource and the memory cell, then returns null. Example: A
   * has ids {1}, B has {1,2}, C has {2} and P is protected. The ports for id 1 are {A,B} and for
   * id 2 {B,C}, so A's members become {A,B,P}, B's {A,B,C,P}, C's {B,C,P} and P's all four.
   */
  public final List filterRows(List rows) {
    Map portMap = this.buildPortMap();
    Map portsById = new HashMap();
    Map idsByPort = new HashMap();
    Set protectedPorts = new HashSet();
    Set allPorts = new HashSet();
    int codeSize = MibDefinitions.primaryGroupDef.getSize();
    Map idsByGroup = new HashMap();

    for (RowValues row : (List<RowValues>) rows) {
      ProtectedChannel port = (ProtectedChannel) row.getValue2(VlanPortConfig.defaultVlanKey);
      allPorts.add(port);
      TreeSet portIds = new TreeSet();
      idsByPort.put(port, portIds);
      if ((Boolean) row.getValue2(VlanPortConfig.protectedKey)) {
        protectedPorts.add(port);
      } else {
        idsByPort.put(port, portIds);
      }

      Iterator ranges = ((SortedSet) row.getValue2(VlanPortConfig.groupKey)).iterator();
      while (ranges.hasNext()) {
        IntegerRange range = (IntegerRange) ranges.next();
        for (Iterator ids = range.iterator(); ids.hasNext();) {
          int id = (Integer) ids.next();
          ((Set) CollectionUtils.getOrPut(portsById, NumberUtil.boxInt(id), new TreeSet())).add(port);
          portIds.add(NumberUtil.boxInt(id));
        }
      }
    }

    for (Map.Entry entry : (Set<Map.Entry>) portsById.entrySet()) {
      // Keys leave out protected ports to match the lookup in assignGroupIds; if two ids share the
      // same unprotected members, only one of them is kept.
      idsByGroup.put(difference((Set) entry.getValue(), protectedPorts), entry.getKey());
    }

    // Source rows are matched to the argument rows by channel, so each unprotected channel in
    // rowsSource is expected to have a row in the list.
    for (int index = 0; index < this.rowsSource.size2(); ++index) {
      Set members = new TreeSet();
      if ((Boolean) this.rowsSource.getValue(index, VlanPortConfig.protectedKey)) {
        members.addAll(allPorts);
      } else {
        for (Integer id : (Set<Integer>) idsByPort.get((ProtectedChannel) this.rowsSource.getValue(index, VlanPortConfig.defaultVlanKey))) {
          members.addAll((Collection) portsById.get(NumberUtil.boxInt(id)));
        }

        members.addAll(protectedPorts);
      }

      ProtectedChannel port = (ProtectedChannel) this.rowsSource.getValue(index, VlanPortConfig.defaultVlanKey);
      ObjectDef[] groupDefs = new ObjectDef[]{MibDefinitions.primaryGroupDef, MibDefinitions.secondaryGroupDef};
      for (int defIndex = 0; defIndex < groupDefs.length; ++defIndex) {
        ObjectDef groupDef = groupDefs[defIndex];
        GroupIndexMapper mapper = new GroupIndexMapper(port.getLayout(), portMap, groupDef == MibDefinitions.primaryGroupDef);
        byte[] encoded = BinaryCodec.encodeSet(members, codeSize, mapper);
        // new BigInteger reads the bytes as a signed big-endian number, and intValue keeps its low
        // 32 bits.
        int value = new BigInteger(encoded).intValue();
        this.rowsSource.setValue(index, groupDef, new Decimal(value));
      }
    }

    // Stored only after every mask is written, so the next getRows2 can reuse these ids.
    this.rowsPublisher.setValue(idsByGroup);
    return null;
  }

  public final Subscribable[] getItems() {
    return new Subscribable[]{this.rowsSource, this.rowsPublisher};
  }

  public final Integer getSize2() {
    return null;
  }

  /**
   * Joins the ERPS port nodes with the table of each port's primary and secondary isolation group
   * masks; on a multi-scope those rows are first converted in pairs.
   */
  public static Table buildPortProvider(Scope scope) {
    Table[] tables = new Table[2];
    tables[0] = ErpsUtil.buildErpsNode(scope, EthernetPortPublishers.portConfigTable(scope));
    Table vlanTable = scope.tableJoin(new ConstantBinding(new KeyedJoin(), (byte) 0), new ObjectDef[]{MibDefinitions.primaryGroupDef, MibDefinitions.secondaryGroupDef});
    tables[1] = scope.isMultiScope() ? new CombinedTable(new PairRowConverter(vlanTable)) : vlanTable;
    return TableJoiner.intersect(tables);
  }

  private IsolationGroupingModel(Table rowsSource, ValueCell rowsPublisher) {
    this.rowsSource = rowsSource;
    this.rowsPublisher = rowsPublisher;
  }

  public static Table createGroupingPublisher(Scope scope) {
    // The memory cell starts as an empty map, so the first getRows2 numbers every group through
    // firstFreeId.
    return new CombinedTable(new IsolationGroupingModel(buildPortProvider(scope.outer()), scope.memoryScalar(GROUP_KEY_CACHE, new HashMap())));
  }

  public static ValueCell createRowsPublisher(Scope scope) {
    // createGroupingPublisher moves out one scope again, so the ports are read two levels above
    // the given scope.
    Table table = createGroupingPublisher(scope.outer());
    return OperationNode.of(new PortGroupCollector(table), table);
  }

  public static ValueCell createGroupPublisher(Scope scope) {
    Table table = createGroupingPublisher(scope.outer());
    return OperationNode.of(new PortMapBuilder(table), table);
  }
}
