/*
 * Maps an alarm severity to its colour; invoke requires an AlarmSeverity, else ClassCastException.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.AlarmSeverity;

final class ValueExtractor5 implements ReflectiveInvoker
{
  ValueExtractor5(final ConnectorPair owner) {
    super();
  }

  public final Object invoke(Object value) {
    final AlarmSeverity sev = (AlarmSeverity) value;
    return (sev.getColor());
  }
}
