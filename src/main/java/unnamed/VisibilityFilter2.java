/*
 * Decides per (table, column) pair whether the column is enabled for the user table. Columns are
 * matched by identity.
 */
package unnamed;

import portal.publishers.MutableTable;
import wmt.common.app.UserAccount;
import syviza.definition.ProtocolFields;

final class VisibilityFilter2 implements ObjectFilter {

  private SnmpUserPanel2 owner;

  VisibilityFilter2(SnmpUserPanel2 panel) { this.owner = panel; }

  public final boolean applies(Object obj) {
    Pair pair = (Pair) obj;
    SnmpUserPanel2 panel = this.owner;
    boolean editable;
    // SHOW_FLAG is true only when the account has the data flag and canAccessUser is false.
    if (pair._y == SnmpUserPanel2.SHOW_FLAG) {
         { if(!UserAccount.create().hasDataFlag() || SnmpUserPanel2.canAccessUser(panel, ((MutableTable)pair._x))) return false; else{
    editable = true; }
    } } else 
    if (pair._y == SnmpUserPanel2.ENABLE_FLAG)
        { if(!UserAccount.create().hasDataFlag() && !SnmpUserPanel2.canAccessUser(panel, ((MutableTable)pair._x)))
        { 
    editable = false; } else
          
    editable = true;
        }
      else
    if (pair._y == SnmpUserPanel2.NO_ACCESS  || pair._y ==  ProtocolFields.SNMP_USER_NAME )
      editable = true; else
    if (!UserAccount.create().hasDataFlag() && !SnmpUserPanel2.canAccessUser(panel, ((MutableTable)pair._x)))
    { 
    editable = false; } else
          
    editable = true;
    return editable;
  }
}
