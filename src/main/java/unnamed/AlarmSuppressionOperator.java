/*
 * Computes a boolean for one shelf slot from four publisher cells and exposes it as a cell through
 * PublisherWrapper. create derives the state cell from a DualPublisherPair and a ToggleController,
 * then hands it to createWithState. createWithState adds the VLAN input, an availability condition
 * and a ring topology set. operate checks its rules in a fixed order, and the first match decides
 * the result. inverse ignores writes, so the wrapped cell cannot be set back from its consumers.
 */
package unnamed;

import java.util.Set;

import portal.config.ethernet.erps.ErpsUtil;
import portal.publishers.Operation;
import portal.publishers.PublisherWrapper;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

public final class AlarmSuppressionOperator implements Operation
{

  private final ValueCell stateSource;
  private final ValueCell stateValue;
  private final ValueCell enabledFlag;
  private final ShelfSlot key;
  private final ValueCell excludedSet;
  
  private AlarmSuppressionOperator(ValueCell stateSource, ValueCell stateValue, ValueCell enabledFlag, ValueCell excludedSet, ShelfSlot key)
  {
    this.stateSource = stateSource;
    this.stateValue = stateValue;
    this.enabledFlag = enabledFlag;
    this.excludedSet = excludedSet;
    this.key = key;
  }
  
  public static ValueCell create(PublisherDatabase database, AdTree tree, ShelfSlot key)
  {
    // Only the second publisher of the pair feeds the toggle group, and that group becomes the
    // state cell.
    return createWithState(database, tree, ToggleController.createGroup(database, tree, DualPublisherPair.create(database, tree, key).getSecond(), key), key);
  }
  
  public static ValueCell createWithState(PublisherDatabase database, AdTree tree, ValueCell state, ShelfSlot key)
  {
    Scope scope = new Scope(database, tree);
    ValueCell stateSource = VlanOperator.buildVlanInput(scope);
    ValueCell enabledFlag = AvailabilityCondition.create(database, tree, key);
    scope = new Scope(database, tree);
    ValueCell excludedSet = ErpsUtil.buildRingTopology(scope.root());
    return new PublisherWrapper(new AlarmSuppressionOperator(stateSource, state, enabledFlag, excludedSet, key));
  }
  public final Object operate() {
    // This test runs before the enabled check, so the fifth channel yields true whenever the ring
    // set is non-empty, even when enabledFlag is false.
    if(!((Set)excludedSet.getValue()).isEmpty() && ShelfSlot.getFifthChannel().equals(key))
    	return DisplayFlags.box(true);
    
    if(!(Boolean)enabledFlag.getValue())
    	return Boolean.FALSE;
    
    // A key listed in the ring set is forced to false once the slot is enabled.
    if(((Set)excludedSet.getValue()).contains(key))
    	return DisplayFlags.box(false);
    
    ElementType type;
    // With a category, a special type gives false, and otherwise the result is the negation of
    // stateValue (state TRUE gives false). Without a category the result is true.
    if((type = (ElementType)stateSource.getValue()).hasCategory())
    	return type.isSpecial() ? Boolean.FALSE : DisplayFlags.box(!((Boolean)stateValue.getValue()).booleanValue());
    
    return Boolean.TRUE;	
  }

  public final void inverse(Object obj) {
  }
  
  public final String toString() {
    return this.key.getLabel();
  }

  /**
   * Only the cells are listed as operands; key is fixed at construction and never changes.
   */
  public final Stateful[] getOperands() {
    return new ValueCell[] {
      stateSource,
      stateValue,
      enabledFlag,
      excludedSet};
  }
}
