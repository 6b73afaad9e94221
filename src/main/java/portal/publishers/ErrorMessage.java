/*
 * Builds an error message: the names of a set of field definitions joined into one line, followed
 * by an error code. Equality and hash code are computed by reflection over the fields, so two
 * messages with the same code and definitions count as the same.
 */
package portal.publishers;

import unnamed.ErrorCode;
import unnamed.ReflectionUtils;
import unnamed.Expression2;
import syviza.definition.ObjectDef;

final class ErrorMessage implements Expression2, MessageProvider {
    final ErrorCode _status;
    private final ObjectDef[] defs;

    public ErrorMessage(ErrorCode entry, ObjectDef[] defs) {
        this._status = entry;
        this.defs = defs;
    }

    public final boolean equals(Object object) {
        return ReflectionUtils.reflectionEquals(this, object);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    public final Object getMessage() {
        // Example: definitions named ifIndex and ifSpeed with code 5 give "ifIndex, ifSpeed
        // ERROR:5"; an empty array gives " ERROR:5", with the leading space.
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < this.defs.length; ++i) {
            ObjectDef objectDef = this.defs[i];
            if (i > 0) {
                stringBuffer.append(", ");
            }
            stringBuffer.append(objectDef.getName());
        }
        stringBuffer.append(" ERROR:").append(this._status.getCode());
        return stringBuffer.toString();
    }
}
