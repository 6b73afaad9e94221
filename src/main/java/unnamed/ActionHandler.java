package unnamed;

/**
 * When every child of the node has settled, the node's publisher is given the value 1; otherwise
 * its value is cleared and its listeners are told, so they see the children's status.
 */
final class ActionHandler implements Refreshable2
{

    ActionHandler(DeviceTreeNode node)
    {
        this.node = node;
    }

    public final void refresh()
    {
        if (node.publisher.allValid())
        {
            node.publisher.setValue(NumberUtil.boxInt(1));
        } else
        {
            node.publisher.clear();
            node.publisher.refresh();
        }
    }

    private DeviceTreeNode node;
}
