/*
 * Static builders for the LACP and trunk tables of a scope. buildCachedPortTable unions trunk port
 * and config objects, trunk names and a port-group table, then registers the result in the scope
 * so later calls get it back; buildPortTable, buildLacpGroupTable and buildTrunkStatusTable all
 * reuse it. buildPortConfigTable intersects port rows with LACP port config and overlays a switch
 * binding on the forced column, and buildLacpStatusTable intersects status with that config and
 * overlays actor and partner state on the two LACP condition columns.
 */
package portal.config.ethernet.erps;

import portal.publishers.TableColumns;

import unnamed.AllEqualCondition;
import unnamed.Decimal;
import unnamed.DisplayFlags;
import unnamed.PortGroup;
import unnamed.ProtectionModeController;
import unnamed.ProtectionRole;
import unnamed.ResultFactory;
import unnamed.Scope;
import unnamed.TableJoiner;

import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefs;
import syviza.definition.Tables;
import syviza.definition.TrunkType;

public final class LacpTables
{
  /**
   * Trunk type for code -1, looked up once when the class loads.
   */
  public static final TrunkType noneValue = (TrunkType)TrunkType.typeInfo.lookup(-1);
  /**
   * The three condition columns are used as overlay cell-rule keys: enabled picks the actor state
   * provider, disabled the partner state provider and forced the port switch binding.
   */
  public static final portal.publishers.Checkable lacpEnabledCondition;
  public static final portal.publishers.Checkable lacpDisabledCondition;
  public static final portal.publishers.Checkable forcedCondition;
  /**
   * Separate registry keys, so each scope caches the active and the inactive port table
   * independently.
   */
  private static final ResultFactory activeCache;
  private static final ResultFactory inactiveCache;
  static
  {
    new portal.publishers.NamedColumn(false);
    lacpEnabledCondition = new portal.publishers.NamedColumn(false);
    lacpDisabledCondition = new portal.publishers.NamedColumn(false);
    new portal.publishers.NamedColumn(false);
    forcedCondition = new portal.publishers.NamedColumn(true);
    activeCache = new ResultFactory();
    inactiveCache = new ResultFactory();
  }
  public static portal.publishers.Table buildPortTable(final Scope scope)
  {
    return buildCachedPortTable(scope, false);
  }
  private static portal.publishers.Table buildCachedPortTable(final Scope scope, final boolean flag)
  {
    // The flag chooses the cache key, so a scope holds at most one table per flag value.
    final ResultFactory cacheKey = flag ? activeCache : inactiveCache;
    final portal.publishers.Table cached;
    // A hit returns the table registered earlier for this scope and key; a miss builds it below
    // and registers it.
    if((cached = (portal.publishers.Table)scope.registered(cacheKey)) != null) return cached;
    final portal.publishers.Table[] array = new portal.publishers.Table[3];
    array[0] = scope.tableAll(new ObjectDef[] {
      ObjectDefs.TRUNK_PORT, ObjectDefs.TRUNK_CONFIG
    });
    array[1] = scope.columns(Tables.CeConfigTrunkName.class);
    final portal.publishers.Table ports = EthernetPortPublishers.portConfigTable(scope);
    final portal.publishers.Table portKeys = TableJoiner.union(EthernetPortPublishers.portKeys(scope), 
      ports);
    final portal.publishers.ValueCell erpsState = ErpsUtil.buildErpsState(scope);
    final portal.publishers.BoundListView fieldSource = TagPublishers.createFieldSource(scope);
    final portal.publishers.ValueCell protectionMode = ProtectionModeController.createSelectedPublisher(scope);
    // The port config table is chosen in or out by whether the selected protection mode equals
    // NO_PROTECTION.
    final portal.publishers.Table unprotected = portal.publishers.TableChooser.create(AllEqualCondition.cachedMatchesConstant(
      ProtectionRole.NO_PROTECTION, 
      protectionMode), ports);
    final portal.publishers.ValueCell selectedPorts = EthernetPortPublishers.portConfigs(scope);
    // PortGroupModel combines the chosen ports, ERPS state, tag field source, port keys, selected
    // ports and protection mode into the third table.
    array[2] = new portal.publishers.CombinedTable(new PortGroupModel(unprotected, erpsState, fieldSource, portKeys, selectedPorts, protectionMode));
    // What registerValue returns is what the caller receives.
    return (portal.publishers.Table)scope.registerValue(cacheKey, TableJoiner.union(array));
  }
  public static portal.publishers.Table buildLacpGroupTable(final Scope scope)
  {
    final portal.publishers.ConstrainedAdaptor enableFlag;
    // active chooses between the LACP group count and Decimal.ZERO by the LACP enable value, which
    // is adapted with a boxed false.
    final portal.publishers.ValueCell active = portal.publishers.ConditionalValue.matchValue(enableFlag = 
      new portal.publishers.ConstrainedAdaptor(scope.scalarAll(ObjectDefs.LACP_ENABLE), 
        DisplayFlags.box(false)), scope.
      scalarAll(ObjectDefs.LACP_GROUP_COUNT), Decimal.ZERO);
    final CePortAndChannelTable.PortKeyTable portKeys = EthernetPortPublishers.portKeys(scope);
    final portal.publishers.Table ports = buildCachedPortTable(scope, false);
    final portal.publishers.ValueCell groupNames = PortGroup.createGroupToName(scope);
    final portal.publishers.ValueCell selectedPorts = EthernetPortPublishers.portConfigs(scope);
    // Group rows from PortChannelModel are unioned with the cached inactive port table.
    final portal.publishers.CombinedTable groups = new portal.publishers.CombinedTable(new PortChannelModel(active, portKeys, enableFlag, ports, groupNames, selectedPorts));
    return portal.publishers.UnionTable.union(groups, ports);
  }
  public static portal.publishers.Table buildPortConfigTable(final Scope scope, final portal.publishers.ValueCell joiner, final boolean flag)
  {
    // LACP port config columns are keyed through the given joiner.
    final TableColumns columns = scope.columnsFor(Tables.CeConfigPortLacp.class, joiner);
    // flag goes to conditionalTable and radioModes, changing how the port rows are filtered.
    final portal.publishers.Table ports = EthernetPortPublishers.conditionalTable(scope, flag, 
      EthernetPortPublishers.portConfigTable(scope), new portal.publishers.Checkable[0]);
    final portal.publishers.Table lacpPorts = EthernetPortPublishers.radioModes(scope, 
      TableJoiner.union(columns, ports), flag);
    final portal.publishers.Table[] array = new portal.publishers.Table[2];
    final CePortAndChannelTable.CePortConfigTable portConfig = EthernetPortPublishers.portConfigTable(scope);
    final CePortAndChannelTable.CePortConfigTable ce = (CePortAndChannelTable.CePortConfigTable)portal.publishers.TableProxy.create(CePortAndChannelTable.CePortConfigTable.class);
    // array[0] holds port rows built from the port config table with its namedPort and port
    // columns.
    array[0] = EthernetPortPublishers.portRows(scope, 
      EthernetPortPublishers.conditionalTable(scope, flag, portConfig, new portal.publishers.Checkable[] {
      ce.namedPort(), ce.port()
    }), 
      ce.namedPort(), 
      ce.port());
    array[1] = lacpPorts;
    // The intersection of port rows and LACP config gets the switch binding on the forced column.
    final portal.publishers.Table joined = TableJoiner.intersect(array);
    final portal.publishers.OverlayTable overlay;
    (overlay = new portal.publishers.OverlayTable(joined)).putCellRule(forcedCondition, new PortSwitchBinding());
    return overlay;
  }
  public static portal.publishers.Table buildLacpStatusTable(final Scope scope)
  {
    final TableColumns statusColumns = scope.columnsAlt(Tables.CeStatusPortLacp.class, OamPortJoiner.createLacpStatusJoiner(scope, true));
    // Each call to createLacpStatusJoiner builds a new joiner for the status columns, the partner
    // table and the config table.
    final portal.publishers.Table partnerTable = scope.joinTable(OamPortJoiner.createLacpStatusJoiner(scope, true), 
      ObjectDefs.LACP_PORT_STATUS, ObjectDefs.LACP_PARTNER_STATUS);
    final portal.publishers.Table portStatus = EthernetPortPublishers.radioModes(scope, 
      TableJoiner.union(EthernetPortPublishers.conditionalTable(scope, true, EthernetPortPublishers.portConfigTable(scope), new portal.publishers.Checkable[0]), 
        statusColumns, partnerTable), true);
    final portal.publishers.Table[] array = new portal.publishers.Table[2];
    array[0] = portStatus;
    // The config side is built with flag true, the same value used for the status side.
    array[1] = buildPortConfigTable(scope, OamPortJoiner.createLacpStatusJoiner(scope, true), true);
    final portal.publishers.Table joined = TableJoiner.intersect(array);
    final portal.publishers.OverlayTable overlay;
    (overlay = new portal.publishers.OverlayTable(joined)).putCellRule(lacpEnabledCondition, new ProfileValueProvider(ObjectDefs.LACP_ACTOR_STATE));
    overlay.putCellRule(lacpDisabledCondition, new ProfileValueProvider(ObjectDefs.LACP_PARTNER_STATE));
    return overlay;
  }
  public static portal.publishers.Table buildTrunkStatusTable(final Scope scope)
  {
    final portal.publishers.Table[] array = new portal.publishers.Table[3];
    // Uses the port table cached under the active key, separate from the inactive one that
    // buildPortTable returns.
    array[0] = buildCachedPortTable(scope, true);
    array[1] = scope.columns(Tables.CeStatusTrunkLacp.class);
    array[2] = scope.tableAll(new ObjectDef[] { ObjectDefs.TRUNK_STATUS });
    return TableJoiner.union(array);
  }
}
