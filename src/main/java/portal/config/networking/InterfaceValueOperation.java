/*
 * Presents one column of an interface table as a single value for a selected set of interfaces.
 * operate gathers the interface types of the selection and compares the column across table rows
 * of those types. It returns their common value, the fallback when any two differ, or null when no
 * row has a selected type. inverse writes the new value to every table row, not only the selected
 * ones.
 */
package portal.config.networking;

import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;

import portal.publishers.Checkable;
import portal.publishers.Operand;
import portal.publishers.ReversibleOperation;
import portal.publishers.Table;
import portal.publishers.ValueModel;

import unnamed.Decimal;
import unnamed.InterfaceType;
import unnamed.ConnectionDescription;

import syviza.definition.Fields;

final class InterfaceValueOperation
  implements ReversibleOperation
{
  private ValueModel tableSet;
  private Table rows;
  private Checkable column;
  /**
   * Returned when the selected rows hold different values. For example, values 5 and 7 give the
   * fallback, while 5 and 5 give 5.
   */
  private Object fallback;
  
  InterfaceValueOperation(ValueModel interfaces, Table rows, Checkable column, Object fallback)
  {
    this.tableSet = interfaces;
    this.rows = rows;
    this.column = column;
    this.fallback = fallback;
  }
  
  public final Operand[] getOperands()
  {
    return new Operand[] { this.tableSet, this.rows };
  }
  
  public final Object operate()
  {
    Object value = null;
    Set types = new HashSet();
    // Types are collected first, so each table row needs only one set lookup by its decoded type
    // code.
    for (ConnectionDescription ipInterface : (SortedSet<ConnectionDescription>)this.tableSet.current()) {
      types.add(ipInterface.getInterfaceType());
    }
    for (int i = 0; i < this.rows.rowCount(); i++)
    {
      if (types.contains((InterfaceType)InterfaceType.BY_CODE.lookup(((Decimal)this.rows.getValue(i, Fields.INTERFACE_TYPE)).intValue())))
      {
        Object rowValue = this.rows.getValue(i, this.column);
        if (value == null) {
          value = rowValue;
        } else if (!value.equals(rowValue)) {
          // the interfaces disagree
          return this.fallback;
        }
      }
    }
    return value;
  }
  
  public final void inverse(Object value)
  {
    for (int i = 0; i < this.rows.rowCount(); i++) {
      this.rows.setValue(i, this.column, value);
    }
  }
}
