package wmt.common.framework;

import unnamed.Checks;
import unnamed.Strings;

public final class TerminalServicesEventType
{

    /**
     * Null text is rejected.
     */
    private TerminalServicesEventType(String s)
    {
        Checks.requireNonNull(s);
        text = s;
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
    private final String text;

}
