/*
 * Builds a dialog that asks for a time interval in seconds. The interval comes from hour, minute
 * and second spinners, or, outside limited mode, from a fixed test option (60) or an always-on
 * option (-1). The constructor lays out the controls and seeds them from the stored timeout
 * preference. getTimeSeconds may return the stored timeout without showing anything, and otherwise
 * calls showAndGetSeconds, which shows the dialog and reads the radios and spinners once show
 * returns. Listener objects created in the constructor each receive this chooser, and the
 * package-visible fields and the static cancel helpers are available to them.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeListener;

import unnamed.EscapeDialog;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.SpacerPanel;
import unnamed.Strings;
import unnamed.ValidatingSpinner;
import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.WindowUtils;

/**
A user prompt for specifying a time interval.
 */
public final class TimeChooserDialog{
    private final JPanel contentPanel = new JPanel();
    /**
     * Set as the root pane's default button at the end of the constructor, so pressing Enter in
     * the dialog activates it.
     */
    final JButton okButton = new JButton(Strings.okText.format(new String[0]));
    private final JButton cancelButton = new JButton(Strings.cancelText.format(new String[0]));
    private final JButton advancedButton = new JButton(Strings.advancedText.format(new String[0]));
    /**
     * Selecting this makes showAndGetSeconds return -1. It sits alone in alwaysOnPanel, which
     * setAdvancedVisible shows or hides.
     */
    final JRadioButton alwaysOnRadio = new JRadioButton(Strings.alwaysOnText.format(new String[0]));
    /**
     * Selecting this makes showAndGetSeconds return a fixed 60, and a stored timeout of exactly 60
     * reselects it at construction.
     */
    final JRadioButton testRadio = new JRadioButton(Strings.testText.format(new String[0]));
    /**
     * The only option offered in limited mode. updateSpinnerEnabled enables the spinners and their
     * labels only while this is selected.
     */
    private final JRadioButton timeSelectRadio = new JRadioButton(Strings.timeSelectText.format(new String[0]));
    /**
     * Keeps the three options mutually exclusive, so the first branch in showAndGetSeconds that
     * finds a selected radio is the only one that can match.
     */
    private final ButtonGroup radioGroup = new ButtonGroup();
    final EscapeDialog dialog;
    /**
     * showAndGetSeconds clears this before each showing. If it is true when show returns,
     * showAndGetSeconds throws instead of returning a time.
     */
    boolean cancelled;
    /**
     * Hours range from 0 to 999 and start at 0 in both modes.
     */
    final ValidatingSpinner hoursSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 999, 1));
    /**
     * Assigned in the constructor: 0–59 in limited mode, otherwise 0–999 starting at 5.
     */
    final ValidatingSpinner minutesSpinner;
    /**
     * Not final because limited mode replaces this 0–999 spinner with a 0–59 one before any
     * listener or layout uses it.
     */
    ValidatingSpinner secondsSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 999, 1));
    private final JPanel timePanel = new JPanel();
    private final JPanel advancedPanel = new JPanel();
    private final JPanel alwaysOnPanel = new JPanel();
    private JLabel hoursLabel = new JLabel("hour(s)");
    private JLabel minutesLabel = new JLabel("minute(s)");
    private JLabel secondsLabel = new JLabel("second(s)");
    private JCheckBox saveDefaultCheck = new JCheckBox(Strings.saveDefaultText.format(new String[0]));
    /**
     * When true, only the time spinners are offered, the stored timeout is neither read nor
     * written, and getTimeSeconds always shows the dialog.
     */
    private boolean limitedMode = false;

    /**
     * Records the last value passed to setAdvancedVisible, which is whether alwaysOnPanel was last
     * made visible.
     */
    boolean advancedShown = false;

    /**
    Constructs a new time chooser dialog offering all time options.
     */
    public TimeChooserDialog(){
        this(false);
    }

    /**
    Constructs a new time chooser dialog with the "save default" checkbox.
    @param limitedMode whether the dialog only offers a time selection.
     */
    public TimeChooserDialog(boolean limitedMode){
        // Includes the save-default checkbox, although it is only placed in the layout outside
        // limited mode.
        this(limitedMode, true);
    }

    /**
     Constructs a new time chooser dialog.
     @param limitedMode whether the dialog only offers a time selection.
     @param includeSaveOptionInDialog whether the "save default" checkbox is shown.
     */
    public TimeChooserDialog(boolean limitedMode, boolean includeSaveOptionInDialog){
        this.limitedMode = limitedMode;
        // Limited mode caps minutes and seconds at 59 and replaces the seconds spinner, so
        // anything past an hour must go into hours. Full mode keeps minutes and seconds at 0–999.
        if (limitedMode){
            minutesSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 59, 1));
            secondsSpinner = new ValidatingSpinner(new SpinnerNumberModel(0, 0, 59, 1));
        }else{
            minutesSpinner = new ValidatingSpinner(new SpinnerNumberModel(5, 0, 999, 1));
        }
        JFrame mainFrame = MainFrame.getMainFrame();
        dialog = new ConfirmDialog(this, mainFrame, Strings.timeChooserTitle.format(new String[0]), true);
        dialog.setName("DiagnosticControlTimeChooser");
        dialog.addWindowListener(new WindowCloseListener(this));
        dialog.setResizable(false);
        // name components.
        testRadio.setName("testRadio");
        timeSelectRadio.setName("timeSelectRadio");
        alwaysOnRadio.setName("alwaysOnRadio");
        hoursSpinner.setName("hoursSpinner");
        minutesSpinner.setName("minutesSpinner");
        secondsSpinner.setName("secondsSpinner");
        okButton.setName("okButton");
        cancelButton.setName("cancelButton");
        advancedButton.setName("advancedButton");
        saveDefaultCheck.setToolTipText(Strings.saveDefaultTooltip.format(new String[0]));
        saveDefaultCheck.setName("saveDefaultCheck");
        saveDefaultCheck.setMnemonic('D');
        radioGroup.add(testRadio);
        radioGroup.add(timeSelectRadio);
        radioGroup.add(alwaysOnRadio);
        testRadio.setMnemonic('T');
        timeSelectRadio.setMnemonic('O');
        alwaysOnRadio.setMnemonic('w');
        advancedButton.setMnemonic('A');
        // In limited mode only the time radio gets this listener. Otherwise all three radios share
        // the one instance.
        ActionListener valueClickListener = new ApplyActionListener(this);
        timeSelectRadio.addActionListener(valueClickListener);
        // A single change listener is shared by the radios added below and by all three spinners.
        ChangeListener changeListener = new ValidityChangeListener(this);
        if (!limitedMode){
            testRadio.addActionListener(valueClickListener);
            alwaysOnRadio.addActionListener(valueClickListener);
            // Test is the initial full-mode selection; the preference handling near the end of the
            // constructor may replace it.
            testRadio.setSelected(true);
            alwaysOnPanel.setLayout(new FormLayout());
            alwaysOnPanel.add(alwaysOnRadio, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            alwaysOnPanel.add(new SpacerPanel(), new LayoutSpec(9, 0, 1, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            advancedPanel.setLayout(new FormLayout());
            advancedPanel.add(testRadio, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
            advancedPanel.add(new SpacerPanel(), new LayoutSpec(9, 0, 1, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
            alwaysOnRadio.addChangeListener(changeListener);
            testRadio.addChangeListener(changeListener);
        }else{
            timeSelectRadio.setSelected(true);
        }
        timeSelectRadio.addChangeListener(changeListener);
        hoursSpinner.getTextField2().setColumns(2);
        hoursSpinner.addChangeListener(changeListener);
        minutesSpinner.getTextField2().setColumns(2);
        minutesSpinner.addChangeListener(changeListener);
        secondsSpinner.getTextField2().setColumns(2);
        secondsSpinner.addChangeListener(changeListener);
        timePanel.setLayout(new FormLayout());
        timePanel.add(timeSelectRadio, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(hoursSpinner, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(hoursLabel, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(minutesSpinner, new LayoutSpec(3, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(minutesLabel, new LayoutSpec(4, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(secondsSpinner, new LayoutSpec(5, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(secondsLabel, new LayoutSpec(6, 0, 1, 1, 0.0, 0.0, 17, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        timePanel.add(new SpacerPanel(), new LayoutSpec(9, 0, 1, 1, 1.0, 0.0, 17, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        cancelButton.addActionListener(new ApplyAndHideListener(this));
        okButton.addActionListener(new HideActionListener(this));
        contentPanel.setLayout(new FormLayout());
        // The row indices put the test option above the time row and the always-on option below
        // it. Row 10 holds the advanced button in column 0, a filler in column 1, OK in column 2
        // and Cancel in column 3.
        contentPanel.add(timePanel, new LayoutSpec(0, 2, 4, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        if (!limitedMode){
            advancedButton.addActionListener(new ToggleActionListener(this));
            advancedButton.setHorizontalTextPosition(SwingConstants.LEFT);
            advancedButton.setIcon(Icons.advancedCollapsedIcon.loadIconFor(this, false));
            contentPanel.add(advancedPanel, new LayoutSpec(0, 0, 4, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 6, 0), 0, 0));
            contentPanel.add(alwaysOnPanel, new LayoutSpec(0, 3, 4, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(6, 0, 0, 0), 0, 0));
            contentPanel.add(new SpacerPanel(), new LayoutSpec(0, 4, 4, 1, 1.0, 1.0, 18, GridBagConstraints.BOTH, new Insets(0, 0, 18, 0), 400, 0));
            // The checkbox is added only outside limited mode and only when the constructor was
            // asked to include it.
            if (includeSaveOptionInDialog){
                contentPanel.add(saveDefaultCheck, new LayoutSpec(0, 7, 4, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 12, 0), 0, 0));
            }
            contentPanel.add(advancedButton, new LayoutSpec(0, 10, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        }
        contentPanel.add(new SpacerPanel(), new LayoutSpec(1, 10, 1, 1, 1.0, 0.0, 18, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.add(okButton, new LayoutSpec(2, 10, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
        contentPanel.add(cancelButton, new LayoutSpec(3, 10, 1, 1, 0.0, 0.0, 18, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        contentPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        dialog.getContentPane().setLayout(new BorderLayout());
        dialog.getContentPane().add(contentPanel, BorderLayout.CENTER);
        // set up the default state.
        if (limitedMode || AppPrefs.hasTimeout()){
            if (limitedMode){
                final int NUM_SECS_IN_DAY = 24 * 60 * 60;
                secondsSpinner.setValue(new Integer(0));
                minutesSpinner.setValue(new Integer(0));
                // Starts at 24 hours, so an untouched limited dialog yields 24 × 3600 = 86400
                // seconds.
                hoursSpinner.setValue(new Integer(24));
                alwaysOnRadio.setVisible(false);
                testRadio.setVisible(false);
                timeSelectRadio.setSelected(true);
            }else{
                // A stored -1 shows the advanced section and selects always-on, 60 selects test,
                // and another positive value fills the spinners. A stored 0 or a value below -1
                // matches no branch and leaves the initial test selection.
                int timeout = AppPrefs.getRequiredTimeout();
                if (timeout == -1){
                    setAdvancedVisible(true);
                    alwaysOnRadio.setSelected(true);
                }else if (timeout == 60){
                    setAdvancedVisible(false);
                    testRadio.setSelected(true);
                }else if (timeout > 0){
                    setAdvancedVisible(false);
                    timeSelectRadio.setSelected(true);
                    // The stored seconds are split into fields. For example, 3725 gives 3725 % 60
                    // = 5 seconds, (3725 / 60) % 60 = 62 % 60 = 2 minutes and 3725 / 3600 = 1
                    // hour.
                    secondsSpinner.setValue(new Integer(timeout % 60));
                    minutesSpinner.setValue(new Integer((timeout / 60) % 60));
                    hoursSpinner.setValue(new Integer(timeout / 3600));
                }
            }
        }else{
            // No stored timeout: the advanced section collapses and test stays selected.
            setAdvancedVisible(false);
        }
        // The checkbox reflects the stored auto-select flag even in limited mode, where the
        // checkbox is not in the layout.
        saveDefaultCheck.setSelected(AppPrefs.isOn(PreferenceKey.controlTimerAutoSelect));
        // Matches the spinners' enabled state to whichever radio the steps above left selected.
        updateSpinnerEnabled();
        dialog.getRootPane().setDefaultButton(okButton);
        WindowUtils.packAndCenter((Window)dialog);
        dialog.pack();
    }

    /**
    Returns the time in seconds. If the user wishes to use their default time
    selection, the dialog will not be shown, and the default time selection
    will be returned.
     */
    public final int getTimeSeconds() throws ValidationException{
        int time;
        // The conditions short-circuit left to right. The stored timeout is read, and assigned to
        // time, only when not limited, auto-select is on and a timeout exists. A stored 0 still
        // falls through to the dialog, while a stored -1 or 60 is returned unchanged.
        if (limitedMode
                || !AppPrefs.isOn(PreferenceKey.controlTimerAutoSelect) // or if the user does not want this
                || !AppPrefs.hasTimeout() // if there is no preference default time selection
                // a zero timeout counts as no default selection
                || ((time = AppPrefs.getRequiredTimeout()) == 0)){
            // show the dialog if we can't use their default selection
            time = showAndGetSeconds();
        }
        // otherwise use the users default selection.
        return time;
    }

    /**
    Shows the dialog and returns the selected time in seconds. If the dialog
    was cancelled, a ValidationException is thrown.
    */
    public final int showAndGetSeconds() throws ValidationException{
        // Clearing the flag first keeps a cancel from an earlier showing from affecting this one.
        cancelled = false;
        dialog.show();
        if (cancelled){
            // Cancellation is reported to the caller as a ValidationException rather than as a
            // time value.
            throw new ValidationException(this);
        }else{
            int time = 0;
            // Limited mode returns the spinner total and leaves the stored timeout and auto-select
            // flag untouched.
            if (limitedMode){
                time = getSecondsFromSpinners();
            }else{
                // Full mode stores the chosen value as the next default timeout. The checkbox
                // state becomes the auto-select flag, which lets getTimeSeconds later return that
                // value without showing the dialog.
                if (testRadio.isSelected()){
                    time = 60;
                }else if (timeSelectRadio.isSelected()){
                    time = getSecondsFromSpinners();
                }else if (alwaysOnRadio.isSelected()){
                    time = -1;
                }
                // save advanced settings for next time.
                AppPrefs.setTimeout(time);
                // remember whether to use this selection by default.
                AppPrefs.setFlag(PreferenceKey.controlTimerAutoSelect, saveDefaultCheck.isSelected());
            }
            return time;
        }
    }

    private int getSecondsFromSpinners(){
        // The three spinners are summed as seconds. For example, 1 h, 2 min and 5 s give 3600 +
        // 120 + 5 = 3725. Even 999 in every spinner gives 3,656,339, well within int range.
        int hours = ((Integer)hoursSpinner.getValue()).intValue() * 60 * 60;
        int minutes = ((Integer)minutesSpinner.getValue()).intValue() * 60;
        int seconds = ((Integer)secondsSpinner.getValue()).intValue();
        return hours + minutes + seconds;
    }

    /**
    Sets whether or not the always-on option is visible. Hiding it while it is
    selected selects the time option instead.
    */
    final void setAdvancedVisible(boolean visible){
        // The expanded icon is shown when visible and the collapsed icon when hidden.
        advancedButton.setIcon((visible ? Icons.advancedExpandedIcon : Icons.advancedCollapsedIcon).loadIconFor(this, false));
        alwaysOnPanel.setVisible(visible);
        // Hiding always-on while it is selected would leave a hidden option selected. The
        // selection therefore moves to the time option, and the spinners are re-enabled to match.
        if (!visible && alwaysOnRadio.isSelected()){
            timeSelectRadio.setSelected(true);
            updateSpinnerEnabled();
        }
        advancedShown = visible;
        // Repacks so the dialog's size follows the shown or hidden panel; the constructor made the
        // dialog non-resizable.
        dialog.pack();
    }

    /**
    Enables or disables the spinner components based on whether the Time Select
    radio button is selected.
    */
    final void updateSpinnerEnabled(){
        // Labels and spinners follow the time radio together. While test or always-on is selected,
        // the spinners are disabled.
        boolean state = timeSelectRadio.isSelected();
        hoursLabel.setEnabled(state);
        hoursSpinner.setEnabled(state);
        minutesLabel.setEnabled(state);
        minutesSpinner.setEnabled(state);
        secondsLabel.setEnabled(state);
        secondsSpinner.setEnabled(state);
    }

    /**
    Marks the dialog cancelled, as the cancel button and closing the window do.
    */
    static void markCancelled(TimeChooserDialog chooser){
        chooser.cancelled = true;
    }

    /**
     * Sets the flag to either value. showAndGetSeconds still resets it to false at the start of
     * each showing.
     */
    static void setCancelled(TimeChooserDialog chooser, boolean cancelled){
        chooser.cancelled = cancelled;
    }

    /**
    Removes all components from the dialog and disposes it.
    */
    public final void dispose(){
        dialog.removeAll();
        dialog.dispose();
    }
}
