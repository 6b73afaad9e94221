package portal.ui.widgets;

/**
 * Publishes a user selection when run, for example deferred onto the event thread; no selection
 * clears it.
 */
final class ValueDeliverer
  implements Runnable
{
  private Object value;
  private SelectableTreeWidget owner;

  ValueDeliverer(SelectableTreeWidget owner, Object value)
  {
    this.owner = owner;
    this.value = value;
  }

  public final void run() {
    this.owner.userSelectionPublisher.setValueOrClear(this.value);
  }
}
