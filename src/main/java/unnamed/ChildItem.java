package unnamed;

import syviza.definition.MibDefinitions;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.DeviceNode;

/**
 * One device of a software commit. Starting it aborts whatever load the device runs; applying the
 * commit's action aborts as well and, once the device reports its load idle, writes the action to
 * the device's load control object and follows the device's progress until its load reports. An
 * abort is repeated on a timeout (twice at most) and on a cancel answer. The device is dirty while
 * this runs; when it ends the commit is told whether it succeeded.
 */
final class ChildItem
{
    /** The host, the progress model and the sensor model of the commit's devices. */
    final CommitTarget parent;
    final CommitTarget context;
    final CommitTarget device;

    /** The device. */
    final DeviceNode key;

    /** The request in flight, if any. */
    ValueEditor transaction;

    /** The timeouts of the abort so far. */
    int retryCount;

    /** True when the commit's action is written once the abort leaves the load idle. */
    boolean resendable;

    private final SensorConfigModel commit;
    private final SlotContext address;
    private boolean dirty;

    ChildItem(SensorConfigModel commit, DeviceNode node)
    {
        this.commit = commit;
        this.parent = new CommitTarget(commit);
        this.context = this.parent;
        this.device = this.parent;
        this.key = node;
        this.address = SlotContext.fromDescriptor(node.getPhysicalLocation().toKey(), true);
    }

    /**
     * True when the progress sensor supports the device.
     */
    final boolean isEnabled()
    {
        return commit.channelSet.supportsAll(new DeviceNode[] { key });
    }

    final boolean isDirty()
    {
        return dirty;
    }

    /**
     * The commit starts over: any load of the device is aborted and nothing is written after.
     */
    final void start()
    {
        resendable = false;
        begin();
    }

    /**
     * The commit's action is applied: the device's load is aborted, then the action is written,
     * unless the action is the cancel itself.
     */
    final void applyConfig()
    {
        resendable = commit.getConfig() != ActionMode.CANCEL;
        begin();
    }

    /**
     * Drops the request in flight; the device is no longer dirty.
     */
    final void reset()
    {
        release();
        dirty = false;
        retryCount = 0;
    }

    /**
     * Writes the commit's action to the device's load control object.
     */
    final void resend()
    {
        release();
        transaction = send(commit.getConfig(), new ActionReplyListener(this));
        // The commit reports the sending once the progress model is loaded.
        if (context.model.isLoaded())
            refreshActions();
        else
            new ActionRefresher(this);
    }

    final void refreshActions()
    {
        commit.fireCommitSending();
    }

    /**
     * The device's progress reports the end of its load: the device succeeded.
     */
    final void refresh()
    {
        finish();
    }

    /**
     * The abort waits until the progress model has read the device states.
     */
    private void begin()
    {
        dirty = true;
        retryCount = 0;
        if (parent.model.isLoading())
            new GuardedTask(this);
        else
            sendAbort();
    }

    private void sendAbort()
    {
        release();
        transaction = send(ActionMode.CANCEL, new AbortResponseHandler(this));
    }

    /**
     * Writes the mode to the device's load control object; a send failure fails the device.
     */
    private ValueEditor send(ActionMode mode, ReplyListener listener)
    {
        final AbstractValueField field = new AbstractValueField(address, MibDefinitions.swLoadControl, 0);
        field.setValue(Integer.valueOf(mode.getValue()));
        try
        {
            return ConnectionManager.getInstance().getCurrentSession().sendRequest(listener,
                new EmptyListener(this, commit), new ConnectionContext(field), LimitSpec.first(RequestKind.SET));
        }
        catch (Exception e)
        {
            fail(new String[] { Strings.ERROR_PREFIX.format(new String[0]), Strings.CONNECTION_ERROR.format(new String[0]) });
            return null;
        }
    }

    private void release()
    {
        if (transaction != null)
        {
            SecureTerminalConnection.releaseRequest(transaction);
            transaction = null;
        }
    }

    private void finish()
    {
        release();
        dirty = false;
        commit.addPendingNames(new String[] { describe(this) });
        commit.commitSucceeded();
    }

    /**
     * The lines of the failure go to the log, one after the other.
     */
    private void fail(String[] lines)
    {
        release();
        dirty = false;
        StringBuffer text = new StringBuffer(logPrefix(this)).append(':');
        for (int i = 0; i < lines.length; i++)
        {
            text.append(' ').append(lines[i]);
        }
        System.out.println(text.toString());
        commit.commitFailed();
    }

    /**
     * The device and its address, as the log lines name it.
     */
    static String logPrefix(ChildItem item)
    {
        return describe(item);
    }

    static String describe(ChildItem item)
    {
        return new StringBuffer().append(item.key).append(" (").append(item.address).append(")").toString();
    }

    static void reportFailure(ChildItem item, String[] lines)
    {
        item.fail(lines);
    }

    static void retryAbort(ChildItem item)
    {
        item.sendAbort();
    }

    static void finishAbort(ChildItem item)
    {
        item.finish();
    }

    /**
     * The progress model has loaded: the abort is sent.
     */
    static void access$2200(ChildItem item)
    {
        item.sendAbort();
    }

    /**
     * The load sensor reports the device's load: the result is awaited in the progress model.
     */
    static void reload(ChildItem item)
    {
        new RefreshTask6(item);
    }
}
