/*
 * Returns the isValid set stored at the given row of the panel's columns. The result depends only
 * on row, not on the table or column arguments.
 */
package portal.alarms.alarmactions;

import portal.publishers.Table;

import unnamed.SeriesFactory;

import wmt.common.framework.SortedValueSet;

final class ValidityFetcher
    implements
        SeriesFactory
{
    ValidityFetcher(AlarmActionsPanel panel)
    {
        this.panel = panel;
    }

    /* Implementing SeriesFactory */
    public SortedValueSet create(Table table, int row, int column)
    {
        return (SortedValueSet) this.panel.columns
            .isValid().valueAt(row);
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
}
