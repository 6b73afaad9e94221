package unnamed;

/**
 * An event known by its name ("Success", "SuccessWithWarning", "Failure"), with the messages
 * that came with it.
 */
public final class NamedEvent {
    public static final String SUCCESS = "Success";
    public static final String EVENT_NAME = SUCCESS;

    private final Object source;
    private final String name;
    private final String[] messages;

    public NamedEvent(Object source, String name) {
        this(source, name, new String[0]);
    }

    public NamedEvent(Object source, String name, String[] messages) {
        this.source = source;
        this.name = name;
        this.messages = messages;
    }

    public final Object getSource() {
        return source;
    }

    public final String getName() {
        return name;
    }

    public final String[] getMessages() {
        return messages;
    }
}
