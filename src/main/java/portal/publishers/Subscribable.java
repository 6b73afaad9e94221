/*
 * The subscription contract: listeners can be added and removed, and isReady reports readiness.
 */
package portal.publishers;

import unnamed.Refreshable2;

public interface Subscribable{
    
    public void subscribe(
        final Refreshable2 refresher);
    
    public void unsubscribe(
        final Refreshable2 refresher);
    
    public boolean isReady();
}
