/*
 * Combines two expressions into their sum by wrapping them in an AddExpression.
 */
package unnamed;

final class ValueCombiner implements BinaryCombiner {

	public final Expression2 combine(Expression2 p1, Expression2 p2) {
		return new AddExpression(p1, p2);
	}

}
