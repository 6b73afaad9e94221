package wmt.radiodist.sensormodels;

import unnamed.Refreshable2;

/**
 * Asks the model to reload its data
 */
final class ModelRefreshListener implements Refreshable2 {

	private ItemArraySensor model;

	/**
	 * Constructs a listener
	 * @param model The model
	 */
	ModelRefreshListener(ItemArraySensor model) {
		this.model = model;
	}

	/**
	 * Reloads the model's data on every refresh and applies no filtering.
	 */
	public final void refresh() {
		this.model.onDelegateChanged();
	}

}
