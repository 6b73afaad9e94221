package wmt.radiodist.app;

import unnamed.LoginInfo;

import wmt.common.app.UserAccount;

/**
 * The login state of the current user account: authenticated once a named user's account is
 * loaded.
 */
final class AccountLogin implements LoginInfo
{
    public final boolean isAuthenticated()
    {
        UserAccount account = UserAccount.create();
        return account != null && account.isUserSession();
    }
}
