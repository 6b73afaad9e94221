/*
 * Supplies the rows of the RSTP port configuration table and writes edited descriptions back to
 * their sources. lookupRows first builds one row for the L1 LAG when its member set is non-empty.
 * It then adds one row per port group in ascending group id, then one per remaining visible port.
 * Each row copies its base values from the RSTP port table and sets the group column and the
 * description. refineRows sends each selected row's description back to the port configuration
 * table or, for switch trunk groups, to the trunk name table. The static builders wire an instance
 * into a combined table, and the status variant joins that table with a status table.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import unnamed.AccountSource;
import unnamed.IteratorUtil;
import unnamed.NumberUtil;
import unnamed.PortGroup;
import unnamed.ProtectedChannel;
import unnamed.PublisherHelper;
import unnamed.Scope;
import unnamed.ShelfSlot;
import unnamed.ObjectIdentifier2;
import unnamed.Strings;
import unnamed.TableJoiner;
import unnamed.TreeRoleBinding;

import syviza.definition.Tables;

public final class PortConfigRows implements portal.publishers.RowProvider {
  /**
   * This is set from the scope's multi-scope flag. When true, descriptions are not written to
   * channel ports and central ports show a placeholder.
   */
  private final boolean secondary;
  /**
   * This value is read as a TreeRoleBinding whenever the roles of a member set are collected.
   */
  private final portal.publishers.ValueCell secondaryGroupSource;
  private final CePortAndChannelTable.CePortConfigTable portTable;
  /**
   * These are the RSTP port rows, located by their instance column through indexPorts.
   */
  private final portal.publishers.Table rowSource;
  /**
   * This holds a Map from an Integer group id to a Set of ShelfSlot members.
   */
  private final portal.publishers.ValueCell groupSource;
  /**
   * This is the column key under which each row's PortGroup is stored and read.
   */
  private final portal.publishers.Checkable groupSelector;
  private final Tables.CeConfigTrunkName trunkName;
  /**
   * This holds the Set of L1 LAG member ports; an empty set means no LAG row is built.
   */
  private final portal.publishers.ValueCell lacpSource;
  /**
   * This holds the Map passed to PortGroup.createPort for single-port rows.
   */
  private final portal.publishers.ValueCell portSource;

  /**
   * The constructor is private, so instances come only from the two static builders.
   */
  private PortConfigRows(final boolean secondary, final portal.publishers.ValueCell secondaryGroupSource,
                         final CePortAndChannelTable.CePortConfigTable portTable,
                         final portal.publishers.Table rowSource,
                         final portal.publishers.ValueCell groupSource, final portal.publishers.Checkable groupSelector,
                         final Tables.CeConfigTrunkName trunkName, final portal.publishers.ValueCell lacpSource,
                         final portal.publishers.ValueCell portSource) {
    this.secondary = secondary;
    this.secondaryGroupSource = secondaryGroupSource;
    this.portTable = portTable;
    this.rowSource = rowSource;
    this.groupSource = groupSource;
    this.groupSelector = groupSelector;
    this.trunkName = trunkName;
    this.lacpSource = lacpSource;
    this.portSource = portSource;
  }

  /**
   * Builds the configuration table. RSTP port columns joined with LACP data, group tags, trunk
   * names and the port configuration table feed a new PortConfigRows, and the combined table it
   * drives is returned.
   */
  public final static CeRstpConfigTable buildPortTable(final Scope reassemblyTasks) {
    final portal.publishers.Table ePortsBond = EthernetPortPublishers.radioModes(reassemblyTasks,
        reassemblyTasks.registeredColumns(Tables.CeRstpPort.class, OamPortJoiner.LACP_JOINER), false);
    final Tables.CeRstpPort ports = (Tables.CeRstpPort) portal.publishers
        .TableProxy.getOrCreate(ePortsBond, Tables.CeRstpPort.class);
    final portal.publishers.ValueCell groupTags = TagPublishers
        .createChecked(reassemblyTasks, false, true);
    final Tables.CeConfigTrunkName portTrunk = (Tables.CeConfigTrunkName) reassemblyTasks.columns(Tables.CeConfigTrunkName.class);
    // This proxy serves only for its ports() column, which becomes the group selector key.
    final CeRstpConfigTable table = (CeRstpConfigTable) portal.publishers
        .TableProxy.createProxy(CeRstpConfigTable.class);
    final CePortAndChannelTable.CePortConfigTable ports1 = EthernetPortPublishers.portConfigTable(reassemblyTasks);
    final portal.publishers.ValueCell secondaryTags = EthernetPortPublishers.wrappedPorts(reassemblyTasks);
    final CeRstpConfigTable indexer = (CeRstpConfigTable) portal.publishers.CombinedTable
        .create(CeRstpConfigTable.class,
            new PortConfigRows(reassemblyTasks.isMultiScope(), AccountSource.forDefault(reassemblyTasks),
                (CePortAndChannelTable.CePortConfigTable) portal.publishers.TableProxy
                    .getOrCreate(EthernetPortPublishers.portRows(reassemblyTasks,
                        ports1, ports1.namedPort(), ports1.port()), CePortAndChannelTable.CePortConfigTable.class),
                ports, groupTags,
                table.ports(), portTrunk, secondaryTags, EthernetPortPublishers.portConfigWrapper(reassemblyTasks, true)));
    return indexer;
  }

  /**
   * Rekeys the map by the ShelfSlot index of each ObjectIdentifier2 key and keeps the values. If
   * two keys share an index, the entry iterated last wins.
   */
  private static Map invertPortKeys(final Map toSlotMap) {
    final Map toSlotId = new HashMap();
    for (final Object o : toSlotMap.entrySet()) {
      final Map.Entry b = (Map.Entry) o;
      toSlotId.put(NumberUtil
          .boxInt(ShelfSlot.indexOf((ObjectIdentifier2) b.getKey())), b.getValue());
    }
    return toSlotId;
  }

  /**
   * Maps each row's instance column value to its row index; when instances are duplicated, the
   * later row wins.
   */
  private static Map indexPorts(final portal.publishers.Table ports) {
    final Map map = new HashMap();
    for (int i = 0; i < ports.size2(); i++) {
      map.put(ports.getValue(i, portal.publishers.Table.INSTANCE_COLUMN), NumberUtil.boxInt(i));
    }
    return map;
  }

  /**
   * Inverts the group map into member slot to group id. A slot listed in two groups keeps
   * whichever group the iteration visits last.
   */
  private Map groupMembership() {
    final Map slot = new HashMap();
    for (final Object aTwo : ((Map) groupSource.getValue()).entrySet()) {
      final Map.Entry entry = (Map.Entry) aTwo;
      for (final Object aGroupMembers : (Set) entry.getValue()) {
        final ShelfSlot key = (ShelfSlot) aGroupMembers;
        slot.put(key, entry.getKey());
      }
    }
    return slot;
  }

  /**
   * Maps each port column value of the port configuration table to its row index, so descriptions
   * can be read and written by port.
   */
  private Map portIndexes() {
    final Map result = new HashMap();
    for (int i = 0; i < portTable.rowCount(); i++) {
      result.put(portTable.port().get(i), NumberUtil.boxInt(i));
    }
    return result;
  }

  @Override
  public portal.publishers.Subscribable[] getSources() {
    return new portal.publishers.Subscribable[]{portTable, groupSource, secondaryGroupSource, rowSource,
        trunkName, lacpSource, portSource};
  }

  @Override
  public Integer getLimit() {
    return null;
  }

  /**
   * Builds the same kind of row provider over a cached scope, using RSTP status columns and the
   * LACP status joiner. It then joins the configuration table from buildPortTable with this status
   * table, matching rows on the ports() column of each side.
   */
  public final static CeRstpConfigTable.CeRstpConfigAndStatusTable
  buildStatusTable(final Scope scope) {
    final CeRstpConfigTable.CeRstpStatusTable s = (CeRstpConfigTable.CeRstpStatusTable)
        portal.publishers.TableProxy.createProxy(CeRstpConfigTable.CeRstpStatusTable.class);

    final CeRstpConfigTable x = (CeRstpConfigTable)
        portal.publishers.TableProxy.createProxy(CeRstpConfigTable.class);

    final Scope scopes = scope.cached();
    final portal.publishers.Table ePortsBond = EthernetPortPublishers.radioModes(scopes,
        scopes.columnsAlt(Tables.CeRstpPortStatus.class, OamPortJoiner.createLacpStatusJoiner(scopes, false)), false);
    final Tables.CeRstpPortStatus ports = (Tables.CeRstpPortStatus) portal.publishers
        .TableProxy.getOrCreate(ePortsBond, Tables.CeRstpPortStatus.class);
    final portal.publishers.ValueCell groupTags = TagPublishers
        .createChecked(scopes, false, true);
    final Tables.CeConfigTrunkName portTrunk = (Tables.CeConfigTrunkName) scopes.columns(Tables.CeConfigTrunkName.class);
    // This second proxy supplies the group selector for the status provider, while s supplies the
    // join key below.
    final CeRstpConfigTable.CeRstpStatusTable statusTable = (CeRstpConfigTable.CeRstpStatusTable)
        portal.publishers.TableProxy.createProxy(CeRstpConfigTable.CeRstpStatusTable.class);
    final CePortAndChannelTable.CePortConfigTable ports1 = EthernetPortPublishers.portConfigTable(scopes);
    final portal.publishers.ValueCell secondaryTags = EthernetPortPublishers.wrappedPorts(scopes);
    final CeRstpConfigTable.CeRstpStatusTable indexer = (CeRstpConfigTable.CeRstpStatusTable) portal.publishers
        .CombinedTable.create(CeRstpConfigTable.CeRstpStatusTable.class,
            new PortConfigRows(scopes.isMultiScope(), AccountSource.forDefault(scopes),
                (CePortAndChannelTable.CePortConfigTable) portal.publishers
                    .TableProxy.getOrCreate(EthernetPortPublishers.portRows(scopes,
                        ports1, ports1.namedPort(), ports1.port()),
                    CePortAndChannelTable.CePortConfigTable.class),
                ports, groupTags,
                statusTable.ports(), portTrunk, secondaryTags, EthernetPortPublishers.portConfigWrapper(scopes, true)));

    // buildPortTable receives the cached scope, so both sides of the join are built over cached
    // scopes.
    final portal.publishers.Table finalTable = TableJoiner.join(portal.config.ethernet.erps.PortConfigRows
            .buildPortTable(scope.cached()),
        new PublisherHelper(x.ports()), indexer,
        new PublisherHelper(s.ports()), null);

    return (CeRstpConfigTable.CeRstpConfigAndStatusTable) portal.publishers.TableProxy.getOrCreate(finalTable, CeRstpConfigTable.CeRstpConfigAndStatusTable.class);
  }

  /**
   * Writes the selected rows' descriptions back to their sources; the returned list is always
   * null.
   */
  @Override
  public List refineRows(final List selectedRows, final Object context) {
    final Map /*Integer*/ targetIndexes = portIndexes();
    final Map sourceRows = indexPorts(rowSource);

    for (final Object selectedRow1 : selectedRows) {
      final portal.publishers.RowValues selectedRow = (portal.publishers.RowValues) selectedRow1;
      // Every selected row's key must be present in rowSource. A missing key leaves the Integer
      // null, and unboxing it throws NullPointerException.
      final int sourceRowIndex = ((Integer) sourceRows.get((ObjectIdentifier2) selectedRow.getValue2(portal.publishers.RadioPublishedTable.KEY_COLUMN)))
          .intValue();
      selectedRow.loadRow(rowSource, sourceRowIndex);
      final String description = (String) selectedRow.getValue2(syviza.definition.Columns.DESCRIPTION);
      final PortGroup group = (PortGroup) selectedRow.getValue2(groupSelector);
      // Switch trunk groups keep their description in the trunk name table; other groups and
      // single ports keep it on a port configuration row.
      if (!group.isAricentGroup()) {
        final ShelfSlot portForGroup;
        // The L1 LAG description is stored on the fifth channel's port row, which is the row
        // lookupRows reads it from.
        if (group.getGroupId() == -1) {
          // This is an L1LA
          portForGroup = ShelfSlot.getFifthChannel();
        } else {
          portForGroup = group.getPort();
        }
        // A null description is not written, and in multi-scope mode channel ports are left
        // unchanged.
        if (description != null && !(secondary && portForGroup.isChannel())) {
          portTable.setValue(((Integer) targetIndexes.get(portForGroup)).intValue(), syviza.definition.Columns.DESCRIPTION,
              description);
        }
      } else {
        // Group ids are 1-based and trunk name rows are 0-based, so group 2 writes row 1.
        trunkName.name().set(group.getGroupId() - 1, description);
      }
    }
    return null;
  }

  /**
   * Rows are added in a fixed order: the LAG row, then groups, then ports. Ports already covered
   * by the LAG or a group are left out of the last part.
   */
  @Override
  public List lookupRows(final Object context) {
    final List rows = new ArrayList();
    final Map sourceRows = indexPorts(rowSource);
    final Map targetIndexes = portIndexes();
    // Turns instance to row into slot index to row, so that a group can find its base row by slot
    // index group - 1.
    final Map targetRows = invertPortKeys(sourceRows);
    // Ports already covered by the L1 LAG row
    final List shownPorts = new ArrayList();
    // Display L1 LAG
    if (!((Set) lacpSource.getValue()).isEmpty()) {
      // Both LAG channels are marked as shown, so the port loop skips them even when they are not
      // in the LACP set.
      shownPorts.add(ShelfSlot.getFifthChannel());
      shownPorts.add(ShelfSlot.getSixthChannel());
      final portal.publishers.ValueRow row = new portal.publishers.ValueRow();
      final Set selected = new TreeSet();
      selected
          .addAll(ProtectedChannel.collectRoles((Collection) lacpSource.getValue(), (TreeRoleBinding) secondaryGroupSource
                  .getValue(), new TreeSet()
          ));
      final ShelfSlot headPort = ShelfSlot.getFifthChannel();
      // The LAG row takes its base values from the fifth channel's RSTP row and its description
      // from that channel's port configuration row.
      final Integer bondRow = (Integer) sourceRows.get(headPort.toKey());
      final int headPortRowIndex = ((Integer) targetIndexes.get(headPort)).intValue();
      row.copyRowFrom(rowSource, bondRow.intValue());
      row.setValue(groupSelector, PortGroup.createL1La(selected));
      row.setValue(syviza.definition.Columns.DESCRIPTION,
          portTable.getValue(headPortRowIndex, syviza.definition.Columns.DESCRIPTION));
      rows.add(new portal.publishers.RowValues(row));
    }
    // Display Groups
    for (final Object aTwo : new TreeSet(((Map) groupSource.getValue()).keySet())) {
      final int group = ((Integer) aTwo).intValue();
      final portal.publishers.ValueRow row = new portal.publishers.ValueRow();
      final Set selected = new TreeSet();
      selected
          .addAll(ProtectedChannel.collectRoles((Collection) ((Map) groupSource.getValue())
                  .get(NumberUtil.boxInt(group)), (TreeRoleBinding) secondaryGroupSource.getValue(),
              new TreeSet()
          ));
      // A group whose collected member set equals the LACP set is the LAG already shown above, so
      // it gets no row of its own.
      if (!selected.equals(lacpSource.getValue())) {
        // For example, group 3 takes the RSTP row whose key has slot index 2.
        final Integer bondRow = (Integer) targetRows.get(NumberUtil.boxInt(group - 1));
        row.copyRowFrom(rowSource, bondRow.intValue());
        // The trunk name serves both as the group's display name and as the row description.
        final String displayName = (String) trunkName
            .getValue(group - 1, syviza.definition.Columns.TRUNK_NAME);
        row.setValue(groupSelector, PortGroup.createGroup(group, selected, displayName));
        row.setValue(syviza.definition.Columns.DESCRIPTION, displayName);
        rows.add(new portal.publishers.RowValues(row));
      }
    }
    // Display ports
    final Map membership = groupMembership();
    for (final Iterator iterator = IteratorUtil.iterator(portal.publishers.PublisherUpdater.createView(portTable)); iterator.hasNext(); ) {
      final portal.publishers.MutableTable view = (portal.publishers.MutableTable) iterator.next();
      final portal.publishers.ValueRow row = new portal.publishers.ValueRow();
      final ProtectedChannel centrals = (ProtectedChannel) view.get(portTable.namedPort());
      // A null value means the primary port is in a group, in the LACP set or on the LAG row.
      // Otherwise the hidden flag decides, and only ports whose flag is false get a row.
      final Boolean port = membership.containsKey(centrals.getPrimary()) || ((Set) lacpSource
          .getValue()).contains(centrals.getPrimary()) || shownPorts.contains(centrals.getPrimary()) ?
          null :
          (Boolean) view.get(EthernetPortPublishers.HIDDEN_COLUMN);
      if (port != null && !port.booleanValue()) {
        // The description row is found by the channel itself, while the RSTP row is found by its
        // primary port's key.
        final int targetIndex = ((Integer) targetIndexes.get(centrals)).intValue();
        final Integer sourceRowIndex = (Integer) sourceRows
            .get(centrals.getPrimary().toKey());
        // Ports with no RSTP row, or with an index past the end of rowSource, are skipped.
        if (sourceRowIndex != null && rowSource.size2() > sourceRowIndex.intValue()) {
          assert rowSource.size2() > sourceRowIndex.intValue();
          row.copyRowFrom(rowSource, sourceRowIndex.intValue());
          row.setValue(groupSelector, PortGroup.createPort(centrals, (Map) portSource.getValue()));
          if (secondary && centrals.isCentral()) {
            // Central ports show a placeholder instead of the secondary description
            row.setValue(syviza.definition.Columns.DESCRIPTION, Strings.NOT_APPLICABLE.format());
          } else {
            row.setValue(syviza.definition.Columns.DESCRIPTION,
                portTable.getValue(targetIndex, syviza.definition.Columns.DESCRIPTION));
          }
          rows.add(new portal.publishers.RowValues(row));
        }
      }
    }
    return rows;
  }
}
