/*
 * Hides the owner panel's component while the watched tab is selected and shows it when any other
 * tab is chosen.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class TabVisibilityListener implements ChangeListener {
    private JTabbedPane tabbedPane;
    
    private PerfSourcePanel owner;
    
    private Component tab;

    TabVisibilityListener(PerfViewPanel panel,
        JTabbedPane pane,
        PerfSourcePanel tabOwner,
        Component component) {
        this.tabbedPane = pane;
        this.owner=tabOwner;
        this.tab = component;
    }

    public final void stateChanged(ChangeEvent e) {
        int selectedIndex = tabbedPane.getSelectedIndex();
        // With no tab selected, getSelectedIndex returns -1 and getComponentAt throws
        // IndexOutOfBoundsException.
        Component newFrame = tabbedPane.getComponentAt(selectedIndex);
        owner.getComponent().setVisible(newFrame != tab);
    }
}
