/*
 * Decides whether a unit accepts a given transmission rate, using two configuration providers that
 * it registers as service dependencies. The filter provider's config must report the unit as
 * available. The flag provider's config then supplies a byte array, and each byte is decoded to a
 * TransmissionRate and compared with the requested rate.
 */
package unnamed;

import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.framework.TransmissionRate;

public final class ByteFlagChecker extends ServiceBase
{
    private final ProviderWithFallback flagProvider;
    private final ProviderWithFallback filterProvider;

    public ByteFlagChecker( final NamedHandler owner, final ProviderWithFallback flags, final ProviderWithFallback filter )
    {
        super(owner);
        flagProvider = flags;
        filterProvider = filter;
        // Registering both providers ties this service to them, so their configs can be read in
        // accepts.
        addServiceDependencies(flagProvider);
        addServiceDependencies( filterProvider );
    }

    public final boolean accepts( final ElementType unitName, final TransmissionRate res )
    {
        try
        {
            final LinkAggregationMode config = (LinkAggregationMode)filterProvider.getConfig();
            if ( config.isAvailable(unitName) )
            {
                final byte r[] = ((ByteArrayKey)flagProvider.getConfig()).getBytes();
                // An empty byte array finds no match and gives false.
                for ( int i = 0; i < r.length; i++ )
                {
                    final TransmissionRate am = (TransmissionRate)TransmissionRate.TRIBUTARY_TYPE.lookupOrThrow(r[i]);
                    // Compares by reference. A decoded byte matches only when the lookup returns
                    // the very instance passed in.
                    if ( am == res )
                    {
                        return true;
                    }
                }

                return false;
            }
        }
        catch ( final UnsupportedMibEncodingException e )
        {
            return false;
        }
        return false;
    }
}
