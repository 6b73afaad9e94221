/*
 * Listener-based sensor settings: a priority, a clock-source sensor model and an enable flag.
 */
package unnamed;

public interface SensorConfig extends wmt.common.framework.ModelEventListener2 {
	int getPriority();

	void setPriority(int p);

	wmt.common.sensormodels.ClockSource getSensorModel();

	void setSensorModel(wmt.common.sensormodels.ClockSource model);

	void setEnabled(boolean enabled);
}
