package unnamed;

/**
 * Told of the events of a model session.
 */
public interface EventHandler {
    void handle(NamedEvent event);
}
