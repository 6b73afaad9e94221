/*
 * Resolves a scope to the default account source returned by AccountSource.forDefault for it.
 */
package portal.config.ethernet.erps;

import unnamed.AccountSource;
import unnamed.Scope;
import unnamed.ScopeResolver;

final class UsedValueGetter implements ScopeResolver
{
  public final Object resolve(Scope context)
  {
    return
      AccountSource.forDefault(context);
  }
}
