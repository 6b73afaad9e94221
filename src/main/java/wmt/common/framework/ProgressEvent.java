package wmt.common.framework;

import java.util.Arrays;
import java.util.EventObject;

/**
 * Template for the fields contained in a progress event. These are the fields that have no model
 * interface.
 */
public final class ProgressEvent
        extends EventObject
        implements Cloneable {
    /**
     * Constructs a progress event.
     *
     * @param source indicates the progress model that is issuing the event
     */
    public ProgressEvent(Object source) {
        super(source);
        // A new event starts with no work, no details and type 0.
        totalToComplete = 0;
        completed = 0;
        details = null;
    }

    /**
     * Returns the progress type indicator.
     */
    public final int getType() {
        return type;
    }

    /**
     * Sets the progress type indicator.
     *
     * @param type an integer indicating the type of progress represented by this event
     */
    public final void setType(int type) {
        this.type = type;
    }

    /**
     * Gets the total units of work to be completed.
     */
    public final int getTotalToComplete() {
        return totalToComplete;
    }

    /**
     * Sets the total units of work to be completed.
     *
     * @param totalToComplete an integer indicating how much work must be completed to finish the progress
     *                        task
     */
    public final void setTotalToComplete(int totalToComplete) {
        this.totalToComplete = totalToComplete;
    }

    /**
     * Gets the units of work completed.
     */
    public final int getCompleted() {
        return completed;
    }

    /**
     * Sets the units of work completed.
     */
    public final void setCompleted(int completed) {
        this.completed = completed;
    }

    /**
     * Returns whether the type indicates the end of a progress event sequence.
     */
    public final boolean isFinished() {
        // Types 2 to 5 are terminal; the assertion allows only 0 and 1 as the other types.
        boolean isFinished = isFirstKind() || isSecondKind();
        assert isFinished || type == 0 || type == 1;
        return isFinished;
    }

    /**
     * Checks if the progress series is in the first end state.
     */
    public final boolean isFirstKind() {
        // Types 2 and 3 mean the first end state.
        if (type == 2 || type == 3) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks if the progress series is in the second end state.
     */
    public final boolean isSecondKind() {
        // Types 4 and 5 mean the second end state.
        if (type == 5 || type == 4) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks whether this progress event has detail lines.
     */
    public final boolean hasDetails() {
        // An empty array counts as no details, the same as null.
        if (details != null && details.length > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the detailed description displayed for the progress event.
     *
     * @param lines a sequence of detail lines
     */
    public final void setDetails(String lines[]) {
        // Keeps the caller's array as given, so later changes to it show through.
        details = lines;
    }

    /**
     * Gets a list of details that describe the progress in a line by line format.
     */
    public final String[] getDetails() {
        return details;
    }

    /**
     * Returns a clone instance of this progress event.
     */
    public final Object clone() {
        // The details array is copied, so the clone and the original can change it independently.
        ProgressEvent event = new ProgressEvent(getSource());
        event.completed = completed;
        event.type = type;
        event.totalToComplete = totalToComplete;
        if (details != null) {
            event.details = new String[details.length];
            System.arraycopy(details, 0, event.details, 0, details.length);
        }
        return event;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressEvent)) {
            return false;
        }
        ProgressEvent other = (ProgressEvent) obj;
        // Sources are compared by identity.
        if (getSource() != other.getSource()) {
            return false;
        }
        if (completed != other.completed) {
            return false;
        }
        if (type != other.type) {
            return false;
        }
        if (totalToComplete != other.totalToComplete) {
            return false;
        }
        if (!Arrays.equals(details, other.details)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Uses only the int fields, which are all covered by equals. Example: type 1, total 10,
        // completed 5 gives (1*29+10)*29+5 = 1136.
        int result = type;
        result = result * 29 + totalToComplete;
        result = result * 29 + completed;
        return result;
    }

    /**
     * Details are left out of the text.
     */
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(" [completed=");
        sb.append(completed);
        sb.append(" totalToComplete=");
        sb.append(totalToComplete);
        sb.append(" type=");
        sb.append(type);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Total units of work to be completed in this task.
     */
    private int totalToComplete;
    /**
     * Units of work completed.
     */
    private int completed;
    private int type;
    /**
     * Descriptions of the progress, one line per element.
     */
    private String[] details;
}
