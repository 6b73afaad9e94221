package unnamed;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.DeviceNode;
import syviza.definition.MibDefinitions;

/**
 * Drives one device's software-load control exchange, tracking whether a request is in flight and
 * whether the session is running and active.
 */
final class ChildItem {

    public ChildItem(SensorConfigModel owner, DeviceNode device) {
        this.owner = owner;
        this.resendable = false;
        this.connection = null;
        this.transaction = null;
        this.clientListener = new AbortResponseHandler(this);
        this.stateHandler = new ActionReplyListener(this);
        this.running = false;
        this.retryCount = 0;
        this.active = false;
        this.timer = new LoadTimeout(this);
        assert device != null;
        this.key = device;
        this.device = new CommitTarget(owner);
        this.parent = this.device;
        this.context = this.device;
        this.address = SlotContext.fromDescriptor(device.getPhysicalLocation().toKey(), true);
        this.callback = new EmptyListener(this, owner);
    }

    /**
     * Clears any outstanding request and resets the attempt count before choosing a path; with no
     * owner state it stays running and sends nothing.
     */
    public final void applyConfig() {
        running = true;
        setActive(true);
        reset();
        retryCount = 0;
        if (owner.state == null)
            return;
        // States that load data, and rollback, start with a cancel write; states that only
        // activate go straight to the mode write under the timer.
        if ((owner.state.loadsData() || owner.state == ActionMode.ROLLBACK))
            connect(true);
        else
        if (owner.state.activates())
            resend();
    }

    /**
     * Always starts with the cancel write, with requested false, after unbinding the timer so a
     * stale timeout cannot fire during the new attempt.
     */
    public final void start() {
        timer.unbind();
        running = true;
        setActive(true);
        reset();
        retryCount = 0;
        connect(false);
    }

