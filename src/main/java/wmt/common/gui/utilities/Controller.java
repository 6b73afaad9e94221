package wmt.common.gui.utilities;

import wmt.common.app.UserAccount;

/**
 * Permission checks of the signed-in account for the table tools.
 */
public final class Controller
{
    private Controller()
    {
    }

    /**
     * True when the signed-in account may write table data to a file: it holds the data flag
     * (the permission that backups need). Without a loaded account nothing is exported.
     */
    public static boolean isExportAllowed()
    {
        UserAccount account = UserAccount.create();
        return account != null && account.hasDataFlag();
    }
}
