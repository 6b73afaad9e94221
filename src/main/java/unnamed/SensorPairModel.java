package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.radiodist.sensormodels.ItemArraySensor;
import wmt.radiodist.sensormodels.StringValueSensor;

/**
 * The active licence of the terminal (primary: the title read by the status sensor with the path
 * licences read by the table sensor) paired with a licence file chosen to replace it (secondary).
 * Setting the secondary record starts the request, which writes the file's bytes to the terminal.
 */
public final class SensorPairModel extends ServiceBase {

    private final StringValueSensor titleSensor;
    private final ItemArraySensor entriesSensor;
    private AbstractRequestHandler request;
    private FileRecord secondary;

    public SensorPairModel(NamedHandler handler, StringValueSensor titleSensor, ItemArraySensor entriesSensor) {
        super(handler);
        Checks.requireNonNull(titleSensor, entriesSensor);
        this.titleSensor = titleSensor;
        this.entriesSensor = entriesSensor;
        addServiceDependencies(this.titleSensor);
        addServiceDependencies(this.entriesSensor);
        addMonitoredModel(this.titleSensor);
        addMonitoredModel(this.entriesSensor);
    }

    public final void setRequest(AbstractRequestHandler request) {
        Checks.requireNonNull(request);
        this.request = request;
    }

    /**
     * The active licence, or null while either sensor has no value yet.
     */
    public final synchronized FileRecord getPrimary() {
        String title = titleSensor.getTitle();
        PathLicense[] entries = entriesSensor.getEntries();
        if (title == null || entries == null)
            return null;
        return new FileRecord(title, null, entries);
    }

    /**
     * The licence file chosen to be loaded, or null while none is chosen.
     */
    public final synchronized FileRecord getSecondary() {
        return secondary;
    }

    /**
     * Keeps the chosen file and, when the request is idle, starts writing it to the terminal.
     */
    public final void setSecondary(FileRecord file) {
        Checks.requireNonNull(file);
        synchronized (this) {
            secondary = file;
        }
        notifyModelChangeListeners();
        if (request != null && request.size() == 0)
            request.setCapacity(2);
    }

    protected final void onMonitoredModelChange(AttributeEvent event) {
        notifyModelChangeListeners();
    }
}
