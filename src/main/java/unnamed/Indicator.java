package unnamed;

/**
 * What the status bar shows for the account of the session.
 */
public interface Indicator {
}
