/*
 * Keeps a status check box's tool tip and text color in step with two boolean cells, one for
 * enabled state and one for highlight state, whenever refresh is called.
 */
package unnamed;

import java.awt.Color;

import portal.publishers.ValueCell;
import portal.ui.widgets.CheckBoxField;
import wmt.common.gui.utilities.PortalLookAndFeel;

/**
 * Updates the tool tip and text color of the status field.
 */
final class StatusColorUpdater implements Refreshable2 {

    /**
     * default text color
     */
    private Color defaultColor;

    /**
     * enable status, for text color
     */
    private ValueCell enabledSource;

    /**
     * status field
     */
    private CheckBoxField statusLabel;

    /**
     * highlight status, for text color
     */
    private ValueCell highlightSource;

    StatusColorUpdater(final TabbedPageBuilder builder, final Color defaultColor,
            final ValueCell enabledSource, final CheckBoxField statusLabel,
            final ValueCell highlightSource) {
        this.defaultColor = defaultColor;
        this.enabledSource = enabledSource;
        this.statusLabel = statusLabel;
        this.highlightSource = highlightSource;
    }

    public final void refresh() {
        Color color = defaultColor;
        // The disabled tip appears only when the enabled cell has settled and holds false; an
        // unsettled or true cell gives the enabled tip. The error color applies only when the
        // field is disabled and the highlight cell has settled true, and any other combination
        // restores the default color set on the first line, so each refresh undoes the previous
        // one. For example, an unsettled enabled cell gives the enabled tip and the default color.
        if (enabledSource.isSettled() && !(Boolean) enabledSource.getValue()) {
            statusLabel.setToolTip(Strings.DISABLED_TOOL_TIP.get(new String[0]));
            if (highlightSource.isSettled() && ((Boolean) highlightSource.getValue())) {
                color = PortalLookAndFeel.errorColor;
            }
        } else {
            statusLabel.setToolTip(Strings.ENABLED_TOOL_TIP.get(new String[0]));
        }
        statusLabel.getCheckBox().setForeground(color);
    }
}
