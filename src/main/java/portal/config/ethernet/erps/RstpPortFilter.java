/*
 * Filters RSTP config cells given as Pairs of a row and a column. In a multi-scope context,
 * channel ports are rejected for every column. The name column is allowed only when the row
 * already has a name, and priority and admin path cost only when the row is enabled. All other
 * columns pass.
 */
package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.MutableTable;

import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.PortGroup;
import unnamed.Scope;

final class RstpPortFilter implements ObjectFilter
{
   private Scope         context;
   private CeRstpConfigTable table;

  RstpPortFilter(StpPortPanel panel, Scope context, CeRstpConfigTable table)
  {
    this.context = context;
    this.table = table;
  }

  public final boolean applies(Object obj)
  {
    Pair row = (Pair) obj;

    if (context.isMultiScope() && (row._x != null)) {
      PortGroup portGroup =
        (PortGroup) ((MutableTable) row._x).getValue2(this.table.ports());
      if (portGroup.isChannel()) {
        return false;
      }
    }

    // Columns are identified by equality with this table's column objects.
    if (((Checkable) row._y).equals(table.name())) {
      return ((MutableTable) row._x).getValue2(this.table.name()) != null;
    }
    else if (((Checkable) row._y).equals(table.priority()) ||
             ((Checkable) row._y).equals(table.adminPathCost())) {
      return
        ((Boolean) ((MutableTable) row._x).getValue2(this.table.enable())).booleanValue();
    }

    return true;
  }
}
