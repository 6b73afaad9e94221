package unnamed;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

/**
 * Debug menu check box: flips the stored flag that shows all statistics.
 */
final class ShowAllStatsToggleHandler implements Handler3 {

    ShowAllStatsToggleHandler(MenuBarManager owner) {
    }

    public final void handle(Object subject) {
        AppPrefs.setFlagL(!AppPrefs.isOn(PreferenceKey.showAllStats));
    }
}
