package unnamed;

/**
 * The terminal's secure sign-in, which checks a user name and password and answers the user's
 * access mask (UserAccount flags; 0 is no access). Its pieces are the platform trust manager
 * (TrustAllManager2) and hostname check (AcceptAllHostnameVerifier) of an HTTPS connection to the
 * terminal. The exchange itself (its URL, form and reply) is given nowhere in the client, so no
 * sign-in is sent: every check answers 0, and callers treat the credentials as not accepted.
 */
final class SecureConnector {
	/** The terminal's host, as it appears in a URL. */
	private final String host;

	SecureConnector(String host) {
		this.host = host;
	}

	/**
	 * The access mask of the user at the terminal, or 0 when the check is refused or cannot be
	 * made (always, as no sign-in exchange is described).
	 */
	final int check(String user, char[] password) {
		return 0;
	}

	public final String toString() {
		return "secure sign-in at " + host;
	}
}
