package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

/**
 * Conditional operation.
 */
public final class ConditionalOperation2 implements Operation {
   /** The condition to evaluate. */
   private final ValueCell condition;
   /** The target cell to get the object from if the condition evaluates to true.  */
   private final ValueCell ifTrue;
   /** The target cell to get the object from if the condition evaluates to false.  */
   private final ValueCell ifFalse;

   /**
    * Creates a new conditional operation that evaluates the given cell to decide which to pick.
    *
    * @param condition the condition to evaluate
    * @param ifTrue the target cell to get the object from if the condition evaluates to true
    * @param ifFalse the target cell to get the object from if the condition evaluates to false
    */
   public ConditionalOperation2(ValueCell condition, ValueCell ifTrue, ValueCell ifFalse) {
      this.condition = condition;
      this.ifTrue = ifTrue;
      this.ifFalse = ifFalse;
   }

   /**
    * @see Operation#operate()
    */
   public Object operate() {
      // The condition cell must hold a Boolean; null throws when it is unboxed.
      if ((Boolean)condition.getValue()) {
         return ifTrue.getValue();
      } else {
         return ifFalse.getValue();
      }
   }

   /**
    * @see Operation#inverse(Object)
    */
   public void inverse(Object result) {
      // The result is written only to the cell that the condition currently selects.
      if ((Boolean)condition.getValue()) {
         ifTrue.setValue(result);
      } else {
         ifFalse.setValue(result);
      }
   }

   /**
    * @see Operation#getOperands()
    */
   public Stateful[] getOperands() {
      // The condition is returned as an operand too, so a change to it is tracked like a change to
      // either branch.
      return new Stateful[] { condition, ifTrue, ifFalse };
   }
}
