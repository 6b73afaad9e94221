package unnamed;

final class StartupCheckTask
	implements Refreshable2
{
	final GuiManager owner;

	StartupCheckTask(GuiManager manager)
	{
		owner = manager;
	}

	/**
	 * Runs once the text has settled. Non-blank text starts a thread that later shows the content
	 * pane; blank text shows it at once. In both cases the completion signal fires right away.
	 */
	public final void refresh()
	{
		if(owner.lookup.isSettled())
		{
			if(!StringUtils.isBlank((String)owner.lookup.getValue()))
			{
			    InvokeLaterThread thread = new InvokeLaterThread(owner, (String)owner.lookup.getValue(), new ContentPaneShower(this));
			    thread.start();
			} else
			{
				owner.window.getContentPane().setVisible(true);
			}
			owner.commitBinding.detach();
		}
	}
}
