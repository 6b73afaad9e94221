package wmt.common.components;

import portal.publishers.ValueCell;
import unnamed.Refreshable2;

/**
 * Enables the details panel once the detail, summary and status cells have all settled.
 */
final class DetailViewUpdater implements Refreshable2
{
    private MainPanel owner;
    private ValueCell detailCell;
    private ValueCell summaryCell;
    private ValueCell statusCell;

    DetailViewUpdater(MainPanel owner, ValueCell detailCell, ValueCell summaryCell, ValueCell statusCell)
    {
        this.owner = owner;
        this.detailCell = detailCell;
        this.summaryCell = summaryCell;
        this.statusCell = statusCell;
    }

    public final void refresh()
    {
        owner.detailsPanel.setEnabled(detailCell.isSettled() && summaryCell.isSettled() && statusCell.isSettled());
    }
}
