/*
 * Holds a filter that accepts only StatusKinds reporting a secondary kind, and two builders.
 * buildTable wraps a PortModeOperand over the Ethernet port configuration table. buildPortPair
 * combines a version publisher for the given settings with the status through ConditionalValue,
 * using a BooleanNotEqualOperator over the status and source cells as the condition.
 */
package unnamed;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.ConditionalValue;
import portal.publishers.PublisherWrapper;
import portal.publishers.ValueCell;

public class PortConfigFilter implements ObjectFilter
  {
    PortConfigFilter(ModuleCollection ad)
      {
      }

    public final boolean applies(Object value)
      {
        StatusKind key = (StatusKind)value;
        return key.isSecondaryKind();
      }

    public PortConfigFilter()
      {
      }

    public static ValueCell buildTable(Scope objectScope)
      {
        // The scope is switched to the PortAllocationModel framework before the configuration
        // table is read.
        Scope psc = objectScope.withFramework(PortAllocationModel.KEY_F);
        CePortAndChannelTable.CePortConfigTable ct = EthernetPortPublishers.portConfigTable(psc);
        return new PublisherWrapper(new PortModeOperand(ct));
      }

    public static ValueCell buildPortPair(Scope scope, LabelFormatter vs, ValueCell status,
        ValueCell sourceF, ConfigItem... settings)
      {
        ValueCell versionF = ModelStatus.createVersionPublisher(scope, settings);
        PublisherWrapper condition = new PublisherWrapper(new BooleanNotEqualOperator(status, sourceF, vs));
        return ConditionalValue.conditional(versionF, condition, status);
      }
  }
