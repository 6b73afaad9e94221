/*
 * Refreshes the owner panel's choices when notified, but only once its timeout value is settled;
 * notifications that arrive before that are dropped.
 */
package unnamed;

final class RefreshTrigger2 implements Refreshable2 {

  RefreshTrigger2(LinkRestoreTimerPanel owner) {
    this.owner = owner;
  }

  public final void refresh() {
    if (owner.timeoutValue.isSettled()) {
      LinkRestoreTimerPanel.refreshChoices(owner);
    }
  }

  private LinkRestoreTimerPanel owner;
}
