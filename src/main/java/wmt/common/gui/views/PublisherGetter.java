/*
 * Resolver that resolves the wrapped resolver in the given scope and returns the second element of
 * the Pair it yields, cast to ValueCell.
 */
package wmt.common.gui.views;

import portal.publishers.ValueCell;

import unnamed.Pair;
import unnamed.Scope;
import unnamed.FkResolver2;

/**
 * gets the publisher header value
 */
final class PublisherGetter implements FkResolver2
{
    private FkResolver2 delegate;

    PublisherGetter(LinkPluginConfigView2 view, FkResolver2 resolver)
    {
        delegate = resolver;
    }

    public Object resolve(final Scope parent)
    {
        return (ValueCell) ((Pair) delegate.resolve(parent))._y;
    }
}
