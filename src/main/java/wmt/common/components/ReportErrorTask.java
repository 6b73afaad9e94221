/*
 * Runnable that, when run, writes a fixed failure message as text to the owning UrlFetchThread's
 * callback.
 */
package wmt.common.components;

final class ReportErrorTask implements Runnable {
  private UrlFetchThread owner;
  
  ReportErrorTask(UrlFetchThread owner) {
    this.owner = owner;
  }

  public final void run() {
    this.owner.callback.writeText("Unable to retrieve report file from the node.");
  }
}
