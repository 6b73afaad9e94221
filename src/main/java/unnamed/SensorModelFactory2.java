/*
 * Builds view models for a ring protection context, answering five model types itself and passing
 * every other type to ComponentFactory6. A request for the protection diagnostics view returns the
 * default ring diagnostics model. Building that model in turn asks for the dual-limit sensor, the
 * protection info model and the primary and secondary unwrap duration sensors, and it joins them
 * in a RadioConfigPanel with a refresh task. The sensor types are created directly, each with its
 * rate changed to 5000 before it is returned.
 */
package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ModeToggleSensor;
import wmt.radiodist.sensormodels.DualLimitSensorModel;
import wmt.radiodist.sensormodels.DualLimitSource;

public final class SensorModelFactory2 extends ComponentFactory6 {
    public SensorModelFactory2(final ModelSource modelSource, final StateInfo stateInfo, final TargetHost host, final Locatable locatable, final LogicalComponent2 logicalComponent, final ServiceManager serviceManager) {
        super(modelSource, stateInfo, host, locatable, logicalComponent, serviceManager);
    }

    /**
     * Types are compared by reference, so only these exact constants are handled here.
     */
    protected final NamedModel buildModel(final ViewModelType type, final NamedHandler handler) {
        final ViewModelType k = type;
        NamedModel model;
        if (k == ViewModelType.protectionDiagnosticsViewModel) {
            // Delegates to the ring diagnostics type instead of building another panel; whether an
            // existing model is reused depends on getDefaultModel.
            model = getDefaultModel(ViewModelType.ringDiagnosticsModel);
        }
        else if (k == ViewModelType.ringDiagnosticsModel) {
            final NamedHandler ringHandler = handler;
            final SensorModelFactory2 self = this;
            // Each cast expects the model type built by the matching branch below, and any other
            // model under that type throws ClassCastException.
            final NamedModel rawDualLimit = self.getModel(ViewModelType.dualLimitSensorModel, ProtectionType2.DEFAULT);
            final DualLimitSource dualLimit = (DualLimitSource)rawDualLimit;
            final NamedModel rawInfo = self.getDefaultModel(ViewModelType.protectionInfoModel);
            final ItemInfo info = (ItemInfo)rawInfo;
            final NamedModel rawPrimaryDuration = self.getModel(ViewModelType.ringPrimaryUnwrapDurationSensor, ProtectionType2.DEFAULT);
            final CountingSource primaryDuration = (CountingSource)rawPrimaryDuration;
            final NamedModel rawSecondaryDuration = self.getModel(ViewModelType.ringSecondaryUnwrapDurationSensor, ProtectionType2.DEFAULT);
            final CountingSource secondaryDuration = (CountingSource)rawSecondaryDuration;
            // The location provider's ID becomes the panel's identifier string.
            final String modelIdentifier = self.getLocationProvider().getID();
            final String h = modelIdentifier;
            final RadioConfigPanel diagnostics = new RadioConfigPanel(ringHandler, dualLimit, info, primaryDuration, secondaryDuration, h);
            final ModelRefreshTask refreshTask = new ModelRefreshTask(ringHandler.getName(), self.getHost(), self.getContext(), diagnostics);
            // The task is built from the finished panel and then handed back to it, so the two are
            // linked only after both exist.
            diagnostics.setRefreshTask(refreshTask);
            model = diagnostics;
        }
        else if (k == ViewModelType.dualLimitSensorModel) {
            final SensorModelFactory2 self = this;
            final TargetHost host = self.getHost();
            final Locatable contextId = self.getContext();
            final NamedHandler namedHandler = handler;
            final DualLimitSensorModel sensorModel = new DualLimitSensorModel(host, contextId, namedHandler);
            final DualLimitSensorModel sensorModel2 = sensorModel;
            sensorModel2.changeSensorRate(5000);
            model = sensorModel2;
        }
        else if (k == ViewModelType.ringPrimaryUnwrapDurationSensor) {
            // The primary and secondary unwrap sensors differ only in the boolean given to
            // ModeToggleSensor: true for primary, false for secondary.
            model = createSensorModel(handler, true);
        }
        else if (k == ViewModelType.ringSecondaryUnwrapDurationSensor) {
            model = createSensorModel(handler, false);
        }
        else {
            model = super.buildModel(type, handler);
        }
        return model;
    }

    private wmt.common.framework.NamedModel createSensorModel(final wmt.common.framework.NamedHandler handler, final boolean paramBoolean)
    {
        final ModeToggleSensor sensor;
        (sensor = new ModeToggleSensor(handler, getPublisherSource2(), getContext(), paramBoolean)).changeSensorRate(5000);
        // Both unwrap sensors get the same rate and the same oneshot setting.
        sensor.setOneshotMode(false);
        return sensor;
    }
}
