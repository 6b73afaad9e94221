package unnamed;

import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.Level2;

/**
 * One finding of a validation: its text and how grave it is, given either as a message level or
 * as an alarm severity.
 */
public final class ValidationMessage {
    private final Level2 level;
    private final AlarmSeverity severity;
    private final String description;

    public ValidationMessage(Level2 level, String description) {
        this.level = level;
        this.severity = null;
        this.description = description;
    }

    public ValidationMessage(String description, AlarmSeverity severity) {
        this.level = null;
        this.severity = severity;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String toString() {
        return description;
    }
}
