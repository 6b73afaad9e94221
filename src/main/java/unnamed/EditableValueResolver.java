package unnamed;

import java.util.Collection;

/**
 * Resolves a value from the cells of a resolver, and stores an edited value back into them.
 */
interface EditableValueResolver {

    /**
     * @return the cells the value depends on
     */
    Collection getDependencies(ConditionResolver resolver);

    Object getDefaultValue();

    void store(Object base, ConditionResolver resolver, Object newValue, Object eventSource);

    Object resolve(Object base, ConditionResolver resolver);
}
