package wmt.common.framework;

/**
 * Allows querying of the state of a set of components.
 */
public interface ComponentState {
    /**
     * Refreshes the state of the components.
     */
    void refresh();

    /**
     * Returns the descriptors of the components in the set.
     */
    LocationDescriptor[] getDescriptors();

    boolean isAvailable();

    boolean isChecking();
}
