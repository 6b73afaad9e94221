package wmt.radiodist.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

import terminal.ObjectStore;
import terminal.StandIn;
import unnamed.Strings;
import wmt.common.app.ConfigArchive;

/**
 * File › Backup and File › Restore of RadioWMT as a user runs them (started and connected by
 * ConfigurationViewsTest.connect()): the backup file chosen in the save dialog holds the terminal's
 * configuration and the two settings exports; restoring it puts a value changed since back in the
 * stand-in; a file that is no backup ends with the program's failure message. An archive that
 * another replaces, or that holds no active configuration, is closed again.
 */
public class BackupRestoreTest {

    private static final List errors = Collections.synchronizedList(new ArrayList());

    @Test
    public void backupIsWrittenAndRestoredAndAFileThatIsNoBackupIsRefused() throws Exception {
        Assume.assumeFalse("no display", GraphicsEnvironment.isHeadless());
        BackupRestoreTest.class.getClassLoader().setDefaultAssertionStatus(false);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> errors.add(error));
        StandIn.start();
        StandIn.set(1, 2, "LABEL", ObjectStore.octets("backed up".getBytes()));
        ConfigurationViewsTest.connect();

        File backup = new File("backup-test.backup").getAbsoluteFile();
        backup.delete();
        final AbstractButton backupItem = (AbstractButton) await("FileBackupMenuItem", null);
        SwingUtilities.invokeLater(() -> backupItem.doClick());
        choose(new File(backup.getParentFile(), "backup-test"));
        for (int i = 0; i < 300 && !backup.exists(); i++) {
            Thread.sleep(100);
        }
        // The file is written in one task of the event thread.
        SwingUtilities.invokeAndWait(() -> { });
        close(await(null, Strings.STATUS_FINISHED.format(new String[0])));
        ZipFile zip = new ZipFile(backup);
        assertTrue(zip.getEntry("cfg-active") != null && zip.getEntry("settings.xml") != null
                && zip.getEntry("settings.html") != null);
        zip.close();

        StandIn.set(1, 2, "LABEL", ObjectStore.octets("changed".getBytes()));
        restore(backup);
        close(await(null, Strings.RESTORE_COMPLETE.text()));
        assertArrayEquals(ObjectStore.octets("backed up".getBytes()), StandIn.get(1, 2, "LABEL"));

        File other = new File("no-backup.backup").getAbsoluteFile();
        FileOutputStream out = new FileOutputStream(other);
        out.write("no backup".getBytes());
        out.close();
        restore(other);
        await(null, Strings.RESTORE_ERROR_PREFIX.text() + Strings.RESTORE_FILE_ERROR.text() + other.getPath());
        assertEquals("errors: " + errors + ConfigurationViewsTest.exceptions, 0, errors.size() + ConfigurationViewsTest.exceptions.size());
    }

    @Test
    public void anArchiveReplacedOrWithoutActiveConfigIsClosed() throws Exception {
        Assume.assumeTrue("no /proc", new File("/proc/self/fd").isDirectory());
        File first = zip("cfg-active");
        File second = zip("settings.xml");
        ConfigArchive archive = new ConfigArchive();
        archive.open(first);
        try {
            archive.open(second);
            fail("opened without cfg-active");
        } catch (FileNotFoundException expected) {
        }
        assertFalse(first + " still open", isOpen(first));
        assertFalse(second + " still open", isOpen(second));
    }

    /** A zip file that holds one empty entry of that name. */
    private static File zip(String entry) throws Exception {
        File file = File.createTempFile("archive", ".backup");
        file.deleteOnExit();
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file));
        out.putNextEntry(new ZipEntry(entry));
        out.close();
        return file;
    }

    /** Whether this process holds a file descriptor on the file. */
    private static boolean isOpen(File file) throws Exception {
        Path path = file.toPath().toRealPath();
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.anyMatch(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(path);
                } catch (Exception gone) {
                    return false;
                }
            });
        }
    }

    /** File › Restore fired as its menu item fires it, then the file chosen. */
    private static void restore(File file) throws Exception {
        final AbstractButton item = (AbstractButton) await("FileRestoreMenuItem", null);
        SwingUtilities.invokeLater(() -> item.getAction().actionPerformed(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, null)));
        choose(file);
    }

    /** Closes the dialog that shows the message with its Close button. */
    private static void close(final Component message) throws Exception {
        SwingUtilities.invokeAndWait(() -> ((AbstractButton) find(SwingUtilities.getWindowAncestor(message), null,
                Strings.CLOSE_BUTTON.text())).doClick());
    }

    /** Chooses the file in the file dialog that opens, as a user does. */
    private static void choose(final File file) throws Exception {
        final JFileChooser chooser = (JFileChooser) await(null, JFileChooser.class);
        SwingUtilities.invokeAndWait(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /**
     * The showing component of that name, or the showing label or button whose text starts so, or
     * the showing component of that class, waited for up to 90 s.
     */
    private static Component await(final String name, final Object what) throws Exception {
        for (int i = 0; i < 900; i++) {
            final Component[] found = new Component[1];
            SwingUtilities.invokeAndWait(() -> {
                for (Window window : Window.getWindows()) {
                    if (found[0] == null && window.isShowing()) {
                        found[0] = find(window, name, what);
                    }
                }
            });
            if (found[0] != null) {
                return found[0];
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no " + name + " " + what + "; errors: " + errors);
    }

    private static Component find(Component c, String name, Object what) {
        if (name != null ? name.equals(c.getName()) : c.isShowing() && (what instanceof Class
                ? ((Class) what).isInstance(c) : String.valueOf(c instanceof JLabel ? ((JLabel) c).getText()
                : c instanceof AbstractButton ? ((AbstractButton) c).getText() : null).startsWith((String) what))) {
            return c;
        }
        Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
                : c instanceof Container ? ((Container) c).getComponents() : new Component[0];
        for (Component child : children) {
            Component found = find(child, name, what);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
