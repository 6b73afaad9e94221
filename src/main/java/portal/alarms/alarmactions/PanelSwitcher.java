/*
 * On each refresh, shows either the label card or the tree card according to the PanelMode in the
 * cell, and copies that mode's text into the label.
 */
package portal.alarms.alarmactions;

import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

final class PanelSwitcher
    implements
        Refreshable2
{
    PanelSwitcher(AlarmActionsPanel panel, ValueCell cell, JLabel label)
    {
        this.panel = panel;
        this.cell = cell;
        this.label = label;
    }

    /* Implementing Refreshable2 */
    public void refresh()
    {
        // over is true when the cell is empty or holds any mode other than SHOW_ALARM_TREE.
        final boolean over = !(this.cell.hasValue()
            && this.cell.getValue() == PanelMode.SHOW_ALARM_TREE);

        /* The tree is shown only once the mode is known to be SHOW_ALARM_TREE */
        this.panel.cardLayout.show(this.panel.cardPanel,
            over ? "LabelPanel" : "TreePanel");

        // With no value in the cell, the label keeps its previous text.
        if (this.cell.hasValue())
        {
            this.label.setText(
                ((PanelMode) this.cell.getValue()).text);
        }
    }

    /* Implementation details */
    private AlarmActionsPanel panel = null;
    private ValueCell cell = null;
    private JLabel label = null;
}
