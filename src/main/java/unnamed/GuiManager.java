/*
 * Top-level controller of the main Swing window: it receives menu commands and screen events,
 * builds screens through the component registry, and coordinates subscriptions, commits, help and
 * restart prompts. The calls must come in order: constructor, then setController and setPanel,
 * then activate; showScreen, getCurrentScreen and showHelp dereference the registry and model
 * those setters install. Each screen shown by activate or showScreen gets a new
 * SubscriptionManager, which is stored as currentView and muted when the next one replaces it. A
 * static instance field points at the last constructed manager so that static helpers such as
 * drainMessages, setTerminal and getStatusPublisher can reach its state.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import portal.help.HelpTopic;
import portal.help.HelpTopicSource;
import portal.publishers.EditableField;
import portal.publishers.Subscribable;
import portal.publishers.TableRowSet;
import wmt.common.app.AppLauncher;
import wmt.common.app.BrandingConfig;
import wmt.common.app.HelpManager;
import wmt.common.app.HelpSubsystem;
import wmt.common.app.UserAccount;
import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ObjectDefinitionsManager;
import wmt.common.framework.StateChangeEvent;
import wmt.common.framework.TerminalServicesEventType;
import wmt.common.framework.StateListener;
import wmt.common.framework.TextEvent;
import wmt.common.gui.views.FileFormatFilter;
import wmt.common.gui.views.ScreenPath;
import syviza.definition.ObjectDef;
import syviza.definition.ObjectDefinitions;
import wmt.common.framework.Label;

public final class GuiManager implements ActionListener, StateListener {

    final MainFrame window;
    final ScreenNavigator navigator;
    /**
     * Null until setController runs; activate, showScreen and getCurrentScreen dereference it
     * without a check.
     */
    private ComponentRegistry3 screenRegistry = null;
    /**
     * Subscription manager of the screen now shown; refreshView mutes it just before showScreen
     * installs its successor.
     */
    private SubscriptionManager currentView = null;
    ActionCallbacks model = null;
    /**
     * Terminal context inherited by screen identifiers that carry no context of their own;
     * showScreen updates it whenever an identifier brings a ContextBinding, and setTerminal can
     * set it directly.
     */
    private ContextBinding currentTerminal;
    static final Label productLabel = new Label(Messages.productLabelText.format(new String[] { BrandingConfig.getApplicationShortName() }));
    /**
     * Static, so one flag is shared by every manager; updateEnabledState combines it with the
     * status monitor's activity.
     */
    private static boolean enabled = true;
    private ExchangeMonitor statusMonitor;
    private final portal.ui.widgets.WidgetUpdateHelper terminalBinding = new portal.ui.widgets.WidgetUpdateHelper();
    private final portal.ui.widgets.WidgetUpdateHelper reloadBinding = new portal.ui.widgets.WidgetUpdateHelper();
    private final portal.ui.widgets.WidgetUpdateHelper refreshBinding = new portal.ui.widgets.WidgetUpdateHelper();
    final portal.ui.widgets.WidgetUpdateHelper commitBinding = new portal.ui.widgets.WidgetUpdateHelper();
    portal.publishers.ValueCell lookup;
    portal.publishers.EditableField field;
    final ValueHolder5 holder = new ValueHolder5(null);
    boolean connecting = false;
    boolean restarting = false;
    /**
     * Holds boxed true while commitAll's write runs; refreshBinding watches it together with the
     * last-switch-time field.
     */
    portal.publishers.ValueCell commitPublisher = new portal.publishers.CompositePublisher2(DisplayFlags.box(false));
    /**
     * Fires every 30000 ms, i.e. every 30 seconds, from the moment the constructor starts it.
     */
    private final javax.swing.Timer idleTimer = new javax.swing.Timer(30000, new ActionDispatcher2(this));
    /**
     * Screens still to be opened from a ScreenPath context; filled by showScreen and handed out
     * and emptied by drainMessages.
     */
    private final List pendingScreens = new ArrayList();
    private final SnmpDialog warningDialog;
    /**
     * Timeout in minutes, read by checkIdleTimeout; set in setPanel.
     */
    private portal.publishers.ValueCell idleTimeout;
    /**
     * Last constructed manager; the static helpers below dereference it, so they need a manager to
     * exist (drainMessages excepted).
     */
    static GuiManager instance;

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Cancels the version download and disconnects every session once the window has been idle
     * longer than the timeout, but only while connected and not uploading a package. Minutes
     * become milliseconds: a timeout of 15 gives 15 * 1000 * 60 = 900000 ms. A missing value or
     * one below 1 gives Long.MAX_VALUE, so idleness never triggers.
     */
    protected final void checkIdleTimeout() {
        if (window != null && window.getElapsedMillis() > (idleTimeout != null && idleTimeout.hasValue() && ((Decimal)idleTimeout.getValue()).longValue() >= 1 ? ((Decimal)idleTimeout.getValue()).longValue() * 1000L * 60 : Long.MAX_VALUE) && ConnectionManager.getInstance().isLive() && !PackageUploader.isRunning()) {
            VersionDownloader.cancel();
            ConnectionManager.getInstance().disconnectAll();
        }
    }

    public GuiManager(MainFrame w) {
        window = w;
        // Set first so static helpers can reach this manager while the rest of construction
        // registers listeners.
        instance = this;
        navigator = new ScreenNavigator();
        navigator.addListener(ActionManager.getInstance());
        
        warningDialog = new SnmpDialog(window, "Warning");

        // Registers for definition events; stateChanged below is what shows the restart prompt.
        ObjectDefinitionsManager.getInstance().addListener(this);
        window.addWindowListener(new WindowCloseAdapter(this));

        idleTimer.start();
    }

    /**
     * Stores the shared flag, forwards it to the status monitor once setPanel has created one,
     * then recomputes navigation.
     */
    public final void setActive(boolean state) {
        enabled = state;
        if (statusMonitor != null)
            statusMonitor.setEnabled(state);

        updateEnabledState();
    }

    /**
     * Navigation is enabled only when the manager is enabled and the monitor is not active; before
     * setPanel there is no monitor, which counts as inactive.
     */
    final void updateEnabledState() {
        boolean active = statusMonitor == null ? false : statusMonitor.isActive();
        navigator.setEnabledFlag(enabled && !active);
    }

    public final void setController(ComponentRegistry3 registry) {
        Checks.requireNonNull(registry);
        screenRegistry = registry;
    }

    /**
     * Wires the model into the window. It builds publishers from the model's source and binds
     * refresh, startup-check, idle-timeout and terminal tasks to window components. The status
     * monitor must be created before the terminal binding reads its enabled state.
     */
    public final void setPanel(ActionCallbacks sensorModel) {
        Checks.requireNonNull(sensorModel);
        model = sensorModel;
        model.addTerminalServicesListener(new DelegatingHandler(this));

        Scope modelFactory = new Scope(model.getPublisherSource());
        field = (EditableField)modelFactory.scalarNoFilter(ObjectDefinitions.configLastSwitchTime);
        lookup = TableRowSet.createLookup(modelFactory.tableAll(new ObjectDef[] { ObjectDefinitions.startupStatus }), ObjectDefinitions.startupStatus);
        refreshBinding.attachAll(new Subscribable[] { field, commitPublisher }, window.getRootPane(), new StateUpdateTask(this));

        if (UserAccount.create().isAdminLevel()) {
            // Admin-level accounts start with the content pane hidden and get a startup-status
            // check bound to the lookup.
            window.getContentPane().setVisible(false);
            commitBinding.attachAll(new Subscribable[] { lookup }, window.getRootPane(), new StartupCheckTask(this));
        }

        model.getCorrectionMangager().handleUpdate(warningDialog);

        statusMonitor = new ExchangeMonitor(modelFactory, window, enabled);
        // Only accounts with a name read the timeout from the model; others get a constant 100
        // minutes, which checkIdleTimeout turns into 6000000 ms.
        idleTimeout = UserAccount.create().hasName() ? modelFactory.cached().scalarNoFilter(ObjectDefinitions.idleTimeoutMinutes) : portal.publishers.ConstantBinding.ofInt(100);
        reloadBinding.attach(idleTimeout, window, new ReloadTask2(this));
        terminalBinding.attach(statusMonitor.getEnabledState(), (JComponent)window.getContentPane(), new RefreshTask2(this));
    }

    /**
     * Picks the first screen from the account flags in priority order: read, write or base flags
     * give DiagTerminalSummary, then crypto ConfSecureManagement, data ConfUserManagement and
     * execute ConfSoftwareManagement. With no flag it stays on DiagTerminalSummary.
     */
    public final void activate() {
        ScreenIdentifier topScreen = new ScreenIdentifier("DiagTerminalSummary");

        if (UserAccount.create().hasReadFlag() || UserAccount.create().hasWriteFlag() || UserAccount.create().hasBaseFlag())
            topScreen = new ScreenIdentifier("DiagTerminalSummary");
        else if (UserAccount.create().hasCryptoFlag())
            topScreen = new ScreenIdentifier("ConfSecureManagement");
        else if (UserAccount.create().hasDataFlag())
            topScreen = new ScreenIdentifier("ConfUserManagement");
        else if (UserAccount.create().hasExecuteFlag())
            topScreen = new ScreenIdentifier("ConfSoftwareManagement");

        SubscriptionManager jobs = new SubscriptionManager(navigator, warningDialog);
        // The environment bar sits at the bottom of the window and is subscribed alongside the
        // first screen.
        ViewContract statusBar = screenRegistry.getOrCreateComponent(new ScreenIdentifier("SpecEnvironmentBar"));
        assert statusBar != null;

        window.setBottomComponent(statusBar.getComponent());
        jobs.addJob(statusBar);

        ViewContract topScreenView = screenRegistry.getOrCreateComponent(topScreen);
        // Falls back to ConfEditInformation when the registry cannot build the chosen screen.
        if (topScreenView == null) {
            topScreen = new ScreenIdentifier("ConfEditInformation");
            topScreenView = screenRegistry.getOrCreateComponent(topScreen);
        }
        assert topScreenView != null;

        navigator.setScreen(topScreen, false);
        topScreenView.update(window, topScreen);
        jobs.addJob(topScreenView);
        // Navigation is suspended before the subscription jobs start.
        navigator.suspend();
        jobs.start();
        currentView = jobs;
    }

    /**
     * Shows a screen and returns true, or false when the registry has no such screen or its type
     * is unknown. Embedded screens replace the current one in the main window, while
     * WindowComponent screens open in their own window on a later event-dispatch pass. Afterwards
     * every other active component except the problems browser is refreshed and subscribed in the
     * new manager.
     */
    private boolean showScreen(ScreenIdentifier name, boolean resume) {
        assert name != null;

        // Logs memory use in units of 1000000 bytes: 256000000 total bytes prints as 256.
        System.out.println(Messages.memoryLabel.format(new String[0]) + " " + Runtime.getRuntime().totalMemory() / 1000000L + "/" + Runtime.getRuntime().maxMemory() / 1000000L + Messages.memoryUnit.format(new String[0]) + " " + name);

        // Turning tooltips off and on again hides any tooltip still showing from the previous
        // screen.
        javax.swing.ToolTipManager.sharedInstance().setEnabled(false);
        javax.swing.ToolTipManager.sharedInstance().setEnabled(true);

        pendingScreens.clear();

        if (name != null) {
            Object context = name.getContext();
            // A ScreenPath queues its remaining path for later and is replaced by its own screen
            // as the context.
            if (context instanceof ScreenPath) {
                pendingScreens.addAll(((ScreenPath)context).getPath());
                context = ((ScreenPath)context).getScreen();
            }

            // An identifier without context is rebuilt with the current terminal; a terminal
            // context becomes the new current terminal.
            if (context == null)
                name = new ScreenIdentifier(name.getName(), currentTerminal);
            else if (context instanceof ContextBinding)
                currentTerminal = (ContextBinding)context;
        }

        ViewContract v = screenRegistry.getOrCreateComponent(name);
        if (v == null) {
            assert false : "Screen not found!";
            return false;
        }

        SubscriptionManager subManager = new SubscriptionManager(navigator, warningDialog);
        if ((v instanceof MultiActionCommand) || (v instanceof ComponentPanelController) || (v instanceof ComponentEditor)) {
            closeCurrentScreen();
            navigator.setScreen(name, resume);
            v.update(window, name);
            refreshView();

            // Editors replace the view but are not added as subscription jobs.
            if ((v instanceof MultiActionCommand) || (v instanceof ComponentPanelController))
                subManager.addJob(v);
        } else if (v instanceof WindowComponent) {
            // The config-writing window watcher is attached only when unsubscribe returns false.
            if (!((WindowComponent)v).unsubscribe())
                ((WindowComponent)v).watchWindow(new ConfigWriter(this));

            v.refresh();
            SwingUtilities.invokeLater(new ScreenOpenTask(this, v, name));
            refreshView();
            subManager.addJob(v);
        } else {
            assert false : "Unknown screen type: " + name + " " + v;
            return false;
        }

        closeScreens();

        // The shown component and the problems browser are left out of the job list.
        for (Iterator i = screenRegistry.getActiveComponents().iterator(); i.hasNext();) {
            ViewContract entry = (ViewContract)i.next();

            if (entry != v && isNotProblemsBrowser(entry))
                subManager.addJob(entry);
        }

        navigator.suspend();
        subManager.start();
        currentView = subManager;
        
        return true;
    }

    private void closeScreens() {
        for (Iterator i = screenRegistry.getActiveComponents().iterator(); i.hasNext();) {
            ViewContract entry = (ViewContract)i.next();

            if (isNotProblemsBrowser(entry))
                entry.refresh();
        }
    }

    private void closeCurrentScreen() {
        ViewContract activeScreen = getCurrentScreen();
        if (activeScreen != null)
            activeScreen.refresh();
    }

    /**
     * Refreshes every screen, unloads all models, then shows the current screen again by name
     * only; that identifier has no context, so showScreen rebinds it to the current terminal.
     */
    final void refreshAll() {
        closeCurrentScreen();
        closeScreens();
        model.unloadAllModels();
        showScreen(new ScreenIdentifier(navigator.getCurrent().getName()), false);
    }

    private void refreshView() {
        if (currentView != null)
            currentView.setMuted(true);
    }

    // static accessor read from DeferredRefreshTask: the presentation state is the screen to show;
    // true when it was shown (showScreen)
    static boolean applyPresentationState(GuiManager manager, ScreenIdentifier state) {
        return manager.showScreen(state, false);
    }

    /**
     * Only a component titled DiagProblemsEventBrowser returns false; a null title counts as not
     * the browser because equals is called on the literal.
     */
    private static boolean isNotProblemsBrowser(ViewContract entry) {
        boolean result = true;
        if ("DiagProblemsEventBrowser".equals(entry.getTitle())) {
            result = false;
        }
        return result;
    }

    /**
     * Moves focus to the window and closes the current screen before checking for changes. A write
     * runs only when the model requires one; it suspends navigation, flags commitPublisher and
     * reports progress through the navigator and an exit dialog.
     */
    final void commitAll() {
        window.requestFocusInWindow();
        ViewContract currentScreen = getCurrentScreen();
        if (currentScreen != null) {
            currentScreen.close();
        }

        if (model.isModelWriteRequired()) {
            ExitDialog exitDialog = new ExitDialog(this, window);
            navigator.suspend();
            commitPublisher.setValue(DisplayFlags.box(true));
            model.writeAllModelChanges(new TrackerProgressListener(navigator, exitDialog, commitPublisher));
        }
    }

    /**
     * Same sizing as createMessageComponent, but a plain string is wrapped in a JLabel so callers
     * always get a component.
     */
    public static JComponent createLabelComponent(String message) {
        Object result = createMessageComponent(message);

        if (result instanceof String) {
            result = new JLabel((String)result);
        }

        return (JComponent)result;
    }

    /**
     * Returns the message unchanged when its label fits within two thirds of the screen in both
     * directions. Otherwise it returns a scroll pane 20 px larger than the label, capped at that
     * limit. On a 1920x1080 screen the limit is 1280x720, so a 1500x300 label gets a 1280x320
     * pane.
     */
    public static Object createMessageComponent(String message) {
        JLabel label = new JLabel(message);
        java.awt.Dimension labelSize = label.getPreferredSize();
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();

        java.awt.Dimension maxDialogSize = new java.awt.Dimension(2 * screenSize.width / 3, 2 * screenSize.height / 3);

        if (labelSize.height <= maxDialogSize.height && labelSize.width <= maxDialogSize.width) {
            return message;
        }
        else {
            JScrollPane scrollPane = new JScrollPane(label);

            scrollPane.setPreferredSize(new java.awt.Dimension(Math.min(labelSize.width + 20, maxDialogSize.width),
                    Math.min(labelSize.height + 20, maxDialogSize.height)));
            return scrollPane;
        }
    }

    /**
     * May build the component, since the registry call is getOrCreate.
     */
    final ViewContract getCurrentScreen() {
        return screenRegistry.getOrCreateComponent(navigator.getCurrent());
    }

    /**
     * Cancels the model write and gives navigation back to the user, undoing the suspension
     * commitAll applied.
     */
    final void cancelCommit() {
        model.cancelWrite();
        navigator.resume();
        navigator.updateProgress2(-1, 0);
    }

    public final void actionPerformed(ActionEvent e) {
        // ShowScreenEvent2 shows the screen with resume set, while ShowScreenEvent only marks its
        // screen as the next one to skip. Any other event is dispatched on its action command;
        // commands that match nothing are ignored.
        if (e instanceof ShowScreenEvent2) {
            showScreen(((ShowScreenEvent2)e).getScreen(), true);
        }
        else if (e instanceof ShowScreenEvent) {
            navigator.setSkipNext(((ShowScreenEvent)e).getScreen());
        }
        else {
            String command = e.getActionCommand();

            if (command.equals("FileExit")) {
                exitApplication();
            }
            else if (command.equals("FileRefreshAll")) {
                refreshAll();
            }
            else if (command.equals("FileCommitAll")) {
                commitAll();
            }
            else if (command.equals("ConfStop")) {
                cancelCommit();
            }
            else if (command.endsWith("FileExportCustomSettings")) {
                System.out.println("GuiManager::actionPerformed export");
                java.io.File file = FileDialogs.chooseConfirmedFile(FileFormatFilter.PRF, Messages.settingsFileDescription.format(new String[0]));
                if (file != null) {
                    PreferencesStore.exportXml(file);
                }
            }
            else if (command.endsWith("FileImportCustomSettings")) {
                java.io.File file = FileDialogs.chooseOpenFile(FileFormatFilter.PRF, Messages.settingsFileDescription.format(new String[0]));
                if (file != null)
                    PreferencesStore.importXml(file);
            }
            else if (command.equals("FileBackPage")) {
                showScreen(navigator.back(), false);
            }
            else if (command.equals("FileForwardPage")) {
                showScreen(navigator.forward(), false);
            }
            else if (command.equals("HelpEclipseManual")) {
                showHelp(HelpTopic.ECLIPSE_MANUAL);
            }
            else if (command.equals("HelpPortalManual")) {
                showHelp(HelpTopic.PORTAL_MANUAL);
            }
            else if (command.equals("HelpContextSensitive")) {
                // Context help takes the first topic found in the main frame's component tree, or
                // else the help topic of the navigator's target screen.
                Component children[] = MainFrame.getMainFrame().getContentPane().getComponents();
                HelpTopic topic = findHelpTopic(children, false);
                System.out.println(topic);

                if (topic == HelpTopic.NONE)
                    topic = screenRegistry.getOrCreateComponent(navigator.getTarget()).getHelpTopic();

                showHelp(topic);
            }
            else if (command.equals("DebugViewLog")) {
                TelnetConsole.show(ConnectionManager.getInstance().getCurrentSession().getLog());
            }
            else if (command.equals("ReloadScreen")) {
                showScreen(navigator.getCurrent(), false);
            }
        }
    }

    /**
     * Depth-first search that returns the first non-null topic from a HelpTopicSource. A source
     * that gives null is not searched inside; the search moves on to its next sibling. NONE is
     * returned when nothing matches.
     */
    private HelpTopic findHelpTopic(Component children[], boolean testContents) {
        for (int i = 0; i < children.length; i++) {
            HelpTopic topicSource = HelpTopic.NONE;

            Component currentComponent = children[i];

            if (currentComponent instanceof HelpTopicSource) {
                HelpTopicSource helpSource = (HelpTopicSource)currentComponent;
                topicSource = helpSource.getTopicSource();

                if (topicSource != null)
                    return topicSource;
            }
            else if (currentComponent instanceof JComponent) {
                JComponent currentCard = (JComponent)currentComponent;

                topicSource = findHelpTopic(currentCard.getComponents(), testContents);

                if (topicSource != HelpTopic.NONE)
                    return topicSource;
            }
        }

        return HelpTopic.NONE;
    }

    private void showHelp(HelpTopic topic) {
        // Needs the model from setPanel to build the help subsystem.
        HelpSubsystem help = HelpManager.getHelpSubsystem(new Scope(model.getPublisherSource()));

        if (help.doesHelpSetExist())
            help.showManualTopic(topic.toString());
        else {
            help.showWarningMessage();
        }
    }

    /**
     * Asks the user to restart, close or continue after a definitions change. Restart relaunches
     * with the event text as arguments and exits, and close exits. Continue disables further
     * definition checks, so only that branch reaches dispose.
     */
    public final void stateChanged(final TextEvent e) {
        String message = Messages.restartPromptStart.format(new String[0]) + " " + BrandingConfig.getApplicationShortName() + Messages.restartPromptMiddle.format(new String[0]) + " " + BrandingConfig.getApplicationShortName() + Messages.restartPromptProduct.format(new String[0]) + " " + BrandingConfig.getProductName() + Messages.restartPromptEnd.format(new String[0]) + " ";

        CloseOrRestartDialog newDialog = new CloseOrRestartDialog(window, message);

        assert newDialog.isModal();
        newDialog.show();

        if (newDialog.isRestartSelected()) {
            AppLauncher.launchFromArgs(e.getText());
            System.exit(0);
        }
        else if (newDialog.isCloseSelected()) {
            System.exit(0);
        }
        else {
            ObjectDefinitionsManager.getInstance().disableChecks(true);

        }

        newDialog.dispose();
    }

    final void exitApplication() {
        if (EventRegistry.confirm(window))
            System.exit(0);
    }

    /**
     * Records the target as pending and lets the window refresh on its component without going
     * through showScreen.
     */
    public final void navigateTo(ScreenIdentifier target) {
        navigator.setPending(target);
        ViewContract component = screenRegistry.getOrCreateComponent(target);
        window.refreshOn(component);
    }

    /**
     * Launches a new instance for the current connection address, then exits this one.
     */
    public static void shutdown() {
        AppLauncher.launchFor(ConnectionManager.getInstance().getCurrentAddress());
        System.exit(0);
    }

    public final ExchangeMonitor getStatusMonitor() {
        return statusMonitor;
    }

    /**
     * Requires a constructed manager whose setPanel has run, since the monitor is created there.
     */
    public static portal.publishers.ValueCell getStatusPublisher() {
        return instance.statusMonitor.getConnectedState();
    }

    /**
     * Returns a copy of the queued screen path entries and empties the queue; without a manager it
     * returns an empty list.
     */
    public static List drainMessages() {
        if (instance == null)
            return new ArrayList();

        List result = new ArrayList(instance.pendingScreens);
        instance.pendingScreens.clear();
        return result;
    }

    public static void runLater(Refreshable2 action) {
        SwingUtilities.invokeLater(new RefreshTask7(action));
    }

    public static void setTerminal(ContextBinding term) {
        instance.currentTerminal = term;
    }

    // Asks for confirmation unless the user chose to suppress the question; the check box stores that choice.
    static boolean confirmWithOptOut(String message, JFrame frame) {
        // When suppressed, returns true without asking, which counts as confirmed.
        if (AppPrefs.isOn(PreferenceKey.hideWarningDialog)) {
            return true;
        }
        JCheckBox box = new JCheckBox(Messages.suppressCheckBoxText.format(new String[0]));
        // Index 0 is the confirm option; closing the dialog returns -1 and counts as not
        // confirmed.
        boolean confirmed = JOptionPane.showOptionDialog(frame, new Object[] { message, box }, Messages.confirmTitle.format(new String[0]), JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE, null,
                new Object[] { Messages.confirmOption.format(new String[0]), Messages.cancelOption.format(new String[0]) }, null) == 0;
        // The check box is saved whatever the answer, so cancelling with it ticked still
        // suppresses later prompts, and those then return true.
        AppPrefs.setFlag(PreferenceKey.hideWarningDialog, box.isSelected());
        return confirmed;
    }

    // Updates the navigator and current screen when the terminal services report a change.
    static void handleStateChanged(GuiManager manager, StateChangeEvent event) {
        // While a write is required, the product label is registered with EventRegistry unless the
        // account is restricted; it is unregistered once no write is needed.
        if (event.getKind() == TerminalServicesEventType.MODEL_WRITE_STATUS) {
            if (manager.model.isModelWriteRequired()) {
                if (UserAccount.create().getAccountMode() != AccountMode.RESTRICTED) {
                    EventRegistry.register(productLabel);
                }
            } else {
                EventRegistry.unregister(productLabel);
            }
            manager.navigator.setEnabled(manager.model.isModelWriteRequired(), manager.model.isValid());
            return;
        }
        // Service availability sets both the navigator's visibility and the current screen's busy
        // flag to the same value.
        if (event.getKind() == TerminalServicesEventType.SERVICES_AVAILABILITY) {
            boolean servicesAvailable = manager.model.isServicesAvailable();
            manager.navigator.setVisibleFlag(servicesAvailable);
            ViewContract currentScreen = manager.getCurrentScreen();
            if (currentScreen != null) {
                currentScreen.setBusy(servicesAvailable);
            }
        }
    }
}
