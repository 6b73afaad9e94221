package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelListener implements
		ModelChangeListener {
	private ModelListenerRegistration agent;

	ModelListener(ModelListenerRegistration agent, ModelManager2 manager) {
		this.agent = agent;
	}

	public final void modelChanged(AttributeEvent event) {
		// Passes every model change event on to the registration agent.
		ModelListenerRegistration.forwardChange(
				agent, event);
	}
}
