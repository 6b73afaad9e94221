/*
 * Service that reports whether a session to a physical location can be created through a sensor
 * model, testing once when the service is prepared. The sensor model is registered as a service
 * dependency, and isSelected combines the base class's model-validity check with the stored
 * result.
 */
package unnamed;

import wmt.common.framework.NamedHandler;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.ServiceBase;
import wmt.common.sensormodels.SessionFactory;

public final class ConnectionCheckService extends ServiceBase implements Selectable
{
    private final PhysicalLocation       dataSource;
    private final SessionFactory      sensorModel;
    private boolean        connected;
    
    public ConnectionCheckService(final NamedHandler namedHandler, final PhysicalLocation physicalLocation, final SessionFactory sensorModel) {
        super(namedHandler);
        // Starts as true, so isSelected answers true for a valid model even before
        // onPrepareService has run.
        this.connected = true;
        Checks.requireNonNull(physicalLocation, sensorModel);
        this.dataSource = physicalLocation;
        this.sensorModel = sensorModel;
        this.addServiceDependencies(this.sensorModel);
    }
    
    public final boolean isSelected() {
        // An invalid model gives false whatever the stored connection result is.
        if (!this.isModelValid()) {
            return false;
        }
        return this.connected;
    }
    
    @Override
    protected final void onPrepareService() {
        super.onPrepareService();
        try {
            // Connected only when createSession returns StatusKind.alternateKind; any other
            // status, or any exception from the call, leaves it false.
            this.connected = (this.sensorModel.createSession(this.dataSource) == StatusKind.alternateKind);
        }
        catch (Exception ex) {
            this.connected = false;
        }
    }
}
