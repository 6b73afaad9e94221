/*
 * Sets the main frame's subtitle from the protection type in the owner's server model each time it
 * is refreshed.
 */
package wmt.radiodist.app;

import unnamed.ProtectionType;
import unnamed.Refreshable2;
import unnamed.Strings;

/** Helper class to update the subtitle of the main frame
 *  from the server model.
 */
final class StatusTextListener implements Refreshable2 {

  private RadioWmtBuilderInternal owner;

  StatusTextListener(RadioWmtBuilderInternal bm) {
    owner = bm;
  }

  public final void refresh() {
    // An unavailable model, or any type other than medium or large, leaves this empty and so
    // clears the subtitle.
    StringBuffer buf = new StringBuffer();
    if (owner.serverModel.isAvailable()) {
      if (owner.serverModel.getValue() == ProtectionType.MEDIUM) {
        buf.append(" " + Strings.MEDIUM_PROTECTION.format());
      } else if (owner.serverModel.getValue() == ProtectionType.LARGE) {
        buf.append(Strings.LARGE_PROTECTION.format());
      }
    }
    owner.mainFrame.setSubtitle(buf.toString());
  }
}
