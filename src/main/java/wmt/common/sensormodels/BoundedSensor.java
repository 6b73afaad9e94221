package wmt.common.sensormodels;

import unnamed.ModeOption;

import wmt.common.framework.SensorModel;

/**
 * A sensor model that exposes its lower and upper bound options.
 */
public interface BoundedSensor extends SensorModel
{
    ModeOption getLowerBound();

    ModeOption getUpperBound();
}
