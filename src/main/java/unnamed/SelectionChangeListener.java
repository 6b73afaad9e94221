/*
 * Forwards each list selection change to the owning panel by refreshing its row actions.
 */
package unnamed;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

final class SelectionChangeListener implements ListSelectionListener {

  private AlarmCircuitPanel owner;

  SelectionChangeListener(final AlarmCircuitPanel someOwner) {

    this.owner = someOwner;

  }

  /**
   * Refresh the owner on every selection change.
   * @param event
   */
  public final void valueChanged(final ListSelectionEvent event) {

    this.owner.rowActions.refresh();

  }

}
