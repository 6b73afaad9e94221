/*
 * Service that commits sensor models through a ServiceConfig writer, tracking whether a commit is
 * pending and the messages results produced. startWith keeps only operational models, clears
 * messages, marks the commit pending and passes the mode to the writer. handleModelEvent reacts to
 * the writer's events: it records outcome messages, then either clears the pending flag or calls
 * stop, which marks it pending again and starts the writer. The writer's change listener is added
 * on prepare and removed on cancel, and the constructor declares the three collaborators as
 * service dependencies.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.components.SoftwareBundle;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.CommitOutcome;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.RemoteService;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.ServiceConfig;
import wmt.common.sensormodels.ChannelSet;

public final class ModelCommitService extends ServiceBase implements DeviceSession, OptionProvider {

    private final RemoteService sessionService;
    private final ChannelSet sensorModelStore;
    boolean commitPending = false;
    /**
     * Messages accumulate across events until the next startWith clears them.
     */
    private List messages = new ArrayList();
    ServiceConfig modelWriter;
    private final ModelChangeListener modelChangeListener;
    /**
     * Null until startWith runs; getChoices then returns it instead of the store's channels.
     */
    private DeviceNode[] writableModels;
    
    public ModelCommitService(RemoteService sessionService, ServiceConfig config, ChannelSet sensorModelStore, NamedHandler dispatcher) {
        super(dispatcher);
        Checks.requireNonNull(sessionService, config, sensorModelStore);
        this.sessionService = sessionService;
        this.modelWriter =  config;
        this.sensorModelStore = sensorModelStore;
        this.modelWriter.setListener(this);

        modelChangeListener = new CommitModelListener(this);
        addServiceDependencies(this.sessionService);
        addServiceDependencies(this.modelWriter);
        addServiceDependencies(this.sensorModelStore);
    }

    /**
     * True as soon as at least one message has been collected.
     */
    public final synchronized boolean isBusy() {
        return getItems().length > 0;
    }

    public final synchronized boolean isReady() {
        return commitPending;
    }

    public final synchronized boolean isOpen() {
        return sensorModelStore.isActive() || isReady();
    }

    /**
     * The argument is only checked for null; listeners are notified either way.
     */
    public final synchronized void setTarget(SoftwareBundle dialog) {
        if (dialog == null)
            throw new NullPointerException();
        notifyModelChangeListeners();
    }

    public final synchronized DeviceNode[] getChoices() {
        if (writableModels != null)
            return writableModels;
        return sensorModelStore.getChannels();
    }

    public final synchronized boolean accepts(DeviceNode[] models) {
        return sensorModelStore.supportsAll(models);
    }
    
    protected final void onPrepareService() {
        modelWriter.addModelChangeListener(modelChangeListener);
        super.onPrepareService();
    }

    protected final void onCancelService() {
        modelWriter.removeModelChangeListener(modelChangeListener);
        super.onCancelService();
    }

    final void clearCommitPending() {
        commitPending = false;
        notifyModelChangeListeners();
    }

    /**
     * Refuses while a commit is pending; otherwise true when the store's filter keeps at least one
     * channel for the mode.
     */
    public final synchronized boolean acceptsWith(DeviceNode[] s, ActionMode mode) {
        if (isReady())
            return false;
        return sensorModelStore.filterChannels(s, mode).length > 0;
    }
    
    /**
     * Marks the commit pending and notifies listeners before starting the writer.
     */
    public final synchronized void stop() {
        commitPending = true;
        notifyModelChangeListeners();
	    modelWriter.start();
    }

    public final synchronized String[] getItems() {
        return (String[])messages.toArray(new String[messages.size()]);
    }


    private void addMessages(String[] values) {
        for (int i = 0; i < values.length; i++) {
            String value = values[i];
            messages.add(value);
        }
    }
    
    /**
     * Keeps models whose channel status is operational, in input order; an empty input gives an
     * empty array.
     */
    private synchronized void filterWritableModels(DeviceNode[] models) {
        List writables = new ArrayList();

        for (int i = 0; i < models.length; i++) {
            DeviceNode model = models[i];

            if (sensorModelStore.getChannelStatus(model).isOperational())
                writables.add(model);
        }

        writableModels = (DeviceNode[])writables.toArray(new DeviceNode[writables.size()]);
    }

    /**
     * Returns early, leaving messages and the pending flag untouched, when no model is
     * operational; of three models with one operational, only that one is kept.
     */
    public final void startWith(DeviceNode[] connection, ActionMode mode) {
        filterWritableModels(connection);
        if (writableModels.length == 0)
            return;

        // Messages are cleared and the flag set before listeners are notified, so they see the new
        // commit's state.
        messages.clear();
        commitPending = true;
        notifyModelChangeListeners();
        modelWriter.setConfig(mode);
    }

    // Reacts to the model writer's sending and completion events.
    static void handleModelEvent(ModelCommitService service, AttributeEvent event) {
        // A sending event makes the pending flag follow whether the writer is enabled.
        if (event.getAttribute("CommitSending") != null) {
            service.commitPending = service.modelWriter.isEnabled();
            return;
        }
        if (event.getAttribute("CommitCompletion") != null) {
            if (!service.modelWriter.isEnabled()) {
                CommitOutcome result = service.modelWriter.getResult();
                // With no result the commit is simply ended.
                if (result == null) {
                    service.clearCommitPending();
                    return;
                }
                // Success and failure each add a header, a blank line and the writer's arguments,
                // then fall through to stop; any other outcome except COMPLETE also reaches stop.
                if (result.isSuccessful()) {
                    service.addMessages(new String[] { Messages.commitSucceededMessage.format(new String[0]), "" });
                    service.addMessages(service.modelWriter.getArgs());
                } else if (result.isFailed()) {
                    service.addMessages(new String[] { Messages.commitFailedMessage.format(new String[0]), "" });
                    service.addMessages(service.modelWriter.getArgs());
                } else if (result == CommitOutcome.COMPLETE) {
                    service.addMessages(new String[] { Messages.commitCompleteMessage.format(new String[0]), "" });
                    service.addMessages(service.modelWriter.getArgs());
                    service.clearCommitPending();
                    return;
                }
                service.stop();
                return;
            }
            // A completion event while the writer is still enabled only clears the flag.
            service.clearCommitPending();
        }
    }
}
