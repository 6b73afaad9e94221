package unnamed;

import wmt.common.app.UserAccount;

final class SecurityModeInitializer
	implements Refreshable2
{
	private StartupTask owner;

	SecurityModeInitializer(StartupTask task)
	{
		owner = task;
	}

	/**
	 * Records the first settled security mode only once; the null check keeps later refreshes from
	 * overwriting it.
	 */
	public final void refresh()
	{
		if(owner.statusPublisher.isSettled() && owner.owner._origSecurityMode == null)
		{
			owner.owner._origSecurityMode = (SecurityMode)owner.statusPublisher.getValue();
			UserAccount account = UserAccount.create();
			account.setCategory(owner.owner._origSecurityMode);
		}
	}
}
