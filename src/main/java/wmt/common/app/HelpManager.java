/*
 * Finds installed help through system Preferences nodes named by BrandingConfig and builds one
 * HelpSubsystem for the application. Old installs are an install directory plus a JRE path under
 * one node; newer installs are child nodes named by three-part versions under another. Both go
 * into a version-sorted map, from which the application version picks an exact entry or the next
 * best one. The old choice is loaded reflectively through its own class loader, otherwise an
 * HtmlHelpSubsystem is built, and a DisabledHelpSubsystem stands in when nothing is found or
 * construction throws.
 */
package wmt.common.app;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

import javax.swing.JFrame;

import portal.help.HelpVersionChecker;
import portal.help.HtmlHelpSubsystem;

import unnamed.Scope;
import unnamed.Strings;
import unnamed.ModelStatus;
import unnamed.ObjectDefinitions;
import unnamed.MainFrame;

import wmt.common.framework.VersionNumber;

public final class HelpManager implements HelpVersionChecker
{
    /**
     * Loaded by name in buildOldHelpSystem; that class must declare a constructor taking File,
     * JFrame and HelpVersionChecker, in that order.
     */
    private final String HELP_SUBSYSTEM_CLASS_NAME = "wmt.reflection.WorkingHelpSubsystem";
    static final String HELP_NOT_INSTALLED_TITLE = Strings.helpNotInstalledTitle.format();
    private static final String JAVA_HELP_JAR = File.separator + "lib" + File.separator
            + Strings.javaHelpDirectory.format() + File.separator + "jh.jar";
    private static final int MATCH_ALL_VERSION_PARTS = 3;
    /**
     * Default for Preferences.get: getOldPreferenceValue turns it into null, while
     * getNewHelpInstallDirectories keeps it as the path of a version node lacking
     * InstallDirectory.
     */
    private static final String HELP_NOT_INSTALLED = "HELP_NOT_INSTALLED";
    /**
     * Both node paths are read from BrandingConfig once, at class initialization: the first holds
     * the old install keys, the second one child per newer version.
     */
    private static final String REGISTRY_PATH_NAME = BrandingConfig.getHelpSetKey();
    private static final String REGISTRY2_PATH_NAME = BrandingConfig.getHelp2SetKey();
    private static final String INSTALL_KEY = "InstallDirectory";
    private static final String JRE_KEY = "JRE";

    private static final VersionNumber OLD_HELP_VERSION = new VersionNumber("4.3.0");
    private static final VersionNumber NEW_HTML_HELP_VERSION = new VersionNumber("5.4.0");

    /**
     * Overwritten by every checkOldPreferences call; _helpPath keeps its new value even when the
     * JRE entry is missing and that call returns false.
     */
    private String _helpPath;
    private String _jrePath;

    private static HelpManager _helpManager;
    private HelpSubsystem _helpSubsystem;

    /**
     * Set by setIncorrectVersionWarningMessage when the exact application version is not
     * installed, and consumed once by warnOnceIfWrongHelpInstalled.
     */
    private String _incorrectVersionMessage = "";
    private boolean _wrongHelpWarningShown = false;
    private boolean _incorrectVersionInstalled = false;

    private ModelStatus _terminalTypeModel;

    private HelpManager(Scope scope)
    {
        super();

        _terminalTypeModel = new ModelStatus(scope);
        
        checkHelpExists();
    }

    /**
     * The scope matters only on the first call; later calls return the subsystem built then,
     * whatever scope they pass.
     */
    public static HelpSubsystem getHelpSubsystem(Scope scope)
    {
        if (_helpManager == null)
        {
            _helpManager = new HelpManager(scope);
        }
        return _helpManager._helpSubsystem;
    }

    private void checkHelpExists()
    {
        // The || skips initHelpSubsystem when no help is found; on success that method has already
        // stored the subsystem, so only absence or failure reaches the fallback.
        if (!isAnyHelpInstalled() || !initHelpSubsystem())
        {
            _helpSubsystem = new DisabledHelpSubsystem();
        }
    }

