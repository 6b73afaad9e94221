/*
 * Startup step that starts the controller's slot status timer and subscribes a ContextUpdater to
 * the component registry. It also subscribes a security-mode initializer to the status cell, and a
 * radio list loader to the account cell of the context.
 */
package unnamed;

import portal.publishers.ValueCell;

final class StartupTask
	implements Runnable
{
	final TerminalController owner;
	final ValueCell statusPublisher;
	private ComponentRegistry controller;
	private Scope context;

	StartupTask(final TerminalController c, final ComponentRegistry cc, final ValueCell sp, final Scope ctx)
	{
		owner = c;
		controller = cc;
		statusPublisher = sp;
		context = ctx;
	}

	public final void run()
	{
		owner._slotStatusTimer.start();
		final ContextUpdater cu = new ContextUpdater(controller, owner._commsLayer, owner._radioDatabase);
		controller.subscribe(cu);
		// Both helpers receive this task, and owner and statusPublisher are package-visible fields
		// on it.
		statusPublisher.subscribe(new SecurityModeInitializer(this));

		final ValueCell node = AccountSource.forAccount(context);
		node.subscribe(new RadioListLoadTask(this, node));
	}
}
