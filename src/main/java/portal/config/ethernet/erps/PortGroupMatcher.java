package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.RowValues;

import unnamed.Filter;
import unnamed.Pair;

import syviza.definition.PolicerAction;

/**
 * Checks an action choice of a policer row against the row's action for the other colour: when
 * both remark, they must remark the same way (both Remark or both Remark Local). The pair holds the
 * row first (or null, with no row) and the choice second.
 */
final class PortGroupMatcher implements Filter
{
    private final Checkable otherColumn;

    PortGroupMatcher(PolicerPanel panel, Checkable otherColumn)
    {
        this.otherColumn = otherColumn;
    }

    public final boolean applies(Object argument)
    {
        Pair pair = (Pair) argument;
        // With no row there is nothing to check against.
        if (pair._x == null)
        {
            return true;
        }
        Object other = ((RowValues) pair._x).getValue2(otherColumn);
        if (isRemark(pair._y) && isRemark(other))
        {
            return pair._y.equals(other);
        }
        return true;
    }

    private static boolean isRemark(Object action)
    {
        return PolicerAction.REMARK.equals(action) || PolicerAction.REMARK_LOCAL.equals(action);
    }
}
