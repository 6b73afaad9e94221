package unnamed;

/**
 * An empty panel is given the value 1; otherwise its content and panel are refreshed.
 */
final class ActionHandler implements Refreshable2
{

    ActionHandler(DeviceTreeNode node)
    {
        this.node = node;
    }

    public final void refresh()
    {
        if (node.panel.isEmpty())
        {
            node.panel.setValue(NumberUtil.boxInt(1));
        } else
        {
            node.panel.getContent().refresh();
            node.panel.refreshPanel();
        }
    }

    private DeviceTreeNode node;
}
