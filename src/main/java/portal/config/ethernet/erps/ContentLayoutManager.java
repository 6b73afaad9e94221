/*
 * Lays out the popup content of a PortGroupPopupEditor: minimum and preferred sizes are both taken
 * from the owner's panel. layoutContainer sizes the panel only once the container has exactly that
 * minimum size and the popup menu is at least as large in both width and height; in every other
 * case it queues an EndPointRefresher on the event thread.
 */
package portal.config.ethernet.erps;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

final class ContentLayoutManager implements LayoutManager {
    final PortGroupPopupEditor owner;

    ContentLayoutManager(PortGroupPopupEditor editor) {
        owner = editor;
    }

    public final void layoutContainer(Container container) {
        Dimension size = container.getSize();
        if (size.equals(owner.panel.getMinimumSize())) {
            Dimension size2 = owner.popupMenu.getSize();
            if (size2.height >= size.height && size2.width >= size.width) {
                owner.panel.setSize(size);
                // Revalidating the popup lets it pick up the panel's new size.
                owner.popupMenu.revalidate();
                return;
            }
        }
        // retry the layout once the popup has its final size
        EventQueue.invokeLater(new EndPointRefresher(this));
    }

    /**
     * Components are not tracked, because all sizes come from the owner's panel.
     */
    public final void addLayoutComponent(String str, Component component) {
    }

    public final void removeLayoutComponent(Component component) {
    }

    public final Dimension minimumLayoutSize(Container container) {
        return owner.panel.getMinimumSize();
    }

    public final Dimension preferredLayoutSize(Container container) {
        return owner.panel.getMinimumSize();
    }
}
