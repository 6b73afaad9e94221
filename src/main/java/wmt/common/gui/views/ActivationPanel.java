/*
 * Builds the two-tab control panel for applying a software pack. The first tab offers load and
 * activate, load only or activate only, with a version field, a change button and a mode summary.
 * The second tab offers rollback. Every query and change goes through owner.model2, so the owner's
 * unsubscribe must have run before refresh or any handler. Radio and change-button events reach
 * handleAction, which resets enabled states, stores the chosen ActionMode in model2 and refreshes
 * the summary. refresh is the full update the owner runs on each valid model change.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import unnamed.ActionMode;
import unnamed.ButtonMirror;
import unnamed.ExchangeMonitor;
import unnamed.FormLayout;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.SpacerPanel;
import unnamed.Strings;

import wmt.common.app.BrandingConfig;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.utilities.PortalLookAndFeel;

final class ActivationPanel extends ToggleGroupPanel {
	private final JLabel titleLabel = new JLabel();
	private final JLabel infoLabel = new JLabel();
	private final JTextField versionField = new JTextField();
	/**
	 * Kept at package level so handleAction can compare it with the event source.
	 */
	final JButton changeButton = new JButton();
	/**
	 * Each mirror's template is set up once. createButtonPanel asks each mirror for a new button
	 * for each tab, and enabling goes through the template.
	 */
	private final ButtonMirror startControl = new ButtonMirror();
	/**
	 * Its button starts hidden.
	 */
	final ButtonMirror resumeControl = new ButtonMirror();
	private final ButtonMirror stopControl = new ButtonMirror();
	/**
	 * Shows the summary for whichever first-tab radio is selected.
	 */
	private final MessagePanel statusPanel = new MessagePanel();
	
	// radio
	final JRadioButton loadRadio = new JRadioButton();
	final JRadioButton preloadOnlyRadio = new JRadioButton();
	final JRadioButton activateOnlyRadio = new JRadioButton();
	
	// rollback
	final JRadioButton rollbackRadio = new JRadioButton();
	private JLabel headingLabel = new JLabel(ActivationDialog.title);
	
	private ToggleGroupPanel versionPanel;
	private JTabbedPane tabbedPane;
	
	private final ExchangeMonitor environment;
	final ActivationDialog owner;
	
	/**
	 * Set by setPublisher from the viewer's items.
	 */
	portal.publishers.Table publisher;
	/**
	 * One binder is reused by every setPublisher call.
	 */
	private portal.ui.widgets.WidgetUpdateHelper publisherBinder = new  portal.ui.widgets.WidgetUpdateHelper();
	
	protected wmt.common.framework.LedStatus model;
	
    public ActivationPanel(ActivationDialog dialog, ExchangeMonitor monitor) {
    	super(new FormLayout());
    	owner = dialog;
        environment = monitor;
        
        // Links the environment's enabled state to this panel through a ReloadAction; the helper
        // itself is not kept.
        new portal.ui.widgets.WidgetUpdateHelper().attach(environment.getEnabledState(),
           this, new ReloadAction(this, dialog));
        // A single listener serves the four radios and the change button; handleAction tells them
        // apart by source.
        EventForwardListener listener = new EventForwardListener(this, dialog);
                
        titleLabel.setText(ActivationDialog.title);
        infoLabel.setText(Strings.VERSION_LABEL.format(new String[0]));
        
        // Load and activate, load only and activate only exclude one another, and load and
        // activate is selected by default.
        ButtonGroup group = new ButtonGroup();
        group.add(loadRadio);
        group.add(preloadOnlyRadio);
        group.add(activateOnlyRadio);
        
        loadRadio.setSelected(true);
        loadRadio.setText(Strings.LOAD_RADIO_TEXT.format(new String[0]));
        loadRadio.setToolTipText(Strings.LOAD_RADIO_TOOLTIP.format(new String[0]));
        loadRadio.setName("loadRadio");
        loadRadio.addActionListener(listener);
        loadRadio.setMnemonic('t');
        
        activateOnlyRadio.setText(Strings.ACTIVATE_ONLY_RADIO_TEXT.format(new String[0]));
        activateOnlyRadio.setToolTipText(Strings.ACTIVATE_ONLY_RADIO_TOOLTIP.format(new String[0]));
        activateOnlyRadio.setName("activateOnlyRadio");
        activateOnlyRadio.addActionListener(listener);
        activateOnlyRadio.setMnemonic('A');
        
        rollbackRadio.setText(Strings.ROLLBACK_RADIO_TEXT.format(new String[0]));
        rollbackRadio.setToolTipText(ActivationDialog.rollbackTooltip);
        rollbackRadio.setName("rollbackRadio");
        rollbackRadio.addActionListener(listener);
        rollbackRadio.setMnemonic('R');
        
        // Rollback sits alone in its own group, so once selected it stays selected and is the only
        // choice on its tab.
        group = new ButtonGroup();
        group.add(rollbackRadio);
        rollbackRadio.setSelected(true);
        
        preloadOnlyRadio.setText(Strings.PRELOAD_ONLY_RADIO_TEXT.format(new String[0]));
        preloadOnlyRadio.setToolTipText(Strings.PRELOAD_ONLY_RADIO_TOOLTIP.format(new String[0]));
        preloadOnlyRadio.setName("preloadOnlyRadio");
        preloadOnlyRadio.addActionListener(listener);
        preloadOnlyRadio.setMnemonic('n');
        
        statusPanel.setMessageIcon(Icons.STATUS_ICON.loadIconFor(this, false));
        statusPanel.setPreferredSize(new Dimension(0, 50));
        statusPanel.setFont(PortalLookAndFeel.getUserTextFont());
        
        // Read-only and not focusable; only refresh fills it, from model2's description.
        versionField.setColumns(25);
        versionField.setEditable(false);
        versionField.setFocusable(false);
        versionField.setName("SoftwareVersionText");
        
        changeButton.setText(Strings.CHANGE_BUTTON_TEXT.format(new String[0]));
        changeButton.addActionListener(listener);
        changeButton.setMnemonic('l');
        changeButton.setName("ChangeButton");
        changeButton.setToolTipText(Strings.CHANGE_BUTTON_TOOLTIP.format(new String[0]));
		
		JButton button = startControl.getTemplate();
		button.setText(Strings.START_BUTTON_TEXT.format(new String[0]));
		button.setIcon(Icons.loadIcon(this, "play16.gif"));
		button.setFocusable(false);
		button.setMnemonic('s');
		button.setName("StartButton");
		button.setToolTipText(Strings.START_BUTTON_TOOLTIP.format(new String[0]));
        // The start button's clicks go to a ConditionalActionListener that is given both this
        // panel and the dialog.
        button.addActionListener(new ConditionalActionListener(this, dialog));
		
        button = resumeControl.getTemplate();
        button.setText(Strings.RESUME_BUTTON_TEXT.format(new String[0]));
		button.setIcon(Icons.loadIcon(this, "play16.gif"));
		button.setFocusable(true);
		button.setVisible(false);
		button.addActionListener(new IndexedActionListener(this, dialog));
		
		button = stopControl.getTemplate();
		button.setText(Strings.STOP_BUTTON_TEXT.format(new String[0]));
        button.setIcon(Icons.loadIcon(this, "stop16.gif"));
        button.setFocusable(false);
        button.setMnemonic('p');
        button.setName("StopButton");
        button.setToolTipText(Strings.STOP_BUTTON_TOOLTIP.format(new String[0]));
        button.addActionListener(new RefreshActionListener3(this, dialog));
        
		// border
		loadRadio.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
		preloadOnlyRadio.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
		activateOnlyRadio.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
		rollbackRadio.setBorder(BorderFactory.createEmptyBorder(1, 2, 1, 2));
		
		final ActivationPanel host = this;
		// The field stretches to fill the space and the change button sits at its right.
		ToggleGroupPanel panel = new ToggleGroupPanel(new BorderLayout(6, 6));
        panel.add(versionField, BorderLayout.CENTER);
        panel.add(changeButton, BorderLayout.EAST);
		versionPanel = panel;
		
		panel = new ToggleGroupPanel(new FormLayout());
		PortalLookAndFeel.applyPadding(panel);
		// First tab grid: column 0 holds the title and the three radios in rows 0 to 3; a spacer
		// at row 4 of column 1 takes the spare space; column 2 holds the version label and field;
		// column 3 holds the buttons.
		panel.add(titleLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(loadRadio, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(preloadOnlyRadio, new LayoutSpec(0, 2, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(activateOnlyRadio, new LayoutSpec(0, 3, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(new SpacerPanel(), new LayoutSpec(1, 4, 1, 1, 1.0, 1.0,
                GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(infoLabel, new LayoutSpec(2, 0, 1, 1, 0.0, 0.0,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 0), 0, 0));
        panel.add(versionPanel, new LayoutSpec(2, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                new Insets(0, 0, 0, 6), 0, 0));
        panel.add(host.createButtonPanel(), new LayoutSpec(3, 1, 1, 1, 0.0, 0.0,
                GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        panel.add(statusPanel, new LayoutSpec(0, 5, 0, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));
		ToggleGroupPanel tab1 = panel;
		
		final ActivationPanel host2 = this;
		panel = new ToggleGroupPanel(new FormLayout());
		PortalLookAndFeel.applyPadding(panel);
		// The rollback tab's message is fixed here and is never changed by updateSummary.
		MessagePanel panel2 = new MessagePanel();
    	panel2.setPreferredSize(new Dimension(0, 50));
    	panel2.setFont(PortalLookAndFeel.getUserTextFont());
		panel2.setMessageIcon(Icons.ROLLBACK_ICON.loadIconFor(this, false));
		panel2.setMessage(Strings.ROLLBACK_SUMMARY.format(new String[0]) + " "
				+ Strings.SUMMARY_SUFFIX.format(new String[0])
				+ Strings.ROLLBACK_SUMMARY_END.format(new String[0]));
        panel.add(host2.headingLabel, new LayoutSpec(0, 0, 1, 1, 0.0, 0.0,
        		GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 84), 0, 0));

        panel.add(host2.rollbackRadio, new LayoutSpec(0, 1, 1, 1, 0.0, 0.0,
        		GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 6, 0), 0, 0));

        panel.add(new SpacerPanel(), new LayoutSpec(0, 2, 1, 1, 1.0, 1.0,
        		GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // Spans three columns, so it runs under the radio, the spacer column and the buttons.
        panel.add(panel2, new LayoutSpec(0, 3, 3, 1, 1.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.BOTH, new Insets(12, 0, 0, 0), 0, 0));

        // A second button row is built because a Swing component can have only one parent; both
        // rows come from the same three mirrors.
        panel.add(host2.createButtonPanel(), new LayoutSpec(2, 1, 1, 1, 0.0, 0.0,
        		GridBagConstraints.NORTHEAST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
		ToggleGroupPanel tab2 = panel;

		// Tab order matters: index 0 is load and index 1 is rollback, and applySelection and
		// updateSummary test for index 0.
		tabbedPane = new JTabbedPane(SwingConstants.BOTTOM);
		tabbedPane.addTab(Strings.LOAD_TAB_TITLE.format(new String[0]), tab1);
		tabbedPane.addTab(Strings.ROLLBACK_TAB_TITLE.format(new String[0]), tab2);
		tabbedPane.addChangeListener(new ChangeForwarder(this, dialog));

        add(tabbedPane, new LayoutSpec(0, 3, 1, 2, 1.0, 0.0, GridBagConstraints.WEST,
        		GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
        // The tabs must exist by now, because updateSummary reads the selected index. With load
        // selected by default, the status panel starts on the load summary.
        updateSummary();
    }

    public final void setPublisher(portal.publishers.Table publisher) {
		this.publisher = publisher;
		// The binder ties the new publisher to the tabbed pane, using a SelectionUpdater for this
		// panel.
		publisherBinder.attach(this.publisher, tabbedPane, new SelectionUpdater(this));
	}

    /**
     * Start, resume and stop from left to right, with 6 px between them.
     */
    private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FormLayout());
		panel.add(this.startControl.createButton(), new LayoutSpec(0, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
		panel.add(this.resumeControl.createButton(), new LayoutSpec(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 6), 0, 0));
		panel.add(this.stopControl.createButton(), new LayoutSpec(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		return panel;
	}

    final void updateEnabledState() {
		// Every control below follows this flag.
		boolean editable = owner.model2.isEditable();
		// The version controls also need load, or load only, selected in the first group. For
		// example, with editable true and activate only selected, the version panel and its label
		// are disabled while every radio stays enabled.
		boolean selected = loadRadio.isSelected()
				|| preloadOnlyRadio.isSelected();
		setComponentEnabled(preloadOnlyRadio, editable);
		setComponentEnabled(versionPanel, editable && selected);
		setComponentEnabled(infoLabel, editable && selected);
		setComponentEnabled(loadRadio, editable);
		setComponentEnabled(activateOnlyRadio, editable);
		setComponentEnabled(rollbackRadio, editable);
		setComponentEnabled(titleLabel, editable);
		setComponentEnabled(headingLabel, editable);
	}

    /**
     * Picks the mode from the tab and then the radio. For example, tab 0 with load only selected
     * gives LOAD. On tab 1 with rollback unselected, mode stays null and null is passed on.
     */
    final void applySelection() {
		ActionMode mode = null;
		
		if(tabbedPane.getSelectedIndex() == 0) {
			if(activateOnlyRadio.isSelected()) {
				mode = ActionMode.ACTIVATE;
			} else if(preloadOnlyRadio.isSelected()) {
				mode = ActionMode.LOAD;
			} else if(loadRadio.isSelected()) {
				assert loadRadio.isSelected();
				mode = ActionMode.LOAD_AND_ACTIVATE;
			}
		} else {
			if(rollbackRadio.isSelected()) {
				mode = ActionMode.ROLLBACK;
			}
		}
		
		owner.model2.setSettings(mode);
	}

    /**
     * On the rollback tab nothing is set, so the status panel keeps its last first-tab summary.
     */
    final void updateSummary() {
		if(tabbedPane.getSelectedIndex() == 0) {
			appendIfSelected(statusPanel, loadRadio, ActivationDialog.loadTooltip);
			appendIfSelected(statusPanel, preloadOnlyRadio, ActivationDialog.preloadTooltip);
			appendIfSelected(statusPanel, activateOnlyRadio,
					ActivationDialog.activateOnlyTooltip);
		}
	}

    /**
     * Replaces the panel's message when the radio is selected and leaves it untouched otherwise.
     * Since the group allows one selection, one call at most sets text.
     */
    private static void appendIfSelected(MessagePanel panel, JRadioButton radio,
			String string) {
		if(radio.isSelected()) {
			panel.setMessage(string);
		}
	}

    /**
     * Sets the text and colour first, then updates start, stop, enabled states and the summary.
     * The text is black when model2 is active and dark gray otherwise.
     */
    public final void refresh() {
		this.versionField.setText(owner.model2.getDescription());
		
		if(owner.model2.isActive()) {
			this.versionField.setForeground(Color.black);
		} else {
			this.versionField.setForeground(Color.darkGray);
		}
		
		updateStartButton();
		updateStopButton();
		updateEnabledState();
		updateSummary();
	}

    final void updateStartButton() {
		// For example, a modified model gives a disabled start button while the environment is
		// active, and an enabled one once it is not.
		boolean enabled = owner.model2.isModified()
				&& !this.environment.isActive();
		setComponentEnabled(this.startControl.getTemplate(), enabled);
	}

    final void updateStopButton() {
		// Stop follows the same rule as start, with canStop in place of isModified.
		boolean enabled = owner.model2.canStop()
				&& !this.environment.isActive();
		setComponentEnabled(this.stopControl.getTemplate(), enabled);
	}

    // Handles the change button and the mode radio buttons.
    final void handleAction(ActionEvent event) {
		// The chooser opens in the folder of the current file only when that file exists. On
		// approval the file is loaded and the method returns; a ComponentException shows an error
		// dialog with its message instead. Cancelling changes nothing.
		if(event.getSource() == changeButton) {
			File file = owner.model2.getFile();
			if(file != null && file.exists()) {
				owner.fileChooser.setCurrentDirectory(file.getParentFile());
			}
			if(owner.fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
				File selectedFile = owner.fileChooser.getSelectedFile();
				try {
					owner.model2.load(selectedFile);
					return;
				} catch(wmt.common.components.ComponentException ex) {
					JOptionPane.showMessageDialog(MainFrame.getMainFrame(),
							Strings.PACKAGE_FILE_ERROR.format(new String[0]) + " " + ex.getMessage() + "\n",
							"Error", JOptionPane.ERROR_MESSAGE);
				}
			}
			return;
		}
		// The steps run in this order: enabled states from the new selection, then the mode into
		// model2, then the summary. Sources other than these and the change button are ignored.
		if(event.getSource() == loadRadio || event.getSource() == activateOnlyRadio
				|| event.getSource() == preloadOnlyRadio || event.getSource() == rollbackRadio) {
			updateEnabledState();
			applySelection();
			updateSummary();
		}
	}

    final boolean canStart() {
		// An invalid package blocks start before the viewer is asked about the target.
		// The package is valid once a pack is loaded (the service keeps none after a failed load).
		if(!owner.model2.isActive()) {
			return false;
		}
		// The target is the pack's version; the viewer refuses it while a unit already runs a newer
		// one.
		wmt.common.framework.VersionNumber target = owner.model2.getType();
		return !owner.viewer.hasPendingBefore(target);
	}

    /**
     * Returns true only for Proceed (index 0). No, or closing the window (-1), gives false, and No
     * is the default button.
     */
    final boolean confirmStart() {
		if(JOptionPane.showOptionDialog(owner,
				Strings.START_CONFIRM_MESSAGE.format(new String[0])
						+ Strings.START_CONFIRM_DETAIL.format(new String[0])
						+ Strings.START_CONFIRM_VENDOR.format(new String[0])
						+ BrandingConfig.getCompanyName() + ".\n\n",
				Strings.START_CONFIRM_TITLE.format(new String[0]),
				JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE, null,
				ActivationDialog.optionLabels, ActivationDialog.optionLabels[1]) == 0) {
			return true;
		}
		return false;
	}
}
