/*
 * Pairs a string with its validator as an immutable value. equals and hashCode compare through
 * ReflectionUtils instead of naming the two fields, and toString prints the pair as
 * "(value,validator)".
 */
package portal.publishers;

import unnamed.Expression2;
import unnamed.ReflectionUtils;
import unnamed.Validator;

public final class ValidatedString
implements Expression2
{

/**
 * @return Returns the value
 */
public final String getValue()
{
	return _val;
}
/**
 * @return Returns the validator
 */
public final Validator getValidator()
{
	return _validator;
}

/* (non-Javadoc)
 * @see java.lang.Object#equals(java.lang.Object)
 */
public final boolean equals(Object other) {
	return ReflectionUtils.reflectionEquals(this, other);
}
/* (non-Javadoc)
 * @see java.lang.Object#hashCode()
 */
public final int hashCode() {
	return ReflectionUtils.reflectionHashCode(this);
}

/**
 * Neither argument is checked, so either may be null.
 */
public ValidatedString(String val, Validator validator)
{
	this._val = val;
	_validator = validator;
	
}
private final String _val;
private final Validator _validator;

public String toString()
{
	return "(" + _val + "," + _validator + ")";
}
}
