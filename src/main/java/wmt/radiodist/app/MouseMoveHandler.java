package wmt.radiodist.app;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import wmt.common.app.RadioFinder;

/** Helper class to stop probing when someone is present and working in the UI.
 */
final class MouseMoveHandler extends MouseMotionAdapter {

  private RadioWmtBuilderInternal owner;
  private RadioFinder mouseTracker;

  /**
   * Constructor
   * @param bm Reference to owner app.
   * @param rf Reference to the periodic searching.
   */
  MouseMoveHandler(RadioWmtBuilderInternal bm, RadioFinder rf) {
    super();
    owner = bm;
    mouseTracker = rf;
  }

  public final void mouseMoved(MouseEvent e) {
    // Mouse moves reset the probe count only while the startup dialog is the active window.
    if (owner.mainView.isActive()) {
      mouseTracker.resetProbeCount();
    }
  }
}
