/*
 * Chooses a label provider for a StateInfo: a TypeLabelProvider built from the level when the info
 * is enabled, and a DisplayTextFormatter otherwise. Each provider is created on first need and
 * then reused, so later infos with a different level or content get the first instance.
 */
package unnamed;

public final class ProviderResolver
{
    public ProviderResolver()
    {
    }

    public final LabelProvider providerFor(StateInfo info)
    {
        if(info.isEnabled())
        {
            if(specialProvider == null)
                specialProvider = new TypeLabelProvider(info.getLevel());
            return specialProvider;
        }
        if(standardProvider == null)
            standardProvider = new DisplayTextFormatter(info);
        return standardProvider;
    }

    private TypeLabelProvider specialProvider;
    private DisplayTextFormatter standardProvider;
}
