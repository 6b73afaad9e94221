package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.Strings;
import unnamed.ModelSource;
import unnamed.ViewModelType;
import unnamed.ProtectionType2;
import unnamed.ContextNameModel;
import unnamed.EntryIndex;

/**
 * A logical component that can represent either a protected or unprotected component.
 * The Primary component must always be set.  The secondary component is set only
 * when the component is protected.
 */

public abstract class AbstractLogicalProtectedComponent extends ServiceBase implements DualComponent
{
    /**
     * Identifier returned by getID() and also given to the super handler; it is never changed.
     */
    private final String _id;
    private LogicalComponent2 _primaryComponent = null;
    private LogicalComponent2 _secondaryComponent = null;
    private final ModelSource _alternateModelProvider;
    private final TargetHost _ipAddressSource;
    /**
     * Replaced whenever a primary or secondary is set, so anything registered on it directly must
     * be registered again afterwards.
     */
    private unnamed.ModelProviderDelegate _modelPool;

    private final AbstractConnectorFactory _modelBuilderFactory;

    private EntryIndex _protectionModel;
    private LocationDescriptor _location = null;

    private final LabelProvider _namingModel;

    /**
     * Shared placeholder location for the model pool until a primary component is set.
     */
    private static final StringLocation UNKNOWN_LOCATION = new StringLocation("unknown");

    /**
     * Kept so it can be registered again on each new model pool and on parts that are added later.
     */
    private ModelChangeListener _ownedModelChangeListener;

    private final Scope _scope;
    /*
     * Constructor to fill in the id.
     */

    public AbstractLogicalProtectedComponent(
        final String id,
        final TargetHost ipAddressSource,
        final AbstractConnectorFactory modelBuilderFactory,
        final ModelSource alternateModelProvider,
        final Scope scope)
    {
        // The id is passed to the handler before the null checks run.
        super(new DefaultNamedHandler(id));

        unnamed.Checks.requireNonNull(ipAddressSource, modelBuilderFactory, alternateModelProvider);

        _scope = scope;
        _id = id;
        _ipAddressSource = ipAddressSource;
        _modelBuilderFactory = modelBuilderFactory;

        _alternateModelProvider = alternateModelProvider;

        // Until the primary is explicitly set, use the unknown location.
        _modelPool = new unnamed.ModelProviderDelegate(this,
                                            _ipAddressSource,
                                            _modelBuilderFactory,
                                            UNKNOWN_LOCATION,
                                            _alternateModelProvider);
        _modelPool.addAlternateModelProvider(ProtectionType2.PROTECTION_DOMAIN, this);
        _modelPool.addModelListener(new ModelNotifierAdapter(this));

        // These lookups go through the placeholder pool because no primary exists yet; the models
        // are fetched monitored.
        _protectionModel = (EntryIndex)getModel(ViewModelType.protectionModel, ProtectionType2.DEFAULT, true);

        _namingModel = (LabelProvider)getModel(ViewModelType.namingModel,
                                               ProtectionType2.DEFAULT, true);

        setAlwaysAvailable();
        addServiceDependencies(_protectionModel, true);
        addServiceDependencies(_namingModel, true);
        addMonitoredModel(_namingModel);
    }


    /**
     * Returns the scope narrowed to the secondary's location once one is set. Without a secondary,
     * _location is null and the plain scope is returned.
     */
    public final Scope getScope()
    {
        if(_location != null)
        {
            return _scope.withFramework(ContextId.fromString(_location.describe()));
        }
        return _scope;
    }

    /**
     * Called at most once (asserted). The pool is rebuilt with the primary's location first and
     * the primary as PRIMARY provider, so the constructor's pool and any providers added to it are
     * dropped.
     */
    public void setPrimary(LogicalComponent2 primaryComponent)
    {
        primaryComponent.setParent(this);

        assert (_primaryComponent == null);
        unnamed.Checks.requireNonNull(primaryComponent);
        _primaryComponent = primaryComponent;
        addProtectionDomainToChild(_primaryComponent);
        // The primary location is the first place to look.
        _modelPool = new unnamed.ModelProviderDelegate(this,
                                            _ipAddressSource,
                                            _modelBuilderFactory,
                                            _primaryComponent.getLocation(),
                                            _alternateModelProvider);
        _modelPool.addAlternateModelProvider(ProtectionType2.PROTECTION_DOMAIN, this);
        _modelPool.addAlternateModelProvider(ProtectionType2.PRIMARY, _primaryComponent);
        _modelPool.addModelListener(new ModelNotifierAdapter(this));
        _modelPool.setLocation(_primaryComponent.getLocation());
        addServiceDependencies(_primaryComponent, true);
        addMonitoredModel(_primaryComponent, false);

        // Puts the owned listener on the new pool and on the primary if the listener was set
        // earlier.
        applyOwnedModelChangeListener();
    }


