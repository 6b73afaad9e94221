package portal.config.ethernet.erps;

import java.util.Map;
import java.util.Set;

import unnamed.ProtectionRole;
import unnamed.TreeRoleBinding;

/**
 * Resolves ring context from port maps and role bindings, and also picks an index for a protection
 * role.
 */
interface ContextResolver
{
  Object resolve(
                  int ringId,
                  Map ALsMap,
                  Map PLvMap,
                  Set unconstrainedPorts,
                  TreeRoleBinding passivPortsBinding,
                  Map remoteALvMap,
                  Map byRingValue);

  Integer resolve(Set psalSet,
                  Map psalStMap,
                  Object arrayArg,
                  ProtectionRole prRole);
}
