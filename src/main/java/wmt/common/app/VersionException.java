package wmt.common.app;

/**
 * Thrown when the terminal's version information cannot be used to choose a software version.
 */
public final class VersionException extends Exception {

    public VersionException(String message) {
        super(message);
    }
}
