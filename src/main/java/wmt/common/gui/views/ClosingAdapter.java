/*
 * Window listener created with a SupportPanel; its windowClosed override has an empty body, so
 * closing a window runs no code here.
 */
package wmt.common.gui.views;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ClosingAdapter extends WindowAdapter {
  ClosingAdapter(SupportPanel owner) {
  }

  public final void windowClosed(WindowEvent e) {
  }
}
