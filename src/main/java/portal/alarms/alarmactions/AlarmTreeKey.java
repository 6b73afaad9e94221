/*
 * Identifies an AlarmActionTreeOperation by its contexts, IDU flag and row. Equality and hash are
 * computed reflectively over these fields. The context list is copied, so later changes to the
 * caller's list leave the key unchanged.
 */
package portal.alarms.alarmactions;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReflectionUtils;
import unnamed.Expression2;

final class AlarmTreeKey
    implements
        Expression2
{
    public AlarmTreeKey(List contexts, boolean isIdu, int row)
    {
        this._contexts = new ArrayList(contexts);
        this._isIdu = isIdu;
        this._row = row;
    }

    /* Overriding Object */
    public boolean equals(Object other)
    {
        return ReflectionUtils.reflectionEquals(this, other);
    }

    public int hashCode()
    {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /* Implementation details */
    final int _row;
    final boolean _isIdu;
    final List _contexts;
}
