package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.radiodist.sensormodels.PollingSensorModel;

/**
 * Drives a set of polling sensors as one: the rate, the oneshot mode and the running state set
 * here are passed to every sensor, including the ones added later.
 */
public final class SensorNotifier
{
    private final List sensors = new ArrayList();
    private int rate = 0;
    private boolean oneshot = false;
    private boolean running = false;

    public final void setLevel(int sensorRate)
    {
        rate = sensorRate;
        for(Iterator iterator = sensors.iterator(); iterator.hasNext();)
            ((PollingSensorModel)iterator.next()).setRate(sensorRate);
    }

    public final void setEnabled(boolean oneshotMode)
    {
        oneshot = oneshotMode;
        for(Iterator iterator = sensors.iterator(); iterator.hasNext();)
            ((PollingSensorModel)iterator.next()).setOneshotMode(oneshotMode);
    }

    public final void start()
    {
        running = true;
        for(Iterator iterator = sensors.iterator(); iterator.hasNext();)
            ((PollingSensorModel)iterator.next()).start();
    }

    public final void stop()
    {
        running = false;
        for(Iterator iterator = sensors.iterator(); iterator.hasNext();)
            ((PollingSensorModel)iterator.next()).stop();
    }

    /**
     * Stops and drops every sensor; the rate, mode and running state are kept for the next ones.
     */
    public final void reset()
    {
        for(Iterator iterator = sensors.iterator(); iterator.hasNext();)
            ((PollingSensorModel)iterator.next()).stop();
        sensors.clear();
    }

    /**
     * The sensor takes the current rate and mode, and starts at once if the others are running.
     */
    public final void addSensor(PollingSensorModel sensor)
    {
        sensor.setRate(rate);
        sensor.setOneshotMode(oneshot);
        sensors.add(sensor);
        if(running)
            sensor.start();
    }
}
