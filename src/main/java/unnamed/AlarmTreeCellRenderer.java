/*
 * Renders an alarm tree in Swing. Rows that are not alarms keep the folder icons and defaults of
 * DefaultTreeCellRenderer. Rows whose user object is an AlarmStatus get their text, icon, tooltip,
 * foreground and accessible description from the alarm's EventEntry. All icons are loaded once in
 * the constructor. Each row's icon is then chosen from the entry's changed and acknowledged flags,
 * its severity, and whether the row is a leaf.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

import wmt.common.framework.AlarmSeverity;
import wmt.common.gui.utilities.Icons;

public final class AlarmTreeCellRenderer extends DefaultTreeCellRenderer
{
    private Icon plainIcon;
    private Icon acknowledgedIcon;
    /**
     * Keyed by AlarmSeverity with entries for only CRITICAL, MAJOR, MINOR and WARNING. Any other
     * severity falls back to suppressedIcon in selectSeverityIcon.
     */
    private Map severityIcons;
    private Map acknowledgedSeverityIcons;
    private Icon suppressedIcon;
    private Icon suppressedAcknowledgedIcon;
    /**
     * Passed as the branch icon, so every non-leaf row in the acknowledged, unchanged state shows
     * it whatever its severity.
     */
    private Icon suppressedSeverityIcons;
    private Icon suppressedAcknowledgedSeverityIcons;
    
    public AlarmTreeCellRenderer() {
        super();
        // Leaf and closed nodes share the closed icon. Alarm rows override it in
        // getTreeCellRendererComponent.
        final ImageIcon openIcon = Icons.treeOpen.getIcon();
        final ImageIcon closedIcon = Icons.treeClosed.getIcon();
        this.setLeafIcon(closedIcon);
        this.setClosedIcon(closedIcon);
        this.setOpenIcon(openIcon);
        this.plainIcon = Icons.alarmPlain.loadIconFor(this, false);
        this.acknowledgedIcon = Icons.alarmAcknowledged.loadIconFor(this, false);
        this.suppressedIcon = Icons.alarmSuppressed.loadIconFor(this, false);
        this.suppressedAcknowledgedIcon = Icons.alarmSuppressedAcknowledged.loadIconFor(this, false);
        this.suppressedSeverityIcons = Icons.alarmSuppressedSeverity.loadIconFor(this, false);
        this.suppressedAcknowledgedSeverityIcons = Icons.alarmSuppressedAcknowledgedSeverity.loadIconFor(this, false);
        this.severityIcons = new HashMap();
        this.severityIcons.put(AlarmSeverity.CRITICAL, Icons.alarmCritical.loadIconFor(this, false));
        this.severityIcons.put(AlarmSeverity.MAJOR, Icons.alarmMajor.loadIconFor(this, false));
        this.severityIcons.put(AlarmSeverity.MINOR, Icons.alarmMinor.loadIconFor(this, false));
        this.severityIcons.put(AlarmSeverity.WARNING, Icons.alarmWarning.loadIconFor(this, false));
        this.acknowledgedSeverityIcons = new HashMap();
        this.acknowledgedSeverityIcons.put(AlarmSeverity.CRITICAL, Icons.alarmCriticalAcknowledged.loadIconFor(this, false));
        this.acknowledgedSeverityIcons.put(AlarmSeverity.MAJOR, Icons.alarmMajorAcknowledged.loadIconFor(this, false));
        this.acknowledgedSeverityIcons.put(AlarmSeverity.MINOR, Icons.alarmMinorAcknowledged.loadIconFor(this, false));
        this.acknowledgedSeverityIcons.put(AlarmSeverity.WARNING, Icons.alarmWarningAcknowledged.loadIconFor(this, false));
    }
    
    /**
     * Follows the JTree renderer contract: b is selected, b2 expanded, b3 leaf, n row and b4
     * focus. This same instance is returned for every row, so each property an alarm row needs is
     * set again on every call.
     */
    public final Component getTreeCellRendererComponent(final JTree tree, Object o, final boolean b, final boolean b2, final boolean b3, final int n, final boolean b4) {
        // Runs first, so the default text, colors and icon are in place before the alarm branch
        // overrides them.
        super.getTreeCellRendererComponent(tree, o, b, b2, b3, n, b4);
        // Unwraps a DefaultMutableTreeNode to its AlarmStatus user object. Any other node keeps
        // the default rendering.
        if (o instanceof DefaultMutableTreeNode && ((DefaultMutableTreeNode)o).getUserObject() instanceof AlarmStatus) {
            o = ((DefaultMutableTreeNode)o).getUserObject();
        }
        if (o instanceof AlarmStatus) {
            final AlarmStatus alarmNode = (AlarmStatus)o;
            // The instance is used without a null check, so every AlarmStatus rendered must carry
            // one.
            final EventEntry alarmInstance = alarmNode.getAlarmInstance();
            this.setText(alarmNode.getName());
            applySuppressedColor(this, alarmNode, b);
            final String toolTipText = alarmNode.getToolTipText();
            // There are four cases. Changed and acknowledged uses the acknowledged severity map.
            // Changed only uses acknowledgedIcon. Acknowledged only uses the plain severity map.
            // Neither uses plainIcon. For example, a changed, acknowledged MAJOR leaf gets the
            // alarmMajorAcknowledged icon.
            if (alarmInstance.isChanged()) {
                if (alarmInstance.isAcknowledged()) {
                    this.setIcon(selectSeverityIcon(b3, alarmInstance.getSeverity(), this.acknowledgedSeverityIcons, this.suppressedAcknowledgedIcon, this.suppressedAcknowledgedSeverityIcons));
                    this.setToolTipText(toolTipText + Messages.tooltipChangedAcknowledged.format(new String[0]));
                }
                else {
                    // This branch ignores both severity and the leaf flag.
                    this.setIcon(this.acknowledgedIcon);
                    this.setToolTipText(toolTipText + Messages.tooltipChanged.format(new String[0]));
                }
            }
            else if (alarmInstance.isAcknowledged()) {
                this.setIcon(selectSeverityIcon(b3, alarmInstance.getSeverity(), this.severityIcons, this.suppressedIcon, this.suppressedSeverityIcons));
                this.setToolTipText(toolTipText + Messages.tooltipAcknowledged.format(new String[0]));
            }
            else {
                this.setIcon(this.plainIcon);
                this.setToolTipText(toolTipText + Messages.tooltipDefault.format(new String[0]));
            }
            // Description format: acknowledged flag, changed flag and identifier, separated by ':'
            final AccessibleContext accessibleContext = this.getAccessibleContext();
            // For example, an acknowledged, unchanged alarm with oid 42 gives the description
            // "1:0:42".
            final StringBuffer buffer = new StringBuffer();
            if (alarmInstance.isAcknowledged()) {
                buffer.append("1");
            }
            else {
                buffer.append("0");
            }
            buffer.append(":");
            if (alarmInstance.isChanged()) {
                buffer.append("1");
            }
            else {
                buffer.append("0");
            }
            buffer.append(":");
            buffer.append(alarmInstance.getOid());
            accessibleContext.setAccessibleDescription(buffer.toString());
        }
        return this;
    }
    
    /**
     * Only suppressed alarms are recolored. Other rows keep the foreground the superclass set for
     * the current selection state. Being static, it needs no renderer state.
     */
    public static void applySuppressedColor(final JComponent component, final AlarmStatus alarmNode, final boolean selected) {
        if (alarmNode.isSuppressed()) {
            component.setForeground(selected ? Color.DARK_GRAY : Color.LIGHT_GRAY);
        }
    }
    
    /**
     * A non-leaf row returns branchIcon straight away. A leaf looks up its severity in the map and
     * uses fallbackIcon when there is no entry. For example, a WARNING leaf in the
     * acknowledged-only case gets alarmWarning, while a leaf whose severity is not mapped gets
     * suppressedIcon.
     */
    private static Icon selectSeverityIcon(final boolean leaf, final AlarmSeverity alarmSeverity, final Map map, final Icon fallbackIcon, final Icon branchIcon) {
        if (!leaf) {
            return branchIcon;
        }
        Icon severityIcon;
        if ((severityIcon = (Icon)map.get(alarmSeverity)) == null) {
            severityIcon = fallbackIcon;
        }
        return severityIcon;
    }
}
