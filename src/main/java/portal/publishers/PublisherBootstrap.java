package portal.publishers;

import syviza.definition.Tables;

/**
 * Warms the column lookups of the definition tables once per run, on a background thread, so the
 * tables that panels build later find their columns ready. Later constructions do nothing.
 */
public final class PublisherBootstrap
{
    private static boolean started;

    public PublisherBootstrap()
    {
        synchronized (PublisherBootstrap.class)
        {
            if (started)
            {
                return;
            }
            started = true;
        }
        TableProxy.prefetch(Tables.class);
    }
}
