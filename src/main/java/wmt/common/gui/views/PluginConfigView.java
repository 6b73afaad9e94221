/*
 * Shows a plugin's configuration screen: a module selector with its label on top, an availability
 * status view, and a body whose card layout holds the module content, a missing-FPGA notice or a
 * missing-licence notice. The constructor derives value cells from the module selector and
 * attaches helper updaters, each redrawing one part when its cells publish. Selection changes
 * reach a ResetHandler registered by refreshContext. onItemChanged unregisters it, tells every
 * registered ResultListener2 the current screen and module, and then registers it again. The
 * static bridges let package helpers reach private state, and the static registry maps device
 * types to scope resolvers for all instances.
 */
package wmt.common.gui.views;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import portal.publishers.BooleanOrOperator;
import portal.publishers.LazyPublisher;
import portal.publishers.Operations;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import portal.ui.widgets.WidgetUpdateHelper;

import unnamed.GuiManager;
import unnamed.ActionEventMulticaster2;
import unnamed.ActionManager;
import unnamed.BaseAction;
import unnamed.CachingDatabase;
import unnamed.Checks;
import unnamed.ComponentRegistry;
import unnamed.ConfigAlarmType;
import unnamed.ConfigurablePanel;
import unnamed.ContextBinding;
import unnamed.DataSourceAdapter;
import unnamed.EmptyPanel;
import unnamed.FieldPublisherFactory;
import unnamed.FormLayout;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.OptionalText;
import unnamed.PanelFactory;
import unnamed.ProtectionInfo;
import unnamed.ProtectionType2;
import unnamed.Refreshable;
import unnamed.Scope;
import unnamed.ScopeResolver;
import unnamed.ScreenIdentifier;
import unnamed.SlotProtectionManager;
import unnamed.Strings;
import unnamed.SwitchablePanel;
import unnamed.TerminalController;
import unnamed.TreeRuleBase;
import unnamed.ValidityGroup;
import unnamed.ViewContainer;
import unnamed.ViewModelType;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.AvailabilityDetails;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.ManagedComponent2;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.TitledIcon;
import wmt.common.gui.utilities.GridBagBuilder;
import wmt.common.gui.utilities.Icons;

