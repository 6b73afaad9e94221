package portal.config.ethernet.erps;

import portal.publishers.Checkable;
import portal.publishers.ColumnDecorator;
import portal.publishers.ValueCell;

import unnamed.FkResolver2;
import unnamed.Scope;

/**
 * Resolves to the status cell of the path column's field in the scope moved to the selected
 * instance.
 */
final class StatusPublisherFactory implements FkResolver2
{
    private final Checkable path;

    StatusPublisherFactory(Checkable path, Scope scope, ValueCell instance)
    {
        this.path = path;
    }

    public final Object resolve(Scope scope)
    {
        return scope.scalarAll(ColumnDecorator.fieldOf(path));
    }
}
