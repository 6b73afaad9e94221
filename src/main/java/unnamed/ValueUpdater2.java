/*
 * Operation that removes one row from a table. The index comes from the
 * SNMP_USER_ALLOWED_INSTANCES value of the first entry in the values list. Both the table and the
 * values are declared as operands.
 */
package unnamed;

import java.util.List;

import portal.publishers.CombinedTable;
import portal.publishers.OperandRunnable;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

final class ValueUpdater2
  implements OperandRunnable
{
  private CombinedTable target;
  private ValueCell valuesSource;

  ValueUpdater2(SnmpUserPanel2 panel, CombinedTable table, ValueCell values)
  {
    this.target = table;
    this.valuesSource = values;
  }

  public final void run() {
    // Needs at least one entry in the values list; an allowed-instances value of 2 removes row 2.
    this.target.removeRow(((Integer)((RowValues)((List)this.valuesSource.getValue()).get(0)).getValue2(SnmpUserPanel2.SNMP_USER_ALLOWED_INSTANCES)).intValue());
  }

  public final Stateful[] getOperands()
  {
    return new Stateful[] { this.target, this.valuesSource };
  }
}
