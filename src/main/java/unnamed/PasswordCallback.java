package unnamed;

/**
 * Checks a user name and password pair and can be reset.
 */
public interface PasswordCallback {
    void reset();
    
    boolean matches(String user, char[] password);
}
