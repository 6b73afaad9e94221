package wmt.common.app;

/**
 * What the running application lets the signed-in account use.
 */
public final class ApplicationState
{
    private static final ApplicationState instance = new ApplicationState();

    private ApplicationState()
    {
    }

    public static ApplicationState getInstance()
    {
        return instance;
    }

    /**
     * True when the signed-in account may use the encryption feature: it holds the crypto flag.
     * Without a loaded account the feature stays off.
     */
    public final boolean isFeatureEnabled()
    {
        UserAccount account = UserAccount.create();
        return account != null && account.hasCryptoFlag();
    }
}
