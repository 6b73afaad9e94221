/*
 * Lays out a dropdown popup so its content is at least as wide as the anchor minus three pixels,
 * with preferred size equal to that minimum. layoutContainer sizes the main component and panel to
 * the container. It then either revalidates the popup directly, or records the size and schedules
 * LayoutRevalidator to reposition the popup later.
 */
package portal.ui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.LayoutManager;

import unnamed.Checks;

final class ResizeLayout
implements LayoutManager {
    final DropdownPopup owner;

    ResizeLayout(final DropdownPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void addLayoutComponent(final String s, final Component component) {
    }

    @Override
    public final void removeLayoutComponent(final Component component) {
    }

    @Override
    public final Dimension minimumLayoutSize(final Container container) {
        final Dimension minimumSize;
        if ((minimumSize = this.owner.mainComponent.getMinimumSize()) != null && this.owner.anchorComponent != null) {
            // For example, an anchor 200 wide with a content minimum of 150x80 gives 197x80, while
            // a 250-wide minimum stays 250.
            return new Dimension(Math.max(this.owner.anchorComponent.getWidth() - 3, minimumSize.width), minimumSize.height);
        }
        return minimumSize;
    }

    @Override
    public final Dimension preferredLayoutSize(final Container container) {
        return this.minimumLayoutSize(container);
    }

    @Override
    public final void layoutContainer(final Container container) {
        final Dimension size = container.getSize();
        this.owner.mainComponent.setSize(size);
        this.owner.panel.setSize(size);
        // The fast path needs the container exactly at minimum size, a popup at least that large,
        // and the same size as the last layout.
        final boolean equals = size.equals(this.owner.mainComponent.getMinimumSize());
        boolean popupCovers = true;
        if (equals) {
            final Dimension size2;
            if ((size2 = this.owner.popup.getSize()).height < size.height || size2.width < size.width) {
                popupCovers = false;
            }
            if (popupCovers && Checks.equalsNullSafe(this.owner.lastSize, size)) {
                this.owner.popup.revalidate();
                return;
            }
        }
        // Any other case records the size and repositions the popup later on the event queue.
        this.owner.lastSize = size;
        EventQueue.invokeLater(new LayoutRevalidator(this));
    }
}
