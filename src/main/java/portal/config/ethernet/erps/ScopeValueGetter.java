/*
 * Resolves a scope to the port keys returned by EthernetPortPublishers.portKeys.
 */
package portal.config.ethernet.erps;

import unnamed.Scope;
import unnamed.ScopeResolver;

final class ScopeValueGetter implements ScopeResolver
{
  public final Object resolve(Scope context)
  {
    return
      EthernetPortPublishers.portKeys(context);
  }
}
