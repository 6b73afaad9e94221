/*
 * A Runnable that, when run, removes the given context from the node's listener.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class ContextRemover implements Runnable
{

    ContextRemover(DeviceTreeNode node, ContextId context)
    {
        this.node = node;
        this.context = context;
    }

    public final void run()
    {
        node.listener.remove(context);
    }

    private ContextId context;
    private DeviceTreeNode node;
}
