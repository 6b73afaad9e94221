/*
 * Builds the value models behind the routing page from the radio scope's interface status.
 * buildRoutes joins the per-interface IPv4 and IPv6 columns. buildRouteRows turns that table into
 * the candidate address list through CandidateRowsCollector. buildRouteTable narrows the list to
 * one address, preferring the family of the connection manager's published address.
 */
package portal.config.networking;

import portal.publishers.Checkable;
import portal.publishers.ComputedValue;
import portal.publishers.OperationValue;
import portal.publishers.RowSourceTable;
import portal.publishers.Table;
import portal.publishers.ValueModel;

import unnamed.Scope;
import unnamed.TableJoiner;

import wmt.common.framework.ConnectionManager;

import syviza.definition.ObjectDef;
import syviza.definition.Fields;

public final class RoutingProviders
{
  private static ObjectDef[] columns = { Fields.INTERFACE_TYPE, Fields.IPV4_ADDRESS, Fields.IPV4_MASK, Fields.IPV4_GATEWAY, Fields.IPV4_MODE, Fields.INTERFACE_ENABLED };
  
  public static Table buildRoutes(Scope context)
  {
    Scope status = context.forRadio();
    Table table = TableJoiner.union(status.tableAll(columns), status.tableAll(new ObjectDef[] { Fields.IPV6_MODE, Fields.IPV6_GATEWAY, Fields.IPV6_LINK_LOCAL }));
    // IfIndexRows wraps only the first union, so the type-code normalisation applies to those rows
    // before the IPv6 address and prefix length columns are joined on.
    return TableJoiner.union(new RowSourceTable(new IfIndexRows(table)), status.tableAll(new ObjectDef[] { Fields.IPV6_ADDRESS, Fields.IPV6_PREFIX_LENGTH }));
  }
  
  public static ValueModel buildRouteRows(Scope context)
  {
    Table table = buildRoutes(context);
    return ComputedValue.of(new CandidateRowsCollector(table), table);
  }
  
  public static ValueModel buildRouteTable(Scope context)
  {
    ValueModel candidates = buildRouteRows(context);
    ValueModel defaultAddress = ConnectionManager.getInstance().getPublisher();
    // Both the candidates and the published address are listed as inputs of the computed address.
    return ComputedValue.of(new FirstMatchingRowOperation(defaultAddress, candidates), candidates, defaultAddress);
  }
  
  public static ValueModel createOperation(ValueModel interfaces, Table table, Checkable column, Object fallback)
  {
    return new OperationValue(new InterfaceValueOperation(interfaces, table, column, fallback));
  }
}
