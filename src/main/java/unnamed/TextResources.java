package unnamed;

/**
 * Texts of the confirmation dialog, the service modes and subscriptions, of the same kind as Strings.
 */
public final class TextResources {
    public static final Strings cancelButtonText = new Strings("Cancel");
    public static final Strings confirmButtonText = new Strings("Confirm");
    public static final Strings confirmDialogTitle = new Strings("Confirm dialog");
    public static final Strings doNotAskAgainText = new Strings("Do not ask again");
    public static final Strings SERVICE_MODE_DISABLED = new Strings("Service mode disabled");
    public static final Strings SERVICE_MODE_ENABLED = new Strings("Service mode enabled");
    public static final Strings SERVICE_MODES = new Strings("Service modes");
    public static final Strings subscriptionJobSuffix = new Strings("Subscription job");

    private TextResources() {
    }
}
