package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import terminal.StandIn;
import wmt.common.app.AppPrefs;
import wmt.common.app.UserAccount;

/**
 * RadioWMT's start arguments as its main splits them: the HTTP port, the address, and
 * host=NAME password=PASSWORD, which sign that account in before the boot. Run headless, main
 * returns once the arguments are taken, when its window cannot open.
 */
public class StartArgumentsTest {

    @Test
    public void theSignInArgumentsAreTakenAndAWrongPortGivesTheProgramsMessage() throws Exception {
        System.setProperty("java.awt.headless", "true");
        StandIn.start();
        AppPrefs.getNode().put("FinderAddress", "127.0.0.1");
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            RadioWmtBuilder.main(new String[] { "--httpport", "abc", "127.0.0.1", "host=admin", "password=admin123" });
        } finally {
            System.setOut(out);
        }
        assertTrue(buffer.toString(), buffer.toString().contains("Invalid HTTP port 'abc'."));
        assertEquals("admin", UserAccount.create().getName());
    }
}
