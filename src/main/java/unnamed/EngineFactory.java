package unnamed;

import portal.publishers.CombinedTable;
import portal.publishers.Table;

final class EngineFactory
  implements PublisherFactory4
{
  /**
   * Builds the combined channel table from per-scope port, measurement, series, VLAN and port bank
   * sources.
   */
  public final Table create(Scope paramScope)
  {
    return new CombinedTable(new ChannelConfigTable(PortPublishers.buildPortTable(paramScope), MeasurementPublishers.build(paramScope), ChannelConfigTable.createPrimaryTable(paramScope), ChannelConfigTable.createSecondaryTable(paramScope), ViewModelFactory.create(paramScope).getCachedSeries(), VlanOperator.buildVlanInput(paramScope), PortBank.forContext(paramScope)));
  }
}
