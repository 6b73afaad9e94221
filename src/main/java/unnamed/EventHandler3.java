package unnamed;

/**
 * Handles lifecycle messages.
 * 
 */
public interface EventHandler3 {
    /**
     * Handle the given message.
     * 
     * @param msg
     *      the message to handle.
     */
    void handle(Lifecycle2 msg);
}
