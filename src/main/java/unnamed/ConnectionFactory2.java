/*
 * Builds a value by having an IdCollector combine a settings table and a settings value, both
 * created from the scope.
 */
package unnamed;

import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

final class ConnectionFactory2
    implements PublisherSource
{
    public final ValueCell createPublisher( final Scope s )
    {
        final Table domainTables = SettingsPanel2.createBuffer(s);
        final ValueCell publisher = SettingsPanel2.getValue(s);
        // The table and the value go both into the IdCollector and to OperationNode.of as its
        // further arguments.
        return OperationNode.of(new IdCollector(this, publisher, domainTables), domainTables, publisher);
    }
}
