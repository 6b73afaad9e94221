package wmt.common.components;

/**
 * Starts a fetch only when the loader thread is not already running, so a second event during a
 * load is dropped rather than queued.
 */
public final class AlternateValueListener implements ValueListener {
  
  private UrlFetchThread loader = new UrlFetchThread();

  public final void onEvent(String url, DataSink callback) {
    if (!this.loader.isAlive())
      this.loader.load(url, callback);
  }
  
  /**
   * Has no effect: the alive check leads to an empty block and the thread keeps running.
   */
  public final void reset() {
    if (this.loader.isAlive()) {}
  }
  
}
