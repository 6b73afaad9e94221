/*
 * Keeps a sensor location and an optional extra writer; it turns the location into a slot context
 * and lets the writer append location data to a request.
 */
package wmt.radiodist.sensormodels;

import unnamed.Checks;
import unnamed.ConnectionContext;
import unnamed.SlotContext;

import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import wmt.common.framework.TargetHost;

/**
 * A base for sensors that have a location
 */
public class LocatedSensorBase {

	private final Locatable location;
	private final LocationDataWriter extraWriter;

	public LocatedSensorBase(TargetHost scheduler, Locatable sensorLocation, LocationDataWriter extraWriter) {
		// The scheduler is only null-checked, never stored.
		Checks.requireNonNull(scheduler, sensorLocation);
		this.location = sensorLocation;
		this.extraWriter = extraWriter;
	}

	public final SlotContext getTimestamp() {
		return SlotContext.fromDescriptor(ContextId.fromContext(this.location.getLocation()), true);
	}

	protected final void writeExtra(ConnectionContext result) {
		// With no writer, writeExtra adds nothing.
		if (this.extraWriter != null)
			this.extraWriter.writeLocation(result, this.location.getLocation());
	}

}
