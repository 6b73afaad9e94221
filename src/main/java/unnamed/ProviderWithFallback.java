package unnamed;

import portal.publishers.ValueCell;
import wmt.common.framework.AvailabilityComponent;
import wmt.common.framework.NamedHandler;

/**
 * When we have a provider that we want to use when it's present, but still want to fall back to a constant if the provider
 * hasn't come in yet.
 */
public final class ProviderWithFallback extends ModelPollingService {

    private final ValueCell provider;
    private final Object fallback;
    
    public ProviderWithFallback(NamedHandler namedHandler, AvailabilityComponent source, ValueCell provider, Object fallback){
        super(namedHandler, source);
        this.provider = provider;
        this.fallback = fallback;
        addModels(provider);
    }
    
    public final Object getConfig() {
        // Falls back until the provider has settled, even if it already holds an interim value.
        return provider.isSettled() ? provider.getValue() : fallback;
    }
}
