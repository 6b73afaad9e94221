package portal.config.networking;

import portal.publishers.ComputedValue;
import portal.publishers.Table;
import portal.publishers.TableMapping;
import portal.publishers.ValueModel;

import unnamed.Scope;
import unnamed.Messages;
import unnamed.RowValidator;

import unnamed.Scope;
import wmt.common.framework.Level2;
import unnamed.ValidationMessage;
import wmt.common.framework.ValidationResult;

import syviza.definition.ObjectDef;
import syviza.definition.Fields;
import syviza.definition.RouteOrigin;

/**
 * Row check that makes column 2 editable only for routes of static origin.
 */
public class StaticRouteRowCheck
  implements RowValidator
{
  public final ValidationResult create(Table table, int row, int column)
  {
    // Other columns, and column 2 of static routes, give an empty result.
    if ((column == 2) && (table.getValue(row, StaticRouteColumns.ORIGIN) != RouteOrigin.STATIC)) {
      return new ValidationResult(new ValidationMessage(Level2.LEVEL_0, Messages.ROUTE_NOT_EDITABLE.format(new String[0])));
    }
    return new ValidationResult();
  }
  
  public static ValueModel createRowCheck(Scope context)
  {
    Scope scoped = context.scoped(Scope.ROUTING);
    // Route entry, flags and status columns in routing scope, mapped through the accessor.
    Table table = TableMapping.map(scoped.columns(new ObjectDef[] { Fields.ROUTE_ENTRY, Fields.ROUTE_FLAGS, Fields.ROUTE_STATUS }), new TrapAddressAccessor());
    return new ComputedValue(new EntryMapBuilder(table), table);
  }
}
