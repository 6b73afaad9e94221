/*
 * Builds publishers for routing data. createSource builds the route table from the cached root
 * scope, combines two per-route flag views into one cell, and feeds it with both scopes into a
 * PortConfigCollector; the collector is wrapped in a LazyPublisher and exposed as a table with the
 * five flag columns. createPairPublisher pairs the primary and secondary IP address scalars into a
 * single IpAddressPair cell.
 */
package unnamed;

import portal.config.networking.RoutingProviders;
import portal.publishers.BoundListView;
import portal.publishers.Checkable;
import portal.publishers.LazyPublisher;
import portal.publishers.ListTableModel;
import portal.publishers.NamedColumn;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.AttributeIds;

public final class PublisherFactory8
{
    public static Table createSource(final Scope scope)
    {
	// Routes are built from the root scope's cached form, while the registry and collector below
	// also receive the caller's original scope.
	final Scope cachedScope =
	    scope.root()
	    .cached();
	final Table ecsTable =
	    RoutingProviders.buildRoutes(cachedScope);

	// Two views over the same route table, one for each per-route flag attribute.
	final BoundListView primaryFlags =
	    new BoundListView(
		    ecsTable,
		    AttributeIds.routePrimaryFlag);
	final BoundListView secondaryFlags =
	    new BoundListView(
		    ecsTable,
		    AttributeIds.routeSecondaryFlag);
	// The two flag views are merged by zipAnd into the single cell that the collector receives.
	final ValueCell bothFlags =
	    PublisherOps.zipAnd(
		                primaryFlags,
		                secondaryFlags);

	final ComponentRegistry registry = ComponentRegistry.forScope(scope);
	final PortConfigCollector collector =
	    new PortConfigCollector(
		                    registry,
		                    bothFlags,
		                    cachedScope,
		                    scope);
	// The collector is wrapped in a LazyPublisher rather than handed to the table directly.
	final LazyPublisher lazy =
	    new LazyPublisher(
		              collector);

	// The column order here, flagA to flagE, is the order of the table's columns.
	return new ListTableModel(
		                  new Checkable[] {
		                              PublisherFactory8.flagA,
		                              PublisherFactory8.flagB, PublisherFactory8.flagC,
		                              PublisherFactory8.flagD,
		                              PublisherFactory8.flagE, },
		                  lazy);
    }

    public static ValueCell createPairPublisher(final Scope scope)
    {
	return IpAddressPair
	    .create(scope.scalarNoFilter(AttributeIds.primaryIpAddress),
		    scope.scalarNoFilter(AttributeIds.secondaryIpAddress));
    }

    public static Checkable flagA =
	new NamedColumn(
	                false);
    public static Checkable flagB =
	new NamedColumn(
	                false);
    public static Checkable flagC =
	new NamedColumn(
	                false);
    public static final Checkable flagD =
	new NamedColumn(
	                false);
    public static final Checkable flagE =
	new NamedColumn(
	                false);
    protected static final Object lock = new Object();
}
