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

/**
 * Static builders for ERPS port state and ring topology cells.
 */
public final class ErpsUtil
{
  /**
   * Column descriptor named "pg", shared by every caller.
   */
  public static Checkable pgFilter = new NamedColumn("pg", false);

  public static Table buildErpsNode(Scope paramScope, Table paramTable)
  {
    Checkable localField = EthernetPortPublishers.portColumn;
    ValueCell localValueCell1 = buildErpsState(paramScope);
    ValueCell localValueCell2 = EthernetPortPublishers.portConfigs(paramScope);

    return new CombinedTable(new PortTableModel(paramTable, localField, localValueCell1, localValueCell2));
  }

  public static ValueCell buildErpsState(Scope paramScope)
  {
    return ProtectedChannel.wrapPublisherAlt(paramScope, EthernetPortPublishers.wrappedPorts(paramScope));
  }

  /**
   * Wraps the previous value of the ERPS port set in a lazy combined cell.
   */
  public static ValueCell buildStatusKey(Scope paramScope)
  {
    ValueCell localValueCell = PublisherOps.liftPrevious(EthernetPortPublishers.wrappedPorts(paramScope));
    return PublisherOps.combineAllLazy(new ValueCell[] { localValueCell });
  }

  /**
   * Uses the node scope, not the given one. Only dacGe3Type devices report ERPS ports; all other
   * types get an empty set.
   */
  public static ValueCell buildRingTopology(Scope paramScope)
  {
    Scope localScope = paramScope.root();
    ValueCell localValueCell = DeviceInfo.forScope(localScope).typeValue();

    return ConditionalValue.ifTrueOr(
      AllEqualCondition.matchesConstant(DeviceType.dacGe3Type, localValueCell), 
      EthernetPortPublishers.wrappedPorts(localScope), new HashSet());
  }

  public static ValueCell buildRingTopologyValue(Scope paramScope) {
    return PublisherOps.liftHigh(buildRingTopology(paramScope));
  }

  /**
   * Combines the ERPS port table with the topology to give the display name for the given string.
   */
  public static ValueCell buildNamedState(Scope paramScope, String paramString)
  {
    Table localTable1 = buildErpsNode(paramScope, EthernetPortPublishers.portConfigTable(paramScope));
    ValueCell localValueCell = PublisherOps.liftHigh(buildRingTopology(paramScope));
    return OperationNode.of(new DisplayNameOperation(localValueCell, localTable1, paramString), localValueCell, localTable1);
  }
}
