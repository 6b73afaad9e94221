/*
 * Two-way boolean negation cell. Reading it yields the operand's inverted value, and writing to it
 * stores the inverse back into the operand, so both directions agree.
 */
package unnamed;

public final class NegationOperator implements portal.publishers.Operation
{
   private final portal.publishers.ValueCell operand;

   private NegationOperator(portal.publishers.ValueCell operand)
   {
      this.operand = operand;
   }

   /**
    * This is the only way to create one, because the constructor is private; every negation comes
    * back wrapped as a value cell.
    */
   public static portal.publishers.ValueCell negate(
      portal.publishers.ValueCell operand)
   {
      return portal.publishers.PublisherWrapper
         .wrap(new NegationOperator(operand));
   }

   public final portal.publishers.Stateful[] getOperands()
   {
      return new portal.publishers.Stateful[] { operand };
   }

   public final void inverse(Object value)
   {
      Boolean b = (Boolean) value;
      operand.setValue(DisplayFlags.box(!b.booleanValue()));
   }

   public final Object operate()
   {
      return DisplayFlags.box(!((Boolean) operand.getValue()).booleanValue());
   }
}
