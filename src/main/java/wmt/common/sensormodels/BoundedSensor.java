/*
 * Updatable sensor that also exposes its lower and upper bounds.
 */
package wmt.common.sensormodels;

import unnamed.ModeOption;

import wmt.common.framework.UpdatableSensor;

public interface BoundedSensor extends UpdatableSensor
{
    ModeOption getLowerBound();

    ModeOption getUpperBound();
}
