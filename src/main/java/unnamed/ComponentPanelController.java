package unnamed;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;

import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Shows one registered handler per device type of the current screen, falling back to the pending
 * and then the empty default handler.
 */
public final class ComponentPanelController implements ViewContract  {


    private final EmptyBase context;

    /**
     * The action callbacks.
     */
    final ActionCallbacks host;

    /**
     * The binding of the current screen, or <code>null</code> if there is
     * none.
     */
    ContextBinding currentType = null;
    /**
     * The screen manager.
     */
    final ViewContainer stateStore;

    /**
     * The registered type handlers.
     */
    final Map handlersByType = new HashMap();

    /**
     * The handler currently shown.
     */
    ComponentScreen currentHandler;
    /**
     * The handler for the pending selection.
     */
    ComponentScreen pendingHandler;
    /**
     * The handler with an empty panel, used when no other handler applies.
     */
    final ComponentScreen defaultHandler;

    /**
     * The delegate controller.
     */
    private final ViewContract delegate;
    /**
     * The current screen identifier; cleared whenever a listener is set.
     */
    ScreenIdentifier currentModel;
    /**
     * The tracker listener handed to the shown handler.
     */
    wmt.common.framework.TrackerListener listener;
    /**
     * The listener registered with the screen manager.
     */
    final OwnerValueListener stateListener = new OwnerValueListener(this);

    /**
     * The model used for the last update.
     */
    ActionTarget viewModel;
    /**
     * The flag indicating whether the panel has a titled border.
     */
    final boolean bordered;

    /**
     * Constructs the default controller for the specified screen.
     *
     * @param title       the title of the view
     * @param view        the label of the view
     * @param panel       the main component of the view controlled by this
     *                    controller
     * @param context     the caches
     * @param host        the delegate for when commands are invoked
     * @param publishers  the publisher for each type of component
     * @param siteManager the screen manager
     */
    public ComponentPanelController(String title, ViewLabel view, Component panel, EmptyBase context, ActionCallbacks host, Publisher[] publishers,
                                    ViewContainer siteManager) {
        this(title, view, panel, context, host, publishers, siteManager, false);
    }

    /**
     * Constructs the default controller for the specified screen.
     *
     * @param title       the title of the view
     * @param view        the label of the view
     * @param panel       the main component of the view controlled by this
     *                    controller
     * @param context     the caches
     * @param host        the delegate for when commands are invoked
     * @param publishers  the publisher for each type of component
     * @param siteManager the screen manager
     * @param bordered    whether the panel gets a border
     */
    public ComponentPanelController(String title, ViewLabel view, Component panel, EmptyBase context, ActionCallbacks host, Publisher[] publishers,
                                    ViewContainer siteManager, boolean bordered) {
        this.bordered = bordered;
        Checks.requireNonNull(context, host, siteManager);
        this.context = context;
        this.host = host;
        this.stateStore = siteManager;
        // Title, component and most calls go to this delegate; handlers supply the per-type panel.
        this.delegate = new MultiActionCommand(title, view, panel, context, host, publishers, portal.help.HelpTopic.DEFAULT);
        // setup the default handler as a handler with an empty panel
        ListenerPanel emptyPanel;
        // The empty panel serves as both component and publisher of the default handler.
        this.defaultHandler = createHandler(emptyPanel = new ListenerPanel(), emptyPanel, portal.help.HelpTopic.DEFAULT);
    }

    public final String getTitle() {
        return delegate.getTitle();
    }

    public final Component getComponent() {
        return delegate.getComponent();
    }

    public final void setListener(wmt.common.framework.TrackerListener listener) {
        // Listens to the screen manager until attachCurrentHandler removes the listener again.
        stateStore.addView(stateListener);
        wmt.common.framework.ProgressTracker tempTracker;
        (tempTracker = new wmt.common.framework.ProgressTracker()).addListener(listener);
        wmt.common.framework.TrackerListener delegateListener = tempTracker.newTracker();
        this.listener = tempTracker.newTracker();
        // Marks tracker creation complete after both sub-trackers exist.
        tempTracker.complete();
        currentModel = null;
        delegate.setListener(delegateListener);
    }

    public final void refresh() {
        delegate.refresh();
        defaultHandler.refresh();
        // The pending handler exists only once a pending screen has been set.
        if (pendingHandler != null) {
            pendingHandler.refresh();
        }

        Iterator iter = handlersByType.values().iterator();
        while (iter.hasNext()) {
            ((ViewContract) iter.next()).refresh();
        }
    }

