package portal.diagnostics.ethernet;

import portal.publishers.TableColumns;
import portal.publishers.ColumnField;

/**
 * Holds the column sets nested under this name.
 */
final class CeMacAddressTable {

    /**
     * Columns of the MAC address table.
     */
    interface MacAdressTable extends TableColumns
    {
      /**
       * Column accessors of the MAC address table proxy.
       */
      ColumnField vid();
      ColumnField status();
      ColumnField address();
      ColumnField portMembersDisplay();
      ColumnField portMembers();
    }

    private CeMacAddressTable() {
    }
}
