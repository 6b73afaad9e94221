/*
 * Updatable sensor that returns its entries as a PathLicense array.
 */
package wmt.common.sensormodels;

import unnamed.PathLicense;

import wmt.common.framework.UpdatableSensor;

public interface SensorArrayProvider extends UpdatableSensor
{
    public PathLicense[] getEntries();
}
