package wmt.radiodist.sensormodels;

import unnamed.ItemFactory;
import unnamed.Expression2;
import unnamed.ObjectIdentifier2;
import unnamed.DependentService2;
import unnamed.ValueChangeListener2;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.Locatable;
import wmt.common.framework.ModelChangeSupport;
import wmt.common.framework.AttributeEvent;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.DateAndTimeValueInterface;
import wmt.common.sensormodels.ListenerSource;

/**
 * Multi sensor model that depends on a date-and-time sensor and notifies its
 * listeners when a bucket changes.
 */
public final class BucketedSensorModel extends AbstractMultiSensorModel
	implements ListenerSource {
	final ModelChangeSupport changeSupport =
		new ModelChangeSupport();

	final Expression2 dateSensor;

	private ValueChangeListener2 listener =
		new BucketChangeListener(this);

	public BucketedSensorModel(
		NamedHandler handler,
		TargetHost nodeConfig,
		Locatable nodeLocator,
		DateAndTimeValueInterface dateTime,
		DependentService2 frequencyBinder) {
		// The base gets a fixed 60000 and a new LevelComparator; its configuration comes from the
		// frequency binder.
		super(
			handler,
			nodeConfig,
			nodeLocator,
			60000,
			frequencyBinder.getConfiguration(),
			new LevelComparator());
		dateSensor = dateTime;
		// Both the date-and-time sensor and the frequency binder are registered as dependencies.
		addServiceDependencies(dateTime);
		addServiceDependencies(frequencyBinder);
	}

	/**
	 * Returns the pending items as an array.
	 */
	public final synchronized wmt.common.sensormodels.TimedDataSource[] getItems() {
		wmt.common.sensormodels.TimedDataSource[] array =
			new wmt.common.sensormodels.TimedDataSource[getPending().size()];
		wmt.common.sensormodels.TimedDataSource[] result;
		result =
			(wmt.common.sensormodels.TimedDataSource[]) this
				.getPending()
				.toArray(
				array);
		return result;
	}

	public final void addListener(ModelChangeListener listener) {
		// Uses replaceListener rather than an add, so whether listeners accumulate depends on
		// ModelChangeSupport.
		changeSupport.replaceListener(listener);
	}

	public final void removeListener(ModelChangeListener listener) {
		changeSupport.removeListener(listener);
	}

	/**
	 * Creates the item for the given index.
	 */
	public final ItemFactory createItem(ObjectIdentifier2 index) {
		return new RadioDataCollection(
			this,
			listener,
			index);
	}

	/**
	 * Notifies the listeners that the bucket at <code>index</code> changed.
	 */
	void fireBucketChange(int index) {
		AttributeEvent event;
		(event = new AttributeEvent(this, getName())).setAttribute("bucketChangeIndex", new Integer(index));
		changeSupport.fireModelChanged(event);
	}
}
