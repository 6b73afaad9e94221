package portal.diagnostics.ethernet;

import portal.publishers.TableColumns;
import portal.publishers.ColumnField;

/**
 * Columns of the MAC address table.
 */
interface CeMacAddressTable$MacAdressTable extends TableColumns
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
