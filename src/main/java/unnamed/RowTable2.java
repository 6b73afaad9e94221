/*
 * Presents the slots of the owner's selectedUser table as user rows and writes edits back.
 * getRows2 turns each slot with a non-empty name into a row whose flag columns are decoded from
 * its access value. filterRows writes the rows back into the first slots in list order, keeps
 * stored passwords where no new one was entered, and blanks the names of the remaining slots.
 * selectedUser is the only source listed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import portal.publishers.Checkable;
import portal.publishers.RadioPublishedTable;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.TableDefinition;
import portal.publishers.ValueRow;
import wmt.common.app.UserAccount;
import syviza.definition.ProtocolFields;

final class RowTable2 implements TableDefinition {

  private SnmpUserPanel2 owner;

  RowTable2(SnmpUserPanel2 panel) { this.owner = panel; }

  public final Checkable[] getColumns2() {
    // Twelve columns; SELECTED_COLUMN appears twice, at index 0 and index 7.
    Checkable columns[] = new Checkable[12];
    columns[0] = SnmpUserPanel2.SELECTED_COLUMN;
    columns[1] = ProtocolFields.SNMP_USER_NAME;
    columns[2] = SnmpUserPanel2.READ_ONLY_COLUMN;
    columns[3] = SnmpUserPanel2.ADMIN_COLUMN;
    columns[4] = SnmpUserPanel2.CRYPTO_COLUMN;
    columns[5] = SnmpUserPanel2.ENGINEER_COLUMN;
    columns[6] = SnmpUserPanel2.INDEX_COLUMN;
    columns[7] = SnmpUserPanel2.SELECTED_COLUMN;
    columns[8] = SnmpUserPanel2.ROLES_COLUMN;
    columns[9] = SnmpUserPanel2.SECONDARY_ACTION_COLUMN;
    columns[10] = SnmpUserPanel2.ONLY_ADMIN_COLUMN;
    columns[11] = RadioPublishedTable.KEY_COLUMN;
    return columns;
  }

  public final Subscribable[] getItems() {
    Subscribable items[] = new Subscribable[1];
    items[0] = this.owner.selectedUser;
    return items;
  }

  public final List getRows2() {
    ArrayList rows = new ArrayList();
    // First pass counts named users whose level has data bits, so ONLY_ADMIN_COLUMN can mark the
    // single such user.
    int adminCount = 0;
    for(int j = 0; j < this.owner.selectedUser.size2(); j++ )
    {
      String name;
      // An empty name marks a free slot, which is neither counted nor shown.
      if(!(name = (String)this.owner.selectedUser.getValue(j, ProtocolFields.SNMP_USER_NAME)).equals(""))
      {
        int access = ((Decimal)this.owner.selectedUser.getValue(j, ProtocolFields.SNMP_USER_ACCESS)).intValue();
        if(UserAccount.create().hasDataBits(access))
          adminCount++;
      }
    }

    int visibleIndex = 0;
    for(int slot = 0; slot < this.owner.selectedUser.size2(); slot++)
    {
      ValueRow valueRow = new ValueRow();
      String name;
      if(!(name = (String)this.owner.selectedUser.getValue(slot, ProtocolFields.SNMP_USER_NAME)).equals(""))
      {
        int access = ((Decimal)this.owner.selectedUser.getValue(slot, ProtocolFields.SNMP_USER_ACCESS)).intValue();
        // INDEX_COLUMN numbers only the visible rows, so it can differ from the slot index.
        valueRow.setValue(SnmpUserPanel2.INDEX_COLUMN, NumberUtil.boxInt(visibleIndex++));
        // The slot's key is carried along so filterRows can find the slot's stored password again.
        valueRow.setValue(RadioPublishedTable.KEY_COLUMN, this.owner.selectedUser.getValue(slot, RadioPublishedTable.KEY_COLUMN));
        valueRow.setValue(ProtocolFields.SNMP_USER_NAME, name);
        // The raw access value is kept in ROLES_COLUMN, and filterRows writes it back unchanged.
        valueRow.setValue(SnmpUserPanel2.ROLES_COLUMN, NumberUtil.boxInt(access));
        Checkable readOnlyColumn = SnmpUserPanel2.READ_ONLY_COLUMN;
        UserAccount.create();
        valueRow.setValue(readOnlyColumn, DisplayFlags.box(UserAccount.isAllFlags(access)));
        Checkable engineerColumn = SnmpUserPanel2.ENGINEER_COLUMN;
        UserAccount.create();
        valueRow.setValue(engineerColumn, DisplayFlags.box(UserAccount.hasDefaultBits(access)));
        UserAccount.create();
        boolean admin = UserAccount.hasDataBits(access);
        valueRow.setValue(SnmpUserPanel2.ADMIN_COLUMN, DisplayFlags.box(admin));
        // True only when this row has data bits and it is the only such row, e.g. adminCount == 1.
        valueRow.setValue(SnmpUserPanel2.ONLY_ADMIN_COLUMN, DisplayFlags.box(admin&&adminCount==1));
        Checkable cryptoColumn = SnmpUserPanel2.CRYPTO_COLUMN;
        UserAccount.create();
        valueRow.setValue(cryptoColumn, DisplayFlags.box(UserAccount.hasCryptoBits(access)));
        // "*" marks the logged-in account's own row, but only in local scope; every other row gets
        // "", which MultiSelectCheck reads as unmarked.
        valueRow.setValue(SnmpUserPanel2.SELECTED_COLUMN, name.equals(UserAccount.create().getName()) && UserAccount.create().isLocalScope()? "*" : "");
        // An empty array means no new password was entered.
        valueRow.setValue(SnmpUserPanel2.SECONDARY_ACTION_COLUMN, new char[0]);
        rows.add(new RowValues(valueRow));
      }
    }

    return rows;
  }

  /**
   * Row i is written to slot i. For example, slots [A, empty, B] with rows [A, B] become [A, B,
   * empty], and B's password is copied from slot 2 into slot 1.
   */
  public final List filterRows(List rows) {
    for(int i = 0; i < rows.size(); i++)
    {
      RowValues row;
      String name = (String)(row = (RowValues)rows.get(i)).getValue2(ProtocolFields.SNMP_USER_NAME);
      char password[] = (char[])row.getValue2(SnmpUserPanel2.SECONDARY_ACTION_COLUMN);
      // ROLES_COLUMN must hold an Integer here.
      int access = ((Integer)row.getValue2(SnmpUserPanel2.ROLES_COLUMN)).intValue();
      this.owner.selectedUser.setValue(i, ProtocolFields.SNMP_USER_NAME, name);
      this.owner.selectedUser.setValue(i, ProtocolFields.SNMP_USER_ACCESS, new Decimal(access));
      // A null or empty array keeps the stored password instead of overwriting it.
      if(password != null && password.length != 0)
        this.owner.selectedUser.setValue(i, ProtocolFields.SNMP_USER_PASSWORD, new String(password));
      else
      {
        // Keep the password of this row's original slot, which lies at or after slot i.
        Object key = row.getValue2(RadioPublishedTable.KEY_COLUMN);
        // A null key skips the search and leaves slot i's current password in place.
        for(int m = i; key != null && m < this.owner.selectedUser.size2(); m++)
          if(key.equals(this.owner.selectedUser.getValue(m, RadioPublishedTable.KEY_COLUMN)))
          {
            this.owner.selectedUser.setValue(i, ProtocolFields.SNMP_USER_PASSWORD, this.owner.selectedUser.getValue(m, ProtocolFields.SNMP_USER_PASSWORD));
            break;
          }
      }
    }

    // Slots past the last row get an empty name, which getRows2 treats as free.
    for(int k = rows.size(); k < this.owner.selectedUser.size2(); k++ )
      this.owner.selectedUser.setValue(k, ProtocolFields.SNMP_USER_NAME, "");

    return null;
  }

  public final Integer getSize2() {
    // Reports the slot count, not the number of visible rows.
    return NumberUtil.boxInt(this.owner.selectedUser.size2());
  }
}
