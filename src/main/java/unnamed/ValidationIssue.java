package unnamed;

import wmt.common.framework.AlarmSeverity;

/**
 * One problem found when a row is checked: its message and how severe it is.
 */
public final class ValidationIssue {
    private final String message;
    private final AlarmSeverity severity;

    public ValidationIssue(String message, AlarmSeverity severity) {
        this.message = message;
        this.severity = severity;
    }

    public final String getMessage() {
        return message;
    }

    public final AlarmSeverity getSeverity() {
        return severity;
    }

    public final String toString() {
        return message;
    }
}
