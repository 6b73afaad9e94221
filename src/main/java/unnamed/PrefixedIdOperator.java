/*
 * Builds an EventPrefixFilter for the EventOID prefix "prefix.N", passing the flag cell's value to
 * makePrefix as well. N is 12 whenever useFixed is true. Otherwise N is the channel count plus 3
 * when the flag is true and the channel is ready, and the plain count in every other case.
 */
package unnamed;

import portal.publishers.Operation2;
import portal.publishers.ValueCell;
import wmt.common.framework.EventOID;

final class PrefixedIdOperator implements Operation2
{
  private ValueCell useFixed;
  private ValueCell flag;
  private String prefix;
  private ProtectedChannel channel;

  PrefixedIdOperator(StatusCellPanel owner, ValueCell useFixed, ValueCell flag, String prefix, ProtectedChannel channel)
  {
    this.useFixed = useFixed;
    this.flag = flag;
    this.prefix = prefix;
    this.channel = channel;
  }
  
  public Object operate()
  {
    if((Boolean)useFixed.getValue())
      return new EventPrefixFilter(EventOID.makePrefix(((Boolean)flag.getValue()).booleanValue(), new StringBuffer().append(prefix).append(".").append(12).toString()));
    int count = channel.getCount();
    // For example, prefix "p" with a count of 5 gives "p.8" when the flag is true and the channel
    // is ready. It gives "p.5" when the flag is false or the channel is not ready.
    if(((Boolean)flag.getValue()).booleanValue() && channel.isReady())
      return new EventPrefixFilter(EventOID.makePrefix(((Boolean)flag.getValue()).booleanValue(), new StringBuffer().append(prefix).append(".").append(count + 10 - 7).toString()));
    return new EventPrefixFilter(EventOID.makePrefix(((Boolean)flag.getValue()).booleanValue(), new StringBuffer().append(prefix).append(".").append(count).toString()));
  }
}
