/*
 * Computes a boolean display flag for one connection type from the device type, an output flag and
 * configuration scalars, and returns null while the primary and output operands are not yet valid
 * in the publish context. The device kind picks which two flag cells and which count cell are
 * read: RAC devices use two scope-wide scalars, while Ethernet-style devices use a constant or a
 * cached enabled scalar, plus a global-input column. Cells are created through
 * publishContext.getOrPut under keys 1, 2 and 3, so repeated reads reuse them.
 */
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

final class AccessRuleEvaluator
  implements ValueReader
{
  private PortOperands provider;
  private ConstantBinding defaultValue;
  private ConnectionType displayMode;
  private Scope configuration;

  AccessRuleEvaluator(PortOperands provider, ConstantBinding defaultValue, ConnectionType displayMode, Scope configuration)
  {
    this.provider = provider;
    this.defaultValue = defaultValue;
    this.displayMode = displayMode;
    this.configuration = configuration;
  }

  public final Object readValue(PublishContext publishContext)
  {
    // Both operands must be registered and valid before their values are cast; if either is not,
    // the reader yields null rather than a flag.
    if (!publishContext.addAndValidate(new Stateful[] { this.provider.getPrimary(), this.provider.getOutput() }))
    {
      return null;
    }
    // Starts as the constant count binding; only the dacGe3 branch replaces it with a port count.
    ValueCell countCell = this.defaultValue;
    DeviceType deviceType = (DeviceType)this.provider.getPrimary().getValue();
    boolean allowed;
    if (((Boolean)this.provider.getOutput().getValue()).booleanValue())
    {
      ValueCell primaryFlag;
      ValueCell secondaryFlag;
      if (deviceType.isRac())
      {
        // RAC devices in any DPP mode other than DPP_0 are never allowed.
        if ((this.displayMode.isDpp()) && (this.displayMode != ConnectionType.DPP_0))
        {
          return DisplayFlags.box(false);
        }
        primaryFlag = this.configuration.scalarAll(MibDefinitions.racPrimaryFlag);
        secondaryFlag = this.configuration.scalarAll(MibDefinitions.racSecondaryFlag);
      }
      else
      {
        if (!deviceType.isEthernetOrDacEthernet())
        {
          return DisplayFlags.box(false);
        }
        if (deviceType == DeviceType.dacGe3Type) {
          primaryFlag = ConstantBinding.TRUE;
          // Key 1 caches the count of port and dpp_channel connections, so later reads reuse the
          // same cell.
          countCell = (ValueCell)publishContext.getOrPut(NumberUtil.boxInt(1), EthernetPortPublishers.filterByKinds(this.configuration, ConnectionKind.port, ConnectionKind.dpp_channel));
        }
        else {
          primaryFlag = (ValueCell)publishContext.getOrPut(NumberUtil.boxInt(2), this.configuration.scalar(MibDefinitions.dacEnabledFlag));
        }
        secondaryFlag = (ValueCell)publishContext
          .getOrPut(NumberUtil.boxInt(3),
          FirstElement.ofSingle(
          new BoundListView(
          EthernetPortSettings.buildGlobalInput(this.configuration), MibDefinitions.globalInputColumn)));
      }
      // Short-circuit order matters: each cell is validated before its value is cast, and a false
      // flag stops the later cells from being added to the context. Example: with tributary index
      // 2 and a count of 2, the test 2 < 2 fails and the result is false.
      if ((publishContext.addAndValidate(primaryFlag)) && (((Boolean)primaryFlag.getValue()).booleanValue()) && (publishContext.addAndValidate(secondaryFlag)) && (((Boolean)secondaryFlag.getValue()).booleanValue()) && (publishContext.addAndValidate(countCell)) && (this.displayMode.getTributaryIndex() < ((Decimal)countCell.getValue()).intValue()))
      {
        allowed = true;
      }
      else
      {
        allowed = false;
      }
    }
    else
    {
      allowed = false;
    }
    return DisplayFlags.box(allowed);
  }
}
