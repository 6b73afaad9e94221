package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Service facade over the model broker, logical components and current connection address; the
 * last constructed instance is reachable through getInstance.
 */
public final class TerminalController extends wmt.common.framework.ServiceBase
        implements ActionCallbacks, Key2, wmt.common.framework.IpAddressChangeListener, wmt.common.framework.Locatable, wmt.common.framework.RemoteService, wmt.common.framework.TargetHost {
    /**
     * Weak so the static handle never keeps a discarded instance alive; getInstance returns null
     * once it is collected.
     */
    private static WeakReference _instance;

    private final AbstractConnectorFactory _modelBuilderFactory;
    private ModelManager _modelBroker;
    final wmt.common.framework.ParentComponent _compositeComponentsModel;
    private final DualOperandSelector _ipAddressModel;
    private final wmt.common.framework.ComponentMarker _commitProcessListener;
    private final Map _subscriberGroups = new HashMap();
    private final Collection _errorCheckers = new ArrayList();
    private final wmt.common.framework.ValueEventMulticaster _terminalServicesEventSupport = new wmt.common.framework.ValueEventMulticaster();
    private wmt.common.framework.CommitSequencer _modelWriteSupport = null;
    private boolean _modelWriteRequired = false;
    /**
     * Cache flag for isModelWriteRequired; cleared by onBrokeredModelChanged so the next query
     * recomputes.
     */
    boolean _modelWriteRequiredStateKnown = false;
    private InterfaceType _currentInterfaceType;
    private wmt.common.framework.LocationDescriptor _currentTerminalLocation;
    private boolean _servicesAvailable = true;
    private Set _nodeDescriptionSubscribers;
    private final Set _targetSubscribers = new HashSet();
    final RadioDatabaseImpl _radioDatabase;
    ItemManager _radioDatabaseReadWriteManager;

    private final TerminalServicesRequestQueue _correctionHandler;
    final ContextProviderImpl _commsLayer;
    SecurityMode _origSecurityMode;
    private Set _commitTasks = new HashSet();
    /**
     * Fires every 5000 ms until onDependantsReady stops it.
     */
    final Timer _slotStatusTimer = new Timer(5000, new DisconnectListener2(this));

    public TerminalController(wmt.common.framework.LocationDescriptor location,
                           AbstractConnectorFactory factory,
                           wmt.common.framework.NamedHandler handler,
                           AppContext context) {
        super(handler);

        // Definition tables are loaded before any model factory or request builder below reads
        // them.
        syviza.definition.MibDefinitions.tableA.load();
        syviza.definition.MibDefinitions.tableB.load();
        syviza.definition.MibDefinitions.tableC.load();
        syviza.definition.MibDefinitions.tableD.load();
        syviza.definition.MibDefinitions.tableE.load();
        syviza.definition.MibDefinitions.tableF.load();
        syviza.definition.MibDefinitions.tableG.load();
        syviza.definition.MibDefinitions.tableH.load();

        portal.publishers.TableProxy.prefetch(wmt.common.components.TableModelAdapter.class);

        _correctionHandler = context.bus;
        _radioDatabase = context.controller;
        _commsLayer = context.application;
        _radioDatabaseReadWriteManager = context.registry;

        // Registered before the startup task is queued, so read/write manager events during
        // startup are not lost.
        _radioDatabaseReadWriteManager.addListener(new ValidModelNotifier(this));

        Scope modelFactory;
        ComponentRegistry requestBuilder = ComponentRegistry.forScope(modelFactory = new Scope(_radioDatabase));

        portal.publishers.ValueCell baseValue = modelFactory.scalarOnce(syviza.definition.MibDefinitions.LOGICAL_SLOT1_INDEX, 1);

        // Deferred to the event thread; it runs after this constructor returns, when every final
        // field is assigned.
        SwingUtilities.invokeLater(new StartupTask(this, requestBuilder, baseValue, modelFactory));
        wmt.common.framework.ConnectionManager.getInstance().addListener(new SecurityModeWatcher(this, baseValue));

        // Location and factory are checked only here, after the startup work above has been
        // queued.
        Checks.requireNonNull(location, factory);
        _currentTerminalLocation = location;
        _modelBuilderFactory = factory;
        ModelChangeForwarder changeForwarder = new ModelChangeForwarder(this);
        // The broker registers itself as its own default alternate provider and this service as
        // the unresolved model, before the builder is attached.
        _modelBroker = new ModelManager(null);
        _modelBroker.putModel(ViewModelType.unresolvedModel, this);
        _modelBroker.addAlternateModelProvider(ProtectionType2.DEFAULT, _modelBroker);
        _modelBroker.addAlternateModelProvider(ProtectionType2.PRIMARY, _modelBroker);
        // SensorViewFactory asks the terminal's own slot-components and reset models as SECONDARY
        _modelBroker.addAlternateModelProvider(ProtectionType2.SECONDARY, _modelBroker);
        _modelBroker.setChangeListener(changeForwarder);
        // The builder must be set before the getModel calls below, which ask for creation with the
        // true flag.
        _modelBroker.setBuilder(_modelBuilderFactory.build(_modelBroker, this, this, _modelBroker));
        _ipAddressModel = (DualOperandSelector) _modelBroker.getModel(ViewModelType.terminalQuickIpAddressModel, ProtectionType2.DEFAULT, true);
        _compositeComponentsModel = (wmt.common.framework.ParentComponent) _modelBroker.getModel(ViewModelType.logicalComponentsModel, ProtectionType2.DEFAULT, true);
        // The request queue needs the logical components model, so this follows its lookup.
        _correctionHandler.setTerminalServices(_compositeComponentsModel);
        _commitProcessListener = (wmt.common.framework.ComponentMarker) ((wmt.common.framework.LocationStatusProvider) _modelBroker.getModel(ViewModelType.physicalComponentsModel, ProtectionType2.DEFAULT, true));
        addServiceDependencies(_compositeComponentsModel);
        addServiceDependencies(_ipAddressModel);
        addServiceDependencies(_commitProcessListener);
        _compositeComponentsModel.addTerminalServicesListener(new LogicalComponentsListener(this));
        SwingUtilities.invokeLater(new ReportRunner(this));
        // Published last, so getInstance never sees a partly built service from this constructor.
        _instance = new WeakReference(this);
    }

    protected final void onDependantsReady() {
        _slotStatusTimer.stop();
    }

    /**
     * Resolves each request against the broker when component is null, otherwise against the
     * current replacement for the component; requests with no model are left out of the result.
     */
    public final ModelRegistry getModels(ModelIdentifier[] requests, wmt.common.framework.LogicalComponent2 component) {
        Checks.requireNonNullElements(requests, false);
        wmt.common.framework.LogicalComponent2 legit = redirectInvalidComponents(component);
        ModelSource props;
        if (component == null)
            props = _modelBroker;
        else
            props = legit;
        ModelRegistry set = new ModelRegistry();

        for (int i = 0; i < requests.length; i++) {
            ModelIdentifier request = requests[i];
            wmt.common.framework.NamedModel model;
            if ((model = props.getModel(request.getModel(), request.getSource(), true)) != null)
                set.register(request, legit, model);
        }
        return set;
    }

    public final wmt.common.framework.LogicalComponent2 getLogicalComponent(wmt.common.framework.ContextId contextId) {
        return _compositeComponentsModel.getChildByContextId(contextId);
    }

    /**
     * Returns the live equivalent of a possibly stale component; throws IllegalStateException when
     * no equal live component exists. Null in gives null out.
     */
    private wmt.common.framework.LogicalComponent2 redirectInvalidComponents(wmt.common.framework.LogicalComponent2 component) {
        if (component == null)
            return null;
        wmt.common.framework.LogicalComponent2 m2 = null;
        try {
            m2 = findLegitComponentMatch(component);
        } catch (IllegalArgumentException error) {
            error.printStackTrace();
        }
        if (component != m2) {
            // These messages are built but never output.
            new StringBuffer().append(this).append(" WARNING: someone is trying to get models from an out of date component.").toString();
            new StringBuffer().append(this).append(" Expected: ").append(m2).append(" was: ").append(component).toString();
            if (m2 != null)
                return m2;
            else throw new IllegalStateException("Can not find a legit replacement component for " + component);
        }
        return component;
    }

    public final boolean isValid() {
        // Valid means no checker reported any message.
        return getErrorMessages() == null;
    }

    /**
     * Joins all checker messages with newlines; returns null, not an empty string, when there are
     * none.
     */
    private String getErrorMessages() {
        StringBuffer buffer = new StringBuffer();

        for (Iterator iterator = _errorCheckers.iterator(); iterator.hasNext(); ) {
            ItemCollection collection = (ItemCollection) iterator.next();
            String message;
            for (Iterator errors = collection.items().iterator(); errors.hasNext(); ) {
                message = (String) errors.next();
                if (buffer.length() != 0)
                    buffer.append("\n");
                buffer.append(message);
            }

        }

        return buffer.length() != 0 ? buffer.toString() : null;
    }

    public final ProfileHandler getCorrectionMangager() {
        return _correctionHandler;
    }

    /**
     * Components with a parent are searched by location and type among children and their
     * sub-components; otherwise, or if that fails, by location name. The result counts only when
     * it equals the given component.
     */
    private wmt.common.framework.LogicalComponent2 findLegitComponentMatch(wmt.common.framework.LogicalComponent2 component) {
        if (component == null)
            return null;
        wmt.common.framework.LogicalComponent2 m = null;
        String location = component.getLocation().describe();
        wmt.common.framework.LogicalComponent2 test = component;
        if (isPartOfProtectedComponent(component)) {
            String slotLocation = location;
            wmt.common.framework.DeviceType expectedType = component.getType();
            m = searchForProtectedSubComponent(slotLocation, expectedType);
        }

        if (m == null) {
            try {
                m = _compositeComponentsModel.getChildByName(location);
            } catch (IllegalArgumentException error) {
                error.printStackTrace();
            }
        }

        if (m != null && test.equals(m))
            return m;
        else
            return null;
    }

    private static boolean isPartOfProtectedComponent(wmt.common.framework.LogicalComponent2 component) {
        if (component.getParent() != null)
            return true;

        return false;
    }

    private wmt.common.framework.LogicalComponent2 searchForProtectedSubComponent(String locationKey, wmt.common.framework.DeviceType type) {
        wmt.common.framework.LogicalComponent2 match = null;

        wmt.common.framework.LogicalComponent2[] children = _compositeComponentsModel.getChildren();
        for (int i = 0; i < children.length; i++) {
            wmt.common.framework.LogicalComponent2 component;
            // A direct child matching both location and type wins before its sub-components are
            // searched.
            if ((component = children[i]).getLocation().describe().equals(locationKey) && component.getType() == type) {
                match = component;
                break;
            }
            if (component instanceof wmt.common.framework.SubComponentLookup) {
                wmt.common.framework.SubComponentLookup pm;
                if ((match = (pm = (wmt.common.framework.SubComponentLookup) component).getMatchingSubComponent(locationKey, type)) != null)
                    break;
            }
        }

        return match;
    }

    /**
     * Subscriptions are grouped per source, so unsubscribeModels can drop them all at once.
     */
    public final void subscribeModels(Object source, ModelRegistry models, wmt.common.framework.TrackerListener[] listener) {
        Checks.requireNonNull(source, models);
        Checks.requireNonNullElements(listener, false);
        wmt.common.framework.ServiceRequestRegistry registry;
        if ((registry = (wmt.common.framework.ServiceRequestRegistry) _subscriberGroups.get(source)) == null) {
            registry = new wmt.common.framework.ServiceRequestRegistry(source);
            _subscriberGroups.put(source, registry);
        }
        registry.register(models.toArray(), listener);
    }

    /**
     * Removes the whole group for source; an unknown source is a no-op apart from forcing services
     * available.
     */
    public final void unsubscribeModels(Object source) {
        Checks.requireNonNull(source);
        wmt.common.framework.ServiceRequestRegistry registry;
        if ((registry = (wmt.common.framework.ServiceRequestRegistry) _subscriberGroups.get(source)) != null && registry.getRequestCount() > 0)
            registry.deregisterAll();
        _subscriberGroups.remove(source);
        setServicesAvailable(true);
    }

    /**
     * Dirty if any writable broker or child model is modified, or the read/write manager is
     * active; cached until a managed model changes.
     */
    public final boolean isModelWriteRequired() {
        if (!_modelWriteRequiredStateKnown) {
            List models;
            (models = new ArrayList()).addAll(_modelBroker.getModels(1));
            models.addAll(getComponentModelsByRequirements(1));
            _modelWriteRequired = false;
            wmt.common.framework.ManagedComponent model;
            for (Iterator iterator = models.iterator(); iterator.hasNext(); ) {
                if ((model = (wmt.common.framework.ManagedComponent) iterator.next()).isActive()) {
                    _modelWriteRequired = true;
                    break;
                }
            }

            if (_radioDatabaseReadWriteManager.isActive())
                _modelWriteRequired = true;

            _modelWriteRequiredStateKnown = true;
        }

        return _modelWriteRequired;
    }

    private void determineIfModelWriteRequired() {
        List models;
        (models = new ArrayList()).addAll(_modelBroker.getModels(1));
        models.addAll(getComponentModelsByRequirements(1));
        _modelWriteRequired = false;
        wmt.common.framework.ManagedComponent model;
        for (Iterator iterator = models.iterator(); iterator.hasNext(); ) {
            if ((model = (wmt.common.framework.ManagedComponent) iterator.next()).isActive()) {
                _modelWriteRequired = true;
                break;
            }
        }

        if (_radioDatabaseReadWriteManager.isActive())
            _modelWriteRequired = true;
    }

    /**
     * The requirements argument is not used; children are always asked for level 1.
     */
    private List getComponentModelsByRequirements(int requirements) {
        List models = new ArrayList();
        wmt.common.framework.LogicalComponent2[] children = _compositeComponentsModel.getChildren();
        for (int index = 0; index < children.length; index++) {
            models.addAll(children[index].getModels(1));
        }

        return models;
    }

    /**
     * Broker first, then a refresh is scheduled and each child's services are reset.
     */
    public final void unloadAllModels() {
        _modelBroker.deactivate();
        _radioDatabaseReadWriteManager.scheduleRefresh();
        wmt.common.framework.LogicalComponent2 comp;
        wmt.common.framework.LogicalComponent2[] children = _compositeComponentsModel.getChildren();

        for (int i = 0; i < children.length; i++) {
            (comp = children[i]).resetServices();
        }

        setServicesAvailable(true);
    }

    /**
     * Collects modified models, picks the address to use after commit, runs the commit, then runs
     * each commit task, whose exceptions are printed and skipped.
     */
    public final void writeAllModelChanges(wmt.common.framework.TrackerListener trackerListener) {
        _modelWriteSupport = new wmt.common.framework.CommitSequencer(_commitProcessListener);
        _modelWriteSupport.dispatchModels(_modelBroker.getModels(1));
        _modelWriteSupport.dispatchModels(getComponentModelsByRequirements(1));
        wmt.common.framework.TerminalServicesListener modelPre = (wmt.common.framework.TerminalServicesListener) _modelBroker.getModel(ViewModelType.preCommitModel, ProtectionType2.DEFAULT, true);
        wmt.common.framework.TerminalServicesListener modelFinal = (wmt.common.framework.TerminalServicesListener) _modelBroker.getModel(ViewModelType.finalCommitModel, ProtectionType2.DEFAULT, true);
        IpAddress newIp;
        // Unless the current address is a default host, the address may switch: if it equals the
        // second resolved address and the two differ, the first is used instead.
        if ((newIp = wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress()) == null || !wmt.common.app.StartupModel.isDefaultHost(newIp.asString())) {
            IpAddress first = _ipAddressModel.resolveFirst(_currentInterfaceType, newIp);
            IpAddress second = _ipAddressModel.resolveSecond(_currentInterfaceType, newIp);
            newIp = !Checks.equalsNullSafe(first, second) && Checks.equalsNullSafe(newIp, second) ? first : newIp;
        } else
            newIp = wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress();
        // Throws NullPointerException when no current address is set.
        if (!newIp.equals(wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress())) {
            // The old address is blocked while a commit moves to a new one; changeIpAddress
            // unblocks it.
            wmt.common.framework.ConnectionManager.getInstance().blockAddress(wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress().toInetAddress());
            _modelWriteSupport.setProvider(newIp, this);
        }
        // The final sink sees the target address before the sequencer is configured.
        modelFinal.onServicesEvent(newIp);
        _modelWriteSupport.setFinalSinks(modelFinal, modelPre);
        _modelWriteSupport.addTrackerListener(trackerListener);
        _modelWriteSupport.addCommitStep(new ListenerBroadcaster(_radioDatabaseReadWriteManager));
        _modelWriteSupport.commitAll();
        Runnable runnable;
        for (Iterator iterator = _commitTasks.iterator(); iterator.hasNext(); ) {
            runnable = (Runnable) iterator.next();
            try {
                runnable.run();
            } catch (Exception error) {
                error.printStackTrace();
            }
        }
    }

    private IpAddress getNewIp() {
        IpAddress newIp;
        if ((newIp = wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress()) != null && wmt.common.app.StartupModel.isDefaultHost(newIp.asString()))
            newIp = wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress();
        else {
            IpAddress first = _ipAddressModel.resolveFirst(_currentInterfaceType, newIp);
            IpAddress second = _ipAddressModel.resolveSecond(_currentInterfaceType, newIp);
            newIp = !Checks.equalsNullSafe(first, second) && Checks.equalsNullSafe(newIp, second) ? first : newIp;
        }
        return newIp;
    }

    private void addAllWritableModels() {
        _modelWriteSupport.dispatchModels(_modelBroker.getModels(1));
        _modelWriteSupport.dispatchModels(getComponentModelsByRequirements(1));
    }

    /**
     * The previous address is unblocked only when it exists and differs from the new one.
     */
    public final void changeIpAddress(IpAddress address) {
        IpAddress oldAddress = wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress();
        wmt.common.framework.ConnectionManager.getInstance().setCurrentAddress(address);
        if (oldAddress != null && !Checks.equalsNullSafe(address, oldAddress))
            wmt.common.framework.ConnectionManager.getInstance().unblockAddress(oldAddress.toInetAddress());
        notifyModelChangeListeners();
        for (Iterator iterator = _targetSubscribers.iterator(); iterator.hasNext(); ) {
            wmt.common.framework.TargetSubscriber subscriber;
            subscriber = (wmt.common.framework.TargetSubscriber) iterator.next();
            // Return value is discarded; subscribers read the address themselves.
            getIpAddress();
            subscriber.notifyTarget();
        }

    }

    /**
     * No-op when no write has started.
     */
    public final void cancelWrite() {
        if (_modelWriteSupport != null)
            _modelWriteSupport.flushModels();
    }

    public final boolean isModelValid() {
        return isServiceReady();
    }

    public final void addTerminalServicesListener(wmt.common.framework.TransitionListener listener) {
        _terminalServicesEventSupport.addListener(listener);
    }

    public final void removeTerminalServicesListener(wmt.common.framework.TransitionListener listener) {
        _terminalServicesEventSupport.removeListener(listener);
    }

    /**
     * Throws NullPointerException when no current address is set.
     */
    public final String getTarget() {
        return wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress().toString();
    }

    public final IpAddress getIpAddress() {
        return wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress();
    }

    public final void addTargetSubscriber(wmt.common.framework.TargetSubscriber subscriber) {
        // Null subscribers are ignored.
        if (subscriber == null) {
            return;
        }
        _targetSubscribers.add(subscriber);
    }

    private void notifyTargetSubscribers() {
        for (Iterator iterator = _targetSubscribers.iterator(); iterator.hasNext(); ) {
            wmt.common.framework.TargetSubscriber subscriber;
            subscriber = (wmt.common.framework.TargetSubscriber) iterator.next();
            getIpAddress();
            subscriber.notifyTarget();
        }
    }

    public final wmt.common.framework.LocationDescriptor getLocation() {
        return _currentTerminalLocation;
    }

    public final AbstractConnectorFactory getModelBuilderFactory() {
        return _modelBuilderFactory;
    }

    /**
     * The interface kind is taken from the address in force when the service is prepared and is
     * reused in later commits.
     */
    protected final void onPrepareService() {
        _currentInterfaceType = _ipAddressModel.findKind(wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress());
        super.onPrepareService();
    }

    protected final void onRenewServiceInformation() {
        super.onRenewServiceInformation();
    }

    /**
     * Only managed components affect the write-required state.
     */
    private void onBrokeredModelChanged(wmt.common.framework.ModelChangeNotifier notifier) {
        if (notifier instanceof wmt.common.framework.ManagedComponent) {
            _modelWriteRequiredStateKnown = false;
            fireTerminalServicesEvent(wmt.common.framework.TerminalServicesEventType.MODEL_WRITE_STATUS, null);
        }
    }

    public final boolean isServicesAvailable() {
        return _servicesAvailable;
    }

    private void onServiceAvailabilityChanged(Boolean avail) {
        setServicesAvailable(avail.booleanValue());
    }

    static void handleModelChange(TerminalController controller, wmt.common.framework.ModelChangeNotifier notifier) {
        controller.onBrokeredModelChanged(notifier);
    }

    static void handleFlagChanged(TerminalController controller, Boolean avail) {
        controller.onServiceAvailabilityChanged(avail);
    }

    /**
     * Fires only on an actual change, so repeated calls with the same value are silent.
     */
    final void setServicesAvailable(boolean available) {
        if (_servicesAvailable != available) {
            _servicesAvailable = available;
            fireTerminalServicesEvent(wmt.common.framework.TerminalServicesEventType.SERVICES_AVAILABILITY, DisplayFlags.box(available));
        }
    }

    final void fireTerminalServicesEvent(wmt.common.framework.TerminalServicesEventType type, Object value) {
        _terminalServicesEventSupport.fireEvent(new wmt.common.framework.StateChangeEvent(this, type, value));
    }

    public final PublisherDatabase getPublisherSource() {
        return _radioDatabase;
    }

    public static TerminalController getInstance() {
        return (TerminalController) _instance.get();
    }

    public final void dumpPendingRadioObjects() {
        _radioDatabaseReadWriteManager.dumpState();
    }

}
