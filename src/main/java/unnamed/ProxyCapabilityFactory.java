/*
 * Builds the capability table for a scope once and caches it in the scope's registered columns,
 * keyed by this class. The built table stacks the scope's own capability columns over a basic
 * table of the same type, wraps the capability field with the scope's scalar for it, filters rows
 * with a has-flag filter and registers the resulting proxy.
 */
package unnamed;

import portal.publishers.TableColumns;

import syviza.definition.Tables;

final class ProxyCapabilityFactory implements PublisherFactory4 {

    private ProxyCapabilityFactory(final ReportPresenter rel, final byte marker) {
    }

    public final portal.publishers.Table create(final Scope col) {
        final Object[] componentrequestor = {ProxyCapabilityFactory.class};
        Tables.RacCapacityCapablity registered;
        // A table already registered for this requestor is returned as is, so repeated calls share
        // one instance.
        if ((registered = (Tables.RacCapacityCapablity)col.registeredColumns(Tables.RacCapacityCapablity.class, componentrequestor)) != null) {
            return registered;
        }
        final Tables.RacCapacityCapablity basicTable = (Tables.RacCapacityCapablity)portal.publishers.BasicTable.forClass(Tables.RacCapacityCapablity.class);
        final HasFlagFilter hasFlagFilter = new HasFlagFilter();
        final Tables.RacCapacityCapablity[] array = new Tables.RacCapacityCapablity[2];
        // Order matters: the scope's columns come first, and the first entry's class supplies the
        // interface the proxy implements.
        array[0] = (Tables.RacCapacityCapablity)col.columns(Tables.RacCapacityCapablity.class);
        array[1] = basicTable;
        final portal.publishers.Table filteredTable = ComponentRegistry.withFilterTable(col, hasFlagFilter, OperandWrapper.wrap(portal.publishers.TableProxy.getOrCreate(new portal.publishers.CompositeTable(array), array[0].getClass().getInterfaces()[0]), syviza.definition.ProtocolFields.CAPABILITY_FIELD, col.scalarAll(syviza.definition.ProtocolFields.CAPABILITY_FIELD)));
        final Object[] componentrequestor2 = {ProxyCapabilityFactory.class};
        final TableColumns columns = portal.publishers.TableProxy.getOrCreate(filteredTable, Tables.RacCapacityCapablity.class);
        // Registering the proxy lets the lookup at the top find it on the next call.
        return (Tables.RacCapacityCapablity)col.registerColumns(Tables.RacCapacityCapablity.class, columns, componentrequestor2);
    }

    ProxyCapabilityFactory(final ReportPresenter rel) {
        this(rel, (byte) 0);
    }
}
