package unnamed;

import wmt.common.app.AppPrefs;

/**
 * Debug menu check box: flips whether user input is restricted (the publishing state).
 */
final class RestrictInputToggleHandler implements Handler3 {

    RestrictInputToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AppPrefs.setPublisherState(!AppPrefs.isPublishing());
    }
}
