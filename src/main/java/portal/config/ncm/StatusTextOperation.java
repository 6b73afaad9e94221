/*
 * Builds a status string from the Strings.Ec text, a space and the display name of the current
 * circuit type's speed; the panel argument is not kept.
 */
package portal.config.ncm;

import portal.publishers.Operation2;
import portal.publishers.ValueHolder;

import unnamed.CircuitType;
import unnamed.Strings;

final class StatusTextOperation implements Operation2 {
  StatusTextOperation(final NcmMainPanel actualPanel, final ValueHolder cctypeSource) {
    this.source = cctypeSource;
  }

  public Object operate() {
    return Strings.Ec.format(new String[0]) + " " + ((CircuitType)this.source.getValue()).getSpeed().getDisplayName();
  }

  private ValueHolder source;

}
