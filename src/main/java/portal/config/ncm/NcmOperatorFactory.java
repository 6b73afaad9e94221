/*
 * Wires an NcmPortOperator for one scope: the shared base cell becomes its primary port and the
 * trib-config port source its secondary port. The extraPortEnabled scalar, a statistics publisher,
 * the operating-mode cell and the filtered trib table supply the rest.
 */
package portal.config.ncm;

import portal.publishers.Operation;
import portal.publishers.ValueCell;

import unnamed.LookupTable;
import unnamed.OperandFactory;
import unnamed.PublisherUtil;
import unnamed.Scope;
import unnamed.StatisticsPublisher;

import syviza.definition.MibDefinitions;

final class NcmOperatorFactory implements OperandFactory
{
  /** Implements interface method. */
  public final Operation create(Scope scope)
  {
    ValueCell portSource = NcmPortOperator.createPortSource(scope);
    ValueCell circuitTypeSource = PublisherUtil.buildSharedBase(scope);
    StatisticsPublisher statistics = new StatisticsPublisher(scope);
    LookupTable tribTable = NcmPortOperator.createTrib(scope);
    return new NcmPortOperator(circuitTypeSource, portSource, scope
        .scalarAll(MibDefinitions.extraPortEnabled), statistics,
        NcmMappings.operatingMode(scope), tribTable);
  }
}
