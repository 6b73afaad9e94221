package wmt.radiodist.app;

import unnamed.MainFrame;

/** At startup create and display the window.
 */
final class WindowInitializer implements Runnable {

  private RadioWmtBuilderInternal owner;

  /**
   * Constructor.
   * @param s Reference to application.
   */
  WindowInitializer(RadioWmtBuilderInternal s) {
    owner = s;
  }

  public final void run() {
    // The frame is created only once; later calls reuse it.
    if (owner.mainFrame == null) {
      owner.mainFrame = MainFrame.create(owner.resources);
    }
    // Runs on the event thread through invokeAndWait, so main waits until the dialog is shown.
    owner.showMainWindow();
  }
}
