package wmt.common.app;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import portal.publishers.RawRegistry;

import unnamed.CharBufferStub;

/**
 * Provides access to overridable configuration items such as the product or company name. If overriding
 * these properties is desired, create a configuration properties file and update the "application.properties"
 * file in the resources folder to point to it. This allows the loading of specific resources, filenames, and titles
 * to be changed to match the requirements of the application. Properties available for overriding include:
 * <ul><li> Company: The name of the company.
 * </li><li>Product: The name of the product.</li><li>ApplicationName: The long name of the application, such as for initial login titlebar.</li>
 * <li>ApplicationShortName: The short name of the application, such as for afterwards in titlebar.</li>
 * <li>ApplicationIcon: The name of the application's icon file.</li>
 * <li>LicenseFile: The path and filename of the application's license agreement file.</li>
 * <li>StartupScreenImage: The path and filename of the application's startup screen image file.</li>
 * <li>CustomerSupportFile: The path and filename of the application's xml support file.</li>
 * <li>CopyrightStartup: The text of the copyright message that displays in the startup dialog.</li>
 * <li>CopyrightAbout: The text of the copyright message that displays in the "About..." dialog.</li>
 * <li>Executable: The names associated with the application's executable file.</li>
 * <li>SupportUrl: The URL of the support system to which issues should be reported.</li></ul>
 *
 */
public final class BrandingConfig
{
    /**
     * Created lazily without synchronization, so first access is meant to come from one thread.
     */
    private static BrandingConfig instance;

    /**
     * Each setting registers itself here when it is created, so applyConfiguration reaches all of
     * them.
     */
    private final List<ConfigurationListener> entries = new ArrayList<ConfigurationListener>();

    /**
     * Field initializers run in declaration order and before the constructor body, so this list is
     * filled before any configuration is applied.
     */
    private final StringSetting productName = this.createProperty("Product", "Eclipse");
    private final StringSetting companyName = this.createProperty("Company", "Example Corp");
    private final StringSetting applicationName = this.createProperty("ApplicationName", "Example Corp Portal");
    private final StringSetting applicationShortName = this.createProperty("ApplicationShortName", "Portal");
    private final BooleanSetting xp4ModeSetting = this.createProperty("ShowXp4Mode", true);
    private final BooleanSetting restrictedModeSetting = this.createProperty("RestrictedMode", false);
    private final StringSetting licenseFile = this.createProperty("LicenseFile", "license_harrisstratex.html");
    private final StringSetting startupScreenImage = this.createProperty("StartupScreenImage", "splash_harrisstratex.png");
    private final StringSetting applicationIcon = this.createProperty("ApplicationIcon", "icon_harrisstratex.gif");
    private final StringSetting customerSupportFile =
        this.createProperty("CustomerSupportFile", "customer_support_harrisstratex.xml");
    private final StringSetting copyrightAbout =
        this.createProperty("CopyrightAbout", "\u00a9 2007-2009 Example Corp.");
    private final StringSetting copyrightStartup =
        this.createProperty("CopyrightStartup", "\u00a9 2007-2009 Example Corp.");
    private final StringSetting executables = this.createProperty("Executable", "Eclipse Portal,Portal");
    private final StringSetting helpSetKey = this.createProperty("HelpSetKey", "/com/stratexnet/help");
    private final StringSetting help2SetKey = this.createProperty("Help2SetKey", "/com/stratexnet/help2");
    private final StringSetting supportUrl = this.createProperty("SupportUrl", "http://www.support.example");

    /**
     * Get singleton instance of this class
     *
     * @return Returns the singleton instance of this class.
     */
    private static BrandingConfig getInstance()
    {
        if (instance == null)
        {
            instance = new BrandingConfig();
        }

        return instance;
    }

    /**
     * Loads the configuration file named in application.properties, falling back to the defaults.
     */
    private BrandingConfig()
    {
        // application.properties only names the real configuration file through its
        // ConfigurationFile key.
        Properties properties = RawRegistry.loadResource("application.properties", getClass());

        if (properties == null)
        {
            // The missing-file warning is printed only when not in debug mode.
            if (!CharBufferStub.isDebug())
            {
                System.err.println("Failed to load application properties file: application.properties - Reverting to default configuration.");
            }

            loadDefaults();
        }
        else
        {
            String configFile = properties.getProperty("ConfigurationFile");
            // A missing ConfigurationFile key passes null to loadResource here.
            properties = RawRegistry.loadResource(configFile, getClass());

            if (properties == null)
            {
                System.err.println("Failed to load configuration file: " + configFile + " - Reverting to default configuration.");
                loadDefaults();
            }
            else
            {
                // Only keys present in the loaded file change settings; the others keep their
                // built-in defaults.
                applyConfiguration(properties);
            }
        }
    }

    /**
     * Retrieves the product name defined in the branding configuration.
     *
     * @return Returns the product name.
     */
    public static final String getProductName()
    {
        return getInstance().productName.getValue();
    }

    /**
     * Retrieves the company name defined in the branding configuration.
     *
     * @return Returns the company name.
     */
    public static final String getCompanyName()
    {
        return getInstance().companyName.getValue();
    }

