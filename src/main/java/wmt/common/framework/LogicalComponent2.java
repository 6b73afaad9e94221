package wmt.common.framework;

import unnamed.ModelSource;

/**
 * A component which carries its own logical name, but may have underlying real parts.
 */

public interface LogicalComponent2
    extends ModelSource, Comparable,
            Locatable,
            NamedModel,
            AvailabilityComponent,
            ManagedComponent2
{
    /**
     * Set by the component that owns this one as a part.
     */
    public void setParent(LogicalComponent2 parent);

    /**
     * Set the listener to be told of model changes in this component and its parts.
     */
    public void setOwnedModelChangeListener(ModelChangeListener listener);

    /**
     * Reset all that is calculated at init time, including the models to which this
     * component points.
     */
    public void resetServices();

    /**
     * Whether the given context belongs to this component or to one of its parts.
     */
    public abstract boolean containsContext(ContextId context);
}
