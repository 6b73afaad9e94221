/*
 * Hosts a service viewer above a panel for choosing how a software pack is applied, and reacts to
 * changes in the loading model by refreshing that panel and showing, filling or hiding a
 * confirmation dialog. unsubscribe resolves the two models named by createComponents from the
 * registry, keeps the measurement service in model2, rebuilds the viewer from the controller's
 * publisher source and then calls dispatchEvent. onItemChanged and ActivationPanel both read
 * model2 and viewer, so unsubscribe has to run first. Activation shows the details panel only for
 * accounts with the execute flag.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.ClassPriorityRegistry;
import unnamed.ConfigurablePanel;
import unnamed.ConfirmationDialog;
import unnamed.ExchangeMonitor;
import unnamed.FormLayout;
import unnamed.HexCodec;
import unnamed.LayoutSpec;
import unnamed.MainFrame;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.ServicePanel;
import unnamed.Strings;
import unnamed.TerminalController;
import unnamed.ValidityGroup;
import unnamed.ViewModelType;

import wmt.common.app.BrandingConfig;
import wmt.common.app.UserAccount;

public final class ActivationDialog extends ConfigurablePanel {
	/**
	 * Shared with ActivationPanel, which uses it for the first tab's title and the rollback tab's
	 * heading.
	 */
	public static final String title = Strings.ACTIVATION_TITLE.format(new String[0]);
	/**
	 * Summary texts are built once when the class loads. ActivationPanel.updateSummary shows the
	 * one matching the selected radio; the radios' own tooltips use only the first part.
	 */
	static final String loadTooltip = Strings.LOAD_RADIO_TOOLTIP.format(new String[0])
				+ Strings.SUMMARY_JOINER.format(new String[0]) + " " + Strings.SUMMARY_SUFFIX.format(new String[0]);
	static final String activateOnlyTooltip = Strings.ACTIVATE_ONLY_RADIO_TOOLTIP.format(new String[0])
				+ Strings.SUMMARY_JOINER.format(new String[0]) + " " + Strings.SUMMARY_SUFFIX.format(new String[0]);
	/**
	 * Used only as the rollback radio's tooltip; the rollback tab's message is built separately.
	 */
	static final String rollbackTooltip = Strings.ROLLBACK_TOOLTIP_START.format(new String[0]) + " "
			+ Strings.ROLLBACK_TOOLTIP_MIDDLE.format(new String[0]) + " " + Strings.SUMMARY_SUFFIX.format(new String[0]);
	static final String preloadTooltip = Strings.PRELOAD_ONLY_RADIO_TOOLTIP.format(new String[0]) + " "
			+ Strings.PRELOAD_SUMMARY_MIDDLE.format(new String[0]) + " " + Strings.PRELOAD_SUMMARY_END.format(new String[0]);

	/**
	 * Null until unsubscribe runs. ActivationPanel reaches it through owner.model2 to read state,
	 * store the chosen mode and load files.
	 */
	wmt.common.components.MeasurementService model2 = null;
	/**
	 * Groups the viewer area and the details panel. Its enabled state follows model2 validity in
	 * onItemChanged, its visibility follows onStateChanged, and close validates it.
	 */
	private final ValidityGroup switcher = new ValidityGroup();
	private final JPanel contentPanel = new JPanel(new BorderLayout());
	
	private static final ModelIdentifier publisherSourceKey = new ModelIdentifier(
			ViewModelType.softwareLoadingViewModel, ProtectionType2.DEFAULT);
	private static final ModelIdentifier publisherDataKey = new ModelIdentifier(
			ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
	/**
	 * Returned by createComponents; unsubscribe looks up the same two keys in the registry.
	 */
	private static final ModelIdentifier[] requiredKeys =
	{publisherSourceKey, publisherDataKey};
	
	ConfirmationDialog dialog;
	
	/**
	 * Shared with ActivationPanel's change button, which opens it in the folder of the currently
	 * loaded file.
	 */
	final JFileChooser fileChooser;
	private final ActivationPanel detailsPanel;
	/**
	 * Option 0 (proceed) is the only answer confirmStart accepts; option 1 is the default.
	 */
	static final String[] optionLabels =
	{Strings.PROCEED_OPTION.format(new String[0]), Strings.NO_OPTION.format(new String[0])};

	/**
	 * Replaced on each unsubscribe. Its items become the details panel's publisher, and canStart
	 * asks it about pending versions.
	 */
	ServicePanel viewer;

	private static final String yesLabel = Strings.YES_OPTION.format(new String[0]);
	private static final String noLabel = Strings.NO_OPTION.format(new String[0]);

	public ActivationDialog(Frame parent, ExchangeMonitor environment) {
		new ClassPriorityRegistry();
		fileChooser = new JFileChooser();
		detailsPanel = new ActivationPanel(this, environment);
		dialog = new DismissableDialog(this, parent);
		
		switcher.add(contentPanel);
		switcher.add(detailsPanel);
		// Stays disabled until onItemChanged first sees a valid model.
		switcher.setEnabled(false);
		
		fileChooser.setFileFilter(new SwpackFileFilter());
		fileChooser.setMultiSelectionEnabled(false);
		fileChooser.setName("FileChooserDialog");

		// layout
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		setLayout(new FormLayout());
		// The content panel (row 1) takes all spare space and leaves 12 px below it; the details
		// panel (row 2) keeps its preferred height.
		add(contentPanel, new LayoutSpec(0, 1, 1, 1, 1.0, 1.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 12, 0), 0, 0));
		add(detailsPanel, new LayoutSpec(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH,
                new Insets(0, 0, 0, 0), 0, 0));
		// Stays hidden until onActivate checks the account's execute flag.
		detailsPanel.setVisible(false);
	}

	protected final ModelIdentifier[] createComponents() {
		return requiredKeys;
	}

	public final void unsubscribe(ModelRegistry reg) {
		wmt.common.components.MeasurementService componentList = (wmt.common.components.MeasurementService) reg.find(publisherSourceKey);
		
		// Fails before model2 is assigned, so a missing source model leaves the previous model2 in
		// place.
		if(componentList == null) throw new NullPointerException();
		model2 = componentList;
		
		TerminalController loadingInfo = (TerminalController) reg.find(publisherDataKey);
		Scope publisherSource = new Scope(loadingInfo.getPublisherSource());
		// Clearing first means each call replaces the viewer instead of stacking a second one.
		contentPanel.removeAll();
		
		viewer = new ServicePanel(publisherSource);
		contentPanel.add(viewer.getPanel(), BorderLayout.CENTER);
		
		dispatchEvent(reg);
	}

	protected final void onActivate() {
		super.onActivate();
		// Only accounts with the execute flag see the mode and start controls; onDeactivate hides
		// them again.
		detailsPanel.setVisible(UserAccount.create().hasExecuteFlag());
	}

	protected final void onDeactivate() {
		super.onDeactivate();
		detailsPanel.setVisible(false);
	}

    public final void close() {
		switcher.validate();
		super.close();
	}

	/**
	 * Any change sets the switcher's enabled state from model2 validity. The rest runs only for a
	 * valid change coming from model2 itself: canClose initialises and shows the dialog; failing
	 * that, isLoaded shows it with the loaded names; otherwise the dialog is hidden.
	 */
	public final void onItemChanged(wmt.common.framework.ModelChangeNotifier model, wmt.common.framework.AttributeEvent evt) {
        boolean enabled = model2.isModelValid();
		switcher.setEnabled(enabled);
        
		if(model == model2 && model2.isModelValid()) {
			detailsPanel.setPublisher(viewer.getItems());
			
			detailsPanel.refresh();
			
			if(model2.canClose()){
				dialog.initComponents();
				// invokeLater queues the frame task, so in the isLoaded branch showMessage below
				// runs before the task does.
				showDeferredDialog();
        	}
			else if(model2.isLoaded()) {
				showDeferredDialog();
				
				dialog.showMessage(Strings.LOADING_MESSAGE_TITLE.format(new String[0]), model2.getNames());
			}
			else {
				dialog.hide();
			}
		}
	}

	private void showDeferredDialog() {
		// runs later on the event dispatch thread
		EventQueue.invokeLater(new ShowFrameTask(this));
	}

	protected final void onStateChanged(boolean active) {
		super.onStateChanged(active);
		switcher.setVisible(active);
	}

	/**
	 * Wraps the text at 60 characters and returns the chosen index: 0 for yes, 1 for no, or
	 * JOptionPane.CLOSED_OPTION (-1) if the window is closed. No is the default.
	 */
	public static int showConfirmDialog(wmt.common.framework.LedStatus part) {
		String message = Strings.CONFIRM_DIALOG_MESSAGE.format(new String[0])
				+ Strings.CONFIRM_DIALOG_VENDOR.format(new String[0]) + " " + BrandingConfig.getCompanyName() + ".";
		message = HexCodec.wrap(message, 60);
		
		return JOptionPane.showOptionDialog(MainFrame.getMainFrame(), message, part.getTitle(),
	            JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
	            new String[]{yesLabel, noLabel}, noLabel);
	}

	final void continueLoading() {
		// Clearing model2 is how loading goes on after the user resumes.
		model2.clear();
	}

	/**
	 * Confirming the loading dialog lets the loading go on, as the resume button does.
	 */
	static void resumeLoading(ActivationDialog dialog) {
		dialog.continueLoading();
	}
}
