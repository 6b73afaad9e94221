/*
 * Computes a boolean display flag for one connection type from the device type, an enabled flag
 * and a configuration scalar, and returns null until the primary operand and the enabled flag are
 * valid. RAC devices check the RAC primary scalar, and other Ethernet-style devices check the
 * cached DAC enabled scalar. In both cases the flag must be true and the mode's tributary index
 * must be below the count. dacGe3 devices skip that check and answer from the enabled flag alone.
 */
package unnamed;

import portal.publishers.ConstantBinding;
import portal.publishers.PublishContext;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;
import portal.publishers.ValueReader;
import wmt.common.framework.DeviceType;
import syviza.definition.MibDefinitions;

final class SimpleAccessRuleEvaluator
  implements ValueReader
{
  private PortOperands provider;
  private ValueCell enabledFlag;
  private ConstantBinding defaultValue;
  private ConnectionType displayMode;
  private Scope configuration;

  SimpleAccessRuleEvaluator(PortOperands provider, ValueCell enabledFlag, ConstantBinding defaultValue, ConnectionType displayMode, Scope configuration)
  {
    this.provider = provider;
    this.enabledFlag = enabledFlag;
    this.defaultValue = defaultValue;
    this.displayMode = displayMode;
    this.configuration = configuration;
  }

  public final Object readValue(PublishContext context)
  {
    if (!context.addAndValidate(new Stateful[] { this.provider.getPrimary(), this.enabledFlag }))
    {
      return null;
    }
    ValueCell flagCell;
    // Unlike AccessRuleEvaluator, the count here always comes from the constant default binding.
    ValueCell countCell = this.defaultValue;
    DeviceType deviceType;
    boolean result;
    if ((deviceType = (DeviceType)this.provider.getPrimary().getValue()).isRac())
    {
      if ((this.displayMode.isDpp()) && (this.displayMode != ConnectionType.DPP_0))
      {
        return DisplayFlags.box(false);
      }
      flagCell = this.configuration.scalarAll(MibDefinitions.racPrimaryFlag);
    } else {
      if (!deviceType.isEthernetOrDacEthernet()) {
        return DisplayFlags.box(false);
      }

      if (deviceType == DeviceType.dacGe3Type)
      {
        // When the enabled flag is false the result is true; when it is true, only a display mode
        // equal to ConnectionType.dpp(1) gives true.
        return DisplayFlags.box(
          (!((Boolean)this.enabledFlag
          .getValue())
          .booleanValue()) ? true :
          ConnectionType.dpp(1).equals(this.displayMode));
      }
      // Uses the same cache key, 2, that AccessRuleEvaluator uses for this scalar.
      flagCell = (ValueCell)context.getOrPut(NumberUtil.boxInt(2), this.configuration.scalar(MibDefinitions.dacEnabledFlag));
    }

    // Example: with the flag true, index 0 and a count of 1 pass, while index 1 and a count of 1
    // fail.
    if ((context.addAndValidate(flagCell)) && (((Boolean)flagCell.getValue()).booleanValue()) && (context.addAndValidate(countCell)) && (this.displayMode.getTributaryIndex() < ((Decimal)countCell.getValue()).intValue()))
    {
      result = true;
    }
    else
    {
      result = false;
    }
    return DisplayFlags.box(result);
  }
}
