package unnamed;

/**
 * Callback set for a component that can be reset, enabled, shown and refreshed.
 */
public interface Refreshable3
{
    void reset();
    
    void setEnabledState(final boolean p0);
    
    void setVisibleState(final boolean p0);
    
    void refresh();
    
    /**
     * Called once the view of this component is detached (ItemManager's refresh of every item):
     * the component loads again, if it is shown.
     */
    default void release() {
        refresh();
    }
}
