/*
 * Reports every value change to its owner as a change of the newest pending bucket.
 */
package wmt.radiodist.sensormodels;

import unnamed.FlaggedEvent;
import unnamed.ValueChangeListener2;

/**
 * Informs the owner when its bucket count changes
 */
final class BucketChangeListener implements ValueChangeListener2 {

	private BucketedSensorModel owner;

	BucketChangeListener(BucketedSensorModel owner) {
		this.owner = owner;
	}

	public final void onValueChanged(FlaggedEvent event) {
		// Three pending buckets give index 2; an empty pending list would give -1.
		this.owner.fireBucketChange(this.owner.getPending().size() - 1);
	}

}
