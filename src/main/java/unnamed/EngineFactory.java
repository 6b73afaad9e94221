/*
 * Builds a combined table for a scope from a channel configuration table fed by the scope's port,
 * measurement, primary and secondary channel, cached series, VLAN input and port bank sources.
 */
package unnamed;

import portal.publishers.CombinedTable;
import portal.publishers.Table;

final class EngineFactory
  implements PublisherFactory4
{
  public final Table create(Scope scope)
  {
    return new CombinedTable(new ChannelConfigTable(PortPublishers.buildPortTable(scope), MeasurementPublishers.build(scope), ChannelConfigTable.createPrimaryTable(scope), ChannelConfigTable.createSecondaryTable(scope), ViewModelFactory.create(scope).getCachedSeries(), VlanOperator.buildVlanInput(scope), PortBank.forContext(scope)));
  }
}
