package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import wmt.common.app.AppPrefs;
import wmt.common.app.PreferenceKey;

/**
 * How a confirmation answers once the user has suppressed its question.
 */
public class ConfirmationRulesTest {

    @Test
    public void aSuppressedConfirmationIsConfirmedWithoutAsking() {
        String before = AppPrefs.getValue(PreferenceKey.hideWarningDialog);
        AppPrefs.setFlag(PreferenceKey.hideWarningDialog, true);
        try {
            assertTrue(GuiManager.confirmWithOptOut("Go on?", null));
        } finally {
            if (before == null) {
                AppPrefs.getNode().remove(PreferenceKey.hideWarningDialog.toString());
            } else {
                AppPrefs.setValue(PreferenceKey.hideWarningDialog, before);
            }
        }
    }
}