    /**
     * Requires the primary to be set already, because it is registered as the PRIMARY provider.
     * After this call the component is protected, and its location, context and scope follow the
     * secondary's location.
     */
    public void setSecondary(LocationDescriptor location, LogicalComponent2 secondaryComponent)
    {
        secondaryComponent.setParent(this);

        assert (_secondaryComponent == null);
        unnamed.Checks.requireNonNull(location, secondaryComponent);
        _secondaryComponent = secondaryComponent;
        addProtectionDomainToChild(_secondaryComponent);
        _location = location;
        // The secondary location is now the first place to look.
        _modelPool = new unnamed.ModelProviderDelegate(this,
                                            _ipAddressSource,
                                            _modelBuilderFactory,
                                            _location,
                                            _alternateModelProvider);
        // The location is set before any providers are added, which is the reverse of the order in
        // setPrimary.
        _modelPool.setLocation(_location);
        _modelPool.addAlternateModelProvider(ProtectionType2.PROTECTION_DOMAIN, this);
        _modelPool.addAlternateModelProvider(ProtectionType2.PRIMARY, _primaryComponent);
        _modelPool.addAlternateModelProvider(ProtectionType2.SECONDARY, _secondaryComponent);
        _modelPool.addModelListener(new ModelNotifierAdapter(this));

        addServiceDependencies(_secondaryComponent, true);
        addMonitoredModel(_secondaryComponent, false);

        // Puts the owned listener on the rebuilt pool and on both parts.
        applyOwnedModelChangeListener();
    }

    /*
     * If the child is not itself a DualComponent, this component becomes its
     * protection domain provider.
     */
    private void addProtectionDomainToChild(LogicalComponent2 component)
    {
        // A DualComponent child supplies its own protection domain and keeps it.
        if(!(component instanceof DualComponent))
        {
            component.addAlternateModelProvider(ProtectionType2.PROTECTION_DOMAIN, this);
        }
    }

    /*
     * Override so that any model changes in the parts are referred up to the LogicalComponent's
     * listener.
     */
    public final void modelChanged(AttributeEvent event)
    {
        notifyModelChangeListeners();
    }

    /*
     * Since the component doesn't know the logical-physical mapping, it forwards the getCtype
     * to its parts.  The exception is if the argument physical component is not part
     * of this logical component.
     */
    public final DeviceType getPhysicalComponentType(final PhysicalLocation physicalLocation)
    {
        DeviceType ctype;
        try
        {
            ctype = _primaryComponent.getPhysicalComponentType(physicalLocation);
        }
        catch (IllegalArgumentException ex)
        {
            if (!isProtected())
            {
                throw new IllegalArgumentException();
            }
            ctype = _secondaryComponent.getPhysicalComponentType(physicalLocation);
        }
        return ctype;
    }


    /**
     * Get the sub-component at the given location with the given type, or null if
     * none of the parts matches.
     *
     * @param locationName The location as a string that would come from user display.
     * @param ctype The type of component that we are looking for.
     */
    public LogicalComponent2 getMatchingSubComponent(String locationName, DeviceType ctype)
    {
        if ((_primaryComponent.getLocation().describe().equals(locationName)) && (ctype == _primaryComponent.getType()))
        {
            return _primaryComponent;
        }
        else if (isProtected() && (_secondaryComponent.getLocation().describe().equals(locationName)) && (ctype == _secondaryComponent.getType()))
        {
            return _secondaryComponent;
        }
        return null;
    }

    /**
     * Satisfy the LogicalComponent2 interface; part of that interface is that
     * every class will know its short string identifier.
     */
    public final String getID()
    {
        return _id;
    }

    /**
     * A label from the naming model for this context wins; otherwise the primary's custom name is
     * used.
     */
    public final String getCustomName()
    {
        String customName = _namingModel.getLabel(getContextId());
        return customName != null ? customName : _primaryComponent.getCustomName();
    }

    /**
     * Satisfy the LogicalComponent2 interface; part of that interface is that
     * every class can give us its type.
     */
    public abstract DeviceType getType();


    /**
     * Get the list of locations which underly this logical component.  These are the
     * primary component's locations, followed by the secondary's when protected.
     */
    public final PhysicalLocation[] getPhysicalLocations()
    {
        List temp = new ArrayList();
        temp.addAll(Arrays.asList(_primaryComponent.getPhysicalLocations()));
        if (isProtected())
        {
            temp.addAll(Arrays.asList(_secondaryComponent.getPhysicalLocations()));
        }
        PhysicalLocation[] a = new PhysicalLocation[temp.size()];
        return (PhysicalLocation[])temp.toArray(a);
    }


