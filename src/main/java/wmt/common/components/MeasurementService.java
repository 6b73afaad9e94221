package wmt.common.components;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActionMode;
import unnamed.Checks;
import unnamed.DeviceSession;
import unnamed.EventRegistry;
import wmt.common.framework.Label;
import unnamed.ModelCommitService;
import unnamed.IpAddress;
import unnamed.PackageUploader;
import unnamed.Strings;

import wmt.common.app.AppPrefs;
import wmt.common.app.BrandingConfig;
import wmt.common.app.PreferenceKey;
import wmt.common.app.UserAccount;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.LedStatus;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.VersionNumber;
import wmt.common.sensormodels.ChannelSet;
import wmt.common.sensormodels.SensorModelView;

/**
 * Service that uploads the selected software pack to the device nodes of the connection model, in
 * the mode held by state. It stays inactive until a pack is loaded.
 */
public final class MeasurementService extends ServiceBase implements ConfigurablePanel {

    private final ChannelSet sensorModel;
    private final SensorModelView meterModel;
    final DeviceSession connectionModel;
    private ActionMode state = ActionMode.LOAD_AND_ACTIVATE;
    /**
     * Null means no pack is selected, and isActive, getType and getFile all test this field.
     */
    SoftwareBundle currentLog = null;
    boolean updatePending = false;
    static int timeoutMillis = 120000;
    private Map itemMonitors = new HashMap();
    /**
     * Label registered with EventRegistry while an upload runs. It is unregistered again on reset
     * or refresh when no load is required.
     */
    static final Label serviceLock = new Label(BrandingConfig.getApplicationShortName()
            + Strings.SERVICE_LOCK_HEAD.format(new String[0]) + " " + BrandingConfig
            .getApplicationShortName() + Strings.SERVICE_LOCK_TAIL.format(new String[0]));
    private PackageUploader worker;
    Map locationCounts;

    /**
     * Set while a refresh is awaited, cleared when the refresh thread starts.
     */
    static void setRefreshing(MeasurementService service, boolean refreshing) {
        service.updatePending = refreshing;
    }

    public MeasurementService(NamedHandler context, DeviceSession connectionModel, ChannelSet sensorModel, SensorModelView meterModel) {
        super(context);
        Checks.requireNonNull(connectionModel, sensorModel, meterModel);
        this.sensorModel = sensorModel;
        this.meterModel = meterModel;
        this.connectionModel = connectionModel;
        String path;
        // Restores the last pack path. A missing file is skipped, and a failed load is swallowed
        // so that construction still succeeds.
        if ((path = AppPrefs.getValue(PreferenceKey.recentSoftwarePackPath)) != null) {
            File file = new File(path);
            if (file.exists()) {
                try {
                    // load writes the same path back to the preferences and notifies listeners
                    // before the dependencies below are added.
                    load(file);
                } catch (ComponentException componentException) {
                    // an unreadable stored pack leaves nothing selected
                }
            }
        }
        addServiceDependencies(sensorModel);
        addServiceDependencies(meterModel);
        addServiceDependencies(connectionModel);
        addMonitoredModel(sensorModel);
        addMonitoredModel(meterModel);
        addMonitoredModel(connectionModel);
    }

    public final ActionMode getSettings() {
        return state;
    }

    public final void setSettings(ActionMode state) {
        this.state = state;
        notifyModelChangeListeners();
    }

    public final boolean isActive() {
        return currentLog != null;
    }

    public final String getDescription() {
        String name = "(Please select)";
        if (isActive()) {
            name = currentLog.getDescriptor().toString();
        }
        return name;
    }

    public final VersionNumber getType() {
        if (currentLog == null) {
            return null;
        } else {
            return currentLog.getDescriptor();
        }
    }

    public final File getFile() {
        File result = null;
        if (currentLog != null) {
            result = currentLog.getFile();
        }
        return result;
    }

