package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import portal.publishers.CompositePublisher2;
import portal.publishers.OperationNode;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import syviza.definition.FeatureLicenseKind;
import wmt.common.app.UserAccount;

/**
 * The gates on what a user may do: a feature licence enables its views only once the terminal has
 * reported it licensed, and an account may change the terminal only with the write permission and
 * while it is not locked.
 */
public class LicenceRulesTest {

    private static final Refreshable2 VIEW = new Refreshable2() {
        public void refresh() {
        }
    };

    @BeforeClass
    public static void outsideTheEventThread() {
        PublisherTransactionManager.enableTestMode();
    }

    /**
     * The gate as FieldPublisherFactory.forLicense builds it over the terminal's licensed flag (the
     * factory itself reads the flag's definition, which needs a terminal to describe it).
     */
    @Test
    public void aLicenceNotYetReadOrReadFalseIsUnlicensedAndOnlyReadTrueEnables() {
        CompositePublisher2 licensed = new CompositePublisher2();
        FeatureLicenseKind kind = FeatureLicenseKind.ADAPTIVE_MODULATION;
        ValueCell gate = new OperationNode(new LicenseTextOperation(licensed, kind), new Stateful[] { licensed });
        gate.subscribe(VIEW);
        assertFalse(gate.isSettled());
        assertNull(gate.getValue());
        licensed.setValue(Boolean.FALSE);
        OptionalText text = (OptionalText) gate.getValue();
        assertFalse(text.isPresent());
        assertTrue(text.getValue(), text.getValue().contains("Adaptive Modulation"));
        licensed.setValue(Boolean.TRUE);
        assertTrue(((OptionalText) gate.getValue()).isPresent());
    }

    @Test
    public void anAccountIsRestrictedWithoutTheWritePermissionOrWhenLocked() {
        UserAccount account = new UserAccount();
        assertSame(AccountMode.FULL, account.getAccountMode());
        account.setName("operator");
        account.setPermissions(String.valueOf(UserAccount.READ_ACCESS));
        assertSame(AccountMode.RESTRICTED, account.getAccountMode());
        assertTrue(account.hasAnyFlag(new int[] { UserAccount.ACCESS_DIAGNOSE }));
        assertFalse(account.hasAnyFlag(new int[] { UserAccount.ACCESS_CONFIGURE }));

        account.setPermissions(String.valueOf(UserAccount.WRITE_ACCESS));
        assertSame(AccountMode.FULL, account.getAccountMode());
        assertTrue(account.canChangePassword());
        account.markLocked();
        assertSame(AccountMode.RESTRICTED, account.getAccountMode());
        assertFalse(account.canChangePassword());
    }

    /**
     * The roles of the new user dialog (OptionsPanelControl: read-only, engineer, admin, crypto):
     * each may open the screen GuiManager.activate starts it on, every role but read-only commits,
     * and none passes the alarm history's licence check.
     */
    @Test
    public void everyRoleOpensItsStartScreenCommitsUnlessReadOnlyAndPassesNoLicenceCheck() {
        int[] roles = { UserAccount.buildFlags(true, false, false, false), UserAccount.buildFlags(false, true, false, false),
                UserAccount.buildFlags(false, false, true, false), UserAccount.buildFlags(false, false, false, true) };
        int[] startScreens = { UserAccount.ACCESS_DIAGNOSE, UserAccount.ACCESS_DIAGNOSE, UserAccount.ACCESS_GENERAL,
                UserAccount.ACCESS_SECURITY };
        for (int i = 0; i < roles.length; i++) {
            UserAccount account = new UserAccount();
            account.setName("user" + i);
            account.setPermissions(String.valueOf(roles[i]));
            assertTrue(i + " start screen", account.hasAnyFlag(new int[] { startScreens[i] }));
            assertTrue(i + " user management", account.hasAnyFlag(new int[] { UserAccount.ACCESS_GENERAL }));
            assertTrue(i + " commit", account.hasAnyFlag(new int[] { UserAccount.ACCESS_COMMIT }) == (i != 0));
            assertTrue(i + " unlicensed", account.hasFlag(UserAccount.licenceFlag));
        }
    }

    @Test
    public void theDefaultAccountPassesEveryMenuCheckButIsNotFullAccess() {
        UserAccount account = new UserAccount();
        assertTrue(account.hasAnyFlag(new int[] { UserAccount.ACCESS_SECURITY }));
        assertFalse(account.hasAllFlags());
    }
}
