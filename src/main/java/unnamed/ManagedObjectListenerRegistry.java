package unnamed;

/**
 * Something to which change listeners for a managed object can be added.
 *
 */
public interface ManagedObjectListenerRegistry {
    /**
     * Registers a change listener.
     */
    void addManagedObjectChangeListener(ValueChangeListener2 listener);
}
