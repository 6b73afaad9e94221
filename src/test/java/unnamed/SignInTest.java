package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JMenu;

import org.junit.BeforeClass;
import org.junit.Test;

import terminal.StandIn;
import wmt.common.app.UserAccount;

/**
 * Signing in as RadioWMT's start does it (VersionDownloader.login with the terminal's address),
 * against the accounts of the stand-in terminal's user table, and the Configuration menu that
 * ConfigMenuBuilder then builds for the account.
 */
public class SignInTest {

    private static final IpAddress TERMINAL = new IpAddress(InetAddress.getLoopbackAddress());

    @BeforeClass
    public static void startTerminal() throws Exception {
        StandIn.start();
    }

    private static void signIn(String name, String password) throws IOException {
        new VersionDownloader(TERMINAL, "", true, null).login(name, password.toCharArray());
    }

    /** The action keys of the Configuration menu's items. */
    private static List configurationItems() {
        MenuBarManager menuBar = new MenuBarManager();
        new ConfigMenuBuilder().handleChange(menuBar);
        JMenu menu = (JMenu) menuBar.menus.get(3);
        List items = new ArrayList();
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i) != null) {
                items.add(menu.getItem(i).getName().replace("MenuItem", ""));
            }
        }
        return items;
    }

    @Test
    public void aWrongPasswordIsRefusedAndATerminalAccountGetsTheMenuOfItsRoles() throws Exception {
        try {
            signIn("admin", "wrong1234");
            fail("signed in with a wrong password");
        } catch (IOException refused) {
            assertEquals("Login failed. User name and/or password may be invalid.", refused.getMessage());
        }
        assertFalse(UserAccount.create().hasName());

        signIn("admin", "admin123");
        UserAccount admin = UserAccount.create();
        assertEquals("admin", admin.getName());
        assertEquals(SecurityMode.WPA, admin.getLevelType());
        assertTrue(admin.hasDataFlag() && admin.hasCryptoFlag());
        List items = configurationItems();
        assertTrue(items.toString(), items.contains("ConfEditCryptoPlugins") && items.contains("ConfUserManagement")
                && items.contains("ConfRadiusManagement"));

        // An Engineer account, as User management commits it into a free slot of the table.
        StandIn.set(1, 2, "SNMP_USER_NAME", text("oper1"));
        StandIn.set(1, 2, "SNMP_USER_ACCESS", terminal.ObjectStore.number(UserAccount.buildFlags(false, true, false, false), 4));
        StandIn.set(1, 2, "SNMP_USER_PASSWORD", text("oper1234"));
        signIn("oper1", "oper1234");
        assertEquals("oper1", UserAccount.create().getName());
        items = configurationItems();
        assertTrue(items.toString(), items.contains("ConfUserManagement") && items.contains("ConfEditCircuits"));
        assertFalse(items.toString(), items.contains("ConfEditCryptoPlugins") || items.contains("ConfRadiusManagement"));
        assertTrue(UserAccount.create().checkPassword("oper1234".toCharArray()));
    }

    /** Secure management's prompt (AccessDeniedAction) checks the user's row as the start's sign-in does. */
    @Test
    public void theSecureSignInAnswersTheFlagsOfTheUsersRowOnlyForItsPassword() throws Exception {
        VersionDownloader terminal = new VersionDownloader(TERMINAL, (String) null);
        assertEquals(0, terminal.authenticate("admin", "wrong1234".toCharArray()));
        assertEquals(0, terminal.authenticate("nobody", "admin123".toCharArray()));
        assertTrue(UserAccount.hasCryptoBits(terminal.authenticate("admin", "admin123".toCharArray())));
    }

    private static byte[] text(String value) {
        return terminal.ObjectStore.octets(value.getBytes());
    }
}
