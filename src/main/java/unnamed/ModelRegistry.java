/*
 * Keeps an ordered list of named models and, beside it, the entries that tie each model to its
 * identifier and logical component. register adds a pair only when neither the model nor an equal
 * entry is already present, so both lists grow together. registerAll copies another registry's
 * entries through register, and find returns the model of the first entry whose identifier equals
 * the one given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedModel;

public final class ModelRegistry
{
    private final List models = new ArrayList();
    private final List entries = new ArrayList();
    
    public ModelRegistry()
    {
    }
    
    public final void register(ModelIdentifier modelIdentifier, LogicalComponent2 logicalComponent, NamedModel model)
    {
        // Prints the identifier of a call with a null model before Checks.requireNonNull runs.
        if (model == null) {
            System.out.println("modelIdentifier =" + modelIdentifier);
        }
        
        Checks.requireNonNull(modelIdentifier, model);
        ModelEntry entry = new ModelEntry(this, modelIdentifier, logicalComponent, model);
        // A duplicate model or an equal entry is ignored silently, which keeps models and entries
        // the same length.
        if (!models.contains(model) && !entries.contains(entry))
        {
            models.add(model);
            entries.add(entry);
        }
    }
    
    public final void registerAll(ModelRegistry registry)
    {
        if (registry == null) {
            throw new NullPointerException();
        }
        
        for (int i = 0; i < registry.entries.size(); i++)
        {
            ModelEntry entry = (ModelEntry) registry.entries.get(i);
            register(entry.getIdentifier(), entry.getComponent(), entry.getModel());
        }
    }
    
    public final NamedModel find(ModelIdentifier modelIdentifier)
    {
        if (modelIdentifier == null) {
            throw new NullPointerException();
        }
        
        NamedModel namedModel = null;
        for (int i = 0; i < entries.size(); i++)
        {
            ModelEntry entry = (ModelEntry) entries.get(i);
            if (entry.getIdentifier().equals(modelIdentifier))
            {
                namedModel = entry.getModel();
                // break keeps the first match in registration order.
                break;
            }
        }
        // Returns null when no entry matches.
        return namedModel;
    }
    
    public final NamedModel[] toArray()
    {
        return (NamedModel[]) models.toArray(new NamedModel[models.size()]);
    }
    
    public final boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ModelRegistry)) {
            return false;
        }
        
        ModelRegistry other = (ModelRegistry) object;
        // Equality and hashCode use only the ordered model list, not the entries.
        if (!models.equals(other.models)) {
            return false;
        }
        return true;
    }
    
    public final int hashCode()
    {
        return models.hashCode();
    }
    
    public final String toString()
    {
        return entries.toString();
    }
}