    public final void registerDevices(wmt.common.framework.DeviceType[] types, ConfigurablePanel view,
                                      portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, false, new FlagHolder(), helpTopic, subscribers);
    }

    public final void registerDevices(wmt.common.framework.DeviceType[] types, ConfigurablePanel view, FlagHolder manager,
                                      portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, false, manager, helpTopic, subscribers);
    }

    public final void registerDevices(wmt.common.framework.DeviceType[] types, ConfigurablePanel view, boolean disableOnChange,
                                      FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, view, disableOnChange, manager, helpTopic, subscribers);
    }

    public final void registerDevices(wmt.common.framework.DeviceType[] types, Component view, Publisher publishers,
                                      boolean disableOnChange, FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        Checks.requireNonNull(types);
        for (int i = 0; i < types.length; i++) {
            registerDevice(types[i], view, publishers, disableOnChange, manager, helpTopic, subscribers);
        }
    }

    public final void registerDevice(wmt.common.framework.DeviceType type, ConfigurablePanel view, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevice(type, view, view, false, new FlagHolder(), helpTopic, subscribers);
    }

    public final void registerDevice(wmt.common.framework.DeviceType type, Component view, Publisher publisher, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevice(type, view, publisher, false, new FlagHolder(), helpTopic, subscribers);
    }

    public final void registerDevice(wmt.common.framework.DeviceType type,
                                     Component view, Publisher publisher, boolean disableOnChange, FlagHolder manager,
                                     portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        Checks.requireNonNull(type, view, publisher);
        // Each device type may be registered only once.
        assert !handlersByType.containsKey(type) : type.getText();
        handlersByType.put(type, createHandler(view, publisher, disableOnChange, manager, helpTopic, subscribers));
    }

    /**
     * Registers a panel for each of the device types, under the name the plug-in views use.
     */
    public final void addPanel(wmt.common.framework.DeviceType[] types, ConfigurablePanel view,
                               portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType[] types, ConfigurablePanel view, FlagHolder manager,
                               portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, manager, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType[] types, ConfigurablePanel view, boolean disableOnChange,
                               FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, disableOnChange, manager, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType[] types, Component view, Publisher publishers,
                               boolean disableOnChange, FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevices(types, view, publishers, disableOnChange, manager, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType type, ConfigurablePanel view, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevice(type, view, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType type, Component view, Publisher publisher, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevice(type, view, publisher, helpTopic, subscribers);
    }

    public final void addPanel(wmt.common.framework.DeviceType type, Component view, Publisher publisher, boolean disableOnChange,
                               FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        registerDevice(type, view, publisher, disableOnChange, manager, helpTopic, subscribers);
    }

    /**
     * The panel shown while no component is selected, under the name the plug-in views use.
     */
    public final void setOverview(ConfigurablePanel view) {
        setPendingScreen(view);
    }

    public final void setOverview(ConfigurablePanel view, portal.help.HelpTopic helpTopic) {
        setPendingScreen(view, helpTopic);
    }

    public final void setPendingScreen(ConfigurablePanel view) {
        setPendingScreen(view, portal.help.HelpTopic.DEFAULT);
    }

    public final void setPendingScreen(ConfigurablePanel view, portal.help.HelpTopic helpTopic) {
        Checks.requireNonNull(view);
        pendingHandler = createHandler(view, view, helpTopic);
    }

    public final void update(ActionTarget model, ScreenIdentifier siteAndView) {
        viewModel = model;
        stateStore.showSelection(siteAndView);
        delegate.update(model, siteAndView);
        Component view;
        // The border is applied only when the flag is set and the component is a JComponent.
        if ( ( view = delegate.getComponent() ) instanceof JComponent && bordered ) {
            ((JComponent) view).setBorder(PortalLookAndFeel.createPanelBorder());
        }
    }

    public final void select(ActionTarget model) {
        this.delegate.select(model);
    }

    public final portal.help.HelpTopic getHelpTopic() {
        // Falls back to the default topic if no handler has been shown yet.
        if (currentHandler == null) {
            return portal.help.HelpTopic.DEFAULT;
        }
        return currentHandler.getHelpTopic();
    }

    public final void setBusy(boolean busy) {
        delegate.setBusy(busy);
        if (currentHandler != null) {
            currentHandler.setBusy(busy);
        }
    }

    public final void close() {
        delegate.close();
        if (currentHandler != null) {
            currentHandler.close();
        }
    }

    /**
     * Creates a handler
     */
    private ComponentScreen createHandler(Component c, Publisher statuses, portal.help.HelpTopic helpTopic) {
        return createHandler(c, statuses, false, new FlagHolder(), helpTopic);
    }

    /**
     * Creates a handler
     */
    private ComponentScreen createHandler(Component situation, Publisher statuses, boolean
            disableOnChange, FlagHolder manager, portal.help.HelpTopic helpTopic, ConfigMode... subscribers) {
        assert situation != null && statuses != null;
        return new ComponentScreen(this, situation, context, host, new Publisher[]{statuses}, disableOnChange, manager, helpTopic, subscribers);
    }

    /**
     * Determines whether a handler is registered for the type of the binding.
     */
    static boolean hasHandlerFor(ComponentPanelController controller, ContextBinding binding) {
        boolean found = false;
        Iterator iter = controller.handlersByType.keySet().iterator();
        while (iter.hasNext()) {
            // Types are compared by identity, not equals.
            if (binding.getType() == iter.next()) {
                found = true;
                break;
            }
        }
        return found;
    }

    /**
     * Shows the handler registered for the type of the screen, falling back
     * to the pending handler and then to the default handler.
     */
    static void showHandlerFor(ComponentPanelController controller, ScreenIdentifier siteAndView) {
        controller.currentType = controller.stateStore.createViewFor(siteAndView);
        ComponentScreen handler = null;
        if (controller.currentType != null) {
            handler = (ComponentScreen) controller.handlersByType.get(controller.currentType.getType());
        }
        if (handler == null) {
            // The pending handler, when set, replaces the default handler for unregistered types.
            handler = controller.pendingHandler != null ? controller.pendingHandler : controller.defaultHandler;
        }
        assert handler != null;
        controller.currentHandler = handler;
        // Avoids a second border when the handler's view already has one.
        boolean border = controller.bordered && !(handler.getComponent() instanceof JComponent && ((JComponent) handler.getComponent()).getBorder() != null);
        controller.stateStore.showComponent(handler.getComponent(), border);
        if (controller.viewModel != null && controller.currentHandler != null) {
            controller.viewModel.apply(controller.currentHandler.getMenuItems());
        }
    }

    /**
     * Stops listening to the screen manager and hands the listener to the
     * current handler.
     */
    static void attachCurrentHandler(ComponentPanelController controller) {
        controller.stateStore.removeView(controller.stateListener);
        // Requires showHandlerFor to have run first, or the current handler is null.
        controller.currentHandler.setListener(controller.listener);
    }

}
