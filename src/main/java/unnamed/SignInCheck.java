package unnamed;

import java.awt.SecondaryLoop;
import java.awt.Toolkit;
import java.io.IOException;

import wmt.common.app.UserAccount;

/**
 * One check of the secure sign-in (SecureConnector.check), run on a thread of its own: the
 * terminal's replies reach their waiting reader through the event thread, which the caller (a
 * sign-in prompt) holds, so the caller waits in the loop, which goes on dispatching events.
 */
final class SignInCheck implements Runnable {
	/** The loop that the caller waits in until the check ends. */
	final SecondaryLoop loop = Toolkit.getDefaultToolkit().getSystemEventQueue().createSecondaryLoop();
	private final String host;
	private final String user;
	private final char[] password;
	/** The access mask that the check answered, 0 for none. */
	volatile int mask;

	SignInCheck(String host, String user, char[] password) {
		this.host = host;
		this.user = user;
		this.password = password;
	}

	public final void run() {
		UserAccount signIn = new UserAccount();
		signIn.setName(this.user);
		try {
			this.mask = VersionDownloader.check(this.host, signIn, this.password);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			this.loop.exit();
		}
	}
}
