package portal.config.networking;

import portal.publishers.ColumnValueGetter;
import portal.publishers.ComputedValue;
import portal.publishers.FilteredTable;
import portal.publishers.Table;
import portal.publishers.ValueModel;

import unnamed.Scope;
import unnamed.DisplayFlags;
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

  /**
   * A row passes when its route is of static origin.
   */
  public final Object validate(ColumnValueGetter row)
  {
    return DisplayFlags.box(row.getValue2(StaticRouteColumns.ORIGIN) == RouteOrigin.STATIC);
  }
  
  public static ValueModel createRowCheck(Scope context)
  {
    Scope scoped = context.withFramework(Scope.ROUTING);
    // Entry name and first and second address of each slot in routing scope, keeping the valid
    // slot entries (ConfigEntryValidator) as EntryMapBuilder reads them.
    Table table = FilteredTable.filter(scoped.tableAll(new ObjectDef[] { Fields.entryName, Fields.firstAddress, Fields.secondAddress }), new ConfigEntryValidator());
    return new ComputedValue(new EntryMapBuilder(table), table);
  }
}
