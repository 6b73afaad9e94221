/*
 * Callbacks for item change events, busy-state changes, a finish signal and refresh requests.
 */
package unnamed;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeNotifier;

public interface UpdateListener {

	void onItemChanged(ModelChangeNotifier source, AttributeEvent evt);

	void setBusy(boolean busy);

	void onFinished();

	void onRefresh();

}
