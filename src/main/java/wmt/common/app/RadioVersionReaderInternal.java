/*
 * Startup step that fetches version.xml from the connected host, uses VersionInfo to resolve and
 * download the needed files, and builds a class path from the chosen set, reporting progress
 * through postMessage. Each failure shows an error dialog that ends the process. When
 * printClasspath succeeds, a DelayedRefreshTask thread is started and shutdown runs. If
 * AppLauncher accepts the version found, a new process is launched for it and this one exits 30
 * seconds later.
 */
package wmt.common.app;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;

import javax.swing.JOptionPane;

import org.xml.sax.SAXException;

import unnamed.Messages;
import unnamed.VersionDownloader;

import wmt.common.components.ComponentException;
import wmt.common.framework.BaseFrameworkException;
import wmt.radiodist.app.RadioWmtBuilderInternal;

public class RadioVersionReaderInternal extends RadioWmtBuilderInternal {
    private JarClassPath versionDescriptor;
    private Version currentVersion;

    public RadioVersionReaderInternal() {
    }

    /**
     * Always reports success; the work happens in startApplication.
     */
    protected final boolean boot() { return true; }
    
    protected final void startApplication() {
        System.out.println(Messages.productLabel.get() + " " + BrandingConfig.getApplicationShortName() + ": "
                           + "8.0.152");
        // The second argument steps through 0, 10, 15 and 65 across startup, and the download
        // between 15 and 65 reports through a ProgressTracker given that range.
        postMessage(0, 0, Messages.startingLabel.get() + " " + BrandingConfig.getApplicationShortName() + Messages.startingSuffix.get());
        try {
            printClasspath();
        } catch (VersionException e) {
            showErrorDialog(e.getMessage());
        } catch (VersionFileNotFoundException e) {
            // A VersionFileNotFoundException with a non-blank message shows that message; a null
            // or whitespace message falls back to the generic connect-failure text.
            boolean custom = e.getMessage() != null && e.getMessage().trim().length() > 0;
            String msgToShow = ((custom) ? e.getMessage() : BrandingConfig.getApplicationShortName() +
                                Messages.connectFailedPrefix.get() +
                                Messages.connectFailedMiddle.get() +
                                Messages.helpDeskContact.get() + " " +
                                BrandingConfig.getCompanyName() + Messages.helpDeskEnd.get());
            showErrorDialog(msgToShow);
        } catch (FileNotFoundException e) {
            showErrorDialog(BrandingConfig.getApplicationShortName() +
                    Messages.noVersionPrefix.get() + " " + BrandingConfig.getProductName() +
                    Messages.noVersionMiddle.get() + Messages.noVersionFile.get() +
                    Messages.helpDeskContact.get() + " " + BrandingConfig.getCompanyName() +
                Messages.helpDeskEnd.get());
        } catch (ConnectException e) {
            // ConnectException is a subclass of SocketException, so its catch has to come before
            // the SocketException one. The text comes from the detail of a new
            // BaseFrameworkException, not from the caught exception.
            showErrorDialog(buildErrorMessage(new BaseFrameworkException().getDetail()));
        } catch (NoClassDefFoundError e) {
            // NoClassDefFoundError is an Error, so the final Exception catch would not take it;
            // the missing class name is placed in the message.
            showErrorDialog(BrandingConfig.getApplicationShortName() + Messages.classLoadFailed.get() + Messages.classLoadMissing.get() +
                                e.getMessage() + ").\n" +
                                Messages.helpDeskContact.get() + " " + BrandingConfig.getCompanyName() + Messages.helpDeskEnd.get());
        } catch (StartupException e) {
            showErrorDialog(e.getMessage());
        } catch (SocketException e) {
            showErrorDialog(BrandingConfig.getApplicationShortName() + Messages.socketPrefix.get() + Messages.socketMiddle1.get() +
                                Messages.socketMiddle2.get() +
                                Messages.socketMiddle3.get() + " " + BrandingConfig.getCompanyName() + Messages.helpDeskEnd.get());
        } catch (Exception e) {
            // Each catch ends in showErrorDialog, which exits, so the steps after this try run
            // only when printClasspath succeeded.
            e.printStackTrace();
            showErrorDialog(e.getMessage());
        }

        try {
            // An exception while starting the thread is dropped.
            new Thread(new DelayedRefreshTask(this)).start();
        } catch (Exception e) {
        }

        shutdown();

        // When the version is not launchable the method simply returns after shutdown.
        if(AppLauncher.isLaunchable(currentVersion)) {
            System.out.println(Messages.exitNotice.get());
            AppLauncher.launchProcess(serverManager.getHost(), currentVersion, commandLineArgs);

            try {
                // Waits 30000 ms (30 s) after launching before exiting; an interrupt only cuts the
                // wait short.
                Thread.sleep(30000);
            } catch (InterruptedException ignored) { }

            System.exit(0);
        }
    }

    protected final void initEnvironment() {
    }

    private void printClasspath()
            throws IOException, SAXException, VersionException, StartupException, ComponentException {
        // Base URL that downloadFiles puts before each segment file name.
        String prefix = "http://" + serverManager.getHost().toUrlString() + "/";
        String buffer = new VersionDownloader(serverManager.getHost(), "/version.xml", true, null).download();

        postMessage(1, 10, Messages.checkingVersion.get() + " " + BrandingConfig.getApplicationShortName() + Messages.checkingVersionSuffix.get());

        VersionInfo info = new VersionInfo(buffer);
        // resolve must run before getProgressMessage and downloadFiles, which use the estimator
        // and missing-file set it fills in.
        info.resolve();
        postMessage(1, 15, info.getProgressMessage());
        info.downloadFiles(prefix, new ProgressTracker(this, 15, 65, info));

        // Set only after every download succeeded, so AppLauncher receives null if printClasspath
        // did not finish.
        currentVersion = info.latestVersion;

        postMessage(1, 65, Messages.downloadingPrefix.get() + " " + BrandingConfig.getApplicationShortName() + Messages.downloadingSuffix.get());
        // The class path built here is what toString returns.
        versionDescriptor = new JarClassPath(serverManager.getHost().toString(), info.chosen.toStrings());
    }

    /**
     * Shows a modal error dialog and then ends the process with status 0, so callers never
     * continue past it.
     */
    private static void showErrorDialog(final String callupMessage) {
        JOptionPane.showMessageDialog(null, callupMessage,
                Messages.dialogTitle.get(), JOptionPane.ERROR_MESSAGE);
        System.exit(0);
    }

    /**
     * Closes the startup dialog once the new version is on its way.
     */
    final void refreshTree() {
        hideMainWindow();
    }

    public String toString() {
        // Empty until printClasspath has completed.
        if (versionDescriptor == null) {
            return "";
        } else {
            return versionDescriptor.toString();
        }
    }
}
