/*
 * Represents one logical component backed by an array of device nodes, of which only the first
 * drives location, type, naming and availability. A ModelProviderDelegate owns the component's
 * models and connection state, and its change events are routed back through a ModelChangeRelay.
 * The constructor fetches the physical-components and naming models from that pool and registers
 * both as service dependencies and monitored models. onMonitoredModelChange then forwards only
 * events whose context matches this component's location. Availability combines the delegate's
 * connection state with the physical model's view of the primary location.
 */
package wmt.common.framework;

import java.util.List;

import unnamed.AbstractConnectorFactory;
import unnamed.Checks;
import unnamed.ConnectionTypeOptions;
import unnamed.ConstantOperation;
import unnamed.ContextNameModel;
import unnamed.ModelProviderDelegate;
import unnamed.ModelSource;
import unnamed.ProtectionType2;
import unnamed.Scope;
import unnamed.ViewModelType;

import portal.publishers.ValueCell;

/**
 * A LogicalComponent provides a suite of Models for a DeviceNode.
 */
public class LogicalComponent extends ServiceBase implements LogicalComponent2, AvailabilityComponent {
    public LogicalComponent(String id, TargetHost targetHost, DeviceNode physicalComponent,
                            AbstractConnectorFactory connectorFactory, ModelSource logicalModelSource, Scope scope) {
        this(id, targetHost, new DeviceNode[]{physicalComponent}, connectorFactory, logicalModelSource, scope);
    }

    public LogicalComponent(String id, TargetHost targetHost, DeviceNode[] physicalComponents,
                            AbstractConnectorFactory connectorFactory, ModelSource logicalModelSource, Scope scope) {
        super(new DefaultNamedHandler(id));
        ConstantOperation.create(new ConnectionTypeOptions());
        _scope = scope;
        // Scope is not among the checked values, so it is stored as given; the component array
        // also needs at least one element because index 0 is read next.
        Checks.requireNonNullElements(new Object[]{id, targetHost, physicalComponents, connectorFactory, logicalModelSource});
        _id = id;
        _physicalComponents = physicalComponents;
        setAlwaysAvailable();
        // The pool is keyed by the primary node's location; an empty component array fails here
        // with ArrayIndexOutOfBoundsException.
        _modelPool = new ModelProviderDelegate(this, targetHost, connectorFactory,
                physicalComponents[0].getPhysicalLocation(), logicalModelSource);
        _modelPool.addModelListener(new ModelChangeRelay(this));
        // Fetched as required through the pool; the cast assumes the pool supplies a
        // LocationStatusProvider for this key.
        _physicalComponentsModel = (LocationStatusProvider) getModel(ViewModelType.physicalComponentsModel,
                ProtectionType2.DEFAULT, true);
        addServiceDependencies(_physicalComponentsModel);
        addMonitoredModel(_physicalComponentsModel, false);

        _namingModel = (LabelProvider) getModel(ViewModelType.namingModel, ProtectionType2.DEFAULT, true);
        addServiceDependencies(_namingModel, true);
        addMonitoredModel(_namingModel);
    }

    /**
     * Use this to set the a ModelChangeListener after the constructor.
     */
    public final void setOwnedModelChangeListener(ModelChangeListener listener) {
        // Extra listeners are added to the pool alongside the relay registered in the constructor.
        _modelPool.addModelListener(listener);
    }

    public final void resetServices() {
        _modelPool.reset();
    }

    /**
     * Compares the id with equals against every node's location, not only the primary one, so any
     * attached location matches.
     */
    public final boolean containsContext(ContextId contextId) {
        for (int i = 0; i < _physicalComponents.length; i++) {
            if (contextId.equals(_physicalComponents[i].getPhysicalLocation())) {
                return true;
            }
        }
        return false;
    }

    public DeviceType getPhysicalComponentType(PhysicalLocation location) {
        Checks.requireNonNull(location);
        // Only the primary location is recognized; the locations of other nodes in the array throw
        // as unknown.
        if (_physicalComponents[0].getPhysicalLocation().equals(location)) {
            return _physicalComponents[0].getType();
        } else {
            throw new IllegalArgumentException("Unknown location " + location);
        }
    }

