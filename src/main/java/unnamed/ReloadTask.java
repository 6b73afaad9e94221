package unnamed;

final class ReloadTask
	implements Refreshable2
{
	private StatusCellView owner;

	ReloadTask(StatusCellView view)
	{
		owner = view;
	}

	/**
	 * The handler is removed before it is attached again, so repeated refreshes leave a single
	 * registration on the button.
	 */
	public final void refresh()
	{
		StatusCellView.refreshStatus(owner);
		owner.actionButton.removeActionListener(owner.actionHandler);
		owner.actionButton.addActionListener(owner.actionHandler);
	}
}