    /**
     * When protected, the primary and secondary states are combined.
     */
    public final ConnectionStatus getServiceState()
    {
        if (!isProtected())
        {
            return _primaryComponent.getServiceState();
        }
        else
        {
            ConnectionStatus primaryState = _primaryComponent.getServiceState();
            return primaryState.combineWith(_secondaryComponent.getServiceState());
        }
    }

    public final void setOwnedModelChangeListener(ModelChangeListener listener)
    {
        _ownedModelChangeListener = listener;
        applyOwnedModelChangeListener();
    }

    /*
     * Handle the details of adding the Owned Model Change Listener, which
     * does need to happen in more than one method.
     */
    private void applyOwnedModelChangeListener()
    {
        if (_ownedModelChangeListener == null)
            return;

        _modelPool.addModelListener(_ownedModelChangeListener);
        if (_primaryComponent != null)
            _primaryComponent.setOwnedModelChangeListener(_ownedModelChangeListener);
        if (isProtected())
        {
            _secondaryComponent.setOwnedModelChangeListener(_ownedModelChangeListener);
        }
    }

    /*
     * Reset all the models hung off this component and its parts and let them
     * build up again as they're needed.
     */
    public final void resetServices()
    {
        _modelPool.reset();

        resetChildComponentServices(_primaryComponent);
        resetChildComponentServices(_secondaryComponent);
    }

    /**
     * The context follows the pool's location: unknown, then primary, then secondary.
     */
    public final ContextId getContextId()
    {
        return ContextId.fromContext(_modelPool.getLocation());
    }

    /**
     * True for this component's own location or for a context held by either part. The parts are
     * null-checked here, unlike most methods, which need the primary to be set.
     */
    public final boolean containsContext(ContextId context)
    {
        if(context.equals(_modelPool.getLocation()) ||
           (_primaryComponent != null && _primaryComponent.containsContext(context)) ||
           (_secondaryComponent != null && _secondaryComponent.containsContext(context))
        )
        {
            return true;
        }
        return false;
    }

    private static void resetChildComponentServices(LogicalComponent2 component)
    {
        if(component != null)
        {
            component.resetServices();
        }
    }

    public final LogicalComponent2 getPrimaryComponent()
    {
        return _primaryComponent;
    }

    public final LogicalComponent2 getSecondaryComponent()
    {
        return _secondaryComponent;
    }

    public final String getPrimaryID()
    {
        return _primaryComponent.getID();
    }

    /**
     * Returns an empty string when unprotected instead of null.
     */
    public final String getSecondaryID()
    {
        if (_secondaryComponent == null)
        {
            return "";
        }
        return _secondaryComponent.getID();
    }

    /**
     * The protection type of this component's context, taken from the protection model.
     */
    public final MessageLevel getProtectionType()
    {
        EntryIndex model = _protectionModel;
        return model.findEntry(ContextId.fromContext(_modelPool.getLocation())).getSelection();
    }

    public boolean equals(Object obj)
    {
        return ItemSelection.sameIdentity(this, obj);
    }

    public int hashCode()
    {
        return ItemSelection.identityHash(this);
    }

    /**
     * Comparison is delegated to ItemSelection by location.
     */
    public int compareTo(Object o)
    {
        return ItemSelection.compareByLocation(this, o);
    }

    /**
     * Go find the correct model for this component.
     * If the model pool has none, the first child is asked when it can provide models.
     */
    public final NamedModel getModel(ViewModelType id, ProtectionType2 rule, boolean isMonitored)
    {
        assert (_modelPool != null);

        NamedModel model;

        model = _modelPool.getModel(id, rule, isMonitored);
        if(model == null)
        {
            ManagedComponent2 [] kids = getChildren();
            if( kids.length > 0 && kids[0] instanceof ModelSource)
            {
                model = ((ModelSource)kids[0]).getModel(id, rule, isMonitored);
            }
        }

        return model;
    }

    /*
     * Collect the models from the model pool and from each of the parts.
     */
    public final List getModels(int concreteClassId)
    {
        List temp = new ArrayList();
        temp.addAll(_modelPool.getModels(concreteClassId));
        temp.addAll(_primaryComponent.getModels(concreteClassId));
        if (isProtected())
        {
            temp.addAll(_secondaryComponent.getModels(concreteClassId));
        }
        return temp;
    }


    /**
     * Get the current location of the model pool.  This is to satisfy the
     * constraint that all LogicalComponent2 objects must keep *some* type of default
     * location.
     */
    public final LocationDescriptor getLocation()
    {
        return _modelPool.getLocation();
    }

    private LocationDescriptor getPrimaryLocation()
    {
        return _primaryComponent.getLocation();
    }

