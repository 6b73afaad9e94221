package unnamed;

import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedModel;

/**
 * One registration of a model registry: the model with the identifier and the component it was
 * registered under. Two entries are equal when all three are equal.
 */
final class ModelEntry
{
    private final ModelIdentifier identifier;
    private final LogicalComponent2 component;
    private final NamedModel model;

    ModelEntry(ModelRegistry registry, ModelIdentifier identifier, LogicalComponent2 component, NamedModel model)
    {
        this.identifier = identifier;
        this.component = component;
        this.model = model;
    }

    final ModelIdentifier getIdentifier()
    {
        return identifier;
    }

    final LogicalComponent2 getComponent()
    {
        return component;
    }

    final NamedModel getModel()
    {
        return model;
    }

    public final boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ModelEntry)) {
            return false;
        }
        ModelEntry other = (ModelEntry) object;
        return Checks.equalsNullSafe(identifier, other.identifier)
            && Checks.equalsNullSafe(component, other.component)
            && Checks.equalsNullSafe(model, other.model);
    }

    public final int hashCode()
    {
        return identifier.hashCode();
    }

    public final String toString()
    {
        return new StringBuffer().append(identifier).append(" = ").append(model).toString();
    }
}
