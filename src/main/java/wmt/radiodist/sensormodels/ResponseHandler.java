package wmt.radiodist.sensormodels;

import unnamed.ProtocolObject;
import unnamed.ConnectionContext;
import unnamed.ChangeEvent2;
import unnamed.ObjectIdentifier2;
import unnamed.DataChangeListener;

final class ResponseHandler implements DataChangeListener {

	private StateMachineSensor model;

	ResponseHandler(StateMachineSensor model) {
		this.model = model;
	}


	/**
	 * Only events from the current connect job are handled; index 0 means a response, and any
	 * other index schedules an immediate retry.
	 */
	public final void onDataChange(ChangeEvent2 event) {


		if ((this.model.connectJob != null) && this.model.connectJob.equals(event.getSource())) {

			if (event.getIndex() == 0) {
				ConnectionContext result = this.model.connectJob.getResponse();
				// When code 33 is missing, the response is handled as a plain result and a retry
				// follows; when it is present, a refresh is queued.
				if (!result.containsAll(new int[] { 33 })) {
					this.model.handleResult(result);
					this.model.scheduleRetry(0);
				} else if (result.contains(33)) {
					this.model.queueRefresh();
				} else {
					Object[] values = result.getValues();
					this.model.handler.handleValues(values);
					ObjectIdentifier2 context = ((ProtocolObject) values[0]).getInstance();
					this.model.fireData(context);

			}

			} else {

				this.model.scheduleRetry(0);

            }
		}
	}
}
