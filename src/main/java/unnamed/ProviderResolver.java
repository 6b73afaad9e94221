package unnamed;

public final class ProviderResolver
{
    public ProviderResolver()
    {
    }

    /**
     * Each provider is built from the first StateInfo that needs it and then reused, so later
     * level or info changes are ignored.
     */
    public final LabelProvider providerFor(StateInfo stateinfo)
    {
        if(stateinfo.isEnabled())
        {
            if(specialProvider == null)
                specialProvider = new TypeLabelProvider(stateinfo.getLevel());
            return specialProvider;
        }
        if(standardProvider == null)
            standardProvider = new DisplayTextFormatter(stateinfo);
        return standardProvider;
    }

    private TypeLabelProvider specialProvider;
    private DisplayTextFormatter standardProvider;
}
