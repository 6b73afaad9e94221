/*
 * Preferences page that mirrors settings stored in AppPrefs. It has eight checkboxes, each paired
 * with one PreferenceKey flag, two toggles with read-only path fields and browse buttons for the
 * browser override and Wireshark path, and a button that clears stored tokens. refreshFields loads
 * every widget from AppPrefs at construction and on each activation, and handleAction writes a
 * clicked component's setting back. The browser-override row is laid out only on POSIX systems,
 * which moves every later row down by one.
 */
package wmt.common.gui.views;

import java.awt.Insets;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JTextField;

import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.Strings;
import unnamed.FormLayout;
import unnamed.ConfigurablePanel;
import unnamed.LayoutSpec;
import unnamed.ModelIdentifier;
import unnamed.ValidityGroup;
import unnamed.ModelRegistry;
import unnamed.BrowserLauncher;
import unnamed.EmptyPanel;

import wmt.common.app.AppPrefs;
import wmt.common.app.BrandingConfig;
import wmt.common.app.ListenerRegistry;
import wmt.common.app.PreferenceKey;
import wmt.common.gui.utilities.DelimiterChooser;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

public final class SettingsPanel extends ConfigurablePanel {
    /**
     * Display-only path fields; in this panel their text is set only by refreshFirstField and
     * refreshSecondField from AppPrefs.
     */
    private final JTextField firstPathField = new JTextField();
    private final JTextField secondPathField = new JTextField();
    /**
     * Shown only while the matching toggle is selected; each has its own listener instead of the
     * shared one used below.
     */
    private final JButton secondBrowseButton = new JButton("...");
    private final JButton firstBrowseButton = new JButton("...");

    /**
     * Selected means a path is stored, since refreshFields sets them from hasBrowserOverride and
     * hasWiresharkPath.
     */
    final unnamed.CheckBoxPanel firstToggle = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel secondToggle = new unnamed.CheckBoxPanel();

    /**
     * Each box is paired with one PreferenceKey in both refreshFields and handleAction, e.g.
     * proxyBox with hideWarningDialog and sshBox with controlTimerAutoSelect; a new box needs an
     * entry in both places.
     */
    final unnamed.CheckBoxPanel proxyBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel dnsBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel sshBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel ntpBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel ftpBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel snmpBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel telnetBox = new unnamed.CheckBoxPanel();
    final unnamed.CheckBoxPanel httpBox = new unnamed.CheckBoxPanel();

    /**
     * resetButton clears stored tokens and is enabled only while AppPrefs reports tokens.
     */
    final JButton resetButton = new JButton();
    final JButton actionButton = new JButton();

    /**
     * Lets onStateChanged show or hide the form widgets together; close validates it.
     */
    private final ValidityGroup formGroup = new ValidityGroup();
    private JComponent footerComponent = DelimiterChooser.createDelimiterPanel();

