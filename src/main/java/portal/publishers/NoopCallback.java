package portal.publishers;

import unnamed.Refreshable2;

/**
 * A callback that does nothing
 */
public final class NoopCallback implements Refreshable2
{
   /**
    * Does nothing when refreshed.
    */
   public final void refresh() {
   }
}
