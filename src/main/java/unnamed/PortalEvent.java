/*
 * Plain event that carries its source and nothing else.
 */
package unnamed;

import java.util.EventObject;

public final class PortalEvent extends EventObject
{
    public PortalEvent(Object source) {
        super(source);
    }
}
