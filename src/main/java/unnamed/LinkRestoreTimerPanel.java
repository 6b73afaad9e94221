/*
 * Lays out a labeled combo box of link restore timeout choices and ties it to a ValueCell holding
 * the timeout. Changes to the cell are bound to a RefreshTrigger2 for this panel, and combo
 * actions go to an ActionForwarder5. The static refreshChoices fills the combo and selects the
 * cell's current value, while applySelection writes the chosen option back. Both static methods
 * read timeoutValue, so they need the panel to have been built with a cell.
 */
package unnamed;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import portal.publishers.ConstantBinding;
import portal.publishers.Source;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;
import wmt.common.gui.utilities.GridBagBuilder;

/** Displays the link restore-time field. */
public final class LinkRestoreTimerPanel {
    private JPanel panel = new JPanel();
    JComboBox timerCombo = new JComboBox();
    private JLabel label;

    ValueCell timeoutValue;

    private final WidgetUpdateHelper bindings = new WidgetUpdateHelper();

    public LinkRestoreTimerPanel(
            final ValueCell timeoutValue,
            final String labelKey) {
        // Without a cell nothing is bound and timeoutValue stays null.
        if (timeoutValue != null) {
            this.timeoutValue = timeoutValue;
            bindings.attachAll(new Source[] { this.timeoutValue, ConstantBinding.TRUE }, panel,
                    new RefreshTrigger2(this));
        }

        label = new JLabel(labelKey);
        label.setLabelFor(timerCombo);

        panel.setLayout(new FormLayout());

        {
            // Label in column 0, anchored west, with a 6-pixel gap before the combo in column 1.
            panel.add(label, new GridBagBuilder(0, 0, (byte) 0).setInsets(new Insets(0, 0, 0, 6)).anchorWest().getConstraints());
        }

        {
            panel.add(timerCombo, new GridBagBuilder(1, 0, (byte) 0).getConstraints());
        }

        // The spacer under the combo carries weightY 1.0 and a 6-pixel top inset, so spare height
        // goes below the row.
        panel.add(
                new SpacerPanel(),
                GridBagBuilder.makeConstraints(
                        1, 1,// column, row
                        1, 1,// number of columns, rows spanned
                        0.0, 1.0,// weightX, weightY
                        GridBagConstraints.EAST,
                        0, new Insets(6, 0, 0, 0))
        );

        timerCombo.setName("linkRestoreTimerCombo");
        timerCombo.addActionListener(new ActionForwarder5(this));
    }


    public final Component getPanel() {
        return this.panel;
    }

    static void applySelection(final LinkRestoreTimerPanel panel) {
        // The selected item is cast to TimerOption, and its int value is wrapped in a Decimal.
        int value = ((TimerOption) panel.timerCombo.getSelectedItem()).value;
        try {
            panel.timeoutValue.setValue(new Decimal(value));
        } catch (IllegalArgumentException e) {
            // not expected for the offered choices
            assert false;
        }
    }

    static void refreshChoices(final LinkRestoreTimerPanel panel) {
        // The five offered timeouts, in the same unit the cell's Decimal holds.
        int[] values = new int[] {0, 10, 30, 60, 300};
        TimerOption[] options = new TimerOption[values.length];
        for (int i = 0; i < values.length; i++) {
            options[i] = new TimerOption(values[i]);
        }

        // replace the model only if its choices differ
        ComboBoxModel model = panel.timerCombo.getModel();
        // On the first call the combo's initial empty model has size 0 against 5, so the loop is
        // skipped and a new model is installed.
        boolean same = options.length == model.getSize();
        for (int i = 0; same && i < options.length; i++) {
            Object element = model.getElementAt(i);
            same = options[i] == element
                    || (options[i] != null && element != null && options[i].equals(element));
        }
        if (!same) {
            panel.timerCombo.setModel(new DefaultComboBoxModel(options));
        }
        // A new TimerOption is matched by equals; on a non-editable combo a value not among the
        // five, such as 45, leaves the selection as it was.
        panel.timerCombo.setSelectedItem(new TimerOption(((Decimal) panel.timeoutValue.getValue()).intValue()));
    }
}
