/*
 * Marker interface: an EventListener type that declares no methods.
 */
package unnamed;

import java.util.EventListener;

public interface DataListener extends EventListener
{	
}
