package unnamed;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

/**
 * Debug menu check box: flips the stored flag that shows the online summary.
 */
final class OnlineSummaryToggleHandler implements Handler3 {

    OnlineSummaryToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AppPrefs.setFlagM(!AppPrefs.isOn(PreferenceKey.showOnlineSummary));
    }
}
