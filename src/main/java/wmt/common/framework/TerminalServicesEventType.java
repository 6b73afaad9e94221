package wmt.common.framework;

import unnamed.Checks;
import unnamed.Strings;

public final class TerminalServicesEventType
{

    /**
     * Null text is rejected.
     */
    private TerminalServicesEventType(String name)
    {
        Checks.requireNonNull(name);
        text = name;
    }

    public final String toString()
    {
        return new StringBuffer().append("TerminalServicesEventType[").append(text).append("]").toString();
    }

    /**
     * An unnamed instance is built before the named constants; nothing refers to it.
     */
    static
    {
        // Created without keeping a reference.
        new TerminalServicesEventType("Generic change.");
    }

    public static final TerminalServicesEventType MODEL_WRITE_STATUS = new TerminalServicesEventType("Model write status.");
    public static final TerminalServicesEventType TYPE_B = new TerminalServicesEventType(Strings.TERMINAL_SERVICES_EVENT_TYPE_B.format(new String[0]));
    public static final TerminalServicesEventType TYPE_C = new TerminalServicesEventType(Strings.TERMINAL_SERVICES_EVENT_TYPE_C.format(new String[0]));
    /** Whether the terminal services are available; the payload is a Boolean. */
    public static final TerminalServicesEventType SERVICES_AVAILABILITY = new TerminalServicesEventType("Services availability.");
    /** The name listeners read the availability event under. */
    public static final TerminalServicesEventType SERVICE_AVAILABLE = SERVICES_AVAILABILITY;
    /** A flag of the model changed; the payload is a Boolean. */
    public static final TerminalServicesEventType FLAG_CHANGED = new TerminalServicesEventType("Flag changed.");
    /** Loading progress in percent; the payload is an Integer. */
    public static final TerminalServicesEventType PROGRESS = new TerminalServicesEventType("Progress.");
    /** The progress event as a listener passes it on unchanged. */
    public static final TerminalServicesEventType FORWARDED = PROGRESS;
    private final String text;

}
