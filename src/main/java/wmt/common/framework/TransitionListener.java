/*
 * Listener that receives StateChangeEvent notifications through onChanged.
 */
package wmt.common.framework;

import java.util.EventListener;

public interface TransitionListener extends EventListener {
    void onChanged(StateChangeEvent event);
}
