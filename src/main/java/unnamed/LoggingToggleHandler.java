package unnamed;

import wmt.common.app.AppPrefs;

/**
 * Debug menu check box: flips the stored logging flag.
 */
final class LoggingToggleHandler implements Handler3 {
    LoggingToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        // isLoggingEnabled reads the flag that setFlagW writes.
        AppPrefs.setFlagW(!AppPrefs.isLoggingEnabled());
    }
}
