/*
 * Computes a boolean flag from the selected rows and a validity source. It gives false unless
 * exactly one row is selected, and false if that row's no-access authentication string is
 * non-empty. It gives true if admin access is not granted, and otherwise the validity source's
 * value.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.RowValues;
import portal.publishers.ValueCell;

final class ValidationOperation
  implements Operation2
{
  private ValueCell listSource;
  private ValueCell validSource;

  ValidationOperation(SnmpUserPanel2 panel, ValueCell rows, ValueCell valid)
  {
    this.listSource = rows;
    this.validSource = valid;
  }

  public final Object operate() {
    // Zero or two selected rows both give false.
    if (((List)this.listSource.getValue()).size() != 1) {
      return DisplayFlags.box(false);
    }
    if (((String)((RowValues)((List)this.listSource.getValue()).get(0)).getValue2(SnmpUserPanel2.SNMP_USER_NO_ACCESS_AUTHENTICATION)).length() != 0) {
      return DisplayFlags.box(false);
    }
    if (!((Boolean)((RowValues)((List)this.listSource.getValue()).get(0)).getValue2(SnmpUserPanel2.SNMP_USER_ADMIN_ACCESS_GRANTED)).booleanValue()) {
      return DisplayFlags.box(true);
    }
    return (Boolean)this.validSource.getValue();
  }
}