    /**
     * Returns the first physical location of the primary, or null while no primary is set.
     */
    public final PhysicalLocation getPrimaryPhysicalLocation()
    {
        if(_primaryComponent != null)
        {
            return _primaryComponent.getPhysicalLocations()[0];
        }
        return null;
    }

    private LocationDescriptor getSecondaryLocation()
    {
        return _secondaryComponent.getLocation();
    }

    /**
     * Is the primary component reachable?
     */
    public final boolean isPrimaryAvailable()
    {
        if ((_primaryComponent != null) && (_primaryComponent.getServiceState().isActive()))
        {
            return true;
        }
        return false;
    }


    public final boolean isSecondaryAvailable()
    {
        if ((_secondaryComponent != null) && (_secondaryComponent.getServiceState().isActive()))
        {
            return true;
        }
        return false;
    }

    /**
     * Does this actually have a secondary component?
     */
    public final boolean isProtected()
    {
        if (_secondaryComponent != null)
        {
            return true;
        }
        return false;
    }


    public String toString()
    {
        StringBuffer out = new StringBuffer();
        out.append(super.toString());
        out.append(" " + getType());
        out.append(" " + _id);
        out.append(" " + _modelPool.getLocation());
        return out.toString();
    }

    /**
     * The parts' texts are joined as "primaryId: text<separator> secondaryId: text". The primary's
     * icon is used if it has details, otherwise the secondary's. Returns null only when neither
     * part has details.
     */
    public final AvailabilityDetails getAvailabilityDetails()
    {
        // If the component is not protected, then we need not worry about the state of the secondary.
        if (!isProtected())
        {
            return _primaryComponent.getAvailabilityDetails();
        }
        AvailabilityDetails primaryStatus = _primaryComponent.getAvailabilityDetails();
        AvailabilityDetails secondaryStatus = _secondaryComponent.getAvailabilityDetails();
        boolean havePrimaryDetails = primaryStatus != null;
        boolean haveSecondaryDetails = secondaryStatus != null;
        if ((!havePrimaryDetails) && (!haveSecondaryDetails))
        {
            return null;
        }
        StringBuffer mergedDetails = new StringBuffer();
        if (havePrimaryDetails)
        {
            mergedDetails.append(getPrimaryID());
            mergedDetails.append(": ");
            mergedDetails.append(primaryStatus.getText());
        }
        if (havePrimaryDetails && haveSecondaryDetails)
        {
            mergedDetails.append(Strings.DETAILS_SEPARATOR.format(new String[0]) + " ");
        }
        if (haveSecondaryDetails)
        {
            mergedDetails.append(getSecondaryID());
            mergedDetails.append(": ");
            mergedDetails.append(secondaryStatus.getText());
        }
        Icon icon = (havePrimaryDetails) ? primaryStatus.getIcon() : secondaryStatus.getIcon();
        return new TitledIcon(icon, mergedDetails.toString());
    }

    /**
     * For protected paths, the state is checking when either the primary or the
     * secondary is checking.
     */
    public final boolean isComponentChecking()
    {
        if (!isProtected())
        {
            return _primaryComponent.isComponentChecking();
        }
        else
        {
            return _primaryComponent.isComponentChecking() || _secondaryComponent.isComponentChecking();
        }
    }

    /**
     * Monitored changes matching this component's location are forwarded with a new source,
     * and changes coming from the parts notify the listeners.
     */
    protected void onMonitoredModelChange(AttributeEvent e)
    {
        if(ContextNameModel.isContextMatch(e, _modelPool.getLocation()) )
        {
            notifyModelChangeListenersNewSource(e);
        }
        if(e.getSource() != null)
        {
            if (e.getSource() == _primaryComponent ||
                e.getSource() == _secondaryComponent)
                notifyModelChangeListeners();
        }
    }

    /**
     * The primary is always first. The primary entry is null if no primary has been set.
     */
    public final ManagedComponent2 [] getChildren()
    {
        if (_secondaryComponent == null)
        {
            return new ManagedComponent2 [] {_primaryComponent};
        }
        else
        {
            return new ManagedComponent2[] {_primaryComponent, _secondaryComponent};
        }
    }

    /*
     * Specific ID-to-source mapping.
     */
    public final void addAlternateModelProvider(ProtectionType2 id, ModelSource provider)
    {
        _modelPool.addAlternateModelProvider(id, provider);
    }


    public final void clearAlternateModelProviders()
    {
        _modelPool.clearAlternateModelProviders();
    }

    /*
     * Parent/child access.
     */
    private LogicalComponent2 _parent;
    public final void setParent(LogicalComponent2 parent)
    {
        _parent = parent;
    }
    public final ManagedComponent2 getParent()
    {
        return _parent;
    }
}
