package unnamed;

import portal.publishers.ValueCell;
import wmt.common.app.UserAccount;
import unnamed.ConnectionMap;

/**
 * Callback run when a password is validated during a security mode switch.
 */
final class AccessDeniedAction implements PasswordCallback
{
  /**
   * Cell that receives the security mode on reset.
   */
  private ValueCell completion;
  /**
   * Containing panel, with security status publisher.
   */
  private MainPanel context;


  /**
   * Create an authorization callback instance.
   * @param container - containing panel.
   * @param connection - cell that receives the security mode on reset.
   */
  AccessDeniedAction(final MainPanel container,
                     final ValueCell connection) {
    context = container;
    completion = connection;
  } // AccessDeniedAction


  /**
   * Check credentials.
   *
   * @param username - entered user name.
   * @param password - entered password.
   * @return true if credentials are valid, false otherwise.
   */
  public final boolean matches(final String username,
                               final char[] password) {
    // Stays zero if the connection or authentication throws, and that zero is what gets checked
    // below.
    int mask = 0;
    // Check password.
    try {
      // Authenticates against the connection map's current address.
      VersionDownloader remoteConnection = new VersionDownloader(wmt.common.framework.ConnectionManager.getInstance().getCurrentAddress(), null);
      mask = remoteConnection.authenticate(username, password);
    }
    catch (Exception e) {
      // Login failed
      e.printStackTrace();
    }

    // If the returned mask grants access, publish the secure state.
    UserAccount.create();
    // Only a mask with the required bits publishes the secure state; otherwise nothing is
    // published and false is returned.
    if (UserAccount.hasCryptoBits(mask)) {
      context.statusPublisher.setValue(DisplayFlags.box(true));
      return true;
    }
    return false;
  } // matches()

  /**
   * Restore security mode.
   */
  public final void reset() {
    // Always turns the security mode off, whatever the last check returned.
    completion.setValue(SecurityMode.OFF);
  } // reset()

} // AccessDeniedAction
