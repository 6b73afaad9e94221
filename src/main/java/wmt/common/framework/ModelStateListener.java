/*
 * Turns the outcome of a model load into model updates. Success or a partial result refreshes the
 * model and reports status 0, while failure or timeout reports status 2 with the errors.
 */
package wmt.common.framework;

import java.util.Arrays;

final class ModelStateListener implements ResultHandler
{
	private ModelService model;

	ModelStateListener(ModelService target)
	{
		model = target;
	}

	public final void onResult(OperationResult status, String[] errors)
	{
		if (status == OperationResult.SUCCESS)
		{
			refreshModel();
		}
		else
		if (status == OperationResult.PARTIAL)
		{
			// With assertions enabled, a partial result stops here with the error list in the
			// message. Without them it falls through to a normal refresh.
			assert false : Arrays.asList(errors);
			// otherwise treat like success just refresh after partial load
			refreshModel();
		}
		else
		if (status == OperationResult.FAILURE || status == OperationResult.TIMEOUT)
		{
			ModelService.fireStatusChanged(model, 2, errors);
		}
		else
			assert false;
	}

	private void refreshModel()
	{
		// The changed state is applied with both flags false before listeners are notified, and
		// status 0 is fired last, after onLoadEnd.
		ModelService.applyChangedState(model, false, false);
		model.notifyModelChangeListeners(null, null);

		model.onLoadEnd();
		ModelService.fireStatusChanged(model, 0, null);
	}
}
