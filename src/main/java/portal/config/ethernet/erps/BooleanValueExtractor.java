/*
 * Resolves a scope to the result of TagPublishers.createChecked for that scope, passing the stored
 * flag and true.
 */
package portal.config.ethernet.erps;

import unnamed.Scope;
import unnamed.ScopeResolver;

final class BooleanValueExtractor implements ScopeResolver
{
  private boolean flag;

  BooleanValueExtractor(boolean flag)
  {
    this.flag = flag;
  }

  public final Object resolve(Scope context)
  {
    return
     TagPublishers.createChecked(context, flag, true);
  }
}
