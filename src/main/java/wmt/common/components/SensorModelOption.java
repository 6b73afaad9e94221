package wmt.common.components;

import unnamed.Checks;
import wmt.common.sensormodels.ClockSource;

public final class SensorModelOption {

	public static final SensorModelOption NONE = new SensorModelOption(ClockSource.STANDARD, false);

	public static final SensorModelOption ADVANCED = new SensorModelOption(ClockSource.ADVANCED, true);

	public static final SensorModelOption EXPERT = new SensorModelOption(ClockSource.EXPERT, true);

	/**
	 * Constructor to create a SensorModelOption object with the given
	 * model type and configurable flag.
	 */
	public SensorModelOption(ClockSource modelType, boolean configurable) {
		Checks.requireNonNull(modelType);

		this.modelType = modelType;
		this.configurable = configurable;
	}

	/**
	 * Returns the model type of this option.
	 */
	public ClockSource getModelType() {
		return modelType;
	}

	/**
	 * Returns the configurable flag of this option.
	 */
	public boolean isConfigurable() {
		return configurable;
	}

	/**
	 * Indicates whether the model type and configurable flag form one of the supported combinations.
	 */
	public boolean isAvailable() {
		if (!configurable && modelType == ClockSource.STANDARD) {
			return true;
		} else if (configurable && modelType == ClockSource.ADVANCED) {
			return true;
		} else if (configurable && modelType == ClockSource.EXPERT) {
			return true;
		}
		
		return false;
	}
	
	private final ClockSource modelType;
	private final boolean configurable;
}
