/*
 * Reacts only to data changes from the state machine's connect job, turning the job's result into
 * a dispatch code or into data handed on.
 */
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


	public final void onDataChange(ChangeEvent2 event) {


		if ((this.model.connectJob != null) && this.model.connectJob.equals(event.getSource())) {

			// Any change index other than 0 dispatches 0.
			if (event.getIndex() == 0) {
				ConnectionContext result = this.model.connectJob.getEditorValue();
				// Errors other than 33 dispatch 0, error 33 alone dispatches 3, and no error
				// passes the entries on.
				if (!result.hasNoErrorsExcept(new int[] { 33 })) {
					this.model.writeExtra(result);
					this.model.dispatch(0);
				} else if (result.hasError(33)) {
					this.model.dispatch(3);
				} else {
					Object[] values = result.getEntries();
					this.model.handler.handleData(values);
					// Requires at least one entry; the first one supplies the instance.
					ObjectIdentifier2 context = ((ProtocolObject) values[0]).getInstance();
					this.model.fireData(context);

			}

			} else {

				this.model.dispatch(0);

            }
		}
	}
}
