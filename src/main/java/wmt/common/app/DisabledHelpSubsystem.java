/*
 * Help subsystem for when no help set is available. doesHelpSetExist always returns false, and
 * showWarningMessage shows an information dialog saying help is not installed. The other entry
 * points are not expected to be called: with assertions enabled for HelpManager they throw
 * AssertionError, otherwise they do nothing and topic lookups return false.
 */
package wmt.common.app;

import javax.swing.JOptionPane;

import unnamed.MainFrame;
import unnamed.Strings;

import wmt.common.framework.EventOID;

final class DisabledHelpSubsystem implements HelpSubsystem {
    /**
     * Computed once at class initialization; every guarded method tests this flag rather than
     * using an assert statement of its own.
     */
    private static final boolean assertionsOff;

    static {
        // the assertion status follows HelpManager
        assertionsOff = !HelpManager.class.desiredAssertionStatus();
    }

    /**
     * Built once at class load from the product name, which appears three times, and the localized
     * help-not-installed text parts.
     */
    private static final String MESSAGE_HELP_NOT_INSTALLED = new StringBuffer().append(
            BrandingConfig.getProductName()).append(Strings.HELP_NOT_INSTALLED_TEXT.format(new String[0])).append(
            Strings.HELP_NOT_INSTALLED_DETAILS.format(new String[0])).append(BrandingConfig.getProductName()).append(
            Strings.HELP_NOT_INSTALLED_MANUAL.format(new String[0])).append(" ").append(BrandingConfig.getProductName())
            .append(Strings.HELP_NOT_INSTALLED_NOTE.format(new String[0])).toString();

    public final void showEventOID(EventOID triggerId) {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
    }

    public final boolean doesTopicIdExist(EventOID triggerId) {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
        return false;
    }

    public final boolean doesTopicIdExist(EventOID triggerId, boolean b) {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
        return false;
    }

    public final void showEventOID(boolean idu, EventOID triggerId) {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
    }

    public final void showPortalManual() {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
    }

    public final void showEclipseManual() {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
    }

    public final void showManualTopic(String topic) {
        if (!assertionsOff) {
            throw new AssertionError("This shouldn't be called. I'm a DisabledHelpSubsystem.");
        }
    }

    /**
     * Only method with visible effect; the dialog is parented to the main frame and uses
     * HelpManager's title.
     */
    public final void showWarningMessage() {
        JOptionPane.showMessageDialog(MainFrame.getMainFrame(),
                MESSAGE_HELP_NOT_INSTALLED, HelpManager.HELP_NOT_INSTALLED_TITLE,
                JOptionPane.INFORMATION_MESSAGE);
    }

    public final boolean doesHelpSetExist() {
        return false;
    }
}