    public final MessageLevel getProtectionType() {
        return MessageLevel.none;
    }

    /**
     * @return null if Available, otherwise Available details.
     */
    public AvailabilityDetails getAvailabilityDetails() {
        // First we look at the Lifecycle state (Software Connection)
        ConnectionStatus connectorAvailState = _modelPool.getState();
        // Connector part of the result: null for any non-terminal connection state, otherwise the
        // ConnectionStatus itself serves as the details.
        AvailabilityDetails connectorAvailDescriptor = null;
        boolean isSelectionAvailable = !connectorAvailState.isTerminal();
        if (isSelectionAvailable) {
            // Null details means Available
            connectorAvailDescriptor = null;
        } else {
            // Not in an Available state
            connectorAvailDescriptor = connectorAvailState;
        }

        // Now we look at physcal state
        if (getPhysicalComponentsModel().isActive(getPrimaryPhysicalLocation())) {
            // The physical component is active (Available)
            return connectorAvailDescriptor;
        } else {
            // Not physically available
            AvailabilityDetails physicalAvailDetails = null;
            AvailabilityDetails returnAvailDetails = null;
            // When the connector is also unavailable its text is prefixed with a ". " separator,
            // so texts A and B give "A. B"; with an available connector only B remains.
            String details = connectorAvailDescriptor == null ? "" : connectorAvailDescriptor.getText() + ". ";
            // Relies on the physical model returning non-null details for an inactive location;
            // the icon of the result is taken from these details.
            physicalAvailDetails =
                    getPhysicalComponentsModel().getAvailabilityDetails(getPrimaryPhysicalLocation());
            // Append to existing information if there is any.
            returnAvailDetails =
                    new TitledIcon(physicalAvailDetails.getIcon(), details + physicalAvailDetails.getText());
            return returnAvailDetails;
        }
    }

    protected final LocationStatusProvider getPhysicalComponentsModel() {
        return _physicalComponentsModel;
    }

    /**
     * Name is a misnomer - it gives the reason why not available
     *
     * @return null if Available, otherwise Available details.
     */
    private static AvailabilityDetails getAvailabilityDetails(LocationStatusProvider physComponentModel,
                                                              PhysicalLocation queryLocation,
                                                              ConnectionStatus state) {
        // Same rule as the instance method but with the model, location and state passed in: a
        // terminal state supplies the connector part, and an inactive location appends the
        // physical text after it and keeps the physical icon.
        AvailabilityDetails avDetailsFromState = null;
        AvailabilityDetails avDetailsFromPhysicalComponentsModel = null;
        String detStr = "";
        String physModelDetails = "";
        String combinedStr = "";
        TitledIcon returnDet = null;
        if (state.isTerminal()) {
            avDetailsFromState = state;
        }
        if (physComponentModel.isActive(queryLocation)) {
            return avDetailsFromState;
        } else {
            // Physical Model NOT Available
            detStr = avDetailsFromState == null ? "" : avDetailsFromState.getText() + ". ";
            avDetailsFromPhysicalComponentsModel = physComponentModel.getAvailabilityDetails(queryLocation);
            physModelDetails = avDetailsFromPhysicalComponentsModel.getText();
            combinedStr = detStr + physModelDetails;
            returnDet = new TitledIcon(avDetailsFromPhysicalComponentsModel.getIcon(), combinedStr);
            return returnDet;
        }
    }

    public final boolean isComponentChecking() {
        // Only the primary location is asked whether a check is in progress.
        return getPhysicalComponentsModel().isChecking(getPhysicalLocations()[0]);
    }

    public final String getID() {
        return _id;
    }

    public final String getCustomName() {
        // The custom name is looked up in the naming model by the primary location's key.
        return _namingModel.getLabel(_physicalComponents[0].getPhysicalLocation().toKey());
    }

    public DeviceType getType() {
        return _physicalComponents[0].getType();
    }

