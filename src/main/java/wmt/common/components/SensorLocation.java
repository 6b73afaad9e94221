/*
 * Named model for one sensor position: its ClockSource, index, enabled flag and settable
 * SensorModelOption location.
 */
package wmt.common.components;

import wmt.common.framework.NamedModel;
import wmt.common.sensormodels.ClockSource;

public interface SensorLocation extends NamedModel
{
    ClockSource getSensor();
    
    int getIndex();
    
    SensorModelOption getLocation();
    
    void setLocation(final SensorModelOption location);
    
    boolean isEnabled();
}
