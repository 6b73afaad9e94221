/*
 * Keeps the editor in step with a container's children: each added child goes to
 * InlineTextEditor.attachComponent and each removed child to detachListeners.
 */
package unnamed;

import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;

final class ChildComponentListener implements ContainerListener {
    private InlineTextEditor owner;

    ChildComponentListener(final InlineTextEditor owner) {
        this.owner = owner;
    }

    public final void componentAdded(final ContainerEvent event) {
        InlineTextEditor.attachComponent(owner, event.getChild());
    }

    public final void componentRemoved(final ContainerEvent event) {
        owner.detachListeners(event.getChild());
    }
}
