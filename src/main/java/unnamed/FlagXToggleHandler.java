package unnamed;

import wmt.common.app.AppPrefs;

/**
 * Debug menu check box: flips the stored X flag (capture of fake objects).
 */
final class FlagXToggleHandler implements Handler3 {
    FlagXToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AppPrefs.setFlagX(!AppPrefs.isFlagX());
    }
}
