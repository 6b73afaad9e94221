/*
 * Combines two expressions into a subtraction, keeping e1 first and e2 second.
 */
package unnamed;

final class CombineFactory implements BinaryCombiner {
   public final Expression2 combine(Expression2 e1, Expression2 e2) {
      return new SubtractExpression(e1, e2);
   }
}
