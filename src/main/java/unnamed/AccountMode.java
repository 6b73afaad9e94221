package unnamed;

/**
 * What the logged-in account may do on the terminal: FULL for an account that may write and is
 * not locked, RESTRICTED otherwise (see UserAccount.getAccountMode).
 */
public final class AccountMode extends EnumBase
{
    public static final AccountMode FULL = new AccountMode("Full", 0);
    public static final AccountMode RESTRICTED = new AccountMode("Restricted", 1);

    private AccountMode(String label, int value)
    {
        super(label, value);
    }
}