public final class PluginConfigView extends ConfigurablePanel implements ViewContainer {
	/**
	 * Receives the listeners added through addActionListener and setEnvironment.
	 */
	final ActionEventMulticaster2 listenerList = new ActionEventMulticaster2();
	final CardLayout cardLayout = new CardLayout();
	/**
	 * The constructor registers its three cards under FPGA_NOT_MISSING, FPGA_MISSING and
	 * LICENCE_MISSING.
	 */
	final JPanel cardPanel = new JPanel(cardLayout);
	/**
	 * Alignment 2 is SwingConstants.LEFT. The text joins the FPGA label prefix, one space and the
	 * unavailable-FPGA alarm label.
	 */
	private final JLabel statusLabel = new JLabel(new StringBuffer().append(Strings.fpgaLabelPrefix.format(new String[0])).append(" ").append(ConfigAlarmType.FPGA_UNAVAILABLE.getLabel()).toString(), Icons.warning.getIcon(), 2);
	final JPanel contentPanel = new JPanel();
	final WidgetUpdateHelper updateBinder = new WidgetUpdateHelper();
	private final WidgetUpdateHelper moduleBinder = new WidgetUpdateHelper();
	final DisabledComponentPanel statusView = new DisabledComponentPanel(this, Strings.componentUnavailable.format(new String[0]), Icons.unavailable);
	final JComponent wrappedStatus = PanelFactory.createCenterPanel(statusView);
	private final JPanel bodyPanel = new JPanel();
	final JLabel moduleLabel = new JLabel();
	/**
	 * Holds only statusView, and onStateChanged shows or hides it along with the panel's state.
	 */
	private final ValidityGroup enabler = new ValidityGroup();
	private static final ModelIdentifier defaultColumn = new ModelIdentifier(ViewModelType.unresolvedModel, ProtectionType2.DEFAULT);
	private static final ModelIdentifier defaultColumns[] = {defaultColumn};
	/**
	 * Static, so it is shared by all instances. Registering a device type again replaces its
	 * earlier resolver.
	 */
	static final Map registry = new HashMap();
	final String pluginName;
	final TreeRuleBase sourceContext;
	final SwitchablePanel moduleSelector;
	/**
	 * refreshContext registers it with moduleSelector, and onItemChanged removes it at the start.
	 */
	private Refreshable selectionHandler;
	/**
	 * A set, so adding the same listener twice keeps only one entry.
	 */
	private final Set changeListeners = new HashSet();
	/**
	 * Set by showSelection. onItemChanged reads its name, so a screen must be shown before an item
	 * change arrives.
	 */
	private ScreenIdentifier selection;
	private final TerminalController host;
	final SlotProtectionManager availabilityService;
	final ComponentRegistry statusService;
	final ValueCell scalarSource;
	Runnable pendingUpdate;
	final JLabel headerLabel = new JLabel(Strings.headerText.format(new String[0]), Icons.info.getIcon(), 10);
	final JLabel messageLabel = new JLabel("", Icons.info.getIcon(), 10);
	LazyPublisher contentSource;
	final boolean readOnly;
	/**
	 * isAvailable uses this to decide whether a slot must be active to count as available.
	 */
	private final RefreshRequest displayMode;
	final JPanel rightPanel = new JPanel(new BorderLayout());
	ValueCell dataStream;
	private final WidgetUpdateHelper visibilityBinder = new WidgetUpdateHelper();

	public PluginConfigView(TerminalController terminalcontroller, Scope scope, String s, TreeRuleBase treerulebase)
	{
		this(terminalcontroller, scope, s, treerulebase, false, RefreshRequest.needOdu);
	}

	public static void registerResolver(ScopeResolver resolver, DeviceType... deviceTypes)
	{
		// Each listed device type maps to the same resolver, and an empty list registers nothing.
		for(int i = 0; i < deviceTypes.length; i++)
		{
			DeviceType devicetype = deviceTypes[i];
			registry.put(devicetype, resolver);
		}

	}

