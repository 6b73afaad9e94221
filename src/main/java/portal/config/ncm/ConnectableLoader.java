/*
 * Scope resolver that returns the scope's tableAll result for the single object definition
 * MibDefinitions.vq.
 */
package portal.config.ncm;

import unnamed.ScopeResolver;
import unnamed.Scope;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

final class ConnectableLoader implements ScopeResolver {

  public final Object resolve(Scope scope) {
    return scope.tableAll(new ObjectDef[]{MibDefinitions.vq});
  }

}
