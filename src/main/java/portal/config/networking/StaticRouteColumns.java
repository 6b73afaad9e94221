package portal.config.networking;

import syviza.definition.ObjectDef;

import unnamed.ObjectDefinitions;

/**
 * The columns of the static routes that the row check reads.
 */
final class StaticRouteColumns
{
    /** Where the route comes from, one of RouteOrigin; only static routes can be edited. */
    static final ObjectDef ORIGIN = ObjectDefinitions.getInstance().getObject("ROUTE_ORIGIN");

    private StaticRouteColumns()
    {
    }
}