    /**
     * Stores the path before parsing, so a pack that fails to load is still remembered. On failure
     * the selection is cleared and listeners are notified in the finally block either way.
     */
    public final void load(File target) throws ComponentException {
        if (target == null) {
            throw new NullPointerException();
        }
        AppPrefs.setValue(PreferenceKey.recentSoftwarePackPath, target.getAbsolutePath());
        try {
            currentLog = new SoftwareBundle(target);
        } catch (ComponentException loadFailure) {
            currentLog = null;
            throw loadFailure;
        } finally {
            notifyModelChangeListeners();
        }
    }

    public final boolean isModified() {
        if (state == null) {
            return false;
        }
        // A mode that loads data cannot run without a pack, and a running upload blocks a second
        // one.
        if (state.loadsData() && !isActive()) {
            return false;
        }
        if (worker != null && worker.isAlive()) {
            return false;
        }
        return connectionModel.acceptsWith(getActiveSensors(), state);
    }

    public final boolean canStop() {
        if (connectionModel.isOpen() && !connectionModel.accepts(getActiveSensors())) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean isEditable() {
        return checkDisconnected();
    }

    private boolean checkDisconnected() {
        boolean disconnected = false;
        if (!connectionModel.isOpen() && !connectionModel.accepts(sensorModel.getChannels())) {
            disconnected = true;
        }
        return disconnected;
    }

    /**
     * In a mode without a load it only starts a refresh thread. Otherwise it returns early while a
     * worker is alive, so only one upload runs at a time.
     */
    public final void save() {
        assert !state.requiresLoad() || (currentLog != null);
        if (isStateInactive()) {
            new RefreshThread(this, Strings.REFRESH_TASK_TEXT.format(new String[0])).start();
            return;
        }
        if (worker != null) {
            if (worker.isAlive()) {
                return;
            }
        }
        System.out.println(Strings.UPLOAD_START_TEXT.format(new String[0]));
        DeviceNode[] locations = ((ModelCommitService) connectionModel).getChoices();
        List<String> ipAddressList = new ArrayList<>();
        locationCounts = new HashMap();
        for (int i = 0; i < locations.length; i++) {
            // Nodes with the ids "idu" and "terminal" are not passed as upload targets, but they
            // still get a zero entry in locationCounts.
            if (!locations[i].getPhysicalLocation().describe().equals("idu") && !locations[i].getPhysicalLocation().describe().equals("terminal")) {
                ipAddressList.add(locations[i].getPhysicalLocation().describe());
            }
            locationCounts.put(locations[i].getPhysicalLocation().describe(), new Integer(0));
        }
        EventRegistry.register(serviceLock);
        ErrorCallback errorCallback = new ErrorCallback(this);
        IpAddress currentAddress = ConnectionManager.getInstance().getCurrentAddress();
        worker = new PackageUploader(errorCallback, currentAddress, state);
        // getFile is null when no pack is loaded. The assert above expects a pack whenever the
        // mode requires a load.
        worker.setFilePath(getFile().getAbsolutePath());
        // The session user is passed to the uploader only when the account level is not 0.
        if (UserAccount.create().getLevel() != 0) {
            worker.setUser(ConnectionManager.getInstance().getCurrentSession().getUser());
        }
        String[] ipAddresses = new String[ipAddressList.size()];
        ipAddressList.toArray(ipAddresses);
        worker.setArguments(ipAddresses);
        worker.start();
        notifyModelChangeListeners();
    }

    private boolean isStateInactive() {
        return (!state.requiresLoad());
    }

    final DeviceNode[] getActiveSensors() {
        List<DeviceNode> roster = new ArrayList<>();
        DeviceNode[] list;
        // Active sensors are every channel whose status is anything but greenAltLed.
        int i = 0, length = (list = sensorModel.getChannels()).length;
        while (i < length) {
            DeviceNode sensor = list[i];
            if (sensorModel.getChannelStatus(sensor) != LedStatus.greenAltLed) {
                roster.add(sensor);
            }
            i++;
        }
        return roster.toArray(new DeviceNode[roster.size()]);
    }

    public final String[] getNames() {
        return connectionModel.getItems();
    }

    public final boolean isLoaded() {
        // True while the connection is busy, until clear sets updatePending. Nothing shown resets
        // that flag.
        if (connectionModel.isBusy() && !updatePending) {
            return true;
        } else {
            return false;
        }
    }

    public final boolean canClose() {
        return connectionModel.isReady();
    }

    public final void clear() {
        updatePending = true;
    }

    /**
     * Without a load it stops the connection model. Otherwise it cancels any live worker, drops it
     * once it has ended, and launches a separate uploader for the same target list.
     */
    public final void reset() {
        if (isStateInactive()) {
            EventRegistry.unregister(serviceLock);
            connectionModel.stop();
            return;
        }
        if (worker != null) {
            if (worker.isAlive()) {
                worker.cancel();
            }
        }
        // A worker that is still alive right after cancel is kept, so save keeps refusing to start
        // until it ends.
        if (worker != null)
            if (!worker.isAlive()) {
                worker = null;
            }
        DeviceNode[] locations = ((ModelCommitService) connectionModel).getChoices();
        List<String> ipAddressList = new ArrayList<>();
        for (int i = 0; i < locations.length; i++) {
            if (!locations[i].getPhysicalLocation().describe().equals("idu")
                    && !locations[i].getPhysicalLocation().describe().equals("terminal")) {
                ipAddressList.add(locations[i].getPhysicalLocation().describe());
            }
        }
        String[] ipAddresses = new String[ipAddressList.size()];
        ipAddressList.toArray(ipAddresses);
        IpAddress nw = ConnectionManager.getInstance().getCurrentAddress();
        PackageUploader.launch(nw, ConnectionManager.getInstance().getCurrentSession().getUser(),
                ipAddresses);
    }

    protected final void onPrepareService() {
        itemMonitors.clear();
        super.onPrepareService();
    }

    protected final void onMonitoredModelChange(AttributeEvent event) {
        if (event.getSource() == sensorModel) {
            refreshMonitors();
        } else if (event.getSource() == meterModel) {
            notifyModelChangeListeners();
        } else if (event.getSource() == connectionModel) {
            notifyModelChangeListeners();
        } else if (event.getSource() instanceof DelayedTrigger) {
            refreshMonitors();
        }
    }

    private void refreshMonitors() {
        boolean disconnected = checkDisconnected();
        if (disconnected && isStateInactive()) {
            EventRegistry.unregister(serviceLock);
        }
        DeviceNode[] sensors = sensorModel.getChannels();
        for (int i = 0; i < sensors.length; i++) {
            DeviceNode sensor = sensors[i];
            LedStatus status = sensorModel.getChannelStatus(sensor);
            // An orange channel reschedules its existing trigger. Any other status creates a
            // trigger on first sight or cancels the pending one.
            if (status == LedStatus.orangeLed) {
                DelayedTrigger triggerMonitor = (DelayedTrigger) itemMonitors.get(sensor);
                if (triggerMonitor != null) {
                    triggerMonitor.schedule();
                }
            } else {
                DelayedTrigger triggerMonitor = (DelayedTrigger) itemMonitors.get(sensor);
                if (triggerMonitor == null) {
                    itemMonitors.put(sensor, new DelayedTrigger(this));
                } else {
                    triggerMonitor.cancel();
                }
            }
        }
        notifyModelChangeListeners();
    }

    /**
     * redCriticalLed forces activation and any other status forces a load. The upload then starts
     * at once.
     */
    public final void addListener(LedStatus addedItem) {
        this.setSettings((addedItem == LedStatus.redCriticalLed) ?
                ActionMode.FORCE_ACTIVATE : ActionMode.FORCE_LOAD);
        save();
    }
}
