/*
 * Startup panel where a host is picked or typed for connecting, after which it shows connection
 * progress. A CardLayout holds two cards: an address card with the text field, the host table and
 * the connect and cancel buttons, and a progress card with a label, a bar and a second cancel
 * button. refreshView picks the card from controller.hasHost() and copies progress from the
 * controller. The constructor registers a forwarder with the controller and starts
 * connectionState, and dispose undoes both. Connecting puts the typed text into the controller's
 * host model and asks the controller to sync from it, while cancelling marks the controller
 * finished.
 */
package wmt.common.gui.views;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableColumn;

import portal.ui.widgets.HtmlTextPanel;

import unnamed.Checks;
import unnamed.EmptyPanel;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.RootPaneListener;
import unnamed.Strings;
import unnamed.ValidityGroup;
import unnamed.WorkItemTableModel;

import wmt.common.app.BrandingConfig;
import wmt.common.app.HostEntry;
import wmt.common.app.RadioFinder;
import wmt.common.app.StartupModel;
import wmt.common.gui.utilities.Icons;

public final class IpConnectPanel extends JPanel implements RootPaneListener {
    final StartupModel controller;
    
    private final JLabel connectLabel = new JLabel();
    
    final JTextField ipAddressField = new JTextField();
    final JTable addressTable = new JTable();
    
    WorkItemTableModel tableModel;
    private JButton connectButton = new JButton();
    private JButton cancelButton = new JButton();
    private JButton progressCancelButton = new JButton();
    private JProgressBar progressBar = new JProgressBar();
    private JLabel progressLabel = new JLabel();
    private JPanel ipPanel = new JPanel();
    private JPanel buttonPanel = new JPanel();
    private JPanel progressPanel = new JPanel();
    
    /**
     * The address field and all three buttons are added here, so refreshView can enable or disable
     * them together with one call.
     */
    private final ValidityGroup enabledState = new ValidityGroup();
    
    /**
     * Its width sets the maximum width of the table's first column.
     */
    final Icon icon = Icons.loader.loadIconFor(this, false);
    
    /**
     * Text built from four branding values; it is placed on the address card only when
     * isLowMemory() is true.
     */
    private final HtmlTextPanel interfaceCombo = new HtmlTextPanel(
        Strings.hostLabels.format(new String[] {
            BrandingConfig.getApplicationShortName(), BrandingConfig.getProductName(),
            BrandingConfig.getCompanyName(), BrandingConfig.getSupportUrl()
        }),
        Icons.colorScheme.get(), 2);
    private CardLayout cardLayout;
    private RadioFinder connectionState;
    private ModelChangeForwarder controllerListener;
    
