/*
 * Passes a preference change on to the listeners of one ListenerRegistry, visiting each with a
 * Crc32Checker that wraps this relay.
 */
package wmt.common.app;

// Referenced classes of package wmt.common.app:
//            ListenerRegistry, Crc32Checker, PreferenceKey

public class CallbackRelay
{

	 public void relayEvent(PreferenceKey changedKey)
	    {
	        // A null registry key accepts any change; otherwise the key must be the same object
	        // (==), not merely an equal one.
	        if(owner.key == null || owner.key == changedKey)
	            owner.listeners.forEachValue(new Crc32Checker(this));
	    }
    

    CallbackRelay(ListenerRegistry registry)
    {
        owner = registry;
    }
    
    final ListenerRegistry owner;
}