	public PluginConfigView(TerminalController terminalcontroller, Scope scope, String s, TreeRuleBase treerulebase, boolean flag, RefreshRequest refreshrequest)
	{
		// If a menu action named s exists, the label carries its display name; otherwise a generic
		// module label is used. In both cases one space is appended.
		BaseAction baseaction = ActionManager.getInstance().getMenuItem(s);
		String moduleText = (new StringBuffer()).append(baseaction == null ? Strings.moduleLabel.formatPlain(new String[0]) : Strings.namedModuleLabel.formatPlain(new String[] {
					baseaction.getDisplayName()
				})).append(" ").toString();
		host = terminalcontroller;
		readOnly = flag;
		displayMode = refreshrequest;
		Checks.requireNonNull(s, treerulebase);
		availabilityService = SlotProtectionManager.getInstance(scope);
		statusService = ComponentRegistry.forScope(scope);
		pluginName = s;
		moduleSelector = new SwitchablePanel(scope, treerulebase);
		ValueCell valuecell = moduleSelector.getOutputSource();
		scalarSource = DataSourceAdapter.createProvider(scope);
		sourceContext = treerulebase;
		JPanel jpanel = new JPanel(new BorderLayout());
		cardPanel.add(jpanel, "FPGA_NOT_MISSING");
		cardPanel.add(PanelFactory.createNorthPanel(statusLabel), "FPGA_MISSING");
		cardPanel.add(PanelFactory.createNorthPanel(messageLabel), "LICENCE_MISSING");
		jpanel.add(contentPanel);
		headerLabel.setVisible(false);
		ValueCell valuecell1 = moduleSelector.getSelectionSource();
		// Read-only views get OptionalText.EMPTY instead of a field cell for the selected context.
		if(readOnly) {
			dataStream = OptionalText.EMPTY;
		} else {
			dataStream = FieldPublisherFactory.forContext(scope, ContextBinding.createContext(valuecell1));
		}
		contentSource = new LazyPublisher(new EnabledPredicate(this, valuecell1, scope));
		// Re-evaluates for the selected context when the component registry or the selection
		// changes.
		visibilityBinder.attachAll(new Stateful[] {
			statusService, valuecell1
		}, this, new ContextIdUpdater(this, valuecell1));
		// The card updater reruns when the lazy content predicate or dataStream publishes.
		new WidgetUpdateHelper().attachAll(new Subscribable[] {
			contentSource, dataStream
		}, cardPanel, new StatusCardUpdater(this));
		// The content starts hidden, and nothing in this class makes it visible, so that is left
		// to the helpers given this view.
		contentPanel.setVisible(false);
		moduleBinder.attach(valuecell1, bodyPanel, new ContentRefresher(this, valuecell1, scope));
		// Reruns on changes to either service, the selection or the selector's output.
		updateBinder.attachAll(new Subscribable[] {
			statusService, availabilityService, valuecell1, valuecell
		}, bodyPanel, new StateUpdater(this, valuecell, valuecell1));
		enabler.add(statusView);
		enabler.setEnabled(true);
		setName("PluginConfigView");
		bodyPanel.setLayout(new BorderLayout());
		bodyPanel.add(cardPanel, "Center");
		contentPanel.setLayout(new BorderLayout());
		moduleLabel.setText(moduleText);
		moduleLabel.setName((new StringBuffer()).append(getName()).append("ModuleLabel").toString());
		moduleLabel.setToolTipText(Strings.moduleTooltip.format(new String[0]));
		moduleLabel.setLabelFor(moduleSelector);
		moduleSelector.setRequestFocusEnabled(true);
		moduleSelector.setToolTipText(Strings.moduleTooltip.format(new String[0]));
		moduleSelector.setName("ModuleCombo");
		// Must be set before refreshContext, which registers it with the selector.
		selectionHandler = new ResetHandler(this);
		refreshContext();
		setLayout(new BorderLayout(6, 6));
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
		headerLabel.setBorder(BorderFactory.createEmptyBorder(16, 6, 0, 0));
		JPanel jpanel1 = new JPanel(new FormLayout());
		jpanel1.add(moduleLabel, (new GridBagBuilder(0, 0, (byte) 0)).anchorSouthWest().getConstraints());
		jpanel1.add(moduleSelector, (new GridBagBuilder(1, 0, (byte) 0)).getConstraints());
		jpanel1.add(new EmptyPanel(), (new GridBagBuilder(2, 0, (byte) 0)).expandBoth().getConstraints());
		JPanel jpanel2 = PanelFactory.createNorthPanel(jpanel1);
		JPanel jpanel3 = new JPanel(new BorderLayout());
		jpanel3.add(jpanel2, "West");
		jpanel3.add(rightPanel, "East");
		add(headerLabel, "North");
		// The top row holds the module label and selector at the west and rightPanel at the east.
		// Beneath it, the status view sits above bodyPanel.
		add(PanelFactory.createNorthCenterPanel((Component) jpanel3, (Component) PanelFactory.createNorthCenterPanel((Component) wrappedStatus, (Component) bodyPanel)), "Center");
	}

	protected final ValueCell createStatusScalar(Scope scope)
	{
		return CachingDatabase.getCapablityScalar(scope, new PublisherFactory(this), new BooleanOrOperator());
	}

