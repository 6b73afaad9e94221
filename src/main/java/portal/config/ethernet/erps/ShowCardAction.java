/*
 * Moves the card switch onto the Swing event thread. Each refresh queues a
 * ShowSelectedTypeRunnable that is given this object and can read its package-visible source,
 * layout and panel fields.
 */
package portal.config.ethernet.erps;

import java.awt.CardLayout;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import portal.publishers.ValueCell;

import unnamed.Refreshable2;

/**
 * Shows the card for a selected node type.
 */
final class ShowCardAction implements Refreshable2 {
    final ValueCell source;
    final CardLayout layout;
    final JPanel panel;

    ShowCardAction(final ValueCell valueSource, final CardLayout cardLayout, 
                   final JPanel cardPanel) {
        source = valueSource;
        layout = cardLayout;
        panel = cardPanel;
    }

    public final void refresh() {
        // invokeLater returns at once, so the card changes after refresh returns, with one queued
        // task per call.
        SwingUtilities.invokeLater(new ShowSelectedTypeRunnable(this));
    }
}
