/*
 * Data change listener that passes each event's source value to ChannelRequest's static updater
 * for its target.
 */
package unnamed;

final class ValueChangeListener implements DataChangeListener {
	ValueChangeListener(ChannelRequest target) {
		this.target = target;
	}

	public final void onDataChange(ChangeEvent2 event) {
		ChannelRequest.updateSourceValue(this.target, event.getSourceValue());
	}

	private ChannelRequest target;
}
