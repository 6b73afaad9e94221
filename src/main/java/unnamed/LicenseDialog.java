/*
 * Modal dialog in which the user picks a license from a FileSource model and accepts the agreement
 * before confirming. setModel must be called before show, which otherwise throws
 * IllegalStateException. show attaches the model listener and fills the table, directory field and
 * agreement from the model, and hide detaches it, so the listener is registered only between the
 * two. The agreement is loaded once from the branding license file, and the model's description is
 * put in place of its serial-number marker. Select is enabled only for a valid model and selection
 * with the accept box ticked.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.text.html.HTMLEditorKit;

import wmt.common.app.BrandingConfig;
import wmt.common.components.FileSource;
import wmt.common.framework.ModelChangeListener;

public final class LicenseDialog extends EscapeDialog {
    public LicenseDialog(final Frame parent) {
        super(parent, Strings.selectLicenseText.format(new String[0]), true);
        this.buttons = new ValidityGroup();
        this.locationPanel = new JPanel();
        this.licensesLabel = new JLabel();
        this.licenseTable = new AutoSizeTable(true);
        this.tableScroll = new JScrollPane();
        this.selectButton = new JButton();
        this.cancelButton = new JButton();
        this.browseButton = new JButton();
        this.buttonPanel = new JPanel();
        this.spacerPanel = new JPanel();
        this.directoryLabel = new JLabel();
        this.directoryField = new JTextField();
        // Stays null until setModel; show refuses to open without it.
        this.model = null;
        // Holds the serial text last put into the agreement; because it starts as "???", the first
        // update that brings any other text rewrites the agreement.
        this.serialNumber = "???";
        this.mainPanel = new JPanel();
        this.agreementPane = new JTextPane();
        this.agreementScroll = new JScrollPane();
        this.acceptCheckBox = new JCheckBox();
        this.agreementLabel = new JLabel();
        // Loaded before jbInit, which puts this text into the agreement pane.
        this.agreementText = this.loadAgreementText();
        this.jbInit();
        this.setSize(540, 460);
        this.setLocationRelativeTo(this.getOwner());
        // With WindowConstants.HIDE_ON_CLOSE, closing the window hides the dialog instead of
        // disposing it, so it can be shown again.
        this.setDefaultCloseOperation(1);
        // show and hide add and remove this same instance, so the removal matches the one that was
        // added.
        this.modelListener = new ModelChangeListener3(this);
    }
    
    private String loadAgreementText() {
        final String licenseFile = BrandingConfig.getLicenseFile();
        String licenseText = null;
        try {
            licenseText = FileDialogs.readResource(this, licenseFile);
        }
        catch (IOException e) {
            System.err.println(Strings.licenseReadError.format(new String[0]) + " " + licenseFile);
            licenseText = Strings.agreementUnavailable.format(new String[0]);
        }
        return licenseText;
    }
    
    private void jbInit() {
        // The group holds the table with its label and scroll pane plus the select and browse
        // buttons; cancel is left out, so it stays usable while the group is disabled.
        this.buttons.add(this.licensesLabel);
        this.buttons.add(this.licenseTable);
        this.buttons.add(this.tableScroll);
        this.buttons.add(this.selectButton);
        this.buttons.add(this.browseButton);
        this.buttons.setEnabled(false);
        // One handler serves the three buttons and the accept box; handleAction tells them apart
        // by event source.
        final ActionForwarder6 handler = new ActionForwarder6(this);
        this.getRootPane().setDefaultButton(this.selectButton);
        this.licensesLabel.setText(Strings.licensesLabel.format(new String[0]));
        this.licensesLabel.setLabelFor(this.licenseTable);
        this.licensesLabel.setDisplayedMnemonic('L');
        this.licenseTable.setPreferredScrollableViewportSize(new Dimension(50, 50));
        this.licenseTable.getTableHeader().setReorderingAllowed(false);
        this.licenseTable.setName("NewLicensesTable");
        this.tableScroll.getViewport().add(this.licenseTable);
        this.tableScroll.setMinimumSize(new Dimension(100, 100));
        this.selectButton.setText(Strings.selectLicenseText.format(new String[0]));
        this.selectButton.addActionListener(handler);
        this.selectButton.setFocusable(false);
        this.selectButton.setMnemonic('s');
        this.selectButton.setName("SelectButton");
        this.cancelButton.setText(Strings.cancelText.format(new String[0]));
        this.cancelButton.addActionListener(handler);
        this.cancelButton.setFocusable(false);
        this.cancelButton.setName("CancelButton");
        this.browseButton.setText(Strings.browseText.format(new String[0]));
        this.browseButton.addActionListener(handler);
        this.browseButton.setFocusable(false);
        this.browseButton.setMnemonic('o');
        this.browseButton.setName("BrowseButton");
        this.browseButton.setToolTipText(Strings.browseTooltip.format(new String[0]));
        this.directoryLabel.setText(Strings.licenseDirectoryLabel.format(new String[0]));
        this.directoryField.setEditable(false);
        this.directoryField.setName("LicenseDirectoryText");
        this.agreementLabel.setText(Strings.agreementLabel.format(new String[0]));
        this.agreementPane.setEditorKit(new HTMLEditorKit());
        // The pane first shows the raw template; updateFromModel replaces it once a serial text is
        // known.
        this.agreementPane.setText(this.agreementText);
        this.agreementPane.setName("AgreementText");
        this.agreementPane.setEditable(false);
        this.agreementScroll.getViewport().add(this.agreementPane);
        this.acceptCheckBox.setText(Strings.acceptAgreementText.format(new String[0]));
        this.acceptCheckBox.setMnemonic('A');
        this.acceptCheckBox.setName("AcceptCheckBox");
        this.acceptCheckBox.addActionListener(handler);
        this.locationPanel.setLayout(new FormLayout());
        this.locationPanel.add(this.directoryLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 17, 3, new Insets(0, 0, 0, 12), 0, 0));
        this.locationPanel.add(this.directoryField, new LayoutSpec(1, 0, 1, 1, 1.0, 0.0, 18, 1, new Insets(0, 0, 0, 6), 0, 0));
        this.locationPanel.add(this.browseButton, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.setLayout(new FormLayout());
        this.buttonPanel.add(this.spacerPanel, new LayoutSpec(0, 0, 1, 1, 1.0, 0.0, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        this.buttonPanel.add(this.selectButton, new LayoutSpec(1, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 6), 0, 0));
        this.buttonPanel.add(this.cancelButton, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 0, 0), 0, 0));
        this.mainPanel.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        this.mainPanel.setLayout(new FormLayout());
        // The main column stacks, from top to bottom, the list label, the table, the directory
        // row, the agreement label, the agreement, the accept box and the button row.
        this.mainPanel.add(this.licensesLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        this.mainPanel.add(this.tableScroll, new LayoutSpec(0, 1, 1, 1, 1.0, 0.2, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
        this.mainPanel.add(this.locationPanel, new LayoutSpec(0, 2, 1, 1, 1.0, 0.0, 18, 2, new Insets(0, 0, 18, 0), 0, 0));
        this.mainPanel.add(this.agreementLabel, new LayoutSpec(0, 3, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 6, 0), 0, 0));
        this.mainPanel.add(this.agreementScroll, new LayoutSpec(0, 4, 1, 1, 1.0, 0.8, 18, 1, new Insets(0, 0, 6, 0), 0, 0));
        this.mainPanel.add(this.acceptCheckBox, new LayoutSpec(0, 5, 1, 1, 0.0, 0.0, 18, 0, new Insets(0, 0, 18, 0), 0, 0));
        this.mainPanel.add(this.buttonPanel, new LayoutSpec(0, 6, 1, 1, 0.0, 0.0, 18, 2, new Insets(0, 0, 0, 0), 0, 0));
        final Container contentPane = this.getContentPane();
        contentPane.setLayout(new BorderLayout());
        contentPane.add(this.mainPanel, "Center");
    }
    
    public void setModel(final FileSource model) {
        // Only stores the model; the listener is attached and the view filled on the next show.
        Checks.requireNonNull(model);
        this.model = model;
    }
    
    public void show() {
        // Selection state is cleared even when show then fails for a missing model.
        this.resetSelection();
        if (this.model == null) {
            throw new IllegalStateException();
        }
        // Attached before updateFromModel fills the view, so the model can report changes from
        // this point on.
        this.model.addModelChangeListener(this.modelListener);
        this.updateFromModel();
        super.show();
    }
    
    public void hide() {
        // Clearing the accept box on every hide means the agreement must be accepted again each
        // time the dialog opens.
        this.resetSelection();
        // The null check lets hide run on a dialog that never had a model.
        if (this.model != null) {
            this.model.removeModelChangeListener(this.modelListener);
        }
        super.hide();
    }
    
    private void resetSelection() {
        this.buttons.setEnabled(false);
        this.acceptCheckBox.setSelected(false);
    }
    
    void updateFromModel() {
        final LicenseDialog dialog = this;
        // When the model is not valid, only the group is disabled; the table, path and agreement
        // keep whatever they last showed.
        dialog.buttons.setEnabled(dialog.model.isModelValid());
        if (dialog.model.isModelValid()) {
            // The shared chooser is moved to the model's file and its filters are replaced by a
            // DirectoryAwareFilter around the model's current filter on every update.
            final JFileChooser chooser = dialog.chooserFor(dialog.model.getFile());
            chooser.resetChoosableFileFilters();
            chooser.addChoosableFileFilter(new DirectoryAwareFilter(dialog.model.getFileFilter()));
            // Models are set only when they differ, so a repeated update leaves the table as it
            // is.
            if (dialog.licenseTable.getModel() != dialog.model.getTableModel()) {
                dialog.licenseTable.setModel(dialog.model.getTableModel());
            }
            if (dialog.licenseTable.getSelectionModel() != dialog.model.getSelectionModel()) {
                dialog.licenseTable.setSelectionModel(dialog.model.getSelectionModel());
            }
            dialog.directoryField.setText(dialog.model.getFile().getAbsolutePath());
            String sn = null;
            // An invalid selection shows "---" as the serial text.
            if (dialog.model.isValid()) {
                sn = dialog.model.getDescription();
            }
            else {
                sn = "---";
            }
            if (!LicenseDialog.assertionsDisabled && sn == null) {
                throw new AssertionError();
            }
            // The agreement is rebuilt only when the serial text changed, and it always starts
            // from the untouched template in agreementText, so the marker is still there to
            // replace; a description "ABC" puts the prefix, "ABC" and a closing italic tag where
            // the marker stood.
            if (sn != null && !dialog.serialNumber.equals(sn)) {
                dialog.serialNumber = sn;
                final String text = dialog.agreementText.replaceFirst("<!-- Serial Number -->", Strings.serialNumberPrefix.format(new String[0]) + dialog.serialNumber + "</i>");
                dialog.agreementPane.setText(text);
                // select(0, 0) puts the caret at the start of the new text.
                dialog.agreementPane.select(0, 0);
            }
            dialog.updateSelectButton();
        }
    }
    
    private JFileChooser chooserFor(final File dir) {
        // The chooser is built on first use and kept; later calls only move its current directory,
        // both here and from the browse button.
        if (this.fileChooser == null) {
            (this.fileChooser = new JFileChooser(dir)).setMultiSelectionEnabled(false);
            // Mode 2 is JFileChooser.FILES_AND_DIRECTORIES, so a directory can be picked as well
            // as a file.
            this.fileChooser.setFileSelectionMode(2);
        }
        else {
            this.fileChooser.setCurrentDirectory(dir);
        }
        return this.fileChooser;
    }
    
    void updateSelectButton() {
        final LicenseDialog dialog = this;
        boolean valid = false;
        if (dialog.model.isModelValid()) {
            // Select is enabled only when the model is valid, its selection is valid and the
            // accept box is ticked.
            valid = (dialog.model.isValid() && dialog.acceptCheckBox.isSelected());
        }
        dialog.buttons.setComponentState(dialog.selectButton, valid);
    }
    
    /** Handles an action event from one of the dialog's buttons (see handleAction). */
    final void actionPerformed(final ActionEvent event) {
        handleAction(this, event);
    }

    static void handleAction(final LicenseDialog dialog, final ActionEvent event) {
        final Object source = event.getSource();
        if (source == dialog.browseButton) {
            final JFileChooser chooser = dialog.chooserFor(dialog.model.getFile());
            // 0 is JFileChooser.APPROVE_OPTION; cancelling the chooser changes nothing.
            if (chooser.showOpenDialog(dialog) == 0) {
                final File selectedFile = chooser.getSelectedFile();
                try {
                    // If setFile throws, nothing further happens and the dialog stays open.
                    dialog.model.setFile(selectedFile);
                    return;
                }
                catch (Exception e) {}
            }
            return;
        }
        if (source == dialog.selectButton) {
            // Hiding first detaches the model listener and clears the selection state before the
            // model is reset.
            dialog.hide();
            // Select can only have been enabled with a valid selection, which this check relies on
            // when assertions are on.
            if (!LicenseDialog.assertionsDisabled && !dialog.model.isValid()) {
                throw new AssertionError();
            }
            dialog.model.reset();
            return;
        }
        if (source == dialog.cancelButton) {
            dialog.hide();
            return;
        }
        // Ticking or clearing the box works out again whether select may be enabled.
        if (source == dialog.acceptCheckBox) {
            dialog.updateSelectButton();
        }
    }
    
    private final String agreementText;
    private final ValidityGroup buttons;
    private final JPanel locationPanel;
    private final JLabel licensesLabel;
    private final AutoSizeTable licenseTable;
    private final JScrollPane tableScroll;
    final JButton selectButton;
    final JButton cancelButton;
    final JButton browseButton;
    private final JPanel buttonPanel;
    private final JPanel spacerPanel;
    private final JLabel directoryLabel;
    private final JTextField directoryField;
    private JFileChooser fileChooser;
    FileSource model;
    private String serialNumber;
    private final ModelChangeListener modelListener;
    private final JPanel mainPanel;
    private final JTextPane agreementPane;
    private final JScrollPane agreementScroll;
    final JCheckBox acceptCheckBox;
    private final JLabel agreementLabel;
    /**
     * True when assertions are disabled for this class; both assertion checks test it first and so
     * do nothing then.
     */
    static boolean assertionsDisabled;
    static private Class componentClass;

    static {
        Class componentClass;
        // The component type of an empty LicenseDialog array is LicenseDialog itself; it is cached
        // in componentClass for the assertion-status lookup.
        if ((componentClass = LicenseDialog.componentClass) == null ) {
            componentClass = (LicenseDialog.componentClass = new LicenseDialog[0].getClass().getComponentType());
        }
        assertionsDisabled = !componentClass.desiredAssertionStatus();
    }
}