	/**
	 * A protection context counts only when it has a selection, and then only if the selection is
	 * enabled or either linked context counts. For example, a disabled selection whose parent is a
	 * slot in an active state under needOdu is available. Slots depend on displayMode, and every
	 * other context kind counts.
	 */
	private boolean isAvailable(ContextId contextid)
	{
		if(contextid.isProtection()) {
			ProtectionInfo protectioninfo;
			if((protectioninfo = availabilityService.getProtectionInfo2(contextid)).hasSelection())
			{
				if(protectioninfo.getSelection().isEnabled())
					return true;
				// available if either side of the protection is available
				if(!isAvailable(protectioninfo.getParentContext()) && !isAvailable(protectioninfo.getRootContext()))
					return false;
				return true;
			}
			return false;
		}

		if(contextid.isSlot()) {
			// needOdu and needStatus both require the component to be up: the alarm views built with
			// needStatus need an active state. Any other mode treats the slot as available.
			if(displayMode == RefreshRequest.needOdu) {
				return statusService.resolveContext(contextid).getState().isActiveKind();
			}

			if(displayMode == RefreshRequest.needStatus) {
				return statusService.resolveContext(contextid).getState().isActiveKind();
			}

			return true;
		}
		return true;
	}

	protected final ModelIdentifier[] createComponents()
	{
		return defaultColumns;
	}

	public final void unsubscribe(ModelRegistry modelregistry)
	{
		dispatchEvent(modelregistry);
	}

	/**
	 * The selection listener is removed before the listeners are told and re-added by
	 * refreshContext afterwards, so selector events raised while they react do not reach the
	 * ResetHandler.
	 */
	public final void onItemChanged(ModelChangeNotifier modelchangenotifier, AttributeEvent attributeevent)
	{
		moduleSelector.removeListener(selectionHandler);
		// Iterating over a copy lets a listener add or remove views through addView and removeView
		// without breaking the loop.
		ArrayList arraylist = new ArrayList(changeListeners);
		Iterator iterator = arraylist.iterator();
		while(iterator.hasNext())
		{
			ResultListener2 listener = (ResultListener2)iterator.next();
			// Each listener receives a new identifier that joins the shown screen's name with the
			// selector's current selection.
			listener.onResult(new ScreenIdentifier(selection.getName(), moduleSelector.getSelection()));
		}

		refreshContext();
	}

	protected final void onStateChanged(boolean flag)
	{
		super.onStateChanged(flag);
		enabler.setVisible(flag);
	}

	/**
	 * A null selection skips the availability update and leaves the status view as it was.
	 */
	private void refreshContext()
	{
		moduleSelector.addListener(selectionHandler);
		ContextBinding contextbinding;
		if((contextbinding = moduleSelector.getSelection()) != null)
			updateAvailability(contextbinding.getContextId());
	}

	/**
	 * The flag chooses whether the component is wrapped in a borderless scroll pane; it does not
	 * control visibility. Any earlier content is removed either way, and validation and repaint
	 * make the swap show on a panel that is already displayed.
	 */
	public final void setComponentVisible(Component component, boolean flag)
	{
		contentPanel.removeAll();
		if(flag) {
			JScrollPane jscrollpane = new JScrollPane(component);
			contentPanel.add(jscrollpane, "Center");
			jscrollpane.setBorder(null);
		} else
		{
			contentPanel.add(component, "Center");
		}
		contentPanel.validate();
		contentPanel.repaint();
	}

	/**
	 * The binding comes from the identifier, and the view comes from sourceContext over a new
	 * scope built from the host's publisher source. RefreshTask2 then runs over this component
	 * through showOverComponent.
	 */
	public final void showSelection(ScreenIdentifier screenidentifier)
	{
		selection = screenidentifier;
		ContextBinding contextbinding = createViewFor(screenidentifier);
		Stateful stateful = sourceContext.createView(new Scope(host.getPublisherSource()));
		RefreshTask2 refreshtask2 = new RefreshTask2(this, stateful, contextbinding, screenidentifier);
		Operations.showOverComponent(this, refreshtask2, false);
	}