    public final boolean isNewHtmlFormat()
    {
        // Same version choice as getBestVersionMatch but records no warning; an empty version map
        // yields EMPTY_VERSION for the comparison.
        VersionNumber newVersion = 
            getBestVersion(_helpPath == null ? null : new File(_helpPath));
        return (newVersion.compareTo(NEW_HTML_HELP_VERSION) >= 0);
    }

    private boolean initHelpSubsystem()
    {
        try
        {
            if (useOldHelpSystem())
            {
                _helpSubsystem = buildOldHelpSystem(getHelpFilePath());
            }
            else
            {
                _helpSubsystem = new HtmlHelpSubsystem(getHelpFilePath(), MainFrame.getMainFrame(), _terminalTypeModel, this);
            }
            return true;
        }
        catch (Exception e)
        {
            // Any failure, including reflection errors from the old system, is printed and
            // reported as false, sending checkHelpExists to the disabled subsystem.
            e.printStackTrace();
        }
        return false;
    }

    private HelpSubsystem buildOldHelpSystem(final File fullHelpFilePath)
        throws IOException, ClassNotFoundException, IllegalAccessException,
            InstantiationException, NoSuchMethodException,
            InvocationTargetException
    {
        // reflection.jar is looked up through this class's loader and copied to a temporary file,
        // so the new loader receives a plain file URL.
        URL reflectionUrl =
            this.getClass().getClassLoader().getResource("reflection.jar");
        URL[] jars =
            new URL[]
                {
                    getOldHelpSystemJarFile().toURL(),
                    reflectionUrl == null ? null : copyUrlToDisk(reflectionUrl)
                };
        // The child loader sees the JavaHelp jar under the JRE path and the copied jar, and
        // through its parent this class's own types such as HelpSubsystem.
        URLClassLoader currentClassLoader =
            new URLClassLoader(jars, this.getClass().getClassLoader());
        Class helpClass = currentClassLoader.loadClass(HELP_SUBSYSTEM_CLASS_NAME);
        Class[] effectiveConstructorParameters =
            new Class[]
                {File.class, JFrame.class, HelpVersionChecker.class};
        Constructor cons =
            helpClass.getDeclaredConstructor(effectiveConstructorParameters);
        HelpSubsystem help =
            (HelpSubsystem) cons.newInstance(fullHelpFilePath, MainFrame
                .getMainFrame(), this);
        return help;
    }

    private boolean isAnyHelpInstalled()
    {
        // checkOldPreferences always runs first here and, as a side effect, fills _helpPath and
        // _jrePath, which getHelpFilePath, useOldHelpSystem and getOldHelpSystemJarFile read
        // afterwards.
        if (checkOldPreferences() || checkNewPreferences())
        {
            return true;
        }
        return false;
    }

    private File getHelpFilePath()
    {
        File currentPath = _helpPath == null ? null : new File(_helpPath);
        if (useOldHelpSystem())
        {
            return currentPath;
        }
        return getBestVersionMatch(currentPath);
    }

    private boolean useOldHelpSystem()
    {
        final File currentPath =
            _helpPath == null ? null : new File(_helpPath);
        final File bestVersionPath = getBestVersionMatch(currentPath);
        // Old help is used only when the old preferences are complete and the chosen version's
        // directory is that same old install path.
        if (checkOldPreferences() && currentPath.equals(bestVersionPath))
        {
            return true;
        }
        return false;
    }

    private File getOldHelpSystemJarFile()
    {
        return new File(_jrePath + JAVA_HELP_JAR);
    }

    private File getBestVersionMatch(final File help)
    {
        final SortedMap copy = getAvaialbeVersions(help);
        final String applicationVersionAsString =
            ObjectDefinitions.getInstance().getVersion();
        final VersionNumber applicationVersion =
            new VersionNumber(applicationVersionAsString);
        final boolean wantedVersionInstalled =
            isWantedVersionInstalled(copy, applicationVersion);
        final VersionNumber computedVersion =
            chooseNextBestVersion(copy, applicationVersion);
        // Without an exact match the warning text is recorded and the next best version's
        // directory is returned; with an empty map that version is EMPTY_VERSION and the lookup
        // gives null.
        if (!wantedVersionInstalled)
        {
            setIncorrectVersionWarningMessage(applicationVersion,
                computedVersion);
            return (File) copy.get(computedVersion);
        }
        return (File) copy.get(applicationVersion);
    }
    
