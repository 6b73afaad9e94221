/*
 * Starts an external viewer process for a device address, choosing how by the device's firmware
 * version. launchProcess fetches the version from the device's object definitions when none is
 * given. Versions newer than 4.0.0 and not newer than 5.0.0 run startup.jar under the bundled
 * jre1.4 javaw. Newer or unknown versions go through launchFallback, which tries each branded
 * executable. Older ones write the address to temp.data and start the fallback with no address, so
 * the new process can pick it up through readTempState. Failures are printed and shown in an error
 * dialog over the main frame.
 */
package wmt.common.app;

import java.awt.Component;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;

import unnamed.IpAddress;
import unnamed.IpAddressType;
import unnamed.MainFrame;
import unnamed.StringUtil;
import unnamed.Strings;

import wmt.common.framework.ObjectDefinitionsManager;

public final class AppLauncher {
    private AppLauncher() {
    }

    /**
     * Both paths are relative to the working directory, and their existence is checked at each
     * launch, not cached.
     */
    private static final File javaExecutable;
    private static final File startupJar;

    static {
        javaExecutable = new File("jre1.4/bin/javaw.exe");
        startupJar = new File("startup.jar");
    }

    /**
     * Set by setPendingState or storeState and read by launchFromArgs; it is not cleared after
     * use.
     */
    private static IpAddress pendingState = null;

    /**
     * Launches the pending address with the version parsed from the argument; with no pending
     * address there is nothing to launch, so the default launch runs without one.
     */
    public static void launchFromArgs(String version) {
        if (pendingState != null) {
            launchProcess(pendingState, new Version(version), null);
        } else {
            // With assertions disabled this line does nothing and control falls through to
            // launchDefault.
            assert (false);
            launchDefault();
        }
    }

    public static void launchFor(IpAddress state) {
        launchProcess(state, null, null);
    }

