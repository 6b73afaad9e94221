/*
 * Applies a new ActionInvoker to every value held by the holder's manager event dispatcher.
 */
package wmt.common.framework;

import unnamed.ActionInvoker;

final class StartupTask implements Runnable {

    private ConnectionListener holder;

    StartupTask(ConnectionListener listener) {
        holder = listener;
    }

    public final void run() {
        holder.manager.eventDispatcher.forEachValue(new ActionInvoker());
    }
}
