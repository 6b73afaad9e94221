package unnamed;

/**
 * Deferred job that shows the requested screen in the owner's window through the given contract.
 */
final class ScreenOpenTask implements Runnable {
	/**
	 * Reference to the app instance
	 */
	private GuiManager owner;

	/**
	 * Contract to use for screen display.
	 */
	private ViewContract sink;

	/**
	 * Requested screen identifier.
	 */
	private ScreenIdentifier request;

	/**
	 * @param owner1
	 * @param sink1
	 * @param request1
	 */
	ScreenOpenTask(GuiManager owner1, ViewContract sink1,
			ScreenIdentifier request1) {
		owner = owner1;
		sink = sink1;
		request = request1;
	}

	/**
	 * @see java.lang.Runnable#run()
	 */
	public final void run() {
		// The window is read when the task runs, not when it was created.
		sink.update(owner.window, request);
	}
}
