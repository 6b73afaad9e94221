/*
 * Adds the Decimal results of two sub-expressions, each evaluated against the same context map.
 * Equality and hash codes are delegated to ReflectionUtils. The constructor takes Expression2
 * operands and casts each to Expression, so an operand that is not an Expression fails with
 * ClassCastException.
 */
package unnamed;

import java.util.Map;

public final class AddExpression implements Expression, Expression2 {
	public static final BinaryCombiner FACTORY = new ValueCombiner();

	private final Expression _lhs;

	private final Expression _rhs;

	public final boolean equals(Object object) {
		return ReflectionUtils.reflectionEquals(this, object);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}

	public AddExpression(Expression2 lhs, Expression2 rhs) {
		this._lhs = (Expression) lhs;
		this._rhs = (Expression) rhs;
	}

	@Override
	public final Decimal evaluate(Map context) {
		return this._lhs.evaluate(context).add(this._rhs.evaluate(context));
	}
}
