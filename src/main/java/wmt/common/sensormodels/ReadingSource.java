package wmt.common.sensormodels;

import unnamed.PortMode2;

import wmt.common.framework.UpdatableSensor;

/**
 * Supplies a current value and a list of configured values.
 */
public interface ReadingSource extends UpdatableSensor
{
    PortMode2 getValue();

    PortMode2[] getConfig();
}
