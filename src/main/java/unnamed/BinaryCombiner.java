/*
 * Callback that merges two Expression2 operands into one resulting Expression2.
 */
package unnamed;

public interface BinaryCombiner
{
    Expression2 combine(Expression2 left, Expression2 right);
}
