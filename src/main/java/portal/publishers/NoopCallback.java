package portal.publishers;

import portal.publishers.Refreshable;

/**
 * A callback that does nothing
 */
public final class NoopCallback implements Refreshable
{
   /**
    * Does nothing when refreshed.
    */
   public final void refresh() {
   }
}
