package unnamed;

import java.awt.FlowLayout;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import wmt.common.gui.utilities.Icons;

/**
 * An on/off icon that follows the state of one slot graph, followed by one level label for each
 * of a row of slot graphs; a label is shown only while its graph is visible.
 */
public final class StatusIndicator
{
    static final Icon onIcon = Icons.ON.loadIcon();

    static final Icon offIcon = Icons.OFF.loadIcon();

    final PublisherGraph graph;

    final JLabel iconLabel = new JLabel(offIcon);

    private final JLabel[] levelLabels;

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));

    public StatusIndicator(PublisherGraph graph, PublisherGraph[] graphs)
    {
        this.graph = graph;
        this.panel.add(this.iconLabel);
        this.levelLabels = new JLabel[graphs.length];
        for (int i = 0; i < graphs.length; i++)
        {
            this.levelLabels[i] = new JLabel();
            this.levelLabels[i].setVisible(false);
            this.panel.add(this.levelLabels[i]);
            graphs[i].getStateSource().subscribe(new ValueUpdater(this, graphs[i], i));
        }
        graph.getStateSource().subscribe(new IconRefresher(this));
        graph.getLabelSource().subscribe(new StateUpdater(this));
    }

    /**
     * Hides every level label until its graph reports again.
     */
    static void resetStatus(StatusIndicator indicator)
    {
        for (int i = 0; i < indicator.levelLabels.length; i++)
            indicator.levelLabels[i].setVisible(false);
    }

    /**
     * Shows the level of the graph at the index, or hides its label while the graph is hidden.
     */
    static void applyLevel(StatusIndicator indicator, int index, boolean visible, int level)
    {
        JLabel label = indicator.levelLabels[index];
        label.setText(String.valueOf(level));
        label.setVisible(visible);
    }

    public final JPanel getPanel()
    {
        return this.panel;
    }
}
