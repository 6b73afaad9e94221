/*
 * Builds, for one scope, a publisher that combines a scoped value for each host context. The
 * constructor looks up a component registry and a slot-protection manager for the scope and keeps
 * the scope's context id. buildPublisher collects host context ids from these, derives one scope
 * per id, and wraps a BooleanListOperation over that list. getParts exposes the registry and
 * manager as the bundle's state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final
class PublisherBundle
{

// Instance private data members ______________________________________________

    private final ComponentRegistry header;
    private final SlotProtectionManager body;
    private final wmt.common.framework.ContextId contextId;
    private final Scope source;

// Instance public methods _____________________________________________________

    public
    PublisherBundle
    ( Scope contextSource
    )
    {
        source = contextSource;
        header = ComponentRegistry.forScope( contextSource);
        body = SlotProtectionManager.getInstance( contextSource);
        contextId = contextSource.getScope().getAd();
    }

    public final portal.publishers.Stateful[] getParts()
    {
        return new portal.publishers.Stateful[]{ header, body};
    }

    public final portal.publishers.ValueCell buildPublisher()
    {
        // Hosts are collected again on each call, so the result reflects the registry and manager
        // as they are at call time.
        final List fkc = HostScanTask.collectHosts( contextId, header, body);

        return buildPublisher( source, fkc);
    }

// Instance private methods ____________________________________________________

    private
    portal.publishers.ValueCell buildPublisher
    ( Scope source, List selected)
    {
        List _scopes = new ArrayList();

        for( Iterator iter = selected.iterator(); iter.hasNext();)
        {
            final wmt.common.framework.ContextId cursorId = (wmt.common.framework.ContextId)iter.next();
            // Each host id replaces the framework of the original scope, and scalarLimit is
            // applied with the count definition and 1000.
            _scopes.add(
                    source.withFramework(cursorId).scalarLimit( syviza.definition.MibDefinitions.countDefinition, 1000));
        }

        List scopes = _scopes;

        return new portal.publishers.PublisherWrapper( new BooleanListOperation( this, scopes));
    }

}
