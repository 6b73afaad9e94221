package unnamed;

import java.util.Set;
import portal.publishers.LazyPublisher;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;

/**
 * Rule judged through canApply on a view instead of through matches.
 */
final class AssertingRule extends TreeRuleBase
{
  public final boolean matches(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry)
  {
    // Reaching matches is not expected; with assertions off it returns false.
    assert false;
    return false;
  }

  public final boolean canApply(ContextId paramContextId, SlotProtectionManager paramSlotProtectionManager, ComponentRegistry paramComponentRegistry, Stateful paramStateful)
  {
    // A context must pass the base eligibility check and also be in the view's set of expected
    // ids.
    if (!TreeRuleBase.isEligible(paramContextId, paramSlotProtectionManager, paramComponentRegistry))
      return false;
    ValueCell localValueCell = (ValueCell)paramStateful;
    Set localSet = (Set)localValueCell.getValue();
    return localSet.contains(paramContextId);
  }

  public final Stateful createView(Scope paramScope)
  {
    ComponentRegistry localComponentRegistry = ComponentRegistry.forScope(paramScope);
    return new LazyPublisher(new ExpectedComponentCollector(this, localComponentRegistry, paramScope));
  }
}
