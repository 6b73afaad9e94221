/*
 * Reference-counted service lifecycle. Clients register through registerServiceRequest2, and the
 * first registration since a stop starts the service. With no dependencies the service prepares at
 * once; otherwise it first registers as a client of each unique dependency, and their reports
 * reach trackerEventArrived through a TrackerEventSupport. onServiceReady or onServiceUnavailable
 * then marks the service ready, and signalReadiness tells the manager and fires a status event to
 * the client listeners. Deregistering the last client clears the flags, releases the dependencies
 * and calls onCancelService. Flags and collections are guarded by this object's monitor, while
 * calls to dependants and the manager run outside it.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import unnamed.Checks;
import unnamed.HexCodec;
import unnamed.Strings;

public abstract class AbstractService
    implements ServiceModel, TrackerListener
{

    /**
     * Falls back to DEFAULT_DETAILS for both the name and the manager.
     */
    public AbstractService()
    {
        this(DEFAULT_DETAILS);
    }

    /**
     * The fields are built before setName and setManager run, because setName also renames
     * _serviceStatusEventSupport. A null details argument is rejected before it is dereferenced.
     */
    public AbstractService(NamedHandler details)
    {
        _serviceStatusEventSupport = new EventSource(this, null);
        _clients = new HashSet();
        _clientListeners = new HashMap();
        _dependants = new ArrayList();
        _dependantsTracker = new TrackerEventSupport();
        // Each event goes to the tracker of the current demand (demandDependantServices makes a
        // new one every time).
        _dependantServiceListener = event -> new ForwardingListener(null, _dependantsTracker, this).handle(event);
        _serviceReady = false;
        _serviceAvailable = false;
        _serviceStarted = false;
        _warningMessages = new ArrayList();
        _alwaysAvailable = false;
        Checks.requireNonNull(details);
        setName(details.getName());
        setManager(details.getHandler());
    }

    /**
     * The manager can be set only once. A later call with the same manager does nothing; one with
     * a different manager fails only when assertions are enabled and is otherwise ignored.
     */
    private void setManager(ServiceManager manager)
    {
        Checks.requireNonNull(manager);
        if (_manager != null)
        {
            if (!assertionsDisabled && _manager != manager)
                throw new AssertionError("Warning: trying to alter existing service manager");
        } else
        {
            _manager = manager;
        }
    }

    protected final void addServiceManagerSubscriber(Lifecycle lifecycle)
    {
        _manager.addSubscriber(lifecycle);
    }

    public final synchronized void setName(String name)
    {
        Checks.requireNonNull(name);
        _name = name;
        _serviceStatusEventSupport.setName(name);
    }

    /**
     * addClient first drops any earlier entry for the same client, so registering twice replaces
     * its listener instead of adding a second one. Only the first registration after a stop starts
     * the service. A later registration that finds the service ready fires readiness again so the
     * new listener hears it; one that arrives during startup waits for the pending signal. The
     * start decision is made inside the lock but carried out after the lock is released.
     */
    public final void registerServiceRequest2(Object client, ModelEventListener listener)
    {
        boolean startNow;
        boolean ready;
        synchronized (this)
        {
            startNow = false;
            ready = false;
            System.currentTimeMillis();
            addClient(client, listener);
            if (!_serviceStarted)
            {
                _serviceStarted = true;
                startNow = true;
            }
            ready = isServiceReady();
        }
        if (startNow)
        {
            debugAddPendingSercie(this);
            boolean withDependants = false;
            synchronized (this)
            {
                // Warnings from an earlier run are dropped, so only this run's warnings reach the
                // readiness event.
                _warningMessages.clear();
                withDependants = hasDependants();
            }
            // When the manager's policy is inactive the service is not prepared, but
            // onServiceUnavailable still marks it ready so that clients get a signal.
            if (shouldStartService())
            {
                // With dependencies, readiness arrives later through trackerEventArrived, so the
                // method returns here without preparing.
                if (withDependants)
                {
                    demandDependantServices();
                    return;
                }
                onPrepareService();
            } else
            {
                onServiceUnavailable();
            }
        } else
        if (ready)
        {
            signalReadiness();
            return;
        }
    }

    /**
     * The service stops only when no client remains. If the given client was never registered and
     * none remain, the stop sequence runs again anyway. Flags are cleared under the lock first, so
     * a late onServiceReady from a start still in progress is ignored. The dependencies are then
     * released and onCancelService runs without the lock.
     */
    public final void deregisterServiceRequest2(Object client)
    {
        boolean stillNeeded = false;
        synchronized (this)
        {
            removeClient(client);
            stillNeeded = isServiceNeeded();
        }
        if (!stillNeeded)
        {
            boolean withDependants = false;
            synchronized (this)
            {
                withDependants = hasDependants();
                removeAllClients();
                _serviceReady = false;
                _serviceStarted = false;
                _serviceAvailable = false;
            }
            if (withDependants)
                releaseDependantServices();
            onCancelService();
        }
    }

    /**
     * Dependencies are renewed before this service's own hook runs, so an override of
     * onRenewServiceInformation sees their refreshed state.
     */
    public final void renewServiceInformation()
    {
        boolean withDependants = false;
        synchronized (this)
        {
            withDependants = hasDependants();
        }
        if (withDependants)
            renewDependants();
        onRenewServiceInformation();
    }

    public final synchronized boolean isServiceReady()
    {
        return _serviceReady;
    }

    /**
     * The service is available only when its own flag is set and every required dependency reports
     * available. That check recurses down the dependency chain and runs after the lock is
     * released.
     */
    public final boolean isServiceAvailable()
    {
        boolean available = false;
        synchronized (this)
        {
            available = _serviceAvailable;
        }
        return available && checkDependantServiceAvailability();
    }

    public final synchronized String getName()
    {
        return _name;
    }

    /**
     * Hook that runs just before onPrepareService, once every required dependency is available.
     */
    protected void onDependantsReady()
    {
    }

    /**
     * The default prepares instantly. Clients are signalled only through onServiceReady,
     * onServiceUnavailable or onServiceFailed, so an override must end in one of them, possibly
     * later, or waiting clients never hear back.
     */
    protected void onPrepareService()
    {
        onServiceReady();
    }

    protected void onCancelService()
    {
    }

    protected void onRenewServiceInformation()
    {
    }

    protected final void addServiceDependencies(ServiceModel dependant)
    {
        addServiceDependencies(dependant, false);
    }

    /**
     * optional is stored in the ComponentHolder, and checkDependantServiceAvailability skips the
     * availability test for holders where isEnabled is true.
     */
    protected final void addServiceDependencies(ServiceModel dependant, boolean optional)
    {
        addServiceDependencies(dependant, optional, false);
    }

    /**
     * allowNull permits a null dependant, which is then silently ignored; without it, null fails only
     * when assertions are enabled.
     */
    protected final void addServiceDependencies(ServiceModel dependant, boolean optional, boolean allowNull)
    {
        if (dependant == null)
        {
            if (!assertionsDisabled && !allowNull)
                throw new AssertionError("Not expecting dependant to be NULL!");
            else
                return;
        }
        synchronized (this)
        {
            // Duplicates are kept here and removed later by getUniqueDependants. A dependency
            // added while the service is running is not demanded until the next start.
            _dependants.add(new ComponentHolder(this, dependant, optional));
        }
    }

    /**
     * Ignored when the service is not started, for example after the last client deregistered
     * during preparation, so a stopped service never turns ready.
     */
    protected final void onServiceReady()
    {
        synchronized (this)
        {
            if (!_serviceStarted)
                return;
            _serviceReady = true;
            _serviceAvailable = true;
            debugRemovePendingService(this);
        }
        signalReadiness();
    }

    /**
     * Still marks the service ready so that waiting clients are signalled. It stays available only
     * if setAlwaysAvailable was called. Unlike onServiceReady, this method does not check
     * _serviceStarted.
     */
    protected void onServiceUnavailable()
    {
        synchronized (this)
        {
            _serviceAvailable = _alwaysAvailable;
            _serviceReady = true;
            debugRemovePendingService(this);
        }
        signalReadiness();
    }

    /**
     * Logs the failure together with the names of the dependencies that are unavailable right now,
     * then passes the report to the manager. It stores the messages as warnings and signals the
     * service as ready but unavailable. The array must end with an empty string, as
     * addWarningMessages requires.
     */
    public final void onServiceFailed(String messages[])
    {
        wmt.common.framework.ReportBuilder report = ReportBuilder.fromLines(messages);
        System.out.println((new StringBuilder()).append(Strings.failedPrefix.get(new String[0])).append(" ").append(makeServiceMessage()).append(getFailedDependentsDescription()).toString());
        System.out.println(HexCodec.format(report));
        synchronized (this)
        {
        }
        if (getManager() != null)
            getManager().reportFailure(report);
        addWarningMessages(messages);
        onServiceUnavailable();
    }

    protected final void onServiceNotResponding()
    {
        getManager().reportNotResponding(this);
    }

    /**
     * Lists every dependency that is not available right now, optional ones included, with each
     * name followed by a space. With unavailable dependencies named a and b it yields "Dependents
     * not available:a b ".
     */
    private String getFailedDependentsDescription()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Dependents not available:");
        for (Iterator iterator = _dependants.iterator(); iterator.hasNext();)
        {
            ComponentHolder holder = (ComponentHolder)iterator.next();
            if (!holder.getComponent().isServiceAvailable())
                buffer.append(holder.getComponent().getName()).append(" ");
        }

        return buffer.toString();
    }

    /**
     * A null client throws. A client registered with a null listener still keeps the service alive
     * but receives no events.
     */
    private synchronized void addClient(Object client, ModelEventListener listener)
    {
        if (client == null)
            throw new NullPointerException();
        removeClient(client);
        _clients.add(client);
        if (listener != null)
        {
            _serviceStatusEventSupport.addListener(listener);
            _clientListeners.put(client, listener);
        }
    }

    /**
     * The instanceof test also skips clients that registered without a listener. Returns whether
     * the client was present.
     */
    private synchronized boolean removeClient(Object client)
    {
        if (client == null)
            throw new NullPointerException();
        Object listener = _clientListeners.get(client);
        if (listener instanceof ModelEventListener)
            _serviceStatusEventSupport.removeListener((ModelEventListener)listener);
        _clientListeners.remove(client);
        return _clients.remove(client);
    }

    private synchronized void removeAllClients()
    {
        _clients.clear();
        _clientListeners.clear();
        _serviceStatusEventSupport.clearListeners();
    }

    /**
     * The iterator is fetched and advanced under the lock one step at a time, while each
     * dependant's call runs with the lock released. Adding a dependency during the loop makes the
     * next step throw ConcurrentModificationException.
     */
    private void renewDependants()
    {
        Iterator iterator;
        synchronized (this)
        {
            iterator = _dependants.iterator();
        }
        do
        {
            ComponentHolder holder;
            synchronized (this)
            {
                if (!iterator.hasNext())
                    return;
                holder = (ComponentHolder)iterator.next();
            }
            ServiceModel dependant = holder.getComponent();
            if (dependant != null)
                holder.getComponent().renewServiceInformation();
            else
            if (!assertionsDisabled)
                throw new AssertionError();
        } while (true);
    }

    /**
     * Resets the tracker of any earlier demand and builds a fresh one holding each unique
     * dependency, then registers this service as a client of each of them.
     * _dependantServiceListener reads _dependantsTracker only when an event arrives, so from this
     * point events from every dependant go to the new tracker.
     */
    private void demandDependantServices()
    {
        Set set = getUniqueDependants();
        if (_dependantsTracker != null)
            _dependantsTracker.reset();
        _dependantsTracker = new TrackerEventSupport();
        Object dependant;
        ServiceModel service;
        for (Iterator iterator = set.iterator(); iterator.hasNext(); _dependantsTracker.add(dependant))
            dependant = iterator.next();

        // This service listens to its own tracker, which is flushed before any dependant
        // registers, so early readiness signals are not lost.
        _dependantsTracker.addTrackerListener(this);
        _dependantsTracker.flush();
        for (Iterator iterator = set.iterator(); iterator.hasNext(); service.registerServiceRequest2(this, _dependantServiceListener))
            service = (ServiceModel)iterator.next();

    }

    private void makeNewTracker()
    {
        if (_dependantsTracker != null)
            _dependantsTracker.reset();
        _dependantsTracker = new TrackerEventSupport();
    }

    /**
     * Deduplicates with a HashSet, so the dependants' equals decides what counts as the same
     * dependency. The iteration order, and therefore the registration order, is unspecified. A
     * null component fails only under assertions and is otherwise skipped.
     */
    final Set getUniqueDependants()
    {
        HashSet unique = new HashSet();
        Iterator iterator;
        synchronized (this)
        {
            iterator = _dependants.iterator();
        }
        do
        {
            ComponentHolder holder;
            synchronized (this)
            {
                if (!iterator.hasNext())
                    return unique;
                holder = (ComponentHolder)iterator.next();
            }
            ServiceModel dependant = holder.getComponent();
            if (dependant != null)
                unique.add(dependant);
            else
            if (!assertionsDisabled)
                throw new AssertionError();
        } while (true);
    }

    /**
     * Deregisters once per holder, so a dependency that was added twice is deregistered twice.
     */
    private void releaseDependantServices()
    {
        Iterator iterator;
        synchronized (this)
        {
            iterator = _dependants.iterator();
        }
        do
        {
            ComponentHolder holder;
            synchronized (this)
            {
                if (!iterator.hasNext())
                    return;
                holder = (ComponentHolder)iterator.next();
            }
            ServiceModel dependant = holder.getComponent();
            if (dependant != null)
                dependant.deregisterServiceRequest2(this);
            else
            if (!assertionsDisabled)
                throw new AssertionError();
        } while (true);
    }

    private synchronized boolean hasServiceWarnings()
    {
        return _warningMessages.size() > 0;
    }

    private synchronized String[] getWarnings()
    {
        String warnings[] = new String[_warningMessages.size()];
        return (String[])_warningMessages.toArray(warnings);
    }

    final synchronized boolean hasDependants()
    {
        return _dependants.size() > 0;
    }

    private synchronized boolean isServiceNeeded()
    {
        return _clients.size() > 0;
    }

    private void prepareService()
    {
        onPrepareService();
    }

    private void startService()
    {
        debugAddPendingSercie(this);
        boolean withDependants = false;
        synchronized (this)
        {
            _warningMessages.clear();
            withDependants = hasDependants();
        }
        if (shouldStartService())
        {
            if (withDependants)
                demandDependantServices();
            else
                onPrepareService();
        } else
        {
            onServiceUnavailable();
        }
    }

    /**
     * Returns false only when the service is not always-available and the manager's policy reports
     * inactive. getManager throws IllegalStateException rather than returning null when no manager
     * is set.
     */
    protected final boolean shouldStartService()
    {
label0:
        {
            if (!_alwaysAvailable)
            {
                if (getManager() == null)
                    break label0;
                if (!getManager().getPolicy().isActive())
                    return false;
            }
            return true;
        }
        return true;
    }

    private void stopService()
    {
        boolean withDependants = false;
        synchronized (this)
        {
            withDependants = hasDependants();
            removeAllClients();
            _serviceReady = false;
            _serviceStarted = false;
            _serviceAvailable = false;
        }
        if (withDependants)
        {
            Iterator iterator;
            synchronized (this)
            {
                iterator = _dependants.iterator();
            }
            do
            {
                ComponentHolder holder;
                synchronized (this)
                {
                    if (!iterator.hasNext())
                        break;
                    holder = (ComponentHolder)iterator.next();
                }
                ServiceModel dependant = holder.getComponent();
                if (dependant != null)
                    dependant.deregisterServiceRequest2(this);
                else
                if (!assertionsDisabled)
                    throw new AssertionError();
            } while (true);
        }
        onCancelService();
    }

    /**
     * The manager is told first. The client listeners then get a change event, which carries a
     * copy of the warnings when any exist. Warnings are not cleared here; the next start clears
     * them.
     */
    private void signalReadiness()
    {
        boolean hasWarnings = false;
        synchronized (this)
        {
            hasWarnings = hasServiceWarnings();
        }
        _manager.signalReady(this);
        if (hasWarnings)
            _serviceStatusEventSupport.fireChangedWith(getWarnings());
        else
            _serviceStatusEventSupport.fireChanged();
    }

    /**
     * Collects warnings reported by dependencies so they travel with this service's own readiness
     * event.
     */
    private synchronized void handleDependantWarning(String warnings[])
    {
        addWarningMessages(warnings);
    }

    private void handleDependantsSuccess()
    {
        if (checkDependantServiceAvailability())
        {
            onDependantsReady();
            onPrepareService();
        } else
        {
            onServiceFailed(SERVICE_UNAVAILABLE_MSG);
        }
    }

    private void handleDependantsFail(String failures[])
    {
        onServiceFailed(failures);
    }

    /**
     * An empty dependency list counts as available. Holders whose isEnabled is true are skipped,
     * and the first unavailable required dependency ends the scan with false.
     */
    private boolean checkDependantServiceAvailability()
    {
        Iterator iterator;
        synchronized (this)
        {
            iterator = _dependants.iterator();
        }
        do
        {
            ComponentHolder holder;
            synchronized (this)
            {
                if (!iterator.hasNext())
                    return true;
                holder = (ComponentHolder)iterator.next();
            }
            if (!holder.isEnabled() && !holder.getComponent().isServiceAvailable())
                return false;
        } while (true);
    }

    /**
     * Builds the localized prefix, then the name, then a closing quote and a space. For a service
     * named db it gives the prefix followed by "db' ".
     */
    final String makeServiceMessage()
    {
        return (new StringBuilder()).append(Strings.serviceMessagePrefix.get(new String[0])).append(getName()).append("' ").toString();
    }

    /**
     * Handles tracker events from the dependencies of the current demand. Type 0 is ignored and
     * type 1 stores the event's details as warnings. Type 2 checks dependency availability, then
     * either prepares the service or fails it with SERVICE_UNAVAILABLE_MSG. Type 5 fails the
     * service with the event's details, and any other type fails only under assertions.
     */
    public final void trackerEventArrived(ProgressEvent event)
    {
        switch (event.getType())
        {
        case 0: // '\0'
            break;

        case 2: // '\002'
            if (checkDependantServiceAvailability())
            {
                onDependantsReady();
                onPrepareService();
            } else
            {
                onServiceFailed(SERVICE_UNAVAILABLE_MSG);
            }
            break;

        case 1: // '\001'
            handleDependantWarning(event.getDetails());
            break;

        case 5: // '\005'
            String details[] = event.getDetails();
            onServiceFailed(details);
            break;

        default:
            if (!assertionsDisabled)
                throw new AssertionError((new StringBuilder()).append(this).append(makeServiceMessage()).append(" received unexpected dependant tracker event ").append(event.getType()).toString());
            break;
        }
    }

    private static void showDebugDependantReadiness()
    {
    }

    /**
     * Under assertions the array must end with an empty string, and an empty array throws
     * ArrayIndexOutOfBoundsException; without assertions anything is appended. Groups are
     * concatenated, so adding [a, ""] and then [b, ""] gives [a, "", b, ""].
     */
    public final synchronized void addWarningMessages(String messages[])
    {
        if (!assertionsDisabled && !messages[messages.length - 1].equals(""))
        {
            throw new AssertionError((new StringBuilder()).append("Warning Messages need to end with a blank string\n").append(java.util.Arrays.asList(messages)).toString());
        } else
        {
            _warningMessages.addAll(java.util.Arrays.asList(messages));
            return;
        }
    }

    /**
     * Makes shouldStartService ignore the manager's policy and keeps the service available after
     * onServiceUnavailable. Call it before the first registration so that the start sees it.
     */
    protected final void setAlwaysAvailable()
    {
        _alwaysAvailable = true;
    }

    private ServiceManager getManager()
    {
        if (_manager == null)
            throw new IllegalStateException((new StringBuilder()).append("Manager not set for service '").append(getName()).append("'").toString());
        else
            return _manager;
    }

    /**
     * Both debug hooks do nothing unless the debug window is on and _stop is false. The update is
     * queued on the Swing event thread together with the shared tree model.
     */
    private static void debugRemovePendingService(AbstractService service)
    {
        if (!_stop && _debugServiceReady)
            SwingUtilities.invokeLater(new TreeStructureNotifier(_list, service));
    }

    private static void debugAddPendingSercie(AbstractService service)
    {
        if (!_stop && _debugServiceReady)
            SwingUtilities.invokeLater(new TreeStructureNotifier2(_list, service));
    }

    private static void createServiceReadyFrame()
    {
        if (_debugServiceReady)
        {
            if (_serviceReadyFrame == null)
            {
                _serviceReadyFrame = new JFrame();
                _serviceReadyFrame.setSize(300, 800);
                JScrollPane scrollPane = new JScrollPane(_tree);
                _tree.setCellRenderer(new ServiceTreeCellRenderer());
                _tree.setModel(_list);
                JButton stopButton = new JButton("stop");
                stopButton.addActionListener(new ServiceReadyAction());
                _serviceReadyFrame.getContentPane().add(stopButton, "North");
                _serviceReadyFrame.getContentPane().add(scrollPane);
            }
            _serviceReadyFrame.setVisible(true);
        } else
        if (_serviceReadyFrame != null)
            _serviceReadyFrame.setVisible(false);
    }

    /**
     * Flips the debug flag, hands the new value to AppPrefs.setAutoMode and shows or hides the
     * window to match.
     */
    public static void startDebugServiceComplete()
    {
        _debugServiceReady = !_debugServiceReady;
        wmt.common.app.AppPrefs.setAutoMode(_debugServiceReady);
        createServiceReadyFrame();
    }

    /**
     * Three localized lines followed by the empty string that addWarningMessages requires at the
     * end.
     */
    private static String SERVICE_UNAVAILABLE_MSG[] = {
        Strings.unavailableHeader.get(new String[0]), Strings.unavailableDetail.get(new String[0]), Strings.unavailableFooter.get(new String[0]), ""
    };
    private final EventSource _serviceStatusEventSupport;
    private String _name;
    private final Set _clients;
    /**
     * Maps each client to its listener, so removeClient can detach exactly the listener that
     * client brought.
     */
    private final Map _clientListeners;
    private final ArrayList _dependants;
    /**
     * Replaced on every demand; the lambda in _dependantServiceListener reads it each time an
     * event arrives.
     */
    TrackerEventSupport _dependantsTracker;
    private final ModelEventListener _dependantServiceListener;
    private boolean _serviceReady;
    private boolean _serviceAvailable;
    /**
     * Set by the first registration and cleared on stop. onServiceReady ignores calls while it is
     * false.
     */
    private boolean _serviceStarted;
    private final ArrayList _warningMessages;
    private long _startTime;
    private boolean _alwaysAvailable;
    private ServiceManager _manager;
    private static final NamedComponentRef DEFAULT_DETAILS = new NamedComponentRef(Strings.defaultDetailsName.get(new String[0]), new NoOpListener());
    static JTree _tree;
    private static ModelTreeModel _list;
    private static JFrame _serviceReadyFrame;
    private static boolean _debugServiceReady;
    static boolean _stop;
    private static final boolean assertionsDisabled;

    /**
     * Static initializers run in textual order, so the field initializers above are already done
     * here. _tree and _list are created before createServiceReadyFrame uses them, and the debug
     * flag comes from AppPrefs.isAutoMode.
     */
    static 
    {
        boolean disabled;
        if (!AbstractService.class.desiredAssertionStatus())
            disabled = true;
        else
            disabled = false;
        assertionsDisabled = disabled;
        _tree = new JTree();
        _list = new ModelTreeModel();
        _debugServiceReady = wmt.common.app.AppPrefs.isAutoMode();
        createServiceReadyFrame();
    }

}
