package unnamed;

/**
 * Passes publishers' model requests back to the owning controller.
 */
public class ListenerForwarder {


    final ModelController owner;

    /**
     * Stores the models a publisher needs and notifies the controller.
     *
     * @param publisher publisher that sent the list
     * @param modelIdentifierArray models requested by the publisher
     */

    public void deliver(Publisher publisher, ModelIdentifier[] modelIdentifierArray) {
        Checks.requireNonNull(publisher);
        Checks.requireNonNullElements(modelIdentifierArray, false);
        // A second delivery from the same publisher replaces its earlier list. Event 7 is then
        // raised.
        owner.pendingUpdates.put(publisher, modelIdentifierArray);
        owner.handleEvent(7);
    }

    private ListenerForwarder(ModelController controller, byte ignored) {
       owner = controller;
    }

    ListenerForwarder(ModelController controller) {
        this(controller, (byte)0);
    }
}
