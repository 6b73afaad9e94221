package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;
import unnamed.SlotContext;
import unnamed.DisplayStringObject;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.Label;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.VersionNumber;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public class DelegatingSensorHandler implements LocationDataWriter,
		ResultListener {

	private DeviceNode locationSource;

	private boolean reversed;

	private int channel;

	private PollingSensorModel dispatcher;

	/**
	 * Sensor model that receives the versions read for the channel.
	 */
	private MultiInstanceSensorModel owner;

	public DelegatingSensorHandler(MultiInstanceSensorModel owner,
			DeviceNode locationSource, boolean reversed, int channel) {
		this.owner = owner;
		this.locationSource = locationSource;
		this.reversed = reversed;
		this.channel = channel;
		dispatcher = new PollingSensorModel(this,
				this, owner.scheduler, owner.sensorLocation);
	}

	public final void handleResult(ConnectionContext result) {
		// The slot comes from the physical location name and the reversed flag; one versionString
		// object is requested for the channel.
		SlotContext location = SlotContext
				.fromName(locationSource.getPhysicalLocation()
						.describe(), reversed);
		result.addEntry(
				new DisplayStringObject(
						location, MibDefinitions.versionString, channel));
	}

	/**
	 * data[0] must be a DisplayStringObject. An unparseable version is printed and skipped without
	 * notifying the owner.
	 */
	public final void handleValues(Object[] data) {
		try {
			DisplayStringObject value = (DisplayStringObject) data[0];
			VersionNumber number = new VersionNumber(value
					.getDisplayString());
			if (reversed)
				owner
						.setSecondaryValue(locationSource,
								channel, number);
			else
				owner
						.setPrimaryValue(locationSource,
								channel, number);
			owner.onSensorFirstValueArrived();
			owner.onSensorChanged();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
	}

	// Clears the version for this channel
	public final void writeLocation(ConnectionContext context,
			LocationDescriptor value) {
		// The version is cleared before anything else, whatever the error was.
		if (reversed)
			owner.setSecondaryValue(locationSource,
					channel, VersionNumber.EMPTY_VERSION);
		else
			owner.setPrimaryValue(locationSource,
					channel, VersionNumber.EMPTY_VERSION);
		// Only errors 71 and 13 restart polling.
		if (context.hasError(71) || context.hasError(13))
			dispatcher.restart();
		owner.onSensorFirstValueArrived();
		owner.onSensorChanged();
	}

	public final PollingSensorModel getDispatcher() {
		return dispatcher;
	}

	/**
	 * Leaves every field null; instances made this way have no owner or dispatcher.
	 */
	public DelegatingSensorHandler() {
	}

	public static SensorDataBuilder createSensor(Label id,
			ObjectDef requestSpec, ObjectDef responseSpec, ValueMapper writer) {
		return new ReadRequestFactory(requestSpec, id,
				responseSpec, writer, true);
	}
}
