package wmt.common.sensormodels;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.SensorModel;

/**
 * Exposes timed data items and manages model change listeners.
 */
public interface ListenerSource extends SensorModel
{
    public TimedDataSource[] getItems();


    public void addListener(ModelChangeListener listener);


    public void removeListener(ModelChangeListener listener);
}
