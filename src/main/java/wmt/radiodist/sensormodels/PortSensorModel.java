/*
 * Sensor model that polls seven device objects through a ScalarBindings source and turns them into
 * upper bound, lower bound and step size settings. Rate and one-shot changes are passed to the
 * source; startSensor binds it or, when dependants are not ready, fires the change and first-value
 * notifications at once. When the source has data, readStatus converts the scalars, sets them,
 * always reports a first value, and reports a change only if a setter marked one.
 */
package wmt.radiodist.sensormodels;

import unnamed.ItemInfo;
import unnamed.ModeOption;
import unnamed.PublisherDatabase;
import unnamed.ScalarBindings;
import unnamed.UnsupportedMibEncodingException;

import wmt.common.framework.Locatable;
import wmt.common.framework.NamedHandler;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

 public final class PortSensorModel extends wmt.common.sensormodels.ValueSensorModel {

	
	private final ScalarBindings statusSource;

	/**
	 * Constructor.
	 * 
	 * @param owner
	 *            the owner instance
	 * @param context
	 *            the item info
	 * @param bim
	 *            the publisher database
	 * @param dataDescriptor
	 *            the location of the polled objects
	 */
	public PortSensorModel(NamedHandler owner, ItemInfo context,PublisherDatabase bim,Locatable dataDescriptor) {
		super(owner,context);
		
		// auxDefA appears twice in this list, so the source holds seven entries covering six
		// distinct definitions.
		statusSource = new ScalarBindings(bim, dataDescriptor,new ObjectDef[] {
			MibDefinitions.upperBoundDef, MibDefinitions.lowerBoundDef,
			MibDefinitions.stepSizeDef, MibDefinitions.auxDefA,
			MibDefinitions.auxDefB, MibDefinitions.auxDefA,
			MibDefinitions.enableDef },new OwnerCallback(this));
		
		}


	

	/**
	 * {@inheritDoc}
	 * <p>Synchronize with source
	 */
	protected void onRateChange(int rate) {
	
		// The rate argument is not used; the source gets the value returned by getSensorRate.
		statusSource.setGeneration(getSensorRate());
		
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Forward to the status source.
	 * 
	 * @param mode
	 *            the oneShot setting
	 */
	protected void onOneshotModeChange(boolean mode) {
		statusSource.setSuspended(mode);
	}
 
	/**
	 * {@inheritDoc}
	 */
	protected void startSensor() {
		// Without ready dependants nothing is bound, and listeners are told at once that a value
		// exists.
		if (isDependantsReady())
		{
		statusSource.bind();
		}
		else
		{
			onSensorChanged();
			onSensorFirstValueArrived();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected void stopSensor() {
		
		statusSource.unbind();
	}
 

	
	
	public void readStatus() {

		
		// Does nothing until the source is ready, so no notifications are sent before the first
		// data arrives.
		if (!statusSource.isReady())
			return;

		// Clearing the flag first means the isValueChanged check at the end sees only changes made
		// during this call.
		setValueChanged(false);

		try {
			// If the lookup or cast fails, the exception is ignored and the upper bound keeps its
			// previous value; the lower bound below works the same way.
			setUpperBound(ModeOption.fromCode(((Number) statusSource.getScalar(MibDefinitions.upperBoundDef)).intValue()));
		} catch (Exception e1) {
			// Ignored
		}

		try {
			setLowerBound(ModeOption.fromCode(((Number) statusSource.getScalar(MibDefinitions.lowerBoundDef)).intValue()));

		} catch (Exception e1) {
			// Ignored
		}

		try {
			// Only UnsupportedMibEncodingException is caught in this block; any other exception
			// propagates and skips the notifications at the end.
			ModeOption step = (ModeOption) ModeOption.SETTING_TYPE
					.lookupOrThrow(((Number) statusSource.getScalar(MibDefinitions.stepSizeDef)).intValue());

			// The step is used only when it is not FIRST_OPTION and the enable scalar is non-zero.
			// Example: a valid step with enable 0 gives FOURTH_OPTION, and a FIRST_OPTION step
			// gives FOURTH_OPTION whatever enable holds.
			boolean hasMin = step != ModeOption.FIRST_OPTION;
			if (hasMin) {

				boolean hasMax = ((Number) statusSource.getScalar(MibDefinitions.enableDef)).intValue() != 0;
				if (hasMax) {
					setStepSize(step);
				} else {
					setStepSize(ModeOption.FOURTH_OPTION);
				}
			} else {
				setStepSize(ModeOption.FOURTH_OPTION);
			}
		} catch (UnsupportedMibEncodingException e1) {
			// Ignored
		}

		onSensorFirstValueArrived();
		if (isValueChanged()) {
			onSensorChanged();
		}

	}


}
