package unnamed;

import wmt.common.app.AppPrefs;

/**
 * Debug menu check box: flips the flag that disables the multi-user warning.
 */
final class MultiUserWarningToggleHandler implements Handler3 {

    MultiUserWarningToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AppPrefs.setPublishingFlag(!AppPrefs.isPublishingFlag());
    }
}
