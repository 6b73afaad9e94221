package unnamed;

/**
 * Builds the publisher of one context within a scope, cached in the publish context under the
 * context's key.
 */
interface ScopedPublisherFactory
{
    portal.publishers.ValueCell create(Scope scope, wmt.common.framework.ContextId key, portal.publishers.PublishContext publishContext);
}
