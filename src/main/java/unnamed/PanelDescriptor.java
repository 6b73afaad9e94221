/*
 * Declares the model types a panel needs and builds the panel from a registry.
 */
package unnamed;

public abstract interface PanelDescriptor {
    public abstract ModelIdentifier[] getRequiredTypes();

    public abstract ViewComponent createPanel(ModelRegistry modelRegistry);
}
