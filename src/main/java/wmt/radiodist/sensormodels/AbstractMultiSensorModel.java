package wmt.radiodist.sensormodels;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeBatch;
import unnamed.ConnectionContext;
import unnamed.ItemFactory;
import unnamed.ManagedObject;
import unnamed.ObjectIdentifier2;
import unnamed.ProtocolObject;
import unnamed.RangedManagedInteger;
import unnamed.SlotContext;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.TargetHost;
import wmt.common.framework.ValueException;

/**
 * A sensor model over a history table that is read one row after another. A StateMachineSensor
 * walks the table from the last row read up to the level that the configuration value reports;
 * each row read becomes one item, made by the subclass, and the items are kept in reading order.
 */
public abstract class AbstractMultiSensorModel extends AbstractSensorModel implements SessionCallback {

	private final StateMachineSensor sensor;

	private final ObjectIdentifier2 baseline;

	/** The items read so far, oldest first. */
	private final List pending = new ArrayList();

	/**
	 * The sensor polls every period milliseconds and compares each row index with the
	 * configuration value through the comparator.
	 */
	protected AbstractMultiSensorModel(NamedHandler handler, TargetHost scheduler, Locatable sensorLocation, int period,
			RangedManagedInteger configuration, LevelComparator comparator) {
		super(handler);
		baseline = comparator.createBaseline();
		// Failed reads go to the default failure delegator, as for the other radio sensors.
		sensor = new StateMachineSensor(this, getDefaultFailureDelegator(), scheduler, sensorLocation, period,
				configuration, comparator);
	}

	/**
	 * Creates the item that holds the row with the given index.
	 */
	public abstract ItemFactory createItem(ObjectIdentifier2 index);

	/**
	 * The items read so far, oldest first; the subclass reads it under this object's lock.
	 */
	protected final synchronized List getPending() {
		return pending;
	}

	/**
	 * Asks for every object of a row. The request carries the index of the last row read, so the
	 * reply holds the row after it; a walk that starts again from the baseline drops the items
	 * read before.
	 */
	public final void startSession(ConnectionContext outRequest, ObjectIdentifier2 subject) {
		if (baseline.equals(subject)) {
			synchronized (this) {
				pending.clear();
			}
		}
		SlotContext slot = sensor.getTimestamp();
		ManagedObject[] objects = createItem(subject).create().getObjects();
		for (int i = 0; i < objects.length; i++) {
			outRequest.addEntry(objects[i].getDaBase(slot));
		}
	}

	/**
	 * Makes the item for the row that arrived and fills its objects with the values of the same
	 * definition. The item is added before it is filled, so the change its batch reports names the
	 * last index.
	 */
	public final void handleData(Object[] data) {
		if (data.length == 0) {
			return;
		}
		ItemFactory item = createItem(((ProtocolObject) data[0]).getInstance());
		synchronized (this) {
			pending.add(item);
		}
		SlotContext slot = sensor.getTimestamp();
		ChangeBatch batch = item.create();
		ManagedObject[] objects = batch.getObjects();
		batch.beginUpdate();
		for (int i = 0; i < objects.length; i++) {
			for (int j = 0; j < data.length; j++) {
				ProtocolObject value = (ProtocolObject) data[j];
				if (objects[i].getDaBase(slot).getDefinition().equals(value.getDefinition())) {
					try {
						objects[i].setDaBase(value);
					} catch (ValueException e) {
						// A value the object rejects is skipped, so the rest of the row still
						// applies.
					}
					break;
				}
			}
		}
		batch.endUpdate();
	}

	/**
	 * The walk goes on from the row it was at.
	 */
	public final ObjectIdentifier2 resolve(ObjectIdentifier2 input) {
		return input;
	}

	/**
	 * The walk has caught up with the configuration level, so the items read so far are the
	 * model's value.
	 */
	public final void reset() {
		onSensorFirstValueArrived();
	}

	protected final void startSensor() {
		sensor.start();
	}

	protected final void stopSensor() {
		sensor.stop();
	}

	/**
	 * The sensor keeps the period it was built with.
	 */
	protected final void onRateChange(int rate) {
	}

	/**
	 * The table is always walked to its end, so there is no one-shot reading.
	 */
	protected final void onOneshotModeChange(boolean oneshotMode) {
	}
}
