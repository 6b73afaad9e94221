/*
 * Rejects a value that already appears in a list of used values, but lets the validator's own
 * value appear once, and reports a rejection as a message.
 */
package unnamed;

import java.util.List;

public final class UsedValueValidator implements ValueValidator, Expression2 {
    private List _usedValues;
    private final Object _me;
    private String _errorMsg = null;

    public UsedValueValidator(List list, Object obj, String str) {
        _usedValues = list;
        _me = obj;
        this._errorMsg = str;
    }

    /**
     * With used values [a, b, a] and own value a, validating a finds first index 0 and last index
     * 2, so it fails; with [a, b] it passes. Validating b fails whenever b is listed.
     */
    public final String validate(Object o) {
        boolean used = false;
        if (this._me.equals(o)) {
            if (this._usedValues.contains(o)) {
                used = this._usedValues.indexOf(o) != this._usedValues.lastIndexOf(o);
            }
        } else {
            used = this._usedValues.contains(o);
        }
        if (used) {
            // Without a custom message the default text is returned; a null result means the value
            // is valid.
            if (this._errorMsg == null) {
                return "Used Value!";
            }
            return this._errorMsg;
        }
        return null;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
