package unnamed;

import portal.config.ethernet.erps.EthernetPortPublishers;
import portal.publishers.BoundListView;
import portal.publishers.ConstantBinding;
import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.DeviceType;
import syviza.definition.MibDefinitions;

/**
 * Computes a display flag from device type, output state and port settings; null until the
 * operands are valid.
 */
final class AccessRuleEvaluator
  implements ValueReader
{
  private PortOperands provider;
  private ConstantBinding defaultValue;
  private ConnectionType displayMode;
  private Scope configuration;

  AccessRuleEvaluator(PortOperands paramPortOperands, ConstantBinding paramConstantBinding, ConnectionType paramConnectionType, Scope paramScope)
  {
    this.provider = paramPortOperands;
    this.defaultValue = paramConstantBinding;
    this.displayMode = paramConnectionType;
    this.configuration = paramScope;
  }

  public final Object readValue(PublishContext paramPublishContext)
  {
    if (!paramPublishContext.addAndValidate(new Stateful[] { this.provider.getPrimary(), this.provider.getOutput() }))
    {
      return null;
    }
    ValueCell localObject = this.defaultValue;
    DeviceType localDeviceType = (DeviceType)this.provider.getPrimary().getValue();
    boolean bool;
    if (((Boolean)this.provider.getOutput().getValue()).booleanValue())
    {
      ValueCell localObject1;
      ValueCell localValueCell;
      if (localDeviceType.isRac())
      {
        // On RAC devices, any DPP mode except DPP_0 is always false.
        if ((this.displayMode.isDpp()) && (this.displayMode != ConnectionType.DPP_0))
        {
          return DisplayFlags.box(false);
        }
        localObject1 = this.configuration.scalarAll(MibDefinitions.racPrimaryFlag);
        localValueCell = this.configuration.scalarAll(MibDefinitions.racSecondaryFlag);
      }
      else
      {
        // Devices that are neither RAC nor DAC Ethernet always give false.
        if (!localDeviceType.isEthernetOrDacEthernet())
        {
          return DisplayFlags.box(false);
        }
        // This device type treats the first flag as always true and takes its count from the port
        // publisher, in place of the default.
        if (localDeviceType == DeviceType.dacGe3Type) {
          localObject1 = ConstantBinding.TRUE;
          // getOrPut keys 1, 2 and 3 store each derived cell in the context so later reads reuse
          // it.
          localObject = (ValueCell)paramPublishContext.getOrPut(NumberUtil.boxInt(1), EthernetPortPublishers.filterByKinds(this.configuration, ConnectionKind.port, ConnectionKind.dpp_channel));
        }
        else {
          localObject1 = (ValueCell)paramPublishContext.getOrPut(NumberUtil.boxInt(2), this.configuration.scalar(MibDefinitions.dacEnabledFlag));
        }
        localValueCell = (ValueCell)paramPublishContext
          .getOrPut(NumberUtil.boxInt(3),
          FirstElement.ofSingle(
          new BoundListView(
          EthernetPortSettings.buildGlobalInput(this.configuration), MibDefinitions.globalInputColumn)));
      }
      // Checks short-circuit in order: each cell must validate and be true before the next is
      // read. The last check needs the tributary index below the count.
      if ((paramPublishContext.addAndValidate(localObject1)) && (((Boolean)localObject1.getValue()).booleanValue()) && (paramPublishContext.addAndValidate(localValueCell)) && (((Boolean)localValueCell.getValue()).booleanValue()) && (paramPublishContext.addAndValidate(localObject)) && (this.displayMode.getTributaryIndex() < ((Decimal)localObject.getValue()).intValue()))
      {
        bool = true;
      }
      else
      {
        bool = false;
      }
    }
    else
    {
      bool = false;
    }
    return DisplayFlags.box(bool);
  }
}
