/*
 * Combines two expressions by wrapping them, in argument order, in a ProductExpression.
 */
package unnamed;

final class MergeOperator implements BinaryCombiner
{
    public final Expression2 combine(final Expression2 filter, final Expression2 filter2)
    {
	return new ProductExpression(filter,
		                             filter2);
    }
}
