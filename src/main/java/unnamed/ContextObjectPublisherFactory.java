/*
 * Creates the context-object scalar publisher for a context id, building it in a scope switched to
 * that id and returning what publishContext.getValidated gives for that key.
 */
package unnamed;

final class ContextObjectPublisherFactory implements ScopedPublisherFactory
{
    @Override
    public final portal.publishers.ValueCell create(final Scope scope, final wmt.common.framework.ContextId key, final portal.publishers.PublishContext publishContext) {
        final Scope framework = scope.withFramework(key);
        return (portal.publishers.ValueCell)publishContext.getValidated(key, framework.scalarAll(syviza.definition.MibDefinitions.contextObject));
    }
}