	protected static Object[] getSelectionPath(ScreenIdentifier screenidentifier)
	{
		// A null identifier, or any context other than a ScreenPath, yields an empty array.
		if(screenidentifier != null && (screenidentifier.getContext() instanceof ScreenPath))
			return ((ScreenPath)screenidentifier.getContext()).getPath().toArray();
		else
			return new Object[0];
	}

	public final void addView(ResultListener2 listener)
	{
		assert listener != null;
		changeListeners.add(listener);
	}

	public final void removeView(ResultListener2 listener)
	{
		assert listener != null;
		changeListeners.remove(listener);
	}

	private void updateAvailability(ContextId contextid)
	{
		ManagedComponent2 managedcomponent = null;
		// An IllegalArgumentException from the lookup is treated as no component.
		try {
			managedcomponent = host.getLogicalComponent(contextid);
		}
		catch(IllegalArgumentException illegalargumentexception) { }
		AvailabilityDetails availabilitydetails2;
		if(managedcomponent != null && (managedcomponent instanceof LogicalComponent2))
		{
			availabilitydetails2 = ((LogicalComponent2)managedcomponent).getAvailabilityDetails();
		} else
		{
			availabilitydetails2 = new TitledIcon(Icons.unavailable.getImage(), Strings.componentUnavailable.format(new String[0]));
		}
		// The flag is true when there is no component or its service state is inactive. For
		// example, an active component that is not a LogicalComponent2 gets the generic
		// unavailable details with false.
		boolean flag = managedcomponent == null || !managedcomponent.getServiceState().isActive();
		// the terminal itself has no logical component and gets no details
		if(managedcomponent == null && contextid == ContextId.TERMINAL)
		{
			flag = true;
			availabilitydetails2 = null;
		}
		statusView.updateStatus(availabilitydetails2, flag);
	}

	public final void setEnvironment(GuiManager guimanager)
	{
		// The GUI manager opens the screen that a module picked here names (DelayedUpdate's event)
		addActionListener(guimanager);
	}

	public final void addActionListener(ActionListener actionlistener)
	{
		listenerList.addListener(actionlistener);
	}

	/**
	 * A ScreenPath is unwrapped to its screen first. A ContextBinding is returned as is, and a
	 * ContextId gets a binding with no device type. Anything else, null included, falls back to
	 * the selector's selection, which may itself be null.
	 */
	public final ContextBinding createViewFor(ScreenIdentifier screenidentifier)
	{
		Object obj = screenidentifier.getContext();
		if(obj instanceof ScreenPath)
			obj = ((ScreenPath)obj).getScreen();
		if(obj instanceof ContextBinding)
			return (ContextBinding)obj;
		if(obj instanceof ContextId)
			return new ContextBinding((ContextId)obj, (DeviceType)null);
		else
			return moduleSelector.getSelection();
	}

	/**
	 * These static bridges let helper classes in this package call the private availability
	 * methods.
	 */
	static void updateAvailabilityOf(PluginConfigView pluginconfigview, ContextId contextid)
	{
		pluginconfigview.updateAvailability(contextid);
	}

	static boolean isAvailableFor(PluginConfigView pluginconfigview, ContextId contextid)
	{
		return pluginconfigview.isAvailable(contextid);
	}

	/**
	 * The module label is enabled only while something is selected. The DelayedUpdate is queued on
	 * the event thread with invokeLater, so it runs after the events now in progress, and
	 * pendingUpdate keeps the latest one.
	 */
	static void scheduleSelectionUpdate(PluginConfigView pluginconfigview)
	{
		ContextBinding contextbinding = pluginconfigview.moduleSelector.getSelection();
		pluginconfigview.moduleLabel.setEnabled(contextbinding != null);
		pluginconfigview.pendingUpdate = new DelayedUpdate(pluginconfigview, contextbinding);
		SwingUtilities.invokeLater(pluginconfigview.pendingUpdate);
	}
}
