/*
 * Listener type that receives a ChangeEvent2 through onDataChange.
 */
package unnamed;

import java.util.EventListener;

public interface DataChangeListener extends EventListener {

    void onDataChange(ChangeEvent2 event);

}
