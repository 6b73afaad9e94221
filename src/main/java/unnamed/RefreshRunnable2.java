/*
 * Runnable that calls the alarm history panel's refresh for its owner.
 */
package unnamed;

final class RefreshRunnable2 implements Runnable {
  private AlarmHistoryPanel owner;

  RefreshRunnable2(AlarmHistoryPanel owner) {
    this.owner = owner;
  }

  public final void run() {
    AlarmHistoryPanel.refreshPanel(this.owner);
  }
}
