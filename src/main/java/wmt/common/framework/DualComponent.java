package wmt.common.framework;

/**
 * A logical component that may be protected: a primary component and, when protected, a secondary
 * one.
 */
public interface DualComponent
    extends LogicalComponent2
{
    public LogicalComponent2 getPrimaryComponent();

    public LogicalComponent2 getSecondaryComponent();

    public boolean isProtected();

    /**
     * The part of this component at the given location and of the given type, or null.
     */
    public LogicalComponent2 getMatchingSubComponent(String locationName, DeviceType type);
}
