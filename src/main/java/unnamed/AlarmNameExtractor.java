/*
 * Reads the name of an overridden alarm; the panel argument is not kept.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;

final class AlarmNameExtractor implements ReflectiveInvoker
{

    AlarmNameExtractor(DetailsPanel panel)
    {
    }

    public final Object invoke(Object value)
    {
        return ((OverriddenAlarm) value).getName();
    }
}
