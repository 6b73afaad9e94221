/*
 * Interface for a holder of items and a context map that resolves contexts and creates publishers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import portal.publishers.Stateful;

interface ContextSource {
    List getItems();

    FkResolver2 lookupContext(Object val);

    Stateful createPublisher(Scope key, FkResolver2 attr);

    Map getContextMap();

    void setItems(List itemList);
}
