package portal.diagnostics.ethernet;

import javax.swing.Icon;
import javax.swing.JLabel;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Shows the first icon while the source is true and the second icon otherwise.
 */
final class IconUpdater implements Refreshable2 {
    private ValueCell source;
    private JLabel label;
    private Icon activeIcon;
    private Icon defaultIcon;

    IconUpdater(EthernetComponentFactory owner, ValueCell source, JLabel label, Icon activeIcon, Icon defaultIcon) {
        this.source = source;
        this.label = label;
        this.activeIcon = activeIcon;
        this.defaultIcon = defaultIcon;
    }

    public final void refresh() {
        label.setIcon(Boolean.TRUE.equals(source.getValue()) ? activeIcon : defaultIcon);
    }
}
