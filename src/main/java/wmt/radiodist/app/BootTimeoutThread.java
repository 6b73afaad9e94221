package wmt.radiodist.app;

import javax.swing.SwingUtilities;

import unnamed.IpAddress;
import unnamed.Strings;

/** Helper class to display the startup progress
 */
final class BootTimeoutThread extends Thread {

  private RadioWmtBuilderInternal owner;
  private int step;
  private int progress;

  /**
   * Constructor
   * @param bm Reference to app.
   * @param name Thread name.
   * @param p1 Percent done on start.
   * @param p2 Percent done on completion.
   */
  BootTimeoutThread(RadioWmtBuilderInternal bm, String name, int p1, int  p2) {
    // The second percent value is kept in step and the first in progress; only step is used.
    super(name);
    owner = bm;
    progress = p1;
    step = p2;
  }

  public final void run() {
    IpAddress server = owner.serverManager.getHost();

    // The update runs later on the event thread and posts nothing if the boot has already
    // finished.
    SwingUtilities.invokeLater(new StatusUpdater(owner, step, Strings.BOOTING.format() + " " + server));
  }
}
