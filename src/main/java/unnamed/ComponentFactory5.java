/*
 * Model factory that builds the fault settings, the fault sensor and the fault state model for a
 * component, and hands every other model type to the inherited axis builder. The state model is
 * not built from scratch: it is assembled from the models that getDefaultModel returns for the
 * other two fault types.
 */
package unnamed;

import wmt.common.components.SensorStateModel;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;
import wmt.common.sensormodels.ConfigurableSensor;
import wmt.radiodist.sensormodels.PairedValueSensor;

public final class ComponentFactory5 extends ForwardingRowBuilder {
	public ComponentFactory5(ModelSource modelSource, StateInfo stateInfo, TargetHost targetHost, Locatable locatable,
			LogicalComponent2 component, ServiceManager serviceManager) {
		super(modelSource, stateInfo, targetHost, locatable, component, serviceManager);
	}

	/**
	 * Builds the settings, the sensor or the state model that matches type; any other type goes to
	 * createAxisFor.
	 */
	protected final NamedModel buildModel(ViewModelType type, NamedHandler handler) {
		NamedModel result;
		if (type == ViewModelType.npcFaultModel) {
			NamedHandler modelHandler = handler;
			ComponentFactory5 self = this;
			// The settings object is created first and then given a state holder that refers back
			// to it, built from the handler's name, the host and the context.
			SensorModelSettings settings;
			(settings = new SensorModelSettings(modelHandler))
					.setStateHolder(new ProtocolParamsRequest(modelHandler.getName(), self.getHost(),
							self.getContext(), settings));
			result = settings;
		} else if (type == ViewModelType.npcFaultSensor) {
			NamedHandler sensorHandler = handler;
			ComponentFactory5 self = this;
			// Each new sensor has changeSensorRate(5000) applied before it is returned.
			PairedValueSensor sensor;
			(sensor = new PairedValueSensor(sensorHandler.getName(), self.getPublisherSource2(), self.getContext(),
					sensorHandler)).changeSensorRate(5000);
			result = sensor;
		} else if (type == ViewModelType.npcFaultViewModel) {
			NamedHandler viewHandler = handler;
			ComponentFactory5 self = this;
			// The casts require getDefaultModel to return a ConfigurableSensor for the sensor type
			// and a SensorModelSettings for the model type.
			ConfigurableSensor sensor = (ConfigurableSensor) this.getDefaultModel(ViewModelType.npcFaultSensor);
			SensorModelSettings settings = (SensorModelSettings) self.getDefaultModel(ViewModelType.npcFaultModel);
			SensorStateModel stateModel;
			result = stateModel = new SensorStateModel(settings, sensor, viewHandler);
		} else {
			result = this.createAxisFor(type, handler);
		}

		return result;
	}
}
