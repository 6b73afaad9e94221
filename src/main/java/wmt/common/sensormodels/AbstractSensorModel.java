/*
 * Sensor model base that holds a replaceable MacAddress state object, created from
 * IndexedSlot.padding at construction and returned by getModel. Starting reports a sensor change
 * and then the first value at once; stopping, rate changes and one-shot changes do nothing.
 */
package wmt.common.sensormodels;

import unnamed.IndexedSlot;
import unnamed.MacAddress;

import wmt.common.framework.NamedHandler;

public abstract class AbstractSensorModel extends wmt.common.framework.AbstractSensorModel implements ModelProvider
{
    private MacAddress stateHolder;


    public AbstractSensorModel(NamedHandler name)
    {
        super(name);

        this.stateHolder = new MacAddress(IndexedSlot.padding);
    }


    protected void startSensor()
    {
        this.onSensorChanged();
        this.onSensorFirstValueArrived();
    }


    protected void stopSensor()
    {
    }


    protected void onRateChange(int period)
    {
    }


    protected void onOneshotModeChange(boolean oneshot)
    {
    }


    public final void setStateHolder(MacAddress stateHolder)
    {
        this.stateHolder = stateHolder;
    }


    public final MacAddress getModel()
    {
        return (this.stateHolder);
    }
}
