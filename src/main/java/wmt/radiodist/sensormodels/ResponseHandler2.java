package wmt.radiodist.sensormodels;

import unnamed.ChangeEvent2;
import unnamed.ConnectionContext;
import unnamed.DataChangeListener;
import unnamed.Strings;

/**
 * Routes replies from the session to PollingSensorModel.
 */
final class ResponseHandler2 implements DataChangeListener {

	private PollingSensorModel session;

	ResponseHandler2(PollingSensorModel model) {
		session = model;
	}

	

	/**
	 * Handles the response of a request.
	 */
	public void onDataChange(ChangeEvent2 update) {

		// Index 0 carries the reply; any other index is logged and the session is restarted.
		if (update.getIndex() == 0) {
			ConnectionContext message;
			synchronized(this){
			message = update.getSourceValue();
		   }
			
			// Error replies go to the failure writer and never reach the value writer.
			if (message.getHeader().isError()) {
				session.writeExtra(message);
				return;
			}
			Object[] values = message.getEntries();
			session.extraWriter2.handleValues(values);

		} else {
			System.out.println(new StringBuffer().append(this).append(Strings.requestFailed.format(new String[0])).toString());

			// Restart the session.
			session.restart();

		}

		

		
	}
}
