package wmt.radiodist.app;

/** Helper class to display the startup status while a boot is in progress.
 */
final class StatusUpdater implements Runnable {

  private String message;
  private int progress;
  private RadioWmtBuilderInternal owner;

  /**
   * Constructor
   * @param bm Reference to the application.
   * @param p Percent done.
   * @param msg Message to display.
   */
  StatusUpdater(RadioWmtBuilderInternal bm, int p, String msg) {
    owner = bm;
    progress = p;
    message = msg;
  }

  public final void run() {
    // Checked on the event thread at run time, so an update queued before the boot finished is
    // dropped.
    if (owner.bootInProgress) {
      owner.postMessage(1, progress, message);
    }
  }
}
