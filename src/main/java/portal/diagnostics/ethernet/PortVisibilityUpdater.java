package portal.diagnostics.ethernet;

import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.Refreshable2;
import unnamed.ElementType;

/**
 * Update the visibility of the editor panel.
 */
final class PortVisibilityUpdater implements Refreshable2
{
  /**
   * Table whose rows must be present.
   */
  private Table linkPublisher;

  /**
   * Element type state.
   */
  private ValueCell statePublisher;

  private EthernetComponentFactory2 target;


  PortVisibilityUpdater(final EthernetDiagnostics obj,
      final Table linkPublisher,
      final ValueCell statePublisher,
      final EthernetComponentFactory2 target)
  {
    this.linkPublisher = linkPublisher;
    this.statePublisher = statePublisher;
    this.target = target;
  }

  /**
   * Show the component only for an octonary state with at least one row.
   */
  public void refresh()
  {
    // Both publishers must be valid before their values are read; an empty table hides the
    // component.
    final boolean shouldDisplay = linkPublisher.isSettled()
        && statePublisher.isValid()
        && statePublisher.getValue() == ElementType.OCTONARY
        && linkPublisher.getRowCount() > 0;

    // Visibility is reset on every refresh, so it always follows the current state.
    target.getComponent().setVisible(shouldDisplay);
  }
}
