package wmt.common.app;

/**
 * Thrown when the terminal's version information cannot be used to choose a software version: a
 * failure to connect, so an IOException. ConfigException (the terminal's software is not one this
 * program supports) is one kind of it, as VersionInfo.resolve and ObjectDefinitionsManager declare.
 */
public class VersionException extends java.io.IOException {

    VersionException() {
    }

    public VersionException(String message) {
        super(message);
    }
}
