/*
 * On refresh, sets the traffic panel's timeline viewport to a range built from the data series'
 * end and start.
 */
package unnamed;

final class ViewEventAction implements Refreshable2
{
	private DataSeries source;
	private TrafficPanel owner;

	ViewEventAction(TrafficPanel panel, DataSeries graph)
	{
		owner = panel;
		source = graph;
	}

	public void refresh()
	{
		owner.timelineView.setViewport(new wmt.common.gui.views.HalfOpenRange(source.getEnd(), source.getStart()));
	}
}