    public SettingsPanel() {
        // Every widget field joins the group, including footerComponent and both buttons.
        formGroup.add(firstPathField);
        formGroup.add(firstBrowseButton);
        formGroup.add(firstToggle);
        formGroup.add(secondPathField);
        formGroup.add(secondBrowseButton);
        formGroup.add(secondToggle);
        formGroup.add(proxyBox);
        formGroup.add(dnsBox);
        formGroup.add(ntpBox);
        formGroup.add(ftpBox);
        formGroup.add(sshBox);
        formGroup.add(actionButton);
        formGroup.add(footerComponent);
        formGroup.add(snmpBox);
        formGroup.add(telnetBox);
        formGroup.add(httpBox);
        formGroup.add(resetButton);

        // The group starts hidden; onStateChanged later sets its visibility from the panel state.
        formGroup.setVisible(false);
        formGroup.setEnabled(true);

        // One listener instance is shared by every checkbox, both toggles and the reset and action
        // buttons; handleAction tells them apart by reference.
        ActionSourceListener listener;
        listener = new ActionSourceListener(this);

        firstBrowseButton.addActionListener(new RefreshActionListener4(this));
        secondBrowseButton.addActionListener(new ApplyActionListener2(this));
        // Paths change only through the file choosers or by unchecking a toggle, never by typing.
        firstPathField.setEditable(false);
        firstBrowseButton.setMargin(new Insets(0, 0, 0, 0));
        secondPathField.setEditable(false);

        secondToggle.setText(Strings.wiresharkPathLabel.format(new String[0]));
        secondToggle.addActionListener(listener);

        firstToggle.setText(Strings.browserOverrideLabel.format(new String[0]));
        firstToggle.addActionListener(listener);

        proxyBox.setText(Strings.hideWarningDialogLabel.format(new String[0]));
        proxyBox.addActionListener(listener);

        dnsBox.setText(Strings.hideCloseConfirmationDialogLabel.format(new String[0]));
        dnsBox.addActionListener(listener);

        ntpBox.setText(Strings.showModemProfilesLabel.format(new String[0]));
        ntpBox.addActionListener(listener);

        snmpBox.setText(Strings.hideHelpVersionWarningsLabel.format(new String[0]));
        snmpBox.addActionListener(listener);

        httpBox.setText(Strings.hideMultiUsersLabel.format(new String[0]));
        httpBox.addActionListener(listener);

        telnetBox.setText(Strings.hideCommitOccuredLabel.format(new String[0]));
        telnetBox.addActionListener(listener);

        resetButton.setText(Strings.resetTokensLabel.format(new String[0]));
        resetButton.addActionListener(listener);

        ftpBox.setText(Strings.advancedDiagnosticsModeLabel.format(new String[0]));
        ftpBox.addActionListener(listener);

        sshBox.setText(Strings.controlTimerAutoSelectLabel.format(new String[0]));
        sshBox.addActionListener(listener);

        actionButton.setText(Strings.actionButtonLabel.format(new String[0]));
        actionButton.setIcon(Icons.actionButtonIcon.loadIconFor(this, false));
        actionButton.addActionListener(listener);

        MessagePanel messagePanel;
        messagePanel = new MessagePanel();
        messagePanel.setMessageIcon(Icons.infoIcon.loadIconFor(this, false));

        // Text order: intro, a space, the short application name, ". ", middle, a space, the name
        // again, then the end text with no separator before it.
        StringBuffer buffer;
        buffer = new StringBuffer();
        buffer.append(Strings.settingsInfoIntro.format(new String[0]));
        buffer.append(" ");
        buffer.append(BrandingConfig.getApplicationShortName());
        buffer.append(". ");
        buffer.append(Strings.settingsInfoMiddle.format(new String[0]));
        buffer.append(" ");
        buffer.append(BrandingConfig.getApplicationShortName());
        buffer.append(Strings.settingsInfoEnd.format(new String[0]));

        messagePanel.setMessage(buffer.toString());
        // Applied after setMessage; MessagePanel.setFont routes the font to its text area.
        messagePanel.setFont(PortalLookAndFeel.getUserTextFont());

        setLayout(new FormLayout());
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));

        // p is the next free layout row; the message takes row 0 and each later row increments p.
        int p;
        p = 0;

        ++p;
        add(messagePanel, new LayoutSpec(0, 0, 4, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 12, 0), 0, 0));

        // Off POSIX, firstToggle, its field and its button are never added, and sshBox moves up to
        // row 1.
        if (BrowserLauncher.isPosix()) {
            add(firstToggle, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 6), 0, 0));
            add(firstPathField, new LayoutSpec(1, 1, 1, 1, 1.0, 0.0, 10, 2, new Insets(0, 0, 12, 6), 0, 0));
            add(firstBrowseButton, new LayoutSpec(2, 1, 4, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 12, 0), 0, 0));
            ++p;
        }

        // Off POSIX: sshBox row 1, proxyBox 2, dnsBox 3, ntpBox 4, ftpBox 5, snmpBox 6, httpBox 7,
        // telnetBox 8, path row 9, resetButton 10, footer 11, with p ending at 12; on POSIX each
        // is one row lower.
        add(sshBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(proxyBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(dnsBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(ntpBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(ftpBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(snmpBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(httpBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(telnetBox, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        // Same three-cell shape as the first path row, where the field is the only cell with a
        // horizontal weight of 1.0.
        add(secondToggle, new LayoutSpec(0, p, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 6), 0, 0));
        add(secondPathField, new LayoutSpec(1, p, 1, 1, 1.0, 0.0, 10, 2, new Insets(0, 0, 12, 6), 0, 0));
        add(secondBrowseButton, new LayoutSpec(2, p, 4, 1, 0.0, 0.0, 10, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        add(resetButton, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 12, 0), 0, 0));
        ++p;
        // Only the footer has a top inset of 12, setting it apart from the rows above.
        add(footerComponent, new LayoutSpec(0, p, 4, 1, 0.0, 0.0, 18, 0, new Insets(12, 0, 12, 0), 0, 0));
        ++p;

        // Filler placed past every used row and column, and the only cell weighted 1.0 both ways;
        // off POSIX it sits at column 10, row 16.
        add(new EmptyPanel(), new LayoutSpec(10, p + 4, 1, 1, 1.0, 1.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));

        // Loads the widgets from AppPrefs once the layout is built; onActivate repeats this on
        // each activation.
        refreshFields();

        WidgetUpdateHelper helper;
        helper = new WidgetUpdateHelper();

        helper.attach(new ListenerRegistry(), this, new ActionDelegate2(this));
    }

    /**
     * The superclass runs first, then the form group's visibility follows the flag.
     */
    protected final void onStateChanged(boolean z) {
        super.onStateChanged(z);
        formGroup.setVisible(z);
    }

    protected final void onActivate() {
        refreshFields();
    }

    /**
     * Closing only validates the form group; settings are written to AppPrefs in handleAction, not
     * here.
     */
    public final void close() {
        formGroup.validate();
    }

    /**
     * A fresh chooser each call; only getSelectedFile is read, and a null selection leaves the
     * stored override unchanged.
     */
    final void chooseFirstFile() {
        JFileChooser chooser;
        File f;

        chooser = new JFileChooser();
        chooser.showOpenDialog(this);

        f = chooser.getSelectedFile();

        if (f != null) {
            AppPrefs.setBrowserOverride(f.getAbsolutePath());
        }

        // The toggle is set from AppPrefs, not left as clicked, e.g. cancelling leaves it
        // unchecked when hasBrowserOverride is false.
        firstToggle.setSelected(AppPrefs.hasBrowserOverride());
    }

    /**
     * Same flow as chooseFirstFile, for the Wireshark path and secondToggle.
     */
    final void chooseSecondFile() {
        JFileChooser chooser;
        File f;

        chooser = new JFileChooser();
        chooser.showOpenDialog(this);

        f = chooser.getSelectedFile();

        if (f != null) {
            AppPrefs.setWiresharkPath(f.getAbsolutePath());
        }

        secondToggle.setSelected(AppPrefs.hasWiresharkPath());
    }

    /**
     * Order matters: the toggles are set before refreshFirstField and refreshSecondField, which
     * read them to decide whether the path rows are shown.
     */
    final void refreshFields() {
        firstToggle.setSelected(AppPrefs.hasBrowserOverride());
        secondToggle.setSelected(AppPrefs.hasWiresharkPath());

        refreshFirstField();
        refreshSecondField();

        proxyBox.setSelected(AppPrefs.isOn(PreferenceKey.hideWarningDialog));
        dnsBox.setSelected(AppPrefs.isOn(PreferenceKey.hideCloseConfirmationDialog));
        ntpBox.setSelected(AppPrefs.isOn(PreferenceKey.showModemProfiles));
        ftpBox.setSelected(AppPrefs.isOn(PreferenceKey.advancedDiagnosticsMode));
        sshBox.setSelected(AppPrefs.isOn(PreferenceKey.controlTimerAutoSelect));
        snmpBox.setSelected(AppPrefs.isOn(PreferenceKey.hideHelpVersionWarnings));
        telnetBox.setSelected(AppPrefs.isOn(PreferenceKey.hideCommitOccured));
        httpBox.setSelected(AppPrefs.isOn(PreferenceKey.hideMultiUsers));

        // An empty token store disables the reset button.
        resetButton.setEnabled(!AppPrefs.isTokensEmpty());
    }

    /**
     * Copies the stored path into the field even while hidden; the field and browse button show
     * only while firstToggle is selected.
     */
    final void refreshFirstField() {
        boolean enabled;
        enabled = firstToggle.isSelected();

        firstPathField.setText(AppPrefs.getBrowserOverride());
        firstPathField.setVisible(enabled);
        firstBrowseButton.setVisible(enabled);
    }

    final void refreshSecondField() {
        boolean enabled;
        enabled = secondToggle.isSelected();

        secondPathField.setText(AppPrefs.getWiresharkPath());
        secondPathField.setVisible(enabled);
        secondBrowseButton.setVisible(enabled);
    }

    /**
     * No model identifiers are returned, and the two methods below have empty bodies; the panel's
     * state comes from AppPrefs.
     */
    protected final ModelIdentifier[] createComponents() {
        return new ModelIdentifier[0];
    }
    public final void onItemChanged(wmt.common.framework.ModelChangeNotifier notifier, wmt.common.framework.AttributeEvent args) {}
    public final void unsubscribe(ModelRegistry registry) {}

    /**
     * Stores the setting that belongs to the component that fired an action.
     */
    final void handleAction(Object source) {
        // Each branch writes the box's current state to its key and returns, so at most one branch
        // runs per call; an unknown source changes nothing.
        if (source == proxyBox) {
            AppPrefs.setOn(PreferenceKey.hideWarningDialog, proxyBox.isSelected());
            return;
        }
        if (source == dnsBox) {
            AppPrefs.setOn(PreferenceKey.hideCloseConfirmationDialog, dnsBox.isSelected());
            return;
        }
        if (source == sshBox) {
            AppPrefs.setOn(PreferenceKey.controlTimerAutoSelect, sshBox.isSelected());
            return;
        }
        if (source == ntpBox) {
            AppPrefs.setOn(PreferenceKey.showModemProfiles, ntpBox.isSelected());
            return;
        }
        if (source == ftpBox) {
            AppPrefs.setOn(PreferenceKey.advancedDiagnosticsMode, ftpBox.isSelected());
            return;
        }
        if (source == snmpBox) {
            AppPrefs.setOn(PreferenceKey.hideHelpVersionWarnings, snmpBox.isSelected());
            return;
        }
        if (source == telnetBox) {
            AppPrefs.setOn(PreferenceKey.hideCommitOccured, telnetBox.isSelected());
            return;
        }
        if (source == httpBox) {
            AppPrefs.setOn(PreferenceKey.hideMultiUsers, httpBox.isSelected());
            return;
        }
        // Clears the tokens; the button's enabled state is recomputed only by refreshFields, not
        // here.
        if (source == resetButton) {
            AppPrefs.clearTokens();
            return;
        }
        if (source == actionButton) {
            // The first commit calls AppPrefs.performAction(), which no code defines or describes, and
            // this panel never lays the button out; the button is left unbound.
            return;
        }
        // Unchecking stores an empty override; checking opens the chooser, which resets the toggle
        // from AppPrefs.
        if (source == firstToggle) {
            if (!firstToggle.isSelected()) {
                AppPrefs.setBrowserOverride("");
            }
            else {
                chooseFirstFile();
            }
            // Runs after the chooser, so visibility follows the toggle's final state, e.g. hidden
            // again if the chooser left it unchecked.
            refreshFirstField();
            return;
        }
        // Mirrors the firstToggle branch for the Wireshark path and its row.
        if (source == secondToggle) {
            if (!secondToggle.isSelected()) {
                AppPrefs.setWiresharkPath("");
            }
            else {
                chooseSecondFile();
            }
            refreshSecondField();
        }
    }
}
