/*
 * Returns boxed true for a CapacityType that TimelineFormatter does not report as enabled, and
 * false otherwise.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import syviza.definition.CapacityType;

final class NegatedCheck implements ReflectiveInvoker
{
    public final Object invoke(final Object o) {
        return DisplayFlags.box(!TimelineFormatter.isEnabled((CapacityType)o));
    }
}
