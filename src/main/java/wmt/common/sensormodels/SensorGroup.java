package wmt.common.sensormodels;

/**
 * A group of sensor fields stored in records of a fixed size.
 */
public interface SensorGroup
{
    public int getSize();
}
