package unnamed;

/**
 * The terminal's secure sign-in, which checks a user name and password and answers the user's
 * access mask (UserAccount flags; 0 is no access). Its pieces are the platform trust manager
 * (TrustAllManager2) and hostname check (AcceptAllHostnameVerifier) of an HTTPS connection to the
 * terminal. The exchange itself (its URL, form and reply) is given nowhere in the client, so it
 * stands in plainly, as the start's sign-in does (VersionDownloader.login): the user's row of the
 * terminal's user table, read on a session of its own (SignInCheck), gives the mask when the
 * password matches.
 */
final class SecureConnector {
	/** The terminal's host, as it appears in a URL. */
	private final String host;

	SecureConnector(String host) {
		this.host = host;
	}

	/**
	 * The access mask of the user at the terminal, or 0 when the check is refused or cannot be
	 * made.
	 */
	final int check(String user, char[] password) {
		SignInCheck check = new SignInCheck(this.host, user, password);
		new Thread(check, toString()).start();
		check.loop.enter();
		return check.mask;
	}

	public final String toString() {
		return "secure sign-in at " + host;
	}
}
