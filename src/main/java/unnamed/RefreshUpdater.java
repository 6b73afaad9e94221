/*
 * On refresh, updates the timeline's padding from its context's current size and then refreshes
 * its slots.
 */
package unnamed;

final class RefreshUpdater 
    implements Refreshable2
{

    public final void refresh()
    {
        TimelineView.updatePadding(timeline, timeline.context.getSize());
        timeline.refreshSlots();
    }

    private TimelineView timeline;

    RefreshUpdater(TimelineView view)
    {
        timeline = view;
    }
}
