/*
 * Refresh callback that forwards each refresh to LinkPanel.refreshLink for its panel. The public
 * constructor delegates to a private one that ignores its byte argument.
 */
package portal.ui.widgets;

import unnamed.Refreshable2;

final class ForwardingAction implements Refreshable2 {
  private LinkPanel linkPanel;

  private ForwardingAction(LinkPanel panel, byte ignored) {
    linkPanel = panel;
  }

  public final void refresh() {
    LinkPanel.refreshLink(linkPanel);
  }

  ForwardingAction(LinkPanel panel) {
    this(panel, (byte) 0);
  }
}
