/*
 * Tree cell renderer that, after the default rendering, unwraps DefaultMutableTreeNode values and,
 * for AlarmStatus objects, shows the status name, applies the suppressed colour and sets an LED
 * icon with a tooltip. With ledMode off every status gets the unavailable icon; with it on the
 * icon shows whether the alarm is raised. Icons are loaded on the first AlarmStatus cell, and
 * other values keep the default rendering.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * A CellRenderer that renders LED based tree.
 * 
 *
 */
public class LedTreeCellRenderer extends DefaultTreeCellRenderer {

    final protected boolean ledMode;
    /**
     * Loaded together by loadIcons and null until the first AlarmStatus is rendered.
     */
    protected Icon unavailableIcon = null;
    protected Icon activeIcon = null;
    protected Icon inactiveIcon = null;
	
    public LedTreeCellRenderer(boolean ledMode) {
        super();
        this.ledMode = ledMode;
    }

    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        // The default rendering sets text, icon and selection colours first; the status branch
        // then overrides text, icon and tooltip.
        super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
        if (value instanceof DefaultMutableTreeNode)
            value =  ((DefaultMutableTreeNode)value).getUserObject();
        if (value instanceof AlarmStatus) {
            AlarmStatus node =  (AlarmStatus)value;
             this.loadIcons();
            setText(node.getName());
            AlarmTreeCellRenderer.applySuppressedColor(this, node, selected);
            if ( !ledMode ) {
                this.setIcon( unavailableIcon);
                this.setToolTipText(Messages.TOOLTIP_UNAVAILABLE.get());
            }  else if (node.isRaised() ) {
                this.setIcon(activeIcon);
                this.setToolTipText(Messages.TOOLTIP_ACTIVE.get());
            } else {
                this.setIcon(inactiveIcon);
                this.setToolTipText(Messages.TOOLTIP_INACTIVE.get());
            }                
        }
        return this;
    }

    protected void loadIcons() {
        // If any of the three is still null, all three are loaded again.
        if ( (activeIcon == null) || (inactiveIcon == null) || (unavailableIcon == null)) {
            unavailableIcon = wmt.common.gui.utilities.Icons.loadIcon(this, "led_unavailable.gif");
            activeIcon = wmt.common.gui.utilities.Icons.loadIcon(this, "led_active.gif");
            inactiveIcon = wmt.common.gui.utilities.Icons.loadIcon(this, "led_inactive.gif");
        }
    }

}
