package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.IconTextPair;
import unnamed.Refreshable2;

/**
 * Shows the icon and label of the highest active alarm severity in the detail label; the label is
 * cleared while the severity is not settled.
 */
final class StatusIconUpdater implements Refreshable2
{
    private ProblemIndicatorPanel panel;
    private ValueCell severitySource;

    StatusIconUpdater(ProblemIndicatorPanel panel, ValueCell severitySource)
    {
        this.panel = panel;
        this.severitySource = severitySource;
    }

    public final void refresh()
    {
        IconTextPair entry = null;
        if (severitySource.isSettled())
        {
            entry = (IconTextPair) panel.problemMap.get(severitySource.getValue());
        }
        if (entry == null)
        {
            panel.placeholderLabel.setIcon(null);
            panel.placeholderLabel.setText("");
            return;
        }
        panel.placeholderLabel.setIcon(entry.getIcon());
        panel.placeholderLabel.setText(entry.getLabel());
    }
}
