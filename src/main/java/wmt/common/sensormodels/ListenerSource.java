/*
 * Updatable sensor that exposes its TimedDataSource items and lets model-change listeners be added
 * and removed.
 */
package wmt.common.sensormodels;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.UpdatableSensor;

public interface ListenerSource extends UpdatableSensor
{
    public TimedDataSource[] getItems();


    public void addListener(ModelChangeListener listener);


    public void removeListener(ModelChangeListener listener);
}
