package unnamed;

import java.util.EventObject;

/**
 * Represents a progress event, carrying a type, a progress value and an
 * optional task description.
 */
public final class ProgressEvent extends EventObject {

    /** The type of the event.
     */
    private int type; // tracked or last type

    /** The progress value of the event. */
    private int value; // tracked progress at the point this change happened.
    
    /** This string describes the current task that was responsible for a
     * change in status. */
    private String task = null;

    /** The constructor for detectable progress events.
     */
    public ProgressEvent(Object source, int type, int value) {
        // The source must be non-null; EventObject rejects a null source.
        super(source);
        this.type = type;
        this.value = value;
    }

    /** Note, no error checking is done on these additional parameters.
     */
    public ProgressEvent(Object source, int type, int value, String task) {
        this(source, type, value); // handle rest 
        // Task stays null when the three-argument constructor is used.
        this.task = task;
    }


    /** Returns the kind of progress report this is.
     */
    public final int getType() { return type; }

    /** Returns the value of the progress point for the current progress
     * drawing operation.
     */
    public final int getValue() { return value; }
    
    /** Returns a textual description of the task that was the originator
     * of this event. If no textual description was created for this
     * source then null is returned instead. */
    public final String getTask() { return task; }

    /** Writes a simplified string reputation for the event object.
     */
    public final String toString() {
        // Prints "task=null" when no task description was given.
        return "[ProgressEvent] type=" + type + " value=" + value
        + " task=" + task;
    }
}
