/*
 * Value-change listener for a ChangeBatch: while batching, events are merged into one pending
 * change; otherwise each event is recorded at once.
 */
package unnamed;

final class ResultAccumulator implements ValueChangeListener2 {

	ResultAccumulator(ChangeBatch owner) {
		_owner = owner;
	}

	public void onValueChanged(FlaggedEvent event) {
     if (_owner._batching) {
	     if (_owner._pendingChange == null)
	        _owner._pendingChange = event;
	     else
	        _owner._pendingChange = _owner._pendingChange.merge(event);
	  } else {
	     ChangeBatch.record(_owner, event);
	  }
	}

	private ChangeBatch _owner;

}
