package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.DeviceType;
import syviza.definition.MibDefinitions;

/**
 * Same rule as the output-aware evaluator, but driven by a given enabled flag and with fewer
 * sources.
 */
final class SimpleAccessRuleEvaluator
  implements ValueReader
{
  private PortOperands provider;
  private ValueCell enabledFlag;
  private ConstantBinding defaultValue;
  private ConnectionType displayMode;
  private Scope configuration;

  SimpleAccessRuleEvaluator(PortOperands paramPortOperands, ValueCell paramValueCell, ConstantBinding paramConstantBinding, ConnectionType paramConnectionType, Scope paramScope)
  {
    this.provider = paramPortOperands;
    this.enabledFlag = paramValueCell;
    this.defaultValue = paramConstantBinding;
    this.displayMode = paramConnectionType;
    this.configuration = paramScope;
  }

  public final Object readValue(PublishContext paramPublishContext)
  {
    if (!paramPublishContext.addAndValidate(new Stateful[] { this.provider.getPrimary(), this.enabledFlag }))
    {
      return null;
    }
    ValueCell localValueCell;
    ValueCell localObject1 = this.defaultValue;
    DeviceType localDeviceType;
    boolean bool;
    if ((localDeviceType = (DeviceType)this.provider.getPrimary().getValue()).isRac())
    {
      if ((this.displayMode.isDpp()) && (this.displayMode != ConnectionType.DPP_0))
      {
        return DisplayFlags.box(false);
      }
      localValueCell = this.configuration.scalarAll(MibDefinitions.racPrimaryFlag);
    } else {
      if (!localDeviceType.isEthernetOrDacEthernet()) {
        return DisplayFlags.box(false);
      }

      if (localDeviceType == DeviceType.dacGe3Type)
      {
        // For this device type the result is true when the flag is off; otherwise it is true only
        // in DPP mode 1.
        return DisplayFlags.box(
          (!((Boolean)this.enabledFlag
          .getValue())
          .booleanValue()) ? true :
          ConnectionType.dpp(1).equals(this.displayMode));
      }
      localValueCell = (ValueCell)paramPublishContext.getOrPut(NumberUtil.boxInt(2), this.configuration.scalar(MibDefinitions.dacEnabledFlag));
    }

    // The default count cell bounds the tributary index, as in the output-aware evaluator.
    if ((paramPublishContext.addAndValidate(localValueCell)) && (((Boolean)localValueCell.getValue()).booleanValue()) && (paramPublishContext.addAndValidate(localObject1)) && (this.displayMode.getTributaryIndex() < ((Decimal)localObject1.getValue()).intValue()))
    {
      bool = true;
    }
    else
    {
      bool = false;
    }
    return DisplayFlags.box(bool);
  }
}
