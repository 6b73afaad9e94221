package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * While connected, the panel's tool tip names the radio and its site; it is cleared otherwise.
 */
final class StatusLogUpdater implements Refreshable2
{
    private ProblemIndicatorPanel panel;
    private ValueCell connectionSource;
    private ValueCell radioNameSource;
    private ValueCell siteNameSource;

    StatusLogUpdater(ProblemIndicatorPanel panel, ValueCell connectionSource, ValueCell radioNameSource, ValueCell siteNameSource)
    {
        this.panel = panel;
        this.connectionSource = connectionSource;
        this.radioNameSource = radioNameSource;
        this.siteNameSource = siteNameSource;
    }

    public final void refresh()
    {
        if (connectionSource.isSettled() && connectionSource.getValue() != null
            && radioNameSource.isSettled() && siteNameSource.isSettled())
        {
            panel.setToolTipText(new StringBuffer().append(radioNameSource.getValue()).append(" - ")
                .append(siteNameSource.getValue()).toString());
            return;
        }
        panel.setToolTipText(null);
    }
}
