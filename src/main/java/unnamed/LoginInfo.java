package unnamed;

/**
 * The login state of the session that the status bar reports.
 */
public interface LoginInfo {

    /**
     * @return true once a user account has logged in
     */
    boolean isAuthenticated();
}
