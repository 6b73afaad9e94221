/*
 * Keeps the panel's three parallel lists (labels, checkBoxes, rows) and the children of
 * contentPanel the same length as the source list, treating an absent value as size zero. Rows are
 * removed from the tail and added at the tail. A removed check box loses the shared changeListener
 * and an added one gains it. Every refresh then calls refreshState, and it revalidates and
 * repaints only when the count changed.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Adds or removes label/checkbox rows so that their number matches the
 * size of the source list.
 */
final class CheckBoxListUpdater implements Refreshable2 {
    private ValueCell dataSource;
    private PortGroupPanel2 panel;

    CheckBoxListUpdater(final PortGroupPanel2 portPanel, final ValueCell source) {
        panel = portPanel;
        dataSource = source;
    }

    public final void refresh() {
        final int count = dataSource.isPresent() ? ((List) dataSource.getValue()).size() : 0;
        // Any change in the number of rows, growth or removal, triggers a revalidate and repaint.
        final boolean changed = count != panel.labels.size();

        // Working from the tail keeps the remaining indices aligned with list positions; with five
        // rows and a count of three, index 4 is removed and then index 3.
        while (count < panel.labels.size()) { // shrink list
            final int last = panel.labels.size() - 1;
            panel.labels.remove(last);
            final JCheckBox checkBox = (JCheckBox) panel.checkBoxes.remove(last);
            checkBox.removeActionListener(panel.changeListener);
            // The row panel is also removed from contentPanel so that no orphaned component stays
            // on screen.
            panel.contentPanel.remove((Component) panel.rows.remove(last));
        }
        // Each new row is a horizontal box of label then check box, appended to all three lists
        // and to contentPanel so the lists stay the same length.
        while (count > panel.labels.size()) { // grow list
            final JLabel label = new JLabel();
            final JCheckBox checkBox = new JCheckBox();
            checkBox.setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
            final JPanel rowPanel = new JPanel();
            rowPanel.setLayout(new BoxLayout(rowPanel, BoxLayout.X_AXIS));
            checkBox.addActionListener(panel.changeListener);

            rowPanel.add(label);
            rowPanel.add(checkBox);
            panel.rows.add(rowPanel);
            panel.checkBoxes.add(checkBox);
            panel.contentPanel.add(rowPanel);
            panel.labels.add(label);
        }
        // Runs even when the row count did not change, so values are pushed to existing rows on
        // every refresh.
        panel.refreshState();
        if (changed) {
            panel.contentPanel.revalidate();
            panel.contentPanel.repaint();
        }
    }
}
