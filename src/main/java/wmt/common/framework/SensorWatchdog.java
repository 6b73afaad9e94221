/*
 * Routes complete incoming sensor messages by message id to registered handlers and tracks whether
 * the owning model keeps responding. The watchdog handles three ids itself. While the model is
 * valid and not in one-shot mode, it restarts a single-shot five-second timer. Otherwise it logs,
 * adds a warning and reports the service as not responding.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Timer;

import unnamed.ConnectionContext;
import unnamed.Strings;
import wmt.radiodist.sensormodels.LocationDataWriter;

final class SensorWatchdog
    implements ReadyListener, LocationDataWriter
{

    public final boolean isReady()
    {
        // Always false, so the watchdog's own handling never triggers onSensorFirstValueArrived;
        // only other registered handlers can trigger it.
        return false;
    }

    public SensorWatchdog(AbstractSensorModel model)
    {
        super();
        owner = model;
        handlers = new HashMap();
        // The timer fires 5000 ms after each start or restart, once, because repeats are turned
        // off below.
        timer = new Timer(5000, new SensorRestartListener(this));
        timer.setRepeats(false);
        registerHandler(71, this);
        registerHandler(13, this);
        registerHandler(32, this);
    }

    public final void handle(LocationDescriptor location)
    {
        if(!owner.isOneshotMode() && owner.isModelValid())
        {
            timer.restart();
        } else
        {
            // Logs the location and model name, then hands the model a read warning built from the
            // not-responding text and tells it the service is not responding.
            System.out.println(new StringBuffer().append(Strings.SENSOR_NOT_RESPONDING.format(new String[0])).append(" ").append(location.describe()).append(" - ").append(owner.getName()).toString());
            List list = Arrays.asList(new String[] {
                Strings.SENSOR_NOT_RESPONDING_WARNING.format(new String[0])
            });
            owner.addWarningMessages(ReportBuilder.buildReadMessage(true, location.toString(), list));
            owner.onServiceNotResponding();
        }
    }

    public final void writeLocation(ConnectionContext context, LocationDescriptor location)
    {
        // Incomplete contexts are dropped without logging.
        if(!context.isComplete())
            return;
        short messageId = context.getHeader().getMessageId();
        // The short id is widened into an Integer key, which matches the keys registerHandler
        // stores.
        if(handlers.containsKey(new Integer(messageId)))
        {
            ReadyListener handler;
            (handler = (ReadyListener)handlers.get(new Integer(messageId))).handle(location);
            if(handler.isReady())
                owner.onSensorFirstValueArrived();
            return;
        } else
        {
            System.out.println(new StringBuffer().append(Strings.UNHANDLED_SENSOR_MESSAGE.format(new String[0])).append(" ").append(location).append(" : ").append(context.describeEntries()).toString());
            return;
        }
    }

    public final void registerHandler(int messageId, ReadyListener handler)
    {
        // A later registration for the same id replaces the earlier handler, including the three
        // the constructor installs.
        handlers.put(new Integer(messageId), handler);
    }

    final AbstractSensorModel owner;
    private final Map handlers;
    private Timer timer;
}
