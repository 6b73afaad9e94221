/*
 * Decides when to ask the download controller to load a table. A load starts only when the
 * presenter is both enabled and ready, no load is running, and the data is not both complete and
 * dirty. Changes mark it dirty and are forwarded to the change listener; failures either retry,
 * reload or are reported.
 */
package unnamed;

import javax.swing.SwingUtilities;

import portal.publishers.ChangeListener2;
import syviza.definition.ObjectDef;

public class TablePresenter implements Refreshable3 {
	final ChangeListener2 listener;
	private final ComponentFactory2 request;
	private final DownloadController connection;
	private boolean visible;
	boolean ready;
	boolean dirty;
	boolean pending;

	public TablePresenter(DownloadController controller, ChangeListener2 changeListener, ComponentFactory2 tableRequest) {
		this.listener = changeListener;
		this.request = tableRequest;
		this.connection = controller;
		this.connection.addListener(new PresenterConnectionListener(this));
	}

	public final void reset() {
		pending = true;
		updateView();
	}

	/**
	 * Hiding clears the connection; showing again tries to load.
	 */
	public final void setEnabledState(boolean shown) {
		if (visible == shown)
			return;
		visible = shown;
		if (visible) {
			updateView();
		} else {
			connection.clear();
		}
	}

	public final void loadColumns(ObjectDef columns[]) {
		connection.setColumns(columns, visible && ready, request);
	}

	public void setVisibleState(boolean readyState) {
		// Each call must change the ready state, as the assert checks.
		assert ready != readyState;
		ready = readyState;
		if (ready) {
			updateView();
		} else {
			SwingUtilities.invokeLater(new PendingRunnable(this));
		}
	}

	/**
	 * Aborting a running load or clearing finished data, then resetting dirty, lets updateView
	 * pass its dirty check.
	 */
	public final void refresh() {
		syncWithConnection();
		dirty = false;
		updateView();
	}

	final void updateView() {
		TablePresenter presenter = this;
		// Example: a finished load followed by a change (complete and dirty) blocks reloading
		// until refresh clears dirty.
		boolean canLoad = !presenter.connection.isLoading()
				&& (!presenter.connection.isComplete() || !presenter.dirty)
				&& presenter.visible && presenter.ready;
		if (!canLoad) {
			return;
		} else {
			pending = false;
			connection.load(request);
			return;
		}
	}

	final void syncWithConnection() {
		if (connection.isLoading()) {
			connection.abort();
		} else {
			connection.clear();
		}
	}

	static void markChanged(TablePresenter presenter, Object value) {
		presenter.dirty = true;
		presenter.listener.objectChanged(value);
	}

	static void handleFailure(TablePresenter presenter, ErrorCode failure) {
		// A failure while a reset is pending retries the load instead of being reported.
		if (presenter.pending) {
			presenter.updateView();
			return;
		}
		// code 69 reloads instead of reporting the failure
		if (failure.getCode() != 69) {
			presenter.listener.requestFailed(failure);
			return;
		}
		presenter.refresh();
	}
}
