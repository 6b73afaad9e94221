/*
 * Runnable that, when run, passes its stored byte payload to the owning UrlFetchThread's callback
 * through writeBytes.
 */
package wmt.common.components;

final class DeliverBytesTask implements Runnable {
  private byte[] payload;
  private UrlFetchThread owner;
  
  DeliverBytesTask(UrlFetchThread owner, byte[] payload) {
    this.owner = owner;
    this.payload = payload;
  }
  
  public final void run() {
    this.owner.callback.writeBytes(payload);
  }
}
