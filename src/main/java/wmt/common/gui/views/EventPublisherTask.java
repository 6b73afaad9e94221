/*
 * On each refresh, sets the radio stats panel's chart viewport to a HalfOpenRange built from the
 * stored data series, passing its end before its start.
 */
package wmt.common.gui.views;

import unnamed.DataSeries;
import unnamed.Refreshable2;

final class EventPublisherTask implements Refreshable2 {
	private DataSeries event;
	private RadioStatsPanel presenter;
	

	EventPublisherTask(RadioStatsPanel presenter, DataSeries event) {
		this.presenter = presenter;
		this.event = event;
	}

	public final void refresh() {
		this.presenter.chart.setViewport(new HalfOpenRange(this.event.getEnd(), this.event.getStart()));
	}
}
