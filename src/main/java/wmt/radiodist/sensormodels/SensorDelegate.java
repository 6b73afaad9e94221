/*
 * Connects a ComponentSensorModel to a PollingSensorModel that it creates, acting as both its
 * request writer and its result listener. handleResult adds two entries for the device's slot to
 * each outgoing request. handleValues and writeLocation then read the status from entry 0 and the
 * level from entry 1, in the order handleResult adds swLoadControl and swLoadPercentage.
 * applyStatus maps the status to an LED state, the owner gets the level and the state, and then
 * its first-value and change notifications fire.
 */
package wmt.radiodist.sensormodels;

import unnamed.AbstractValueField;
import unnamed.ConnectionContext;
import unnamed.SlotContext;

import wmt.common.framework.LedStatus;

import syviza.definition.MibDefinitions;

final class SensorDelegate implements LocationDataWriter, ResultListener {
	
	private final wmt.common.framework.DeviceNode host;
	private final PollingSensorModel poller;
	private ComponentSensorModel owner;

	public SensorDelegate(ComponentSensorModel component,wmt.common.framework.DeviceNode upnp) {
			owner= component;
		host = upnp;
		
		PollingSensorModel mod =
			new PollingSensorModel(this, this, component.scheduler, component.sensorLocation);
		poller = mod;
		// The poller starts with the component's current one-shot mode and rate; later changes on
		// the component are not copied here.
		mod.setOneshotMode(component.isOneshotMode());
		mod.setRate(component.getSensorRate());
	}


	@Override
	public void handleResult(ConnectionContext message) {
		// The slot is derived from the device's physical location each time a request is written.
		SlotContext slot = SlotContext.fromDescriptor(host.getPhysicalLocation().toKey(), true);
		
		message.addEntry(new AbstractValueField(slot, MibDefinitions.swLoadControl, 0));
		message.addEntry(new AbstractValueField(slot, MibDefinitions.swLoadPercentage,0));
	}
	
	@Override
	public void handleValues(Object[] values) {
		try {
			// A ClassCastException or a short array is not caught here; only an
			// IllegalArgumentException is caught and printed, and it also skips the notifications.
			AbstractValueField f = (AbstractValueField) values[0];
			int status = f.getValue();
			f = (AbstractValueField) values[1];
			int level = f.getValue();
			applyStatus(host, level, status);
			
			owner.onSensorFirstValueArrived();
			owner.onSensorChanged();
		}
		catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	private void applyStatus(wmt.common.framework.DeviceNode upnp, int level, int status) {
		LedStatus state;
		try {
			// A status code that LedStatus cannot map becomes redLed instead of failing.
			state = LedStatus.fromStatus(status);
		}
		catch (IllegalArgumentException e) {
			state = LedStatus.redLed;
		}
		// The level is passed on only for the two off states; for any other state the owner gets
		// -1.
		if (state == LedStatus.offAltLed || state == LedStatus.offLed)
			owner.setLevel(upnp, level);
		else
			owner.setLevel(upnp, -1);
		
		owner.setState(upnp, state);
	}

	@Override
	public void writeLocation(ConnectionContext message, wmt.common.framework.LocationDescriptor currentLoc) {
		
		
		Object[] values = message.getEntries();
		// On an error reply the level is marked unknown before the fallback LED is set, and the
		// payload is not read.
		if (message.getHeader().isError()) {
			LedStatus uknownState;
			// Flag bit 32 selects greenAltLed and any other error selects orangeLed; the payload
			// is not read in either case.
			if (message.hasFlagBit(32)) {
				uknownState = LedStatus.greenAltLed;
			}
			
			else {
				uknownState = LedStatus.orangeLed;
				
				
			}
			owner.setLevel(host, -1);
			owner.setState(host, uknownState);
			// Only flag bits 71 or 13 restart the poller; other errors just leave the fallback
			// state shown.
			if (message.hasFlagBit(71) || message.hasFlagBit(13)) {
				poller.restart();
			}
		}
		else {
			int status = ((AbstractValueField) values[0]).getValue();
			int level = ((AbstractValueField) values[1]).getValue();
			applyStatus(host, level, status);

		}
		
		//  TODO: Is this correct ?
		owner.onSensorFirstValueArrived();
		// Both notifications fire after either branch, so an error reply also counts as a first
		// value and a change.
		owner.onSensorChanged();
	}

	/**
	 * Returns the poller created in the constructor; it is the same instance for the life of this
	 * delegate.
	 */
	public PollingSensorModel getSession() {
		return poller;
	}
}
