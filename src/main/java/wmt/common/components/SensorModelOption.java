package wmt.common.components;

import unnamed.Checks;
import wmt.common.sensormodels.ClockSource;

public final class SensorModelOption {

	public static final SensorModelOption AUTOMATIC = new SensorModelOption(ClockSource.NONE, false);

	public static final SensorModelOption MANUAL_NCC = new SensorModelOption(ClockSource.SOURCE_B, true);

	public static final SensorModelOption MANUAL_NPC = new SensorModelOption(ClockSource.SOURCE_C, true);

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
		if (!configurable && modelType == ClockSource.NONE) {
			return true;
		} else if (configurable && modelType == ClockSource.SOURCE_B) {
			return true;
		} else if (configurable && modelType == ClockSource.SOURCE_C) {
			return true;
		}
		
		return false;
	}
	
	private final ClockSource modelType;
	private final boolean configurable;
}
