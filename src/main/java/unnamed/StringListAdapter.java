package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Binds a string value to the primary text cell of a resolver.
 */
final class StringListAdapter implements EditableValueResolver
{
    /**
     * @see EditableValueResolver#getDependencies(ConditionResolver)
     */
    public final Collection getDependencies(ConditionResolver table)
    {
        ArrayList dependencies = new ArrayList();
        {
            // The only dependency is the primary text cell, so only its changes re-resolve this
            // value.
            dependencies.add(table.getPrimaryTextCell());
        }
        return dependencies;
    }

    /**
     * @see EditableValueResolver#getDefaultValue()
     */
    public final Object getDefaultValue()
    {
        return null;
    }

    /**
     * @see EditableValueResolver#store(Object,
     *      ConditionResolver, Object, Object)
     */
    public final void store(Object base, ConditionResolver table,
        Object newValue, Object eventSource)
    {
        // The new value must be a String, or the cast throws.
        String eventName = (String)newValue;

        table.getPrimaryTextCell().setValue(eventName);
    }

    /**
     * @see EditableValueResolver#resolve(Object,
     *      ConditionResolver)
     */
    public final Object resolve(Object base, ConditionResolver resolver)
    {
        // The cast throws if the cell holds a value that is not a String.
        return (String)resolver.getPrimaryTextCell().getValue();
    }
}