    public final NamedModel getModel(ViewModelType key, ProtectionType2 protectionType,
                                     boolean required) {
        return _modelPool.getModel(key, protectionType, required);
    }

    /**
     * Here the protection type is an int passed straight to the pool, unlike the ProtectionType2
     * taken by getModel.
     */
    public final List getModels(int protectionType) {
        return _modelPool.getModels(protectionType);
    }

    public final void addAlternateModelProvider(ProtectionType2 authority,
                                                ModelSource localModelSource) {
        _modelPool.addAlternateModelProvider(authority, localModelSource);
    }

    public final void clearAlternateModelProviders() {
        _modelPool.clearAlternateModelProviders();
    }

    public LocationDescriptor getLocation() {
        return _physicalComponents[0].getPhysicalLocation(); // Returns the physical location that this Component is attached
        // to, not the ID of the logical component.
    }

    /**
     * Builds a new one-element array on each call holding only the primary location, even when
     * several nodes were supplied.
     */
    public PhysicalLocation[] getPhysicalLocations() {
        PhysicalLocation[] physLocArr = new PhysicalLocation[1];
        physLocArr[0] = _physicalComponents[0].getPhysicalLocation();
        return physLocArr;
    }

    public final void setDisabled() {
        // Only refreshes the model pool; this class keeps no disabled flag.
        _modelPool.refresh();
    }

    public final ConnectionStatus getServiceState() {
        return _modelPool.getState();
    }

    public boolean equals(Object obj) {
        // Equality, hashing and ordering all go through ItemSelection helpers, so a change to one
        // of these three methods should be matched in the others.
        return ItemSelection.sameIdentity(this, obj);
    }

    public int hashCode() {
        return ItemSelection.identityHash(this);
    }

    public String toString() {
        return "LogicalComponent@" + Integer.toHexString(hashCode()) + " [" + _id + ", " + _physicalComponents[0] + ("]");
    }

    public int compareTo(Object obj) {
        return ItemSelection.compareByLocation(this, obj);
    }

    /**
     * @return the primary PhysicalLocation
     */
    public final PhysicalLocation getPrimaryPhysicalLocation() {
        // Taken through the overridable getPhysicalLocations, so a subclass that overrides it also
        // changes the primary location used for availability.
        return getPhysicalLocations()[0];
    }

    //
    // Overrides
    //

    protected void onMonitoredModelChange(AttributeEvent e) {
        // Relay From Peer Models to ourselves.
        if (ContextNameModel.isContextMatch(e, getLocation())) {
            // Events for other contexts are dropped; matching ones are re-fired to this
            // component's own listeners.
            notifyModelChangeListenersNewSource(e);
        }
    }

    /*
     * Parent managed component
     */
    public final void setParent(LogicalComponent2 managedComponent) {
        _parent = managedComponent;
    }

    /*
     * Parent managed component
     */
    public final ManagedComponent2 getParent() {
        // Returns the parent stored by setParent, typed as ManagedComponent2; null until setParent
        // is called.
        return _parent;
    }

    public final Scope getScope() {
        return _scope;
    }

    public final ManagedComponent2[] getChildren() {
        // A logical component has no children; each call returns a fresh empty array.
        return new ManagedComponent2[0];
    }

    private DeviceNode getPhysicalComponent() {
        return _physicalComponents[0];
    }

    protected final DeviceNode[] getPhysicalComponents() {
        // Returns the internal array itself, so changes to its elements are seen by this
        // component.
        return _physicalComponents;
    }

    public final ContextId getContextId() {
        // Derived from the primary location returned by getLocation.
        return ContextId.fromContext(getLocation());
    }

    //
    // Fields
    //
    private final String _id;
    /**
     * Index 0 is the primary node.
     */
    private DeviceNode[] _physicalComponents;
    /**
     * Created once in the constructor and owns the models and connection state used throughout.
     */
    private final ModelProviderDelegate _modelPool;
    private LocationStatusProvider _physicalComponentsModel;
    private final LabelProvider _namingModel;
    private LogicalComponent2 _parent;
    private ValueCell _connectionSizes;
    private final Scope _scope;
}
