package wmt.radiodist.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import terminal.ObjectStore;
import terminal.StandIn;
import unnamed.Strings;

/**
 * Configuration › Software management's software load as a user runs it (the helpers of
 * ConfigurationViewsTest): a pack made here (a jar holding RADIO.BDF, version 1.2.3) picked in the
 * view's file chooser, Start with Load and activate (the mode the view starts in), Proceed. Stop is
 * enabled while the load runs, and it ends with each module's version (the INU's, DAC 1 to 3's
 * SOFTWARE_VERSION) held by the stand-in as 1.2.3.
 */
public class SoftwareLoadTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aPackLoadedAndActivatedEndsWithEachModuleAtItsVersion() throws Exception {
        ConfigurationViewsTest.startStandIn();
        File pack = folder.newFile("radio.swpack");
        JarOutputStream jar = new JarOutputStream(new FileOutputStream(pack));
        jar.putNextEntry(new JarEntry("RADIO.BDF"));
        jar.write("VERSION descriptor\nPACKAGE 1.2.3\n".getBytes());
        jar.close();
        ConfigurationViewsTest.connect();
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await("ConfSoftwareManagementMenuItem", AbstractButton.class));
        ConfigurationViewsTest.press((AbstractButton) ConfigurationViewsTest.await("ChangeButton", AbstractButton.class));
        final JFileChooser chooser = (JFileChooser) ConfigurationViewsTest.await("FileChooserDialog", JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(pack);
            chooser.approveSelection();
        });
        ConfigurationViewsTest.press((AbstractButton) ConfigurationViewsTest.await("StartButton", AbstractButton.class));
        ConfigurationViewsTest.click((AbstractButton) ConfigurationViewsTest.await(Strings.PROCEED_OPTION.format(new String[0]), AbstractButton.class));

        AbstractButton stop = (AbstractButton) ConfigurationViewsTest.await("StopButton", AbstractButton.class);
        byte[] version = ObjectStore.octets("1.2.3".getBytes());
        int[] modules = { 1, 0x1003, 0x2003, 0x3003 };
        int at = 0;
        boolean stopEnabled = false;
        for (int i = 0; i < 600 && at < modules.length; i++) {
            stopEnabled |= stop.isEnabled();
            Thread.sleep(100);
            at = 0;
            for (int module : modules) {
                at += Arrays.equals(version, StandIn.get(module, 0, "SOFTWARE_VERSION")) ? 1 : 0;
            }
        }
        assertEquals("modules at 1.2.3; " + ConfigurationViewsTest.exceptions, modules.length, at);
        assertTrue("Stop is not enabled while the load runs", stopEnabled);
        assertTrue(ConfigurationViewsTest.exceptions.toString(), ConfigurationViewsTest.exceptions.isEmpty());
    }
}
