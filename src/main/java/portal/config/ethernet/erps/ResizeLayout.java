/*
 * Lays out the popup editor's container by reporting the content panel's minimum size as both its
 * minimum and its preferred size. When the container already has exactly that size and the popup
 * is at least as large, the content panel is resized and the popup revalidated at once. Every
 * other case queues a RefreshTask on the event thread. The layout tracks no child components.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

final class ResizeLayout implements LayoutManager {

    final PopupCellEditor owner;

    ResizeLayout(PopupCellEditor owner) {
        this.owner = owner;
    }

    public final void layoutContainer(final Container container) {
        final Dimension size;
        if ((size = container.getSize()).equals(this.owner.contentPanel.getMinimumSize())) {
            final Dimension popupSize = this.owner.popup.getSize();
            // resize now only if the popup already covers the needed size
            if (popupSize.height >= size.height && popupSize.width >= size.width) {
                this.owner.contentPanel.setSize(size);
                this.owner.popup.revalidate();
                return;
            }
        }
        EventQueue.invokeLater(new RefreshTask(this));
    }

    public final Dimension minimumLayoutSize(final Container container) {
        return this.owner.contentPanel.getMinimumSize();
    }

    public final Dimension preferredLayoutSize(final Container container) {
        return this.owner.contentPanel.getMinimumSize();
    }

    public final void addLayoutComponent(final String s, final Component component) {
    }

    public final void removeLayoutComponent(final Component component) {
    }
}
