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
	public static final ProtectionType2 SUPER = new ProtectionType2("SuperProtection");
}
