package unnamed;

import java.util.EventListener;

/**
   Listens for and reacts to StateChangeEvents.
**/

public interface ValueListener extends EventListener {

  /**
     Method to respond to StateChangeEvents.
  **/
  void onValueChanged(StateChangeEvent event);
}
