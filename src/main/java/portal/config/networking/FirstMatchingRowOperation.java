/*
 * Picks one address from the candidate list. It returns the first candidate with the same IP
 * version as the fallback address, else the first candidate of any version, else the fallback
 * itself when the list is empty.
 */
package portal.config.networking;

import java.util.Iterator;
import java.util.List;

import portal.publishers.Operation2;
import portal.publishers.ValueModel;

import unnamed.IpAddressType;
import unnamed.IpAddress;

final class FirstMatchingRowOperation
  implements Operation2
{
  private ValueModel fallback;
  private ValueModel candidates;
  
  FirstMatchingRowOperation(ValueModel fallback, ValueModel candidates)
  {
    this.fallback = fallback;
    this.candidates = candidates;
  }
  
  public final Object operate()
  {
    IpAddressType family = ((IpAddress)this.fallback.current()).getVersion();
    for (IpAddress candidate : (List<IpAddress>)this.candidates.current()) {
      if (candidate.getVersion() == family) {
        return candidate;
      }
    }
    // Reached only when no candidate matches the fallback's version. For example, an IPv4 fallback
    // with only IPv6 candidates yields the first IPv6 candidate.
    Iterator iterator = ((List)this.candidates.current()).iterator();
    if (iterator.hasNext()) {
      return (IpAddress)iterator.next();
    }
    return (IpAddress)this.fallback.current();
  }
}