    public static void launchProcess(IpAddress state, Version version, String[] commandline) {
        try {
            List cmds;
            if (version == null) { // if version is not given, determine it from the device itself
                try {
                    // If the fetch fails, version stays null, which the check below treats as
                    // unknown and sends to launchFallback.
                    version = new Version(ObjectDefinitionsManager.getInstance().fetchDefinitions(
                            state));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Example: a device at 4.5 is newer than 4.0.0 and not newer than 5.0.0, so it takes
            // the jvm branch if javaw exists; 5.1 or a null version goes to launchFallback; 4.0.0
            // or older takes the temp.data branch.
            if (version == null || version.isNewerThan(Version.RELEASE_4_0_0)) {
                if (version == null || version.isNewerThan(Version.RELEASE_5_0_0)
                        || !javaExecutable.exists()) { // unknown version, newer firmware or no jvm:
                                                       // use the default launch
                    launchFallback(state);
                } else { // launch with jvm.
                    String[] args = commandline;
                    // Command is javaw, the formatted launch option, then startup.jar, followed by
                    // either the caller's commandline arguments or the address string alone.
                    cmds = new ArrayList(Arrays.asList(new String[] {
                            javaExecutable.toString(), Strings.JAVA_LAUNCH_OPTION.format(new String[0]),
                            startupJar.toString() }));

                    if (args != null) {
                        cmds.addAll(Arrays.asList(args));
                    } else {
                        cmds.add(state.toString());
                    }

                    try {
                        Process p;
                        p = Runtime.getRuntime().exec((String[]) cmds.toArray(new String[] {}));

                        // The child's output and error streams are closed, not read.
                        drainProcess(p);
                    } catch (IOException e) {
                        e.printStackTrace();
                        AppLauncher.showError(Strings.LAUNCH_FAILED.format(new String[0]));
                    }
                }
            } else { // pass the address on via temp.data
                // Same file and format that writeTempState writes and readTempState reads back and
                // deletes.
                File f = new File("temp.data");
                PrintWriter w = null;

                try {
                    w = new PrintWriter(new FileOutputStream(f));
                    w.println(state);
                } catch (Exception e) {
                    System.out.println(new StringBuffer().append(Strings.TEMP_FILE_WRITE_FAILED.format(new String[0]))
                            .append(" ").append(BrandingConfig.getApplicationShortName()).append(
                                    ": ").append(e.getMessage()).toString());
                }

                if (w != null) {
                    w.close();
                }

                // Null makes the fallback pass an empty argument, so the started process has to
                // find the address in temp.data.
                launchFallback(null);
            }
        } catch (IOException e) {
            e.printStackTrace();
            AppLauncher.showError(new StringBuffer().append(state).append(" - ").append(
                    e.getMessage()).toString());
        }
    }

    public static void launchDefault() {
        try {
            launchFallback(null);
        } catch (IOException e) {
            e.printStackTrace();
            AppLauncher.showError(e.getMessage());
        }
    }

    /**
     * Prints diagnostics, then returns false whenever the running JVM reports 1.4.x or 1.5.x;
     * otherwise true only for 4.0.0 < version <= 5.0.0 with both javaw and startup.jar present.
     * version must be non-null, since isNewerThan is called on it.
     */
    public static boolean isLaunchable(Version version) {
        String javaVers = System.getProperty("java.version");
        System.out.println(Strings.JAVA_VERSION_LABEL.format(new String[0]) + " " + javaVers);
        System.out.println(Strings.VERSION_LABEL.format(new String[0]) + " " + version);
        System.out.println(Strings.JAVA_EXECUTABLE_EXISTS_LABEL.format(new String[0]) + " "
                + AppLauncher.javaExecutable.exists());
        System.out.println(Strings.STARTUP_JAR_EXISTS_LABEL.format(new String[0]) + " "
                + AppLauncher.startupJar.exists());
        if (javaVers.startsWith("1.4.") || javaVers.startsWith("1.5.")) return false;
        if (version.isNewerThan(Version.RELEASE_4_0_0)
                && (!version.isNewerThan(Version.RELEASE_5_0_0))) {
            if (javaExecutable.exists() && startupJar.exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dialog text is the error prefix, the application short name and a colon, then the message on
     * a new line.
     */
    private static void showError(String msg) {
        StringBuffer buf = new StringBuffer(Strings.ERROR_MESSAGE_PREFIX.format(new String[0]));
        buf.append(" ");
        buf.append(BrandingConfig.getApplicationShortName());
        buf.append(":");
        buf.append("\n");
        buf.append(msg);

        Component parent = MainFrame.getMainFrame();
        JOptionPane.showMessageDialog(parent, buf.toString(), Strings.ERROR_DIALOG_TITLE.format(new String[0]),
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Removes every occurrence of startup.jar from the class path, so "/opt/app/startup.jar"
     * becomes "/opt/app/"; the result is a directory prefix only when the class path is that
     * single jar.
     */
    private static String getJarDirectory() {
        String classpath = System.getProperty("java.class.path");
        // remove startup.jar from the classpath to get the directory, where the jar-file resides
        return StringUtil.replaceAll(classpath, "startup.jar", "");
    }

    /**
     * Walks the configured executables in order and starts the first that exists, trying the name
     * as given before the jar-directory prefix. The address string, or an empty string for null,
     * is the only argument. An IOException from one candidate is printed and the next is tried; if
     * none start, the list is printed and an error dialog shown.
     */
    private static void launchFallback(IpAddress state) throws IOException {
        Runtime rt = Runtime.getRuntime();
        String[] executables = BrandingConfig.getExecutables();
        for (int i = 0; i < executables.length; i++) {
            try {
                String executable = executables[i];
                String athnd = "";
                if (state != null) {
                    athnd = state.toString();
                }
                if (executableExists(executable)) {
                    drainProcess(rt.exec(new String[] { executable, athnd }));
                    return; // successful
                }
                // use the jar directory if the name isn't found as an absolute executable file
                else if (executableExists(getJarDirectory() + executable)) {
                    drainProcess(rt.exec(new String[] { getJarDirectory() + executable, athnd }));
                    return; // successful
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        System.out.println(Strings.EXECUTABLES_NOT_FOUND.format(new String[0]) + " "
                + Arrays.asList(executables));
        AppLauncher.showError(Strings.LAUNCH_FAILED.format(new String[0]));
    }

    private static void drainProcess(Process p) {
        closeQuietly(p.getInputStream());
        closeQuietly(p.getErrorStream());
    }

    private static void closeQuietly(InputStream is) {
        try {
            is.close();
        } catch (IOException e) {
        }
    }

    /**
     * Accepts the name with or without the .exe suffix, so "viewer" also matches "viewer.exe".
     */
    private static boolean executableExists(String name) {
        return new File(name).exists() || new File(name + ".exe").exists();
    }

    /**
     * Reads the first line of temp.data as an IP address and deletes the file; the address is
     * returned only when deletion succeeds. Any error, such as a missing file or an unparsable
     * line, closes the reader, deletes the file and yields null.
     */
    public static IpAddress readTempState() {
        String fileName = "temp.data";
        File f = new File(fileName);
        BufferedReader r = null;

        try {
            r = new BufferedReader(new FileReader(f));
            String ip = r.readLine();
            r.close();
            IpAddress a = IpAddress.parse(ip, IpAddressType.ip);
            return (f.delete()) ? a : null;
        } catch (Exception e) {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e1) {
                }
            }
            f.delete();
            return null;
        }
    }

    public static void setPendingState(IpAddress state) {
        AppLauncher.pendingState = state;
    }

    /**
     * Leaves the address in temp.data, where readTempState finds it on the next start.
     */
    public static void writeTempState(IpAddress state) {
        PrintWriter w = null;
        try {
            // FileOutputStream without append truncates, so any earlier address is replaced.
            w = new PrintWriter(new FileOutputStream(new File("temp.data")));
            w.println(state);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (w != null) {
                w.close();
            }
        }
    }

    /**
     * Records the launch state for a later launch; null values clear it.
     */
    public static void storeState(IpAddress state, Version version, String[] commandline) {
        // Only the address is kept; version and commandline are not used here.
        setPendingState(state);
    }
}
