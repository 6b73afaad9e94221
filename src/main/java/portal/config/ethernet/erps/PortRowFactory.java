/*
 * Wraps a Decimal id in a NamedIdentifier whose name is the formatted empty label.
 */
package portal.config.ethernet.erps;

import unnamed.Decimal;
import unnamed.Factory;
import unnamed.Strings;

final class PortRowFactory implements Factory {
  public final Object create(Object value) {
    Decimal id = (Decimal) value;
    return new NamedIdentifier(id, Strings.emptyLabel.format(new String[0]));
  }
}
