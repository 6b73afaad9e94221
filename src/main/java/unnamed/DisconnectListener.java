package unnamed;

import wmt.common.framework.ConnectionManager;

/**
 * Step of the send policy that follows the undo command: a terminal or IDU drops its connection
 * once the command is sent, so the connections are closed before the next step runs.
 */
final class DisconnectListener implements EventHandler3
{
    private ExtraItemListener owner;

    DisconnectListener(ExtraItemListener owner)
    {
        this.owner = owner;
    }

    public final void handle(Lifecycle2 lifecycle)
    {
        if (owner.device.isTerminalOrIdu())
        {
            ConnectionManager.getInstance().disconnectAll();
        }
        lifecycle.start();
    }
}
