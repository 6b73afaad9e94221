/*
 * A callback that receives a FlaggedEvent when a value changes.
 */
package unnamed;

import java.util.EventListener;

public interface ValueChangeListener2 extends EventListener
{
    void onValueChanged(final FlaggedEvent event);
}
