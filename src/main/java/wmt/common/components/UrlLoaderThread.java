/*
 * Thread that downloads text from a URL through VersionDownloader and passes the outcome to the
 * AWT event thread: a ByteWriteTask with the bytes on success, or an OwnerNotifyTask on any
 * exception.
 */
package wmt.common.components;

import java.awt.EventQueue;
import java.net.URL;

import unnamed.Messages;
import unnamed.VersionDownloader;

final class UrlLoaderThread extends Thread {
  
  private String url;
  
  DataSink listener;
  
  static final String header = Messages.headerText.get(new String[0]);
  
  /**
   * Stores the URL and sink, then starts the thread, so each instance loads once. A second call
   * makes start throw IllegalThreadStateException, which is caught and printed.
   */
  public final void load(String url, DataSink listener) {
    this.url = url;
    this.listener = listener;
    try { start(); } catch (Exception ex) { ex.printStackTrace(); }
  }
  
  public final void run() {
    try {
      System.out.println(this.url);
      String data = new VersionDownloader(new URL(this.url), null).download();
      // A null download becomes an empty array, and getBytes uses the platform default charset.
      byte[] bytes = (data == null ? new byte[0] : data.getBytes());
      EventQueue.invokeLater(new ByteWriteTask(this, bytes));
    } catch (Exception ex) {
      ex.printStackTrace();
      EventQueue.invokeLater(new OwnerNotifyTask(this));
    }
  }
  
}
