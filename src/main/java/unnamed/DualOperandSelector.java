/*
 * Picks local addresses from two interface tables built from the same scope, the second from its
 * cached form, and registers both as models with the polling service. A lookup scans a table's
 * rows for the first one whose interface type matches and chooses between that row's IPv4 and IPv6
 * addresses. When the table is unavailable or no row matches, ROW_1 falls back to the connection
 * manager's current address and any other type to the all-zeros IPv4 address. findKind does the
 * reverse lookup on the first table only.
 */
package unnamed;

import portal.publishers.Table;
import portal.config.networking.RoutingProviders;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ConnectionManager;
import syviza.definition.MibDefinitions;

public final class DualOperandSelector extends ModelPollingService
{
  private Table firstSide;
  private Table secondSide;

  public DualOperandSelector(NamedHandler handler, Scope scope)
  {
    super(handler, null);
    this.firstSide = RoutingProviders.buildRoutes(scope);
    this.secondSide = RoutingProviders.buildRoutes(scope.cached());

    addModels(firstSide, secondSide);
  }

  protected final void onServiceStarted()
  {
    super.onServiceStarted();
  }

  public final IpAddress resolveFirst(InterfaceType type, IpAddress source)
  {
    return resolveFrom(this.firstSide, type, source);
  }

  public final IpAddress resolveSecond(InterfaceType type, IpAddress source)
  {
    return resolveFrom(this.secondSide, type, source);
  }

  private static IpAddress resolveFrom(Table table, InterfaceType type, IpAddress source)
  {
    if (table.isAvailable())
    {
      for (int row = 0; row < table.size2(); row++)
      {
        InterfaceType matchType = (InterfaceType)InterfaceType.registry.lookup(((Decimal)table.getValue(row, MibDefinitions.ipConfigAdEntInterface)).intValue());

        if (!Checks.equalsNullSafe(type, matchType)) {
          continue;
        }
        IpAddress v4 = (IpAddress)table.getValue(row, MibDefinitions.ipConfigAdEntAddress);
        IpAddress v6 = (IpAddress)table.getValue(row, MibDefinitions.ipConfigAdEntIpv6Address);

        // An all-zero address counts as absent, so the other family is returned; when both are
        // set, an IPv6 source selects the IPv6 address, while a null or IPv4 source selects IPv4.
        if (v4.isAllZeros())
          return v6;
        if (v6.isAllZeros())
          return v4;
        if ((source != null) && (source.isIpv6()))
          return v6;
        return v4;
      }

    }

    if (InterfaceType.ROW_1.equals(type))
      return ConnectionManager.getInstance().getCurrentAddress();
    return IpAddress.ALL_ZEROS_IPV4;
  }

  public final InterfaceType findKind(IpAddress address)
  {
    if (this.firstSide.isAvailable())
    {
      for (int row = 0; row < this.firstSide.size2(); row++)
      {
        IpAddress rowAddress = (IpAddress)this.firstSide.getValue(row, MibDefinitions.ipConfigAdEntAddress);

        if (!Checks.equalsNullSafe(address, rowAddress))
          continue;
        Decimal typeIndex = (Decimal)this.firstSide.getValue(row, MibDefinitions.ipConfigAdEntInterface);
        // The first row whose address matches wins; its interface column is mapped through the
        // registry.
        return (InterfaceType)InterfaceType.registry.lookup(typeIndex.intValue());
      }

    }

    // An address that is not found, or an unavailable table, is treated as ROW_1.
    return InterfaceType.ROW_1;
  }
}
