package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;

/**
 * When the mouse enters the source component, refills the tree with the factory's weakly held
 * items, on the event thread.
 */
final class TreeHoverListener extends MouseAdapter {
    final PanelFactory owner;
    final JTree tree;

    TreeHoverListener(PanelFactory owner, JTree tree) {
        this.owner = owner;
        this.tree = tree;
    }

    public final void mouseEntered(MouseEvent e) {
        SwingUtilities.invokeLater(new WeakReferenceListUpdater(this));
    }
}
