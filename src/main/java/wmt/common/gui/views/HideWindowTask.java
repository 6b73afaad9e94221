/*
 * Runnable that finishes the restore for the parser thread's owner and name, then hides that
 * owner's progress bar.
 */
package wmt.common.gui.views;

final class HideWindowTask implements Runnable
{
	private ParserThread target;

	HideWindowTask( ParserThread thread )
	{
		target = thread;
	}

	public void run()
	{
		ConfigRestorePanel.finishRestore( target.owner, target.name );
		target.owner.progressBar.setVisible( false );
	}
}