    private VersionNumber getBestVersion(final File help)
    {
        final SortedMap copy = getAvaialbeVersions(help);
        final String applicationVersionAsString =
            ObjectDefinitions.getInstance().getVersion();
        final VersionNumber applicationVersion =
            new VersionNumber(applicationVersionAsString);
        final boolean wantedVersionInstalled =
            isWantedVersionInstalled(copy, applicationVersion);
        final VersionNumber computedVersion =
            chooseNextBestVersion(copy, applicationVersion);
        if (!wantedVersionInstalled)
        {
            return computedVersion;
        }
        return applicationVersion;
    }

    private SortedMap getAvaialbeVersions(final File help)
    {
        // A TreeMap without a comparator, so keys iterate in ascending VersionNumber.compareTo
        // order, which chooseNextBestVersion relies on.
        final SortedMap copy = new TreeMap();
        if (checkOldPreferences())
        {
            copy.put(OLD_HELP_VERSION, help);
        }
        // Added after the old entry, so a newer install whose version equals OLD_HELP_VERSION
        // replaces the old directory in the map.
        copy.putAll(getNewHelpInstallDirectories());
        return copy;
    }

    private boolean isWantedVersionInstalled(final SortedMap copy,
        final VersionNumber applicationVersion)
    {
        for (final Iterator iterator = copy.keySet().iterator(); iterator
            .hasNext();)
        {
            final VersionNumber currentHelpVersion =
                (VersionNumber) iterator.next();
            if (currentHelpVersion.equals(applicationVersion))
            {
                return true;
            }
        }
        return false;
    }

    private VersionNumber chooseNextBestVersion(final SortedMap copy,
        final VersionNumber applicationVersion)
    {
        // Walks the keys in ascending order and returns the first that is compatible with or above
        // the application version; if none qualifies, the last key seen, the highest, is returned,
        // and an empty map gives EMPTY_VERSION. With keys sorting A, B, C and the application
        // version between A and B but not compatible with A, the result is B; above C, it is C.
        VersionNumber computedVersion = null;
        for (final Iterator iterator = copy.keySet().iterator(); iterator
            .hasNext();)
        {
            final VersionNumber currentHelpVersion =
                (VersionNumber) iterator.next();
            if (isEqualOrHigherThan(currentHelpVersion, applicationVersion))
            {
                return currentHelpVersion;
            }
            computedVersion = currentHelpVersion;
        }
        computedVersion =
            computedVersion == null ? VersionNumber.EMPTY_VERSION
                : computedVersion;
        return computedVersion;
    }

    private boolean isEqualOrHigherThan(final VersionNumber currentHelpVersion,
        final VersionNumber applicationVersion)
    {
        // True when the help version is compatible with the application version over all three
        // parts, or strictly greater by compareTo.
        if (currentHelpVersion.isCompatibleWith(applicationVersion,
            MATCH_ALL_VERSION_PARTS)
            || currentHelpVersion.compareTo(applicationVersion) > 0)
        {
            return true;
        }
        return false;
    }

    private boolean checkNewPreferences()
    {
        if (!getNewHelpInstallDirectories().isEmpty())
        {
            return true;
        }
        return false;
    }

    private boolean checkOldPreferences()
    {
        _helpPath = getOldPreferenceValue(INSTALL_KEY);
        if (_helpPath == null)
        {
            return false;
        }
        _helpPath = convertRegistryFilename(_helpPath);

        _jrePath = getOldPreferenceValue(JRE_KEY);
        if (_jrePath == null)
        {
            return false;
        }
        _jrePath = convertRegistryFilename(_jrePath);
        return true;
    }

    private String convertRegistryFilename(String path)
    {
        // A leading double quote is removed, and a trailing one only when a leading one was
        // present; File.getPath then normalizes the result, so a quoted "C:\Help" becomes C:\Help.
        if (path.startsWith("\""))
        {
            path = path.substring(1, path.length());

            if (path.endsWith("\""))
            {
                path = path.substring(0, path.length() - 1);
            }
        }
        return new File(path).getPath();
    }

