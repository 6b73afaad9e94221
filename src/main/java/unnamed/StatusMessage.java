package unnamed;

import portal.publishers.MessageProvider;
import wmt.common.framework.AlarmSeverity;

/**
 * A status text shown for a row, with the severity it is shown at.
 */
public final class StatusMessage implements MessageProvider {
    private final String message;
    private final AlarmSeverity severity;

    public StatusMessage(String message, AlarmSeverity severity) {
        this.message = message;
        this.severity = severity;
    }

    public final Object getMessage() {
        return message;
    }

    public final AlarmSeverity getSeverity() {
        return severity;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof StatusMessage)) {
            return false;
        }
        StatusMessage that = (StatusMessage) other;
        return message.equals(that.message) && severity == that.severity;
    }

    public final int hashCode() {
        return message.hashCode();
    }

    public final String toString() {
        return message;
    }
}
