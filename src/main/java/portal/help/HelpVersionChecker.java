package portal.help;

import javax.swing.JFrame;

/**
 * Functional interface for checking the version of installed help files.
 * 
 */
public interface HelpVersionChecker {
	/**
	 * Called before every topic is shown; the name implies the warning appears at most once per
	 * implementation.
	 */
	public void warnOnceIfWrongHelpInstalled(JFrame mainFrame);
}
