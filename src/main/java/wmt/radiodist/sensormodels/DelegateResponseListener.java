package wmt.radiodist.sensormodels;

import unnamed.ConnectionContext;
import unnamed.ChangeEvent2;
import unnamed.ObjectIdentifier2;
import unnamed.DataChangeListener;

final class DelegateResponseListener implements DataChangeListener {
	private StateMachineSensor owner;

	DelegateResponseListener(StateMachineSensor owner) {
		this.owner = owner;
	}

	public final void onDataChange(ChangeEvent2 event) {
		// Events from jobs other than the pending bindJob are ignored.
		if (owner.bindJob != null && 
				owner.bindJob.equals(event.getSource()))
			if (event
					.getIndex() == 0) {
				ConnectionContext value;
				// An error other than 33 writes extra data and gives event 0. Error 33 alone gives
				// event 3. No error releases the context and continues with the resolved value
				// through event 2.
				if (!(value = owner.bindJob
						.getEditorValue()).hasNoErrorsExcept(new int[] { 33 })) {
					owner.writeExtra(value);
					owner.dispatch(0);
				} else if (value.hasError(33))
					owner.dispatch(3);
				else {
					value.release();
					// Continue with the resolved value
					ObjectIdentifier2 v =
						owner.handler.resolve(owner.currentValue);
					owner.setCurrentValue(v);
					owner.dispatch(2);
				}
			} else
				owner.dispatch(0);
	}
}
