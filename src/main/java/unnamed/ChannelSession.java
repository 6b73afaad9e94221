package unnamed;

import wmt.common.framework.ConnectionManager;
import wmt.common.framework.DeviceNode;
import syviza.definition.MibDefinitions;

/**
 * Drives one device's software-load control exchange, tracking whether a request is in flight and
 * whether the session is running and active.
 */
final class ChannelSession {

    public ChannelSession(Owner owner, DeviceNode device) {
        this.owner = owner;
        this.requested = false;
        this.connection = null;
        this.request = null;
        this.clientListener = new ClientListener(this);
        this.stateHandler = new StateHandler(this);
        this.running = false;
        this.attempts = 0;
        this.active = false;
        this.timer = new Timer2(this);
        assert device != null;
        this.device = device;
        this.address = SlotContext.fromDescriptor(device.getPhysicalLocation().toKey(), true);
        this.monitor = new Monitor(this, this.device);
        this.callback = new Callback3(this, owner);
    }

    /**
     * Clears any outstanding request and resets the attempt count before choosing a path; with no
     * owner state it stays running and sends nothing.
     */
    public final void start() {
        running = true;
        setActive(true);
        cleanup();
        attempts = 0;
        if (owner.state == null)
            return;
        // States that load data, and rollback, start with a cancel write; states that only
        // activate go straight to the mode write under the timer.
        if ((owner.state.loadsData() || owner.state == ActionMode.ROLLBACK))
            connect(true);
        else
        if (owner.state.activates())
            retryWithState();
    }

    /**
     * Always starts with the cancel write, with requested false, after unbinding the timer so a
     * stale timeout cannot fire during the new attempt.
     */
    public final void restart() {
        timer.unbind();
        running = true;
        setActive(true);
        cleanup();
        attempts = 0;
        connect(false);
    }

    /**
     * A request is released only when a connection exists, and a release error is printed but does
     * not stop the monitor or task cleanup.
     */
    public final void cleanup() {
        if (connection != null && request != null) {
            try {
                SecureTerminalConnection.releaseRequest(request);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
            request = null;
        }
        monitor.stop();
        if (pendingTask != null)
            pendingTask.detach();
    }

    public final boolean isRunning() {
        return running;
    }

    public final boolean isActive() {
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
        Owner.fail(owner, errors);
        Owner.markFailure(owner);
    }

    /**
     * Every change notifies the owner, even when the value is unchanged.
     */
    private void setActive(boolean active) {
        this.active = active;
        Owner.activeChanged(owner);
    }

    /**
     * Sends a SET of the cancel value to the load control object; a send failure ends the session
     * through fail.
     */
    private void connect(boolean requested) {
        this.requested = requested;
        // the description is built but not used
        StringBuffer buffer = new StringBuffer();
        buffer.append(address.toString()).append(Messages.loadRequestSuffix.format(new String[0])).toString();
        connection = ConnectionManager.getInstance().getCurrentSession();
        AbstractValueField h = new AbstractValueField(address, MibDefinitions.swLoadControl, 0);
        h.setValue(ActionMode.CANCEL.getValue());
        ConnectionContext message = new ConnectionContext(h);
        try {
            Request request = connection.sendRequest(clientListener, callback, message, LimitSpec.first(RequestKind.SET));
            this.request = request;
        } catch (Exception e) {
            fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.connectError.format(new String[0])});
        }
    }

    /**
     * Binds the timer before sending so a missing reply can still end the attempt.
     */
    final void retryWithState() {
        timer.bind();
        connectWith(owner.getMode(), stateHandler);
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
            Request request = connection.sendRequest(listener, callback, message, LimitSpec.first(RequestKind.SET));
            this.request = request;
        } catch (Exception exception) {
            exception.printStackTrace(System.out);
            fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.modeRequestError.format(new String[0])});
        }
    }

    static String addressText(ChannelSession session) {
        return session.address.toString();
    }

    static void failWith(ChannelSession session, String[] errors) {
        session.fail(errors);
    }

    /**
     * Waits half a second, then reads the load control object back with a GET; an interrupted
     * sleep is printed and the read is sent anyway.
     */
    static void reconnect(ChannelSession session) {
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
            session.request = session.connection.sendRequest(session.clientListener, session.callback, message, LimitSpec.first(RequestKind.GET));
        } catch (Exception e) {
            session.fail(new String[]{Messages.requestErrorTitle.format(new String[0]), Messages.connectError.format(new String[0])});
        }
    }

    static void startPassiveTask(ChannelSession session) {
        session.setActive(false);
        session.pendingTask = new PassiveTask(session);
    }

    static void startActiveTask(ChannelSession session) {
        session.setActive(true);
        session.pendingTask = new ActiveTask(session);
    }

    static void startFollowUpTask(ChannelSession session) {
        session.setActive(false);
        session.pendingTask = new FollowUpTask(session);
    }

    static void restartMonitor(ChannelSession session) {
        session.setActive(false);
        session.monitor = new Monitor(session, session.device);
    }

    /**
     * Completion mirrors fail: timer unbound, running cleared and inactive, then the owner is
     * told.
     */
    static void finish(ChannelSession session) {
        session.timer.unbind();
        session.running = false;
        session.setActive(false);
        Owner.complete(session.owner);
    }

    final Owner owner;
    final RequestCallback callback;
    DeviceNode device;
    SlotContext address;
    ClientListener clientListener;
    StateHandler stateHandler;
    Timer2 timer;
    Monitor monitor;
    SecureTerminalConnection connection;
    Request request;
    int attempts;
    PendingTask pendingTask;
    private boolean active;
    boolean requested;
    boolean running;
}
