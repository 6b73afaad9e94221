package unnamed;

import java.util.List;

/**
 * Passes the download results of a table presenter's connection back to the presenter.
 */
final class PresenterConnectionListener implements DownloadListener {
	private TablePresenter presenter;

	PresenterConnectionListener(TablePresenter presenter) {
		this.presenter = presenter;
	}

	public final void onRows(List rows) {
		// Every batch of rows marks the presenter dirty and goes on to its listener.
		TablePresenter.markChanged(this.presenter, rows);
	}

	public final void onComplete() {
	}

	public final void onError(RequestStatus status) {
		TablePresenter.handleFailure(this.presenter, status.getError());
	}

	public final void handleClick() {
		this.presenter.refresh();
	}
}
