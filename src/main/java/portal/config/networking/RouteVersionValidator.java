/*
 * Validates only the next-hop cell of a routing row; cells in other columns get an empty result.
 * The check adds an error when the next hop is not a valid address. Otherwise it adds an error
 * when the destination and next hop differ in IP family.
 */
package portal.config.networking;

import portal.publishers.Column;
import portal.publishers.Table;
import portal.status.ip.CidrAddress;

import unnamed.CellValidator;
import unnamed.IpAddress;
import unnamed.Messages;

import wmt.common.framework.Level2;
import unnamed.ValidationMessage;
import wmt.common.framework.ValidationResult;

final class RouteVersionValidator
  implements CellValidator
{
  private NetworkConfigPanel controller;
  
  RouteVersionValidator(NetworkConfigPanel model)
  {
    this.controller = model;
  }
  
  public final ValidationResult createCell(Table table, int row, Column column)
  {
    ValidationResult result = new ValidationResult();
    if (column.equals(this.controller.routingTable.nextHop()))
    {
      CidrAddress destination = (CidrAddress)table.getValue(row, this.controller.routingTable.dest());
      IpAddress nextHop = (IpAddress)table.getValue(row, this.controller.routingTable.nextHop());
      if (!nextHop.isValid()) {
        result.add(new ValidationMessage(Level2.LEVEL_0, Messages.INVALID_NEXT_HOP.format(new String[0])));
      } else if (destination.isIpv6() != nextHop.isIpv6()) {
        result.add(new ValidationMessage(Level2.LEVEL_0, Messages.NEXT_HOP_FAMILY_MISMATCH.format(new String[0])));
      }
    }
    return result;
  }
}
