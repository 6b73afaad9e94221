package wmt.common.sensormodels;

import unnamed.MacAddress;

import wmt.common.framework.AbstractSensorModel;
import wmt.common.framework.NamedHandler;

/**
 * Sensor model that holds the MAC address read from a device. It is null until a subclass has
 * read one.
 */
public abstract class MacAddressSensorModel extends AbstractSensorModel
{
    private MacAddress address;


    public MacAddressSensorModel(NamedHandler name)
    {
        super(name);
    }


    public final MacAddress getAddress()
    {
        return (this.address);
    }


    /**
     * Listeners are told by the subclass, once it has read all its values.
     */
    protected final void setAddress(MacAddress address)
    {
        this.address = address;
    }
}
