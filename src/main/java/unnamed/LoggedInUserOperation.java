/*
 * Produces a UserAction for the first user in the list operand.
 */
package unnamed;

import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;

final class LoggedInUserOperation implements Operation2
{
  private ValueCell userList;

  LoggedInUserOperation(SnmpUserPanel panel, ValueCell users)
  {
    this.userList = users;
  }

  public final Object operate()
  {
    // An empty list falls back to the default user name from the string table.
    if (((List) userList.getValue()).size() > 0) {
      return new UserAction((String) ((List) userList.getValue()).get(0));
    }

    return new UserAction(Strings.DEFAULT_USER.format
                          (new String[0]));
  }
}
