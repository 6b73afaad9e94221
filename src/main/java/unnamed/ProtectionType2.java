package unnamed;

/**
 * Enumeration of possible protection types
 */
public final class ProtectionType2 {

	private final String label;

	/** Do not allow direct instantiation */
	private ProtectionType2(String displayName) {
		assert displayName != null;
		label = displayName;
	}

	/**
	 * Returns the display representation of this protection type
	 */
	public final String toString() {
		return label;
	}

	public static final ProtectionType2 LOCAL = new ProtectionType2(Strings.localLabel.get());

	public static final ProtectionType2 REMOTE = new ProtectionType2(Strings.remoteLabel.get());

	public static final ProtectionType2 PEER = new ProtectionType2(Strings.peerLabel.get());

	public static final ProtectionType2 BACKUP = new ProtectionType2(Strings.backupLabel.get());

	public static final ProtectionType2 MANUAL = new ProtectionType2(Strings.manualLabel.get());

	/** Super protection */
	public static final ProtectionType2 ALTERNATE = new ProtectionType2("SuperProtection");

	/** The default provider's models */
	public static final ProtectionType2 DEFAULT = new ProtectionType2("Default");

	/** The primary part of a protected component */
	public static final ProtectionType2 PRIMARY = new ProtectionType2("Primary");

	/** The secondary part of a protected component */
	public static final ProtectionType2 SECONDARY = new ProtectionType2("Secondary");

	/** The third part, for protection diagnostics */
	public static final ProtectionType2 TERTIARY = new ProtectionType2("Tertiary");

	/** The protected component that owns the parts */
	public static final ProtectionType2 PROTECTION_DOMAIN = new ProtectionType2("ProtectionDomain");

	/** Super ring */
	public static final ProtectionType2 SUPER_RING = new ProtectionType2("SuperRing");

	/** Models a view cannot be built without */
	public static final ProtectionType2 REQUIRED = new ProtectionType2("Required");

	/** Models a view can be built without */
	public static final ProtectionType2 OPTIONAL = new ProtectionType2("Optional");

	/** The radio's own models */
	public static final ProtectionType2 RADIO = new ProtectionType2("Radio");

	/** The protection plug-in's models */
	public static final ProtectionType2 protectionPlugin = new ProtectionType2("ProtectionPlugin");

	/** The publisher source the terminal reports */
	public static final ProtectionType2 reportedPubSource = new ProtectionType2("ReportedPublisherSource");
}
