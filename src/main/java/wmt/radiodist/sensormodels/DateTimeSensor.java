package wmt.radiodist.sensormodels;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import unnamed.ScalarBindings;
import unnamed.PublisherDatabase;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.AbstractSensorModel;
import wmt.common.sensormodels.DateAndTimeValueInterface;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class DateTimeSensor extends AbstractSensorModel implements DateAndTimeValueInterface {

	private Date _timeAndDate;
	private TimeZone _timeZone;
	
	ScalarBindings _sensorDelegate;
	public DateTimeSensor(PublisherDatabase mibCache, Locatable nodeContext, NamedHandler selector) {
		super(selector); 
		GregorianCalendar.getInstance().getTime();
		GregorianCalendar.getInstance().getTimeZone();
		_sensorDelegate = null;
		_sensorDelegate = new ScalarBindings(mibCache, nodeContext, new ObjectDef[] { MibDefinitions.hrSystemDate }, new DateTimeCallback(this));
	}

	/**
	 * Notifies on every delegate update that has values; the date value read here is not kept.
	 */
	void onDelegateChanged() {
		if (_sensorDelegate.isReady()) {
			_sensorDelegate.getScalar(MibDefinitions.hrSystemDate);
			onSensorFirstValueArrived();
			onSensorChanged();
		}
	}

	/**
	 * The delegate rate always follows getSensorRate(), not the rate argument.
	 */
	protected final void onRateChange(int rate) {
		_sensorDelegate.setGeneration(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		_sensorDelegate.setSuspended(oneshotMode);
	}

	protected final void startSensor() {
		_sensorDelegate.bind();
	}

	protected final void stopSensor() {
		_sensorDelegate.unbind();
	}

}
