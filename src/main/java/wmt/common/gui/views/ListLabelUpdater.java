package wmt.common.gui.views;

import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

import wmt.common.framework.AbstractStatusIcon;

/**
 * Fills the indicator panel with one icon per active status type, its description as tool tip;
 * the panel is emptied while the list is not settled.
 */
final class ListLabelUpdater implements Refreshable2
{
    private ProblemIndicatorPanel panel;
    private ValueCell statusSource;

    ListLabelUpdater(ProblemIndicatorPanel panel, ValueCell statusSource)
    {
        this.panel = panel;
        this.statusSource = statusSource;
    }

    public final void refresh()
    {
        panel.indicatorPanel.removeAll();
        if (statusSource.isSettled())
        {
            for (Iterator it = ((List) statusSource.getValue()).iterator(); it.hasNext();)
            {
                AbstractStatusIcon status = (AbstractStatusIcon) it.next();
                JLabel label = new JLabel(status.getIcon());
                label.setToolTipText(status.getDescription());
                panel.indicatorPanel.add(label);
            }
        }
        panel.indicatorPanel.revalidate();
        panel.indicatorPanel.repaint();
    }
}
