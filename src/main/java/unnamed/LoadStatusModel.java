package unnamed;

import wmt.common.framework.DeviceNode;
import wmt.common.framework.LedStatus;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.sensormodels.ChannelSet;

/**
 * The software progress of the devices, read from the progress sensor: the state of each device,
 * and whether the sensor is still loading its first states. Listeners are those of the sensor.
 */
final class LoadStatusModel implements ModelChangeNotifier
{
    private final ChannelSet channels;

    LoadStatusModel(ChannelSet channels)
    {
        this.channels = channels;
    }

    public final void addModelChangeListener(ModelChangeListener listener)
    {
        channels.addModelChangeListener(listener);
    }

    public final void removeModelChangeListener(ModelChangeListener listener)
    {
        channels.removeModelChangeListener(listener);
    }

    final LedStatus getStatus(DeviceNode device)
    {
        return channels.getChannelStatus(device);
    }

    /**
     * True until the sensor has read the states.
     */
    final boolean isLoading()
    {
        return !channels.isServiceReady();
    }

    final boolean isLoaded()
    {
        return channels.isServiceReady();
    }
}
