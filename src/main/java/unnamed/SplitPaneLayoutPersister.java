/*
 * Restores a split pane's divider location from a preferences node when the component is visited,
 * and attaches a listener for later divider changes. Any other kind of component is ignored.
 */
package unnamed;

import java.awt.Component;
import java.util.prefs.Preferences;

import javax.swing.JSplitPane;

final class SplitPaneLayoutPersister implements ComponentVisitor
{
    public final void visit(Component visited, PreferencesNodeHolder nodeHolder)
    {
        if (visited instanceof JSplitPane)
        {
            JSplitPane splitPane = (JSplitPane)visited;

            // Falls back to the pane's current divider location when no value is stored, so the
            // first visit leaves the layout unchanged.
            splitPane.setDividerLocation(nodeHolder.getPrefsNode().getInt(
                Strings.DIVIDER_LOCATION_KEY.format(new String[0]),
                splitPane.getDividerLocation()));

            splitPane.addPropertyChangeListener(
                "lastDividerLocation", new SplitDividerListener(this,
                splitPane, nodeHolder));
        }
    }

    /**
     * Saves the current divider location of the split pane.
     */
    void storeDividerLocation(JSplitPane splitPane,
        PreferencesNodeHolder nodeHolder)
    {
        Preferences prefsNode = nodeHolder.getPrefsNode();

        // Writes under the same key that visit reads.
        prefsNode.putInt(Strings.DIVIDER_LOCATION_KEY.format(new String[0]),
            splitPane.getDividerLocation());
    }
}