    /**
     * Retrieves the application name defined in the branding configuration.
     *
     * @return Returns the application name.
     */
    public static final String getApplicationName()
    {
        return getInstance().applicationName.getValue();
    }

    /**
     * Retrieves the application short name defined in the branding configuration.
     *
     * @return Returns the application short name.
     */
    public static final String getApplicationShortName()
    {
        return getInstance().applicationShortName.getValue();
    }

    /**
     * Returns whether or not the Xp4 Mode (Preferences) menu item should be shown.
     *
     * @return Returns true if it is to be shown.
     */
    public static boolean isXp4ModeShown()
    {
        return getInstance().xp4ModeSetting.getValue();
    }

    /**
     * Returns whether the application runs in restricted mode, which leaves out the expert
     * settings (such as the CFM index rows and the fastest CCM intervals).
     *
     * @return Returns true if restricted mode is configured.
     */
    public static boolean isRestrictedMode()
    {
        return getInstance().restrictedModeSetting.getValue();
    }

    /**
     * Retrieves the license file defined in the branding configuration.
     *
     * @return Returns the license file.
     */
    public static String getLicenseFile()
    {
        return getInstance().licenseFile.getValue();
    }

    /**
     * Retrieves the application icon defined in the branding configuration.
     *
     * @return Returns the application icon.
     */
    public static String getApplicationIcon()
    {
        return getInstance().applicationIcon.getValue();
    }

    /**
     * Retrieves the startup screen defined in the branding configuration.
     *
     * @return Returns the startup screen image.
     */
    public static String getStartupScreenImage()
    {
        return getInstance().startupScreenImage.getValue();
    }

    /**
     * Retrieves the customer support filename defined in the branding configuration.
     *
     * @return Returns the customer support filename.
     */
    public static String getCustomerSupportFile()
    {
        return getInstance().customerSupportFile.getValue();
    }

    /**
     * Retrieves the copyright message defined in the branding configuration that is displayed in the "About..." dialog.
     *
     * @return Returns the copyright message.
     */
    public static String getCopyrightAbout()
    {
        return getInstance().copyrightAbout.getValue();
    }

    /**
     * Retrieves the copyright message defined in the branding configuration that is displayed in the startup dialog.
     *
     * @return Returns the copyright message.
     */
    public static String getCopyrightStartup()
    {
        return getInstance().copyrightStartup.getValue();
    }

    /**
     * Retrieves the executable names defined in the branding configuration.
     *
     * @return Returns the executable names as a String[].
     */
    public static String[] getExecutables()
    {
        // Splits on commas and trims each name, so "Eclipse Portal, Portal" gives two entries.
        // Empty tokens between commas are skipped.
        StringTokenizer tokenizer = new StringTokenizer(getInstance().executables.getValue(), ",");
        List<String> executables = new ArrayList<String>();

        while (tokenizer.hasMoreTokens())
        {
            executables.add(tokenizer.nextToken().trim());
        }

        return executables.toArray(new String[executables.size()]);
    }

    /**
     * Retrieves the help set key defined in the branding configuration.
     *
     * @return Returns the help set key.
     */
    public static String getHelpSetKey()
    {
        return getInstance().helpSetKey.getValue();
    }

    /**
     * Retrieves the second help set key defined in the branding configuration.
     *
     * @return Returns the second help set key.
     */
    public static String getHelp2SetKey()
    {
        return getInstance().help2SetKey.getValue();
    }

    /**
     * Retrieves the support system URL defined in the branding configuration.
     *
     * @return Returns the support URL.
     */
    public static String getSupportUrl()
    {
        return getInstance().supportUrl.getValue();
    }

    /**
     * Retrieves the name of the customer support XSL file.
     *
     * @return Returns the name of the XSL file.
     */
    public static String getCustomerSupportStylesheet()
    {
        return "customer_support.xsl";
    }

    /**
     * Loads the default properties defined in branding_default.properties
     */
    private void loadDefaults()
    {
        // If this file is missing too, every setting keeps the default given in its field
        // declaration.
        Properties properties = RawRegistry.loadResource("branding_default.properties", getClass());

        if (properties == null)
        {
            System.err.println("Failed to load default configuration file: branding_default.properties");
        }
        else
        {
            applyConfiguration(properties);
        }
    }

    /**
     * Create property entry in the list based on the provided name and default value. 
     * @param name
     * @param defaultValue
     * @return The new property entry
     */
    private StringSetting createProperty(String name, String defaultValue)
    {
        StringSetting setting  = new StringSetting(name, defaultValue);
        this.entries.add(setting);
        return setting;
    }

    /**
     * Create boolean property entry in the list based on the provided name and default value.
     * @param name
     * @param defaultValue
     * @return The new property entry
     */
    private BooleanSetting createProperty(String name, boolean defaultValue)
    {
        BooleanSetting setting = new BooleanSetting(name, defaultValue);
        this.entries.add(setting);
        return setting;
    }
    
    /**
     * Apply the provided set of properties throughout the branding configuration.
     * @param properties
     */
    private void applyConfiguration(Properties properties)
    {
        // Both callers check for null before calling.
        assert properties != null;

        for (int i = 0; i < this.entries.size(); i++)
        {
            this.entries.get(i).applyProperties(properties);
        }
    }
}
