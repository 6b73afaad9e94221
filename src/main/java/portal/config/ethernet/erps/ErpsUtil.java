/*
 * Static builders of publisher values for the ERPS view of Ethernet ports. buildErpsNode wraps a
 * port table in a PortTableModel together with the ERPS state and port configs. buildRingTopology
 * yields the device's wrapped ports only when the root device type equals dacGe3Type, and an empty
 * set otherwise. buildNamedState feeds the lifted topology and the ERPS node of the port config
 * table into DisplayNameOperation for the given name.
 */
package portal.config.ethernet.erps;

import java.util.HashSet;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.NamedColumn;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.Scope;
import unnamed.AllEqualCondition;
import unnamed.DeviceInfo;
import unnamed.PublisherOps;
import unnamed.ProtectedChannel;

import wmt.common.framework.DeviceType;

public final class ErpsUtil
{
  /**
   * Column reference named "pg"; the false argument is passed to NamedColumn.
   */
  public static Checkable pgFilter = new NamedColumn("pg", false);

  public static Table buildErpsNode(Scope scope, Table table)
  {
    Checkable portColumn = EthernetPortPublishers.portColumn;
    ValueCell erpsState = buildErpsState(scope);
    ValueCell portConfigs = EthernetPortPublishers.portConfigs(scope);

    return new CombinedTable(new PortTableModel(table, portColumn, erpsState, portConfigs));
  }

  public static ValueCell buildErpsState(Scope scope)
  {
    return ProtectedChannel.wrapPublisherAlt(scope, EthernetPortPublishers.wrappedPorts(scope));
  }

  public static ValueCell buildStatusKey(Scope scope)
  {
    // The status key is built from the previous value of the wrapped ports.
    ValueCell previousPorts = PublisherOps.liftPrevious(EthernetPortPublishers.wrappedPorts(scope));
    return PublisherOps.combineAllLazy(new ValueCell[] { previousPorts });
  }

  public static ValueCell buildRingTopology(Scope scope)
  {
    // Uses the root scope, so both the device type and the ports are read device-wide, whatever
    // scope is passed in.
    Scope root = scope.root();
    ValueCell deviceType = DeviceInfo.forScope(root).typeValue();

    return ConditionalValue.ifTrueOr(
      AllEqualCondition.matchesConstant(DeviceType.dacGe3Type, deviceType), 
      EthernetPortPublishers.wrappedPorts(root), new HashSet());
  }

  public static ValueCell buildRingTopologyValue(Scope scope) {
    return PublisherOps.liftHigh(buildRingTopology(scope));
  }

  public static ValueCell buildNamedState(Scope scope, String name)
  {
    Table erpsNode = buildErpsNode(scope, EthernetPortPublishers.portConfigTable(scope));
    ValueCell topology = PublisherOps.liftHigh(buildRingTopology(scope));
    return OperationNode.of(new DisplayNameOperation(topology, erpsNode, name), topology, erpsNode);
  }
}
