/*
 * Handles the reply to an abort request sent for a ChildItem. It first checks that the reply comes
 * from the owner's current transaction. It then reads either the reply's error state or its first
 * entry and picks one action: retry the abort, resend, finish the abort, or report a failure
 * through ChildItem's static helpers. The retry counter lives on the owner, so it carries over
 * from one reply to the next.
 */
package unnamed;

final class AbortResponseHandler implements ReplyListener {

	private ChildItem owner;

	public final void onDataChange(ChangeEvent2 event) {
		new StringBuffer().append(ChildItem.logPrefix(this.owner)).append(
				": abort transaction arrived.").toString();

		// A null owner transaction, or an event from any other source, goes straight to the
		// NO_RESPONSE failure.
		if (this.owner.transaction != null && this.owner.transaction.equals(event.getSource())) {
			// Only index 0 carries an abort reply; any other index is reported as
			// ABORT_UNEXPECTED.
			if (event.getIndex() == 0) {
				ConnectionContext response = this.owner.transaction.getEditorValue();
				if (response.hasError()) {
					// Codes 66, 71 and 13 are retried. The counter is raised before the check, so
					// counts 1 and 2 retry and the third such reply (count 3) reports
					// RETRY_EXCEEDED. The counter is not reset here.
					if (response.hasError(66) || response.hasError(71) || response.hasError(13)) {
						this.owner.retryCount++;
						new StringBuffer().append(ChildItem.logPrefix(this.owner)).append(
								": ignoring timeout. Count =").append(this.owner.retryCount).toString();
						if (this.owner.retryCount > 2) {
							ChildItem.reportFailure(this.owner, 
							new String[]{Strings.ERROR_PREFIX
							.format(new String[]{}), Strings.RETRY_EXCEEDED
							.format(new String[]{})});
						} else
							ChildItem.retryAbort(this.owner);
					} else {
						new StringBuffer().append(ChildItem.logPrefix(this.owner)).append(
								": abort request failed.").toString();
						// Any other error code gets a failure message that includes the device's
						// host address, its name and the reply's status text.
						ChildItem.reportFailure(this.owner, 
						new String[]{Strings.ERROR_PREFIX
						.format(new String[]{}), Strings.ABORT_LABEL
						.format(new String[]{}), "\n",
						new StringBuffer().append(Strings.HOST_LABEL
						.format(new String[]{}))
						.append(" ").append(
								this.owner.device.hostAddress.getIpAddress().toString())
								.toString(), "Debug Values:", "\n",
						new StringBuffer().append("Model -").append(
								this.owner.device.getName()).toString(),
						response.describeStatuses(), "\n"});
					}
				} else {
					// The first entry is cast to AbstractValueField, so a reply with no entries,
					// or of another type, throws instead of reaching the checks below.
					Object field = response.getEntries()[0];
					int value = ((AbstractValueField)field).getValue();
					new StringBuffer().append(ChildItem.logPrefix(this.owner)).append(
							": abort value -").append(value).toString();
					// A CANCEL code retries the abort. LOAD_IDLE resends when the owner is
					// resendable and otherwise finishes the abort. Any other code is reported
					// together with the raw value.
					if (value == ActionMode.CANCEL.getCode())
						ChildItem.retryAbort(this.owner);
					else if (value == ActionMode.LOAD_IDLE.getCode()) {
						if (this.owner.resendable)
							this.owner.resend();
						else
							ChildItem.finishAbort(this.owner);
					} else
						ChildItem.reportFailure(this.owner, 
						new String[]{Strings.ERROR_PREFIX
						.format(new String[]{}), Strings.ABORT_FAILED
						.format(new String[]{}),
						new StringBuffer().append(Strings.DEVICE_LABEL
						.format(new String[]{}))
						.append(" ").append(this.owner.device.hostAddress)
								.toString(), Strings.DEBUG_LABEL.format(new String[]{}),
						new StringBuffer().append("abortResponse -").append(value)
								.toString()});
				}
			} else
				ChildItem.reportFailure(this.owner, new String[]{Strings.ERROR_PREFIX
						.format(new String[]{}), Strings.ABORT_UNEXPECTED
						.format(new String[]{})});
		} else
			ChildItem.reportFailure(this.owner, new String[]{Strings.ERROR_PREFIX
					.format(new String[]{}), Strings.NO_RESPONSE
					.format(new String[]{})});
	}

	private AbortResponseHandler(ChildItem item, byte filler) {
		this.owner = item;
	}

	AbortResponseHandler(ChildItem item) {
		this(item, (byte) 0);
	}

}