    private String getOldPreferenceValue(final String preferenceKey)
    {
        Preferences preferences = Preferences.systemRoot().node(REGISTRY_PATH_NAME);

        String value = preferences.get(preferenceKey, HELP_NOT_INSTALLED);
        if (value.equals(HELP_NOT_INSTALLED))
        {
            return null;
        }
        return value;
    }

    private SortedMap getNewHelpInstallDirectories()
    {
        final Preferences preferences =
            Preferences.systemRoot().node(REGISTRY2_PATH_NAME);
        final SortedMap copy = new TreeMap();
        // A BackingStoreException from childrenNames ends the search and an empty map is returned.
        try
        {
            System.out.println(Strings.searchingMessage.format());
           
            String[] versionKeys = preferences.childrenNames();

            for (int i = 0; i < versionKeys.length; i++)
            {
                final String regex = "^[^.]+\\.[^.]+\\.[^.]+$";
  
                if (versionKeys[i].matches(regex))
                {
                    System.out.println(Strings.foundHelpMessage.format() + " " + versionKeys[i]);
                    // A child without InstallDirectory gets the HELP_NOT_INSTALLED text as its
                    // path, which is still converted and stored.
                    String origPath = preferences.node(versionKeys[i]).get("InstallDirectory", HELP_NOT_INSTALLED);
                
                    copy.put(new VersionNumber(versionKeys[i]), new File(convertRegistryFilename(origPath)));
                    
                    if (origPath != null)
                    {
                        System.out.println(Strings.installPathMessage.format() + " " + origPath);
                    }
                }
            }
        }
        catch (BackingStoreException e)
        {
        }
        return copy;
    }

    private void setIncorrectVersionWarningMessage(
        final VersionNumber applicationVersion,
        final VersionNumber computedVersion)
    {
        _incorrectVersionInstalled = true;
        final String firstLine =
            Strings.wrongVersionPrefix.format() + " " + BrandingConfig.getProductName() + " "
                + applicationVersion + Strings.wrongVersionSuffix.format();
        // Old-version wording is used when the fallback is the old install; otherwise the wording
        // names both the application and chosen versions, followed by a blank line.
        if (computedVersion.equals(OLD_HELP_VERSION))
        {
            _incorrectVersionMessage =
                Strings.oldVersionPrefix.format() + " "
                + applicationVersion + Strings.oldVersionSuffix.format();
        }
        else
        {
            _incorrectVersionMessage =
                Strings.newVersionPrefix.format() + " "
                + applicationVersion + Strings.newVersionMiddle.format()
                + " " + computedVersion + ".\n\n";
        }
        _incorrectVersionMessage = _incorrectVersionMessage + firstLine + "\n";
    }

    private URL copyUrlToDisk(final URL reflectionUrl)
        throws IOException
    {
        // Copies the resource byte for byte into a new temporary file, reading 8000-byte chunks
        // until read returns -1.
        File fs = File.createTempFile("reflection", ".jar.tmp");
        FileOutputStream fos = null;
        int n;
        InputStream is = null;
        byte[] buf = new byte[8000];
        try
        {
            is = reflectionUrl.openStream();
            fos = new FileOutputStream(fs);
            while ((n = is.read(buf)) >= 0)
            {
                fos.write(buf, 0, n);
            }
        }
        finally
        {
            if (is != null)
            {
                is.close();
            }
            if (fos != null)
            {
                fos.close();
                // Deletion at JVM exit is registered only once the output stream was opened.
                fs.deleteOnExit();
            }
        }
        return fs.toURL();
    }

    public final void warnOnceIfWrongHelpInstalled(JFrame frame)
    {
        // Shows the warning at most once per manager; the shown flag is set before the preference
        // check, so a suppressed warning never appears later either.
        if (_incorrectVersionInstalled && !_wrongHelpWarningShown)
        {
            _wrongHelpWarningShown = true;

            if (AppPrefs.isOn(PreferenceKey.hideHelpVersionWarnings))
            {
                return;
            }
            
            new OptionsDialog(this, frame, _incorrectVersionMessage).show();
         
        }
    }
}
