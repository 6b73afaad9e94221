/*
 * Matches two rows when their index column values are equal Integers. The no-argument form always
 * matches and the single-row form never does.
 */
package portal.alarms.alarmactions;

import portal.publishers.RowValues;

import unnamed.MatchPredicate;

final class IndexEqualityChecker
    implements
        MatchPredicate
{
    IndexEqualityChecker(AlarmActionsPanel panel)
    {
        this.panel = panel;
    }

    /* Implementing MatchPredicate */
    public boolean matches()
    {
        return true;
    }

    public boolean matches(RowValues left, RowValues right)
    {
        // A null index on the left row throws NullPointerException.
        return ((Integer) left.getValue2(this.panel.columns.index()))
            .equals((Integer) right.getValue2(this.panel.columns.index()));
    }

    public boolean matches(RowValues value)
    {
        return false;
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
}
