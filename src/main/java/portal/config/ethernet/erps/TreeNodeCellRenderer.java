/*
 * Chooses an icon and text for each tree row after unwrapping DefaultMutableTreeNode values,
 * letting DefaultTreeCellRenderer do the base rendering.
 */
package portal.config.ethernet.erps;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import wmt.common.gui.utilities.PortalIcons;

/**
 * Renders OAM tree items with their type icon and a tooltip,
 * any other tree node with the default node icon.
 */
public final class TreeNodeCellRenderer extends DefaultTreeCellRenderer {

    @Override public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {

        Object userObject = value;
        if (userObject instanceof DefaultMutableTreeNode) {
            userObject = ((DefaultMutableTreeNode)userObject).getUserObject();
        }

        if (userObject instanceof OamTreeItem) {
            OamTreeItem contextItem = (OamTreeItem)userObject;
            Icon icon = contextItem.getType().getIcon(contextItem.getChildRow());
            String label = contextItem.render();
            // Passes the rendered text, not the item, to super. Super also sets its own icon, so
            // the icon overrides must follow this call.
            Component treeCellRendererComponent = super.getTreeCellRendererComponent(tree, label, selected, expanded, leaf, row, hasFocus);
            setToolTipText(label);
            // Invalid items always show the invalid icon; a valid item with no type icon keeps the
            // one super chose.
            if (!contextItem.isValid()) {
                setIcon(PortalIcons.INVALID.getIcon());
            }
            else {
                if (icon != null) {
                    setIcon(icon);
                }
            }
            return treeCellRendererComponent;
        }
        else {
            Component treeCellRendererComponent = super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
            // Uses the first image created for the tree-node icon.
            setIcon(PortalIcons.TREE_NODE.createImages()[0].getIcon());
            return treeCellRendererComponent;
        }
    }
}
