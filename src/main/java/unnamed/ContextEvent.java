/*
 * Event object that carries only its source and no other data.
 */
package unnamed;

import java.util.EventObject;

public final class ContextEvent extends EventObject
{

    public ContextEvent(Object source)
    {
        super(source);
    }
}
