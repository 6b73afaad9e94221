package unnamed;

/**
 * Texts of the server settings and interface address views, of the same kind as Strings.
 */
public final class ApplicationStrings {
    public static final Strings addressDiffAdvice = new Strings("Address difference advice");
    public static final Strings addressDiffClosing = new Strings("Address difference closing");
    public static final Strings addressDiffIntro = new Strings("Address difference intro");
    public static final Strings addressDiffMissing = new Strings("Address difference missing");
    public static final Strings addressDiffTitle = new Strings("Address difference");
    public static final Strings bidirectionalAlarmsLabel = new Strings("Bidirectional alarms");
    public static final Strings encryptionActionLabel = new Strings("Encryption action");
    public static final Strings encryptionActionTooltip = new Strings("Encryption action");
    public static final Strings encryptionDaysLabel = new Strings("Encryption days");
    public static final Strings encryptionSchemeLabel = new Strings("Encryption scheme");
    public static final Strings encryptionSourceLabel = new Strings("Encryption source");
    public static final Strings encryptionSourceTooltip = new Strings("Encryption source");
    public static final Strings encryptionTextLabel = new Strings("Encryption");
    public static final Strings encryptionTextTooltip = new Strings("Encryption");
    public static final Strings interfaceAddressChanged = new Strings("Interface address changed: {0}, {1}");
    public static final Strings interfaceAddressEqual = new Strings("Interface address equal: {0}");
    public static final Strings interfaceRemoved = new Strings("Interface removed: {0}");
    public static final Strings noneLabel = Strings.noneLabel;
    public static final Strings outputAlarmsLabel = new Strings("Output alarms");
    public static final Strings primaryCheckLabel = new Strings("Primary check");
    public static final Strings secondaryCheckLabel = new Strings("Secondary check");

    private ApplicationStrings() {
    }
}
