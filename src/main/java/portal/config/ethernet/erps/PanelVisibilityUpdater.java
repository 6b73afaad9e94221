package portal.config.ethernet.erps;

import unnamed.Refreshable2;

/**
 * Shows the note of the tagging panel only while the VLAN mode has a value other than 1; with no
 * value it stays hidden.
 */
final class PanelVisibilityUpdater implements Refreshable2
{
    private TpidTaggingPanel panel;

    PanelVisibilityUpdater(TpidTaggingPanel panel)
    {
        this.panel = panel;
    }

    public void refresh()
    {
        if (panel.currentPublisher.hasValue())
        {
            Integer mode = (Integer)panel.currentPublisher.getValue();
            panel.iconLabel.setVisible(mode.intValue() != 1);
        }
        else
        {
            panel.iconLabel.setVisible(false);
        }
    }
}
