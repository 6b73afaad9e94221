package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelListener implements
		ModelChangeListener {
	private ModelListenerRegistration agent;
	private final ModelManager2 manager;

	ModelListener(ModelListenerRegistration agent, ModelManager2 manager) {
		this.agent = agent;
		this.manager = manager;
	}

	public final void modelChanged(AttributeEvent event) {
		ModelManager2.notifyView(manager, agent.notifier, event);
	}
}
