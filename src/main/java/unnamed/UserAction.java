/*
 * Builds an alarm-action row for one user name; equality and hash code are reflective, so two
 * actions with the same user compare equal.
 */
package unnamed;

import java.util.List;

import portal.alarms.alarmactions.AlarmActionRowCreator;
import portal.publishers.RowValues;
import portal.publishers.ValueRow;
import syviza.definition.MibDefinitions;

final class UserAction implements Expression2, AlarmActionRowCreator
{
  private final String _user;

  UserAction(String user)
  {
    super();

    _user = user;
  }

  public RowValues create(List instance)
  {
    // The input list is ignored: every row gets the loopback address, a count of one and the
    // stored user.
    final ValueRow values = new ValueRow();

    values.setValue(MibDefinitions.ACTION_ADDRESS,
                    new IpAddress("127.0.0.1",
                                  IpAddressType.ip));
    values.setValue(MibDefinitions.ACTION_COUNT, Decimal.ONE);
    values.setValue(MibDefinitions.ACTION_USER, _user);

    return new RowValues(values);
  }

  public boolean equals(Object that)
  {
    return ReflectionUtils.reflectionEquals(this, that);
  }

  public int hashCode()
  {
    return ReflectionUtils.reflectionHashCode(this);
  }
}
