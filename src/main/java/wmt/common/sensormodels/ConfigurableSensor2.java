package wmt.common.sensormodels;

import wmt.common.framework.UpdatableSensor;

/**
 * A sensor with priority, one-shot mode and a clock source.
 */
public interface ConfigurableSensor2 extends UpdatableSensor
{
    public boolean isOneshotMode();

    public int getPriority();

    public ClockSource getSensorModel();


    public void setPriority(int priority);


    public void setSensorModel(ClockSource sensorModel);
}
