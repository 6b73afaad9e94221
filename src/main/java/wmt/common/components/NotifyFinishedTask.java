/*
 * Runnable that, when run, calls flush on the owning UrlFetchThread's callback.
 */
package wmt.common.components;

final class NotifyFinishedTask implements Runnable {
  private UrlFetchThread owner;
  
  NotifyFinishedTask(UrlFetchThread owner) {
    this.owner = owner;
  }
  
  public final void run() {
    this.owner.callback.flush();
  }
}
