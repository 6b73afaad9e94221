/*
 * Component factory that builds a SensorPanel for the protection diagnostics view model and passes
 * every other model type to its superclass.
 */
package unnamed;

import wmt.common.components.SensorPanel;
import wmt.common.framework.DualComponent;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

public final class ProtocolTabFactory
        extends ComponentFactory6 {
    public ProtocolTabFactory(ModelSource modelSource, StateInfo context, TargetHost host, Locatable displayInfo, LogicalComponent2 dataSource, ServiceManager annotator) {
        super(modelSource, context, host, displayInfo, dataSource, annotator);
    }

    protected final NamedModel buildModel(ViewModelType namedType, NamedHandler handler) {
        if (namedType == ViewModelType.protectionDiagnosticsViewModel) {
            NamedHandler namedHandler = handler;
            ProtocolTabFactory protocolTabFactory = this;
            // The default protection diagnostics model must be a DependentService and the location
            // provider a DualComponent, or these casts throw ClassCastException.
            DependentService dependentService = (DependentService) this.getDefaultModel(ViewModelType.protectionDiagnosticsModel);
            // Each call creates a fresh context and a new SensorPanel, with true as the last
            // argument.
            SensorPanel sensorPanel = new SensorPanel(namedHandler, protocolTabFactory.createContext(), dependentService, (DualComponent) protocolTabFactory.getLocationProvider(), true);
            return sensorPanel;
        } else {
            return super.buildModel(namedType, handler);
        }
    }
}
