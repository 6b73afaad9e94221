package wmt.common.gui.utilities;

/**
 * The icons of the maintenance tree: the invalid item and the numbered variants of a plain node.
 */
public final class PortalIcons {
    public static final ImageLoader INVALID = Icons.INVALID;
    public static final ImageSequence TREE_NODE = new ImageSequence("tree_node", ".gif", 0, 8);

    private PortalIcons() {
    }
}
