/*
 * Two callbacks through which CommandDispatcher reports log text and reply contexts.
 */
package portal.core.protocol.commander;

import unnamed.ConnectionContext;

public interface CommandListener {
    public abstract void onMessage(String msg);

    public abstract void onResult(ConnectionContext ctx);
}
