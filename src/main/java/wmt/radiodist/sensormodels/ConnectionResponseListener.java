package wmt.radiodist.sensormodels;

import unnamed.Strings;
import unnamed.ConnectionContext;
import unnamed.ChangeEvent2;
import unnamed.DataChangeListener;

final class ConnectionResponseListener implements DataChangeListener {
	private PollingSensor owner;

	ConnectionResponseListener(PollingSensor owner) {
		this.owner = owner;
	}

	/**
	 * Passes the response to the target and stops polling; schedules a retry
	 * if the event's index is not zero.
	 */
	public final void onDataChange(ChangeEvent2 event) {
		// Only index 0 carries the response. Any other index is logged and retried.
		if (event.getIndex() == 0) {
			ConnectionContext context;
			synchronized (this) {
				context = event.getSourceValue();
			}
			if (!context.hasError())
				// connection succeeded
				owner.target.accept(context);
			else {
				// A failed context is released before the target is told to reject.
				context.release();
				owner.target.reject();
			}
			// either connection succeeded or context failed
			owner.stopPolling();
		} else {
			System.out.println(this + Strings.responseError.format(new String[] {}));
			owner.scheduleRetry();
		}
	}
}
