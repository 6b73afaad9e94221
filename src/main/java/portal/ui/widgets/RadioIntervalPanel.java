/*
 * Builds a four-choice radio panel for the application timeout preference and keeps it in step
 * with a ValueCell. The constructor stacks the buttons vertically. The third button shares a
 * horizontal row with a TimeField editor. One IntervalSelectionListener serves all four buttons.
 * bind seeds the cell from AppPrefs, selects the matching button, and ties the editor and a
 * refresh action to the cell, so value stays null until bind has run. saveInterval copies the
 * cell's value into interval and writes it to AppPrefs only while the cell is settled.
 */
package portal.ui.widgets;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.text.ParseException;

import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import portal.publishers.ValueCell;
import unnamed.Decimal;
import unnamed.Strings;
import wmt.common.app.AppPrefs;

public final class RadioIntervalPanel implements ComponentHolder {

    private JPanel panel;

    ValueCell value;

    private final WidgetUpdateHelper bindings;

    Decimal interval;

    TimeField poller;

    final JRadioButton firstButton;

    final JRadioButton secondButton;

    final JRadioButton thirdButton;

    final JRadioButton lastButton;

    /**
     * Putting the four buttons in one ButtonGroup lets at most one of them be selected at a time.
     */
    public RadioIntervalPanel() {
        panel = new JPanel();
        bindings = new WidgetUpdateHelper();
        interval = new Decimal(0.0D);
        firstButton = new JRadioButton(Strings.TIMEOUT_60_OPTION.format(new String[0]));
        secondButton = new JRadioButton(Strings.TIMEOUT_600_OPTION.format(new String[0]));
        thirdButton = new JRadioButton(Strings.CUSTOM_TIMEOUT_OPTION.format(new String[0]));
        lastButton = new JRadioButton(Strings.NO_TIMEOUT_OPTION.format(new String[0]));
        JPanel subPanel = new JPanel();
        ButtonGroup buttonGroup = new ButtonGroup();

        buttonGroup.add(firstButton);
        buttonGroup.add(secondButton);
        buttonGroup.add(thirdButton);
        buttonGroup.add(lastButton);

        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setAlignmentX(Component.LEFT_ALIGNMENT);
        panel.add(firstButton);
        panel.add(secondButton);

        panel.setMaximumSize(new Dimension(400, 40));
        subPanel.setLayout(new BoxLayout(subPanel, BoxLayout.X_AXIS));
        subPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        subPanel.add(thirdButton);

        subPanel.setBackground(Color.red);
        // The catch only prints the trace. If TimeField cannot be built, poller stays null and
        // none of the buttons gets the action listener.
        try {
            poller = new TimeField();
            subPanel.add(poller.getEditorComponent());

            IntervalSelectionListener actionListener = new IntervalSelectionListener(this);
            firstButton.addActionListener(actionListener);
            secondButton.addActionListener(actionListener);
            thirdButton.addActionListener(actionListener);
            lastButton.addActionListener(actionListener);
        } catch (ParseException parseError) {
            parseError.printStackTrace();
        }
        // The custom-timeout row is added after the first two buttons and before the last, which
        // gives the on-screen order 60, 600, custom, none.
        panel.add(subPanel);
        panel.add(lastButton);
    }

    public final JComponent getEditorComponent() {
        return panel;
    }

    public final void bind(ValueCell value) {
        this.value = value;
        // The cell is set from the stored preference before any button changes. The displayed
        // choice and the cell therefore start from the same number.
        int timeout = AppPrefs.getTimeout();
        this.value.setValue(new Decimal(timeout));
        // Only 60, 600 and -1 have their own buttons. Any other stored value, for example 300,
        // activates the editor and selects the custom button.
        switch (timeout) {
            case 60:
                firstButton.setSelected(true);
                break;
            case 600:
                secondButton.setSelected(true);
                break;
            case -1:
                lastButton.setSelected(true);
                break;
            default: {
                poller.setActive(true);
                thirdButton.setSelected(true);
                break;
            }
        }
        // The editor is bound on every path, including the fixed choices, so it always reflects
        // the same cell.
        poller.bindValue(this.value);
        bindings.attach(this.value, panel, new RefreshAction3(this));
    }

    /**
     * interval takes the cell's value even when the cell is unsettled. The preference itself
     * changes only when isSettled is true, so an unsettled edit is never saved.
     */
    static void saveInterval(RadioIntervalPanel target) {
        target.interval = (Decimal) target.value.getValue();
        if (target.value.isSettled()) {
            AppPrefs.setTimeout(target.interval.intValue());
        }
    }

    public final JComponent getComponent() {
        return getEditorComponent();
    }
}
