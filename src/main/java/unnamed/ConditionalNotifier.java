package unnamed;

import portal.publishers.Stateful;
import wmt.common.framework.ContextId;
import wmt.common.framework.PortGroupType;

/**
 * A {@link ConnectionVisitor} that subscribes the slot found by a rule
 * once all involved state objects are settled.
 * 
 */
final class ConditionalNotifier implements ConnectionVisitor {

  /**
   * Constructor for ConditionalNotifier.
   * 
   * @param rule - The rule used to find the slot to subscribe.
   * @param state - extra state that must be settled. Can be null.
   * @param protection - The protection state object
   * @param registry - The component object registry.
   */
  ConditionalNotifier(TreeRuleBase rule, Stateful state,
      SlotProtectionManager protection, ComponentRegistry registry){
    this.rule = rule;
    this.state = state;
    this.protection=protection;
    this.registry = registry;
  }
  
  /**
   * Connections of other kinds never lead to a subscription.
   */
  public final void visit(SubscriptionRegistry subscribers,
      ViewHost signalFlowViewRoot, AdTree slotAd, PortGroupType pgt,
      ConnectionType ct) {
    // ignored
  }

  public final void visit(SubscriptionRegistry subscribers,
      Highlighter protRDBColor, AdTree signalFlowViewRoot,
      PortGroupType pgt, AdTree otherSlot) {
    // Does nothing until all state is settled; the optional state counts as settled when null.
    if(protection.isSettled()&&registry.isSettled()&&(state==null||state.isSettled())){
      ContextId designatedSlotId = otherSlot.getAd();
      // Node lookup uses the settled protection, registry and state.
      ContextId primarySlotId = rule.findNode(designatedSlotId, protection, registry, state);
      // Nothing to subscribe when the designated slot is an ancestor of the found slot
      if(!protection.isAncestor(designatedSlotId, primarySlotId))
      subscribers.subscribe(new ConnectableKey(primarySlotId, PortGroupType.ETHERNET_TDM, ConnectionType.UNKNOWN),
          protRDBColor);
    }
  }

  private final TreeRuleBase rule;
  private final SlotProtectionManager protection;
  private final ComponentRegistry registry;
  private final Stateful state;
}
