package wmt.radiodist.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

import unnamed.Strings;

/**
 * RadioWMT started on an address where no terminal answers, while the address of an earlier
 * successful boot is stored (temp.data in its working directory): the boot fails, the user picks
 * Retry, and the connect dialog is shown again for the user to choose; the stored terminal is not
 * booted on its own (the helpers of ConfigurationViewsTest).
 */
public class BootRetryTest {

    @Test
    public void retryAfterAFailedBootShowsTheConnectDialogAndBootsNothing() throws Exception {
        ConfigurationViewsTest.startStandIn();
        // The working directory's temp.data is put back as it was found once the test is done.
        File file = new File("temp.data");
        byte[] before = file.exists() ? Files.readAllBytes(file.toPath()) : null;
        FileWriter stored = new FileWriter(file);
        stored.write("127.0.0.1\n");
        stored.close();
        try {
            retryShowsTheConnectDialog();
        } finally {
            if (before != null) {
                Files.write(file.toPath(), before);
            } else {
                file.delete();
            }
        }
    }

    private static void retryShowsTheConnectDialog() throws Exception {
        wmt.common.app.AppPrefs.getNode().put("FinderAddress", "127.0.0.1");
        Thread program = new Thread(() -> {
            try {
                RadioWmtBuilder.main(new String[] { "127.0.0.5" });
            } catch (Exception e) {
                ConfigurationViewsTest.exceptions.add(e.toString());
            }
        });
        program.setDaemon(true);
        program.start();
        AbstractButton retry = (AbstractButton) ConfigurationViewsTest.await(Strings.RETRY_OPTION.format(new String[0]), AbstractButton.class);
        // The failed boot's own exception is expected; only what follows the retry counts.
        ConfigurationViewsTest.exceptions.clear();
        ConfigurationViewsTest.press(retry);
        final AbstractButton connect = (AbstractButton) ConfigurationViewsTest.await("ConnectButton", AbstractButton.class);
        boolean booted = false;
        for (int i = 0; i < 150 && !booted; i++) {
            Thread.sleep(100);
            final boolean[] menu = new boolean[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    menu[0] |= window.isShowing() && window instanceof javax.swing.JFrame
                            && ((javax.swing.JFrame) window).getJMenuBar() != null
                            && ((javax.swing.JFrame) window).getJMenuBar().getMenuCount() > 0;
                }
            });
            booted = menu[0];
        }
        assertFalse("the stored terminal was booted without the user's choice", booted);
        assertTrue("the connect dialog is not shown", connect.isShowing());
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }
}
