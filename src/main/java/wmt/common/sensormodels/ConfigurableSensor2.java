/*
 * Service model contract with a one-shot flag, a settable priority and a replaceable ClockSource
 * sensor model.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ServiceModel;

public interface ConfigurableSensor2 extends ServiceModel
{
    public boolean isOneshotMode();

    public int getPriority();

    public ClockSource getSensorModel();


    public void setPriority(int priority);


    public void setSensorModel(ClockSource sensorModel);
}