    /**
     * A request is released only when a connection exists, and a release error is printed but does
     * not stop the monitor or task cleanup.
     */
    public final void reset() {
        if (connection != null && transaction != null) {
            try {
                SecureTerminalConnection.releaseRequest(transaction);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
            transaction = null;
        }
        if (monitor != null)
            monitor.detach();
        timer.unbind();
        if (pendingTask != null)
            pendingTask.detach();
    }

    public final boolean isDirty() {
        return running;
    }

    public final boolean isEnabled() {
        return active;
    }

    /**
     * Unbinds the timer and clears running before telling the owner, so listeners notified here
     * see a stopped, inactive session.
     */
    private void fail(String errors[]) {
        timer.unbind();
        running = false;
        setActive(false);
        logFailure(errors);
        owner.commitFailed();
    }

    /**
     * The owner reads the flag through isEnabled.
     */
    private void setActive(boolean active) {
        this.active = active;
        // The commit model reads isEnabled when it is asked; it sends no event of its own for it
        // (its CommitSending event is the commit's, sent by refreshActions).
    }

    /**
     * Sends a SET of the cancel value to the load control object; a send failure ends the session
     * through fail.
     */
    private void connect(boolean resendable) {
        this.resendable = resendable;
        // the description is built but not used
        StringBuffer buffer = new StringBuffer();
        buffer.append(address.toString()).append(Messages.loadRequestSuffix.format(new String[0])).toString();
        connection = ConnectionManager.getInstance().getCurrentSession();
        AbstractValueField h = new AbstractValueField(address, MibDefinitions.swLoadControl, 0);
        h.setValue(ActionMode.CANCEL.getValue());
        ConnectionContext message = new ConnectionContext(h);
        try {
            ValueEditor transaction = connection.sendRequest(clientListener, callback, message, LimitSpec.first(RequestKind.SET));
            this.transaction = transaction;
        } catch (Exception e) {
            fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.connectError.format(new String[0])});
        }
    }

    /**
     * Binds the timer before sending so a missing reply can still end the attempt.
     */
    final void resend() {
        timer.bind();
        connectWith(owner.getConfig(), stateHandler);
    }

    /**
     * Writes the given mode to the load control object with the caller's listener; a send failure
     * prints the exception and ends the session.
     */
    final void connectWith(ActionMode mode, ReplyListener listener) {
        // the description is built but not used
        new StringBuffer().append(address.toString()).append(Messages.modeRequestSuffix.format(new String[0])).toString();
        connection = ConnectionManager.getInstance().getCurrentSession();
        ConnectionContext message = new ConnectionContext();
        AbstractValueField h = new AbstractValueField(address, MibDefinitions.swLoadControl, 0);
        h.setValue(mode.getValue());
        message.addEntry(h);
        try {
            ValueEditor transaction = connection.sendRequest(listener, callback, message, LimitSpec.first(RequestKind.SET));
            this.transaction = transaction;
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.modeRequestError.format(new String[0])});
        }
    }

    static String describe(ChildItem session) {
        return session.address.toString();
    }

    static void reportFailure(ChildItem session, String[] errors) {
        session.fail(errors);
    }

    /**
     * Waits half a second, then reads the load control object back with a GET; an interrupted
     * sleep is printed and the read is sent anyway.
     */
    static void retryAbort(ChildItem session) {
        try {
            Thread.sleep(500L);
        } catch (Exception e) {
            e.printStackTrace(System.out);
        }
        // the description is built but not used
        new StringBuffer().append(session.address.toString()).append(Messages.reconnectSuffix.format(new String[0])).toString();
        session.connection = ConnectionManager.getInstance().getCurrentSession();
        AbstractValueField h = new AbstractValueField(session.address, MibDefinitions.swLoadControl, 0);
        ConnectionContext message = new ConnectionContext(h);
        try {
            session.transaction = session.connection.sendRequest(session.clientListener, session.callback, message, LimitSpec.first(RequestKind.GET));
        } catch (Exception e) {
            session.fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.connectError.format(new String[0])});
        }
    }

    static void startPassiveTask(ChildItem session) {
        session.setActive(false);
        session.pendingTask = new GuardedTask(session);
    }

    static void startActiveTask(ChildItem session) {
        session.setActive(true);
        session.pendingTask = new ActionRefresher(session);
    }

    static void reload(ChildItem session) {
        session.setActive(false);
        session.pendingTask = new RefreshTask6(session);
    }

    static void restartMonitor(ChildItem session) {
        session.setActive(false);
        session.monitor = new LoadSensorPoller(session, session.key);
    }

    /**
     * Completion mirrors fail: timer unbound, running cleared and inactive, then the owner is
     * told.
     */
    static void finishAbort(ChildItem session) {
        session.timer.unbind();
        session.running = false;
        session.setActive(false);
        session.owner.addPendingNames(new String[] { describe(session) });
        session.owner.commitSucceeded();
    }

    /**
     * The device and its address, as the log lines name it.
     */
    static String logPrefix(ChildItem session) {
        return describe(session);
    }

    /**
     * The progress model has read the device states: the cancel write is sent.
     */
    static void sendCancel(ChildItem session) {
        session.connect(session.resendable);
    }

    /**
     * The progress model is loaded: the commit reports the sending.
     */
    final void refreshActions() {
        owner.fireCommitSending();
    }

    /**
     * The device's progress reports the end of its load: the device succeeded.
     */
    final void refresh() {
        finishAbort(this);
    }

    /**
     * The lines of the failure go to the log, one after the other.
     */
    private void logFailure(String[] lines) {
        StringBuffer text = new StringBuffer(describe(this)).append(':');
        for (int i = 0; i < lines.length; i++)
            text.append(' ').append(lines[i]);
        System.out.println(text.toString());
    }

    final SensorConfigModel owner;
    final ValueListener callback;
    DeviceNode key;
    final CommitTarget device;
    final CommitTarget parent;
    final CommitTarget context;
    SlotContext address;
    AbortResponseHandler clientListener;
    ActionReplyListener stateHandler;
    LoadTimeout timer;
    LoadSensorPoller monitor;
    SecureTerminalConnection connection;
    ValueEditor transaction;
    int retryCount;
    OneShotModelListener pendingTask;
    private boolean active;
    boolean resendable;
    boolean running;
}
