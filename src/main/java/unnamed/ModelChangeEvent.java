/*
 * Change event type that carries only its source.
 */
package unnamed;

import javax.swing.event.ChangeEvent;

public final class ModelChangeEvent extends ChangeEvent
{
    public ModelChangeEvent(Object source)
    {
        super(source);
    }
}
