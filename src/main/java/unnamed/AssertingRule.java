/*
 * Rule that decides applicability from a set of expected ids carried by the operand, not from
 * matches.
 */
package unnamed;

import java.util.Set;
import portal.publishers.LazyPublisher;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

final class AssertingRule extends TreeRuleBase
{
  public final boolean matches(ContextId id, SlotProtectionManager protectionManager, ComponentRegistry registry)
  {
    // Reaching matches throws AssertionError when assertions are enabled and returns false
    // otherwise.
    assert false;
    return false;
  }

  public final boolean canApply(ContextId id, SlotProtectionManager protectionManager, ComponentRegistry registry, Stateful operand)
  {
    // Ineligible ids are rejected before the operand's set is read.
    if (!TreeRuleBase.isEligible(id, protectionManager, registry))
      return false;
    ValueCell cell = (ValueCell)operand;
    Set ids = (Set)cell.getValue();
    return ids.contains(id);
  }

  public final Stateful createView(Scope scope)
  {
    // The view wraps a collector of expected components, built from the scope's registry, in a
    // LazyPublisher.
    ComponentRegistry scopeRegistry = ComponentRegistry.forScope(scope);
    return new LazyPublisher(new ExpectedComponentCollector(this, scopeRegistry, scope));
  }
}
