/*
 * Operation that reports whether a protection state is at warning or trace level. It first checks
 * the child protection info of the scope's framework and returns true if that info has a selection
 * at one of those levels. Otherwise it returns the same test applied to the selection of the main
 * protection info.
 */
package unnamed;

import portal.publishers.Operation2;
import wmt.common.framework.MessageLevel;

final class TerminalStateOperation implements Operation2 {
    private SlotProtectionManager stateSource;
    private Scope context;

    TerminalStateOperation(SlotProtectionManager alarmChecker, Scope terminalLocator) {
        this.stateSource = alarmChecker;
        this.context = terminalLocator;
    }

    private static Boolean isTerminal(MessageLevel level) {
        // Only warning and trace count; every other level, null included, gives false.
        return DisplayFlags.box(level == MessageLevel.warning || level == MessageLevel.trace);
    }

    public final Object operate() {
        ProtectionInfo error;
        if ((error = this.stateSource.getProtectionInfoByChild2(this.context.getFramework())).hasSelection()
                && isTerminal(error.getSelection())) {
            return DisplayFlags.box(true);
        } else {
            ProtectionInfo info;
            MessageLevel level;
            // No hasSelection check is made here, so getSelection's result is tested as it is.
            return isTerminal(level = (info = this.stateSource.getProtectionInfo2(this.context
                    .getFramework())).getSelection());
        }
    }
}
