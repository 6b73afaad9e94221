package unnamed;

/**
 * Status bar indicator for a logged-in account: holds the login it shows, whether the account
 * menu is installed with it, and the source it reads the session from.
 */
public final class AccountIndicator implements Indicator {

    private final LoginInfo info;
    private final boolean installMenu;
    private final Scope adapter;

    public AccountIndicator(LoginInfo info, boolean installMenu, Scope adapter) {
        this.info = info;
        this.installMenu = installMenu;
        this.adapter = adapter;
    }
}
