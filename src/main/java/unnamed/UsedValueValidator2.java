/*
 * Reports an error when a value appears more than once in the used-values list.
 */
package unnamed;

import java.util.List;

public final class UsedValueValidator2 implements ValueValidator, Expression2 {
	private List _usedValues = null;
	private String _errorMsg = null;

	public UsedValueValidator2(List usedValues, String errorMsg) {
		_usedValues = usedValues;
		_errorMsg = errorMsg;
	}

	public final String validate(Object curValue) {
		// A single occurrence passes, because indexOf and lastIndexOf differ only for duplicates.
		// A null result means valid, and a null _errorMsg falls back to a default text.
		if (_usedValues.contains(curValue) && _usedValues.indexOf(curValue) != _usedValues.lastIndexOf(curValue)) {
			if (_errorMsg == null) {
				return "Used Value!";
			} else {
				return _errorMsg;
			}
		}

		return null;
	}

	/**
	 * Fields are compared by reflection, so validators with equal lists and messages match.
	 */
	public final boolean equals(Object obj) {
		return ReflectionUtils.reflectionEquals(this, obj);
	}

	public final int hashCode() {
		return ReflectionUtils.reflectionHashCode(this);
	}
}