    public IpConnectPanel(StartupModel controller, WorkItemTableModel tableModel,
        RadioFinder connectionState)
    {
        // All three arguments are checked before any field is set, since the constructor goes on
        // to use each of them.
        Checks.requireNonNull(controller, tableModel, connectionState);
        this.controller = controller;
        this.tableModel = tableModel;
        this.connectionState = connectionState;
        controllerListener = new ModelChangeForwarder(this);
        this.controller.addListener(controllerListener);
        
        connectButton.addActionListener(new SecondaryActionListener(this));
        progressCancelButton.addActionListener(new PrimaryActionListener(this));
        cancelButton.addActionListener(new TertiaryActionListener(this));
        enabledState.add(ipAddressField);
        enabledState.add(connectButton);
        enabledState.add(cancelButton);
        enabledState.add(progressCancelButton);
        enabledState.setEnabled(true);
        
        ipAddressField.addKeyListener(new ArrowKeyAdapter(this));
        connectLabel.setText(Strings.connectToText.format());
        connectLabel.setName("ConnectToLabel");
        connectLabel.setLabelFor(ipAddressField);
        ipAddressField.setEditable(true);
        ipAddressField.setName("IpAddressCombo");
        addressTable.setPreferredScrollableViewportSize(new Dimension(200,
            addressTable.getRowHeight() * 5));
        addressTable.addMouseListener(new OwnerDoubleClickAdapter(this));
        addressTable.addKeyListener(new EnterKeyAdapter(this));
        connectButton.setText(Strings.connectText.format());
        connectButton.setName("ConnectButton");
        cancelButton.setText(Strings.cancelText.format());
        cancelButton.setName("CancelButton");
        progressCancelButton.setText(Strings.cancelText.format());
        progressCancelButton.setName("CancelButton2");
        progressBar.setValue(0);
        progressBar.setName("progressBar");
        progressLabel.setFont(
            new Font(Strings.fontName.format(), Font.PLAIN, 10));
        progressLabel.setText("...");
        progressLabel.setName("progressLabel");
        buttonPanel.setLayout(new FormLayout());
        buttonPanel.add(connectButton, new LayoutSpec(
            0, 0, 1, 1, 0., 0., GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 6), 0, 0));
        buttonPanel.add(cancelButton, new LayoutSpec(
            1, 0, 1, 1, 1., 0., GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        progressPanel.setLayout(new FormLayout());
        progressPanel.add(new EmptyPanel(), new LayoutSpec(
            0, 0, 1, 1, 1., 1., GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        progressPanel.add(progressLabel, new LayoutSpec(
            0, 1, 1, 1, 1., 0., GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        progressPanel.add(progressBar, new LayoutSpec(
            0, 2, 1, 1, 1., 0., GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 0, 0, 0), 0, 0));
        progressPanel.add(progressCancelButton, new LayoutSpec(
            1, 1, 1, 2, 0., 0., GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,
            new Insets(0, 12, 0, 0), 0, 0));
        // row tracks the grid row for the host table. The label and field share row 0, the
        // optional text panel takes row 1, and the table goes in the next free row, which is 1 or
        // 2.
        int row = 0;
        ipPanel.setLayout(new FormLayout());
        ipPanel.add(connectLabel, new LayoutSpec(
            0, 0, 1, 1, 0., 0., GridBagConstraints.WEST, GridBagConstraints.NONE,
            new Insets(0, 0, 12, 12), 0, 0));
        row ++;
        ipPanel.add(ipAddressField, new LayoutSpec(
            2, 0, 1, 1, 1., 0., GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 12, 0), 0, 0));
        if (isLowMemory()) {
            ipPanel.add(interfaceCombo.getPanel(), new LayoutSpec(
                0, 1, 3, 1, 1., 1., GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(0, 0, 12, 0), 0, 0));
            row ++;
        }
        ipPanel.add(new JScrollPane(addressTable), new LayoutSpec(
            0, row, 3, 1, 1., 1., GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        // The card names "ipAddress" and "progress" must match the names passed to cardLayout.show
        // in refreshView.
        cardLayout = new CardLayout();
        setLayout(cardLayout);
        setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
        final JPanel mainPanel = new JPanel(new FormLayout());
        mainPanel.add(ipPanel, new LayoutSpec(
            0, 1, 1, 1, 1., 1., GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0), 0, 0));
        mainPanel.add(buttonPanel, new LayoutSpec(
            0, 2, 1, 1, 0., 0., GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
            new Insets(18, 0, 0, 0), 0, 0));
        add(mainPanel, "ipAddress");
        add(progressPanel, "progress");
        // loadAddresses sets addressModel, which connect later uses, so it has to run here.
        loadAddresses();
        connectionState.addListener(new TerminalListListener(this));
        connectionState.start();
        addressTable.setDefaultRenderer(Boolean.class, new CheckIconRenderer(this));
        // setModel builds the table's columns from the model, so the column lookups below must
        // come after it and need at least two columns.
        addressTable.setModel(tableModel);
        // The table shares the model's own selection model, so the selection listener below sees
        // changes made through either one.
        addressTable.setSelectionModel(tableModel.getSelectionModel());
        addressTable.getColumnModel().getColumn(1).setCellRenderer(
            new MaintenancePortRenderer());
        addressTable.getSelectionModel().addListSelectionListener(
            new TerminalSelectionListener(this));
        TableColumn column = addressTable.getColumnModel().getColumn(0);
        // Caps the first column at the icon width plus 4 pixels.
        column.setMaxWidth(icon.getIconWidth() + 4);
        // The first refresh needs cardLayout and the progress widgets to exist, so it runs last.
        refreshView();
    }
    
    /**
     * Makes Enter in the root pane press the connect button.
     */
    public final void install(JRootPane pane) {
        assert pane != null;
        pane.setDefaultButton(connectButton);
    }
    
    public final void uninstall() {
        // Leaving the root pane marks the controller finished, as cancel does.
        controller.markFinished();
    }
    
    private void loadAddresses() {
        // Keeps the controller's host model; connect later writes its selection into it.
        addressModel = controller.getHostModel();
        for (int i = 0; i < addressModel.getSize(); i++) {
            final String host = (String) addressModel.getElementAt(i);
            // Empty entries and hosts that StartupModel.isDefaultHost accepts are left out. Each
            // other host becomes a HostEntry with null second and third fields, queued with
            // addRowLater.
            if (host.length() != 0 && !StartupModel.isDefaultHost(host)) {
                tableModel.addRowLater(new HostEntry(host, null, null));
            }
        }
    }
    
    final void refreshView() {
        progressBar.setValue(controller.getProgress());
        progressLabel.setText(controller.getProgressText());
        final boolean hostSet = controller.hasHost();
        // The progress card shows once the controller has a host; until then the address card is
        // shown.
        cardLayout.show(this, hostSet ? "progress" : "ipAddress");
        // Inputs stay enabled until the controller is finished.
        enabledState.setEnabled(!controller.isFinished());
    }
    ComboBoxModel addressModel;
    public static boolean isLowMemory() {
        final File file14 = new File("jre1.4");
        if (file14.isDirectory()) {
            final File file16 = new File("jre1.6");
            file16.isDirectory();
        }
        // True when the JVM's maximum heap is below 100,000,000 bytes.
        return Runtime.getRuntime().maxMemory() < 100000000L;
    }
    
    public final void dispose() {
        // Undoes the constructor's listener registration and the start of connectionState.
        controller.removeListener(controllerListener);
        connectionState.stop();
    }
    
    /** Moves the table selection by the given number of rows, clamped to the table. */
    void moveSelection(int offset) {
        // Example: with row 3 selected and offset -5 the result is max(0, -2) = 0. With no
        // selection (-1) and offset 1 it is row 0, and an empty table also yields 0.
        final int selected = Math.max(0, Math.min(addressTable.getSelectedRow() + offset,
            addressTable.getRowCount() - 1));
        addressTable.getSelectionModel().setSelectionInterval(selected, selected);
    }
    
    void connect() {
        // Moves keyboard focus on from the current component before the field's text is read.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().focusNextComponent();
        // The typed text, not the table selection, becomes the host model's selected item; the
        // controller then syncs its host from that selection.
        addressModel.setSelectedItem(ipAddressField.getText());
        controller.syncHostFromSelection();
    }
    
    void cancel() {
        controller.markFinished();
    }

    /** Connects to the entered host, as the connect button, Enter and a double-click do. */
    void acceptWithValidation() {
        connect();
    }

    /** Ends the startup without connecting, as the cancel buttons do. */
    void acceptNoDiscovery() {
        cancel();
    }

    /**
     * Same as moveSelection; offset is counted in rows.
     */
    void changeTableSelection(int offset) {
        moveSelection(offset);
    }
}
