/*
 * Converts a SoftwareLoadControl into a LedStatus by passing its numeric value to
 * LedStatus.fromStatus.
 */
package unnamed;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.LedStatus;
import syviza.definition.SoftwareLoadControl;

final class DefinitionConverter2 implements ReflectiveInvoker
{

    private DefinitionConverter2 (byte byte0)
    {
    }

    public final Object invoke (Object obj)
    {
        // An argument of any other type throws ClassCastException.
        return LedStatus.fromStatus(((SoftwareLoadControl)obj).getValue());
    }

    DefinitionConverter2 ()
    {
        this((byte)0);
    }
}
