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

    public void setPrimary(LogicalComponent2 primaryComponent);

    /**
     * Pairs the secondary component; a pairing that cannot be made throws with its report (the
     * arrangement then clears the entry's protection).
     */
    public void setSecondary(LocationDescriptor location, LogicalComponent2 secondaryComponent) throws ValueException;

    public boolean isPrimaryAvailable();

    public boolean isSecondaryAvailable();

    public String getPrimaryID();

    public String getSecondaryID();

    /**
     * The part of this component at the given location and of the given type, or null.
     */
    public LogicalComponent2 getMatchingSubComponent(String locationName, DeviceType type);
}
