package portal.publishers;

import unnamed.Refreshable2;

/**
 * The callback of a binding whose component reads its cell by itself: refreshing changes
 * nothing, the binding only keeps the cell subscribed while the component shows (as for a field
 * that is also given the cell as its source).
 */
public final class DefaultConverter implements Refreshable2
{
   public final void refresh() {
   }
}
