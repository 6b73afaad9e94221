package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

final class SourceCallback implements Refreshable2 {
	private DualValueSensor source;

	SourceCallback(DualValueSensor source) {
		this.source = source;
	}

	public final void refresh() {
		source.refresh();
	}
}
