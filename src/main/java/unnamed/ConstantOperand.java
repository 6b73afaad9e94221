/*
 * An operation that yields the value given at construction, reports no operands and ignores
 * inverse writes. Equality and hashing are delegated to ReflectionUtils.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.Stateful;

public final class ConstantOperand implements ConstantSource, Operation  {
	
	private final Object _value;
	
	public ConstantOperand( final Object value) {
		this._value = value;
	}

	public final Object operate() {
		return _value;
	}

	public final void inverse( final Object dataToChange) {
	}

	public final Stateful[] getOperands() {
		return new Stateful[ 0];
	}

	public final boolean equals( final Object obj) {
		return ReflectionUtils.reflectionEquals( this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode( this);
	}
}
