/*
 * A scroll pane that reports its preferred size as its minimum size, so layouts that respect
 * minimum sizes keep it at its preferred size.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JScrollPane;

final class PreferredSizeScrollPane extends JScrollPane
{
    PreferredSizeScrollPane(final SwitchablePanel switchablePanel, final Component component) {
        super(component);
    }

    public final Dimension getMinimumSize() {
        final Dimension dimension;
        return (dimension = super.getPreferredSize());
    }
}
