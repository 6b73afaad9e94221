/*
 * Responds to every property change by having the owning SplitPaneLayoutPersister store the held
 * split pane's divider location with the held preferences holder.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JSplitPane;

final class SplitDividerListener
  implements PropertyChangeListener
{
  private JSplitPane splitPane;
  private PreferencesNodeHolder state;
  private SplitPaneLayoutPersister owner;

  SplitDividerListener(SplitPaneLayoutPersister owner,
      JSplitPane splitPane, PreferencesNodeHolder state)
  {
    this.owner = owner;
    this.splitPane = splitPane;
    this.state = state;
  }

  public final void propertyChange(PropertyChangeEvent evx)
  {
    // The event is not inspected, so any property change, not only a divider move, triggers a
    // store.
    owner.storeDividerLocation(splitPane, state);
  }
}
