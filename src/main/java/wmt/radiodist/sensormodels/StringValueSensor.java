package wmt.radiodist.sensormodels;

import unnamed.Strings;
import unnamed.ScalarBindings;
import unnamed.PublisherDatabase;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.AbstractSensorModel;
import wmt.common.sensormodels.NamedSensorModel;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class StringValueSensor extends AbstractSensorModel  implements NamedSensorModel {
	
	final ScalarBindings sensorDelegate;

	/**
	 * Last received text.
	 */
	private String text = null;

	public StringValueSensor(NamedHandler selector, Locatable nodeContext, PublisherDatabase mibCache) {
		super(selector);
		sensorDelegate = new ScalarBindings(
						mibCache,
						nodeContext,
						new ObjectDef[] { MibDefinitions.title },
						new ResetCallback(this));
	}

	protected final void onRateChange(int rate) {
		sensorDelegate.setGeneration(getSensorRate());
	}

	protected final void onOneshotModeChange(boolean oneshotMode) {
		sensorDelegate.setSuspended(oneshotMode);
	}

	protected final void startSensor() {
			sensorDelegate.bind();
	}

	protected final void stopSensor() {
		sensorDelegate.unbind();
	}

	public final String getTitle() {
		return text;
	}

	/**
	 * Null is rejected, so getTitle() returns null only before the first text arrives.
	 */
	final void setText(String value) {
		if (value == null)
			throw new NullPointerException();
		text = value;
	}

	void onDelegateChanged() {
		if (sensorDelegate.isReady()) {
			setText((String) sensorDelegate.getScalar(MibDefinitions.title));
			onSensorFirstValueArrived();
			onSensorChanged();
			return;
		}
		// Without values the title falls back to the noTitle text and no change is signalled.
		setText(Strings.noTitle.format(new String[] {}));
	}

}
