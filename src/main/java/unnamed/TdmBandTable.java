/*
 * Two-way operation between the ethernet port table and a list of ConnectionTypeOptions. operate
 * resolves the active context through the protection manager and finds each connection type's
 * largest port figure in the sensor table for that context. It then emits one ethernet option per
 * allowed port index that the ECM configuration does not take, and appends a TDM option when that
 * is enabled. inverse walks the port table and sets each configurable non-DPP port to NORMAL or
 * DISABLED from the matching option; the static helpers hold the limit, filter, mode and TDM
 * rules.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.config.ethernet.erps.CePortAndChannelTable;
import portal.publishers.Conditionals;
import portal.publishers.ConstantBinding;
import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import wmt.common.framework.ContextId;
import wmt.common.framework.TransmissionRate;
import syviza.definition.EthernetPortUse;
import syviza.definition.MibDefinitions;

public final class TdmBandTable implements Operation
{
  private SlotProtectionManager portConfig;

  private Table sensorData;

  private ValueCell modeOperand;

  private ValueCell portCountOperand;

  private ContextId searchContext;

  private CePortAndChannelTable.CePortConfigTable portTable;

  private ValueCell tdmPortMaxOperand;

  private ValueCell tdmEnabledOperand;

  private ValueCell ecmTdmModeOperand;

  /**
   * Shared instance, created once when the class loads.
   */
  public static final OperandFactory factory = new PublisherFactory5();

  private ValueCell ecmRfModeOperand;

  private ValueCell singleChannelOperand;

  public TdmBandTable(ContextId context, SlotProtectionManager protectionManager,
                      Table envVariables, ValueCell ethernetMode,
                      ValueCell portCount, CePortAndChannelTable.CePortConfigTable portConfiguration,
                      ValueCell tdmEnabled, ValueCell tdmPortMax,
                      ValueCell ecmTdmMode,
                      ValueCell ecmRfMode, ValueCell singleChannel)
  {
    searchContext = context;
    this.portConfig = protectionManager;
    sensorData = envVariables;
    modeOperand = ethernetMode;
    portCountOperand = portCount;
    portTable = portConfiguration;
    tdmEnabledOperand = tdmEnabled;
    tdmPortMaxOperand = tdmPortMax;
    ecmTdmModeOperand = ecmTdmMode;
    ecmRfModeOperand = ecmRfMode;
    singleChannelOperand = singleChannel;
  }

  public static ValueCell createRowSource(Scope scope)
  {
    // Builds a conditional publisher from the scope's alert publisher, the negated sorted
    // publisher of a report presenter scoped to the default port allocation key, and the constant
    // TRUE.
    return Conditionals.conditional(ModelStatus.createAlertPublisher(scope),
                       NegationOperator.negate
                       (new ReportPresenter(
                           scope.withFramework(PortAllocationModel.DEFAULT_KEY))
                        .getSortedPublisher()),
                       ConstantBinding.TRUE);
  }

  /**
   * Ten stateful inputs are listed; the search context is fixed and is not among them.
   */
  public Stateful[] getOperands()
  {
    return new Stateful[] {
        sensorData, modeOperand, portCountOperand,
        portConfig, portTable,
        tdmEnabledOperand, tdmPortMaxOperand, ecmTdmModeOperand,
        ecmRfModeOperand, singleChannelOperand
    };
  }

  /**
   * CIRCUIT_5 caps the ports at two; any other mode uses the given count, so a count of 4 under
   * CIRCUIT_2 allows four.
   */
  public static int getPortCountLimit(Decimal ethernetPortCount,
                                      CircuitType circuitType)
  {
    if (circuitType == CircuitType.CIRCUIT_5) {
      return 2;
    }

    return ethernetPortCount.intValue();
  }

  // Tells whether the ethernet port with the given index is taken by the
  // ECM configuration; without the RF mode no port is filtered.
  public static boolean isPortActive(CePortAndChannelTable.CePortConfigTable ecPortConfiguration,
                                     int index,
                                     boolean ecmTdmMode,
                                     boolean ecmRfMode)
  {
    // no filter
    if (!ecmRfMode) {
      return false;
    }

    // With the ECM TDM mode on, the channel indices of both fixed slots count as taken before the
    // table is consulted.
    if (ecmTdmMode) {
      if (index == ShelfSlot.firstFixedSlot().getChannelIndex()
          || index == ShelfSlot.secondFixedSlot().getChannelIndex()) {
        return true;
      }
    }

    // Walks the table counting only configurable ports, and the configurable port at position
    // index decides. Example: with rows A configurable in NORMAL, B not configurable, and C
    // configurable in DPP and supporting DPP, index 1 gives true: A lowers the count to 0, B is
    // passed over, and C is in DPP mode.
    int totalIndex = index;

    for (int cc = 0; cc < ecPortConfiguration.getRowCount();
         ++cc) {
      if (((ShelfSlot)
           ecPortConfiguration.port().get(cc)).isConfigurable()) {
        if (totalIndex == 0) {
          if (ecPortConfiguration.mode().get(cc) ==
              EthernetPortUse.DPP &&
              ((ShelfSlot)
               ecPortConfiguration.port().get(cc)).supportsDpp()) {
            return true;
          }

          return false; // no port for this index
        }

        --totalIndex;
      }
    }

    return false; // not enough ports for this index
  }

  public void inverse(Object value)
  {
    // The value must be a List of ConnectionTypeOptions as built by operate; a port whose position
    // falls outside it is treated as having no option.
    List descriptor = (List) value;

    int ecmIndex = 0;

    for (int cc = 0; cc < portTable.getRowCount(); ++cc) {
      ShelfSlot portPsm = (ShelfSlot)
          portTable.port().get(cc);
      EthernetPortUse mode =
          (EthernetPortUse) portTable.mode().get(cc);
      // A port counts as mixed mode only when it supports DPP and is set to DPP; such ports are
      // never rewritten below.
      boolean isMixedMode = portPsm.supportsDpp()
          && mode == EthernetPortUse.DPP;

      // Counting the ECM ports above
      if (isMixedMode) {
        ++ecmIndex;
      }

      // ecmIndex counts the mixed-mode rows seen so far, this one included, and shifts the lookup
      // down: channel index 3 with one mixed row before it reads option 2.
      int descriptorIndex = portPsm.getChannelIndex() - ecmIndex;
      ConnectionTypeOptions connectionTypeOptions;

      // skip the port when its descriptor index is out of range
      if (descriptor.size() + ecmIndex > portPsm.getChannelIndex()
          && descriptorIndex >= 0) {
        connectionTypeOptions = (ConnectionTypeOptions) descriptor
            .get(descriptorIndex);
      }
      else {
        connectionTypeOptions = null;
      }

      // Options with an invalid name, and the TDM option added under CHANNEL_6_ALIAS, are treated
      // like a missing option.
      if (connectionTypeOptions != null
          && (!connectionTypeOptions.getName().isValid() || connectionTypeOptions
              .getName()
              .equals(ConnectionType
                      .CHANNEL_6_ALIAS))) {
        connectionTypeOptions = null;
      }

      // A configurable non-mixed port becomes DISABLED when its option is missing or has no
      // ethernet ports, and NORMAL otherwise; non-configurable ports keep their mode.
      if (portPsm.isConfigurable()
          && !isMixedMode
          && connectionTypeOptions != null) {
        int numberOfEthernetPorts = connectionTypeOptions
            .getPortCount(PortType.ethernet);
        portTable.mode().set(cc,
                             numberOfEthernetPorts == 0
                             ? EthernetPortUse.DISABLED
                             : EthernetPortUse.NORMAL);
      }
      else if (portPsm.isConfigurable()
          && !isMixedMode
          && connectionTypeOptions == null) {
        portTable.mode().set(cc,
                             EthernetPortUse.DISABLED);
      }
    }
  }

  public Object operate()
  {
    SlotProtectionManager protectionManager = portConfig;

    ContextId activeContext;
    ContextId searchContext = this.searchContext;
    ProtectionInfo protectionInfo =
        protectionManager.getProtectionInfoByChild2(searchContext);

    // With a protection selection, sensor rows are matched against its primary context instead of
    // the searched one.
    if (protectionInfo.hasSelection()) {
      activeContext = protectionInfo.getPrimaryContext();
    }
    else {
      activeContext = searchContext;
    }

    ContextId sensorContext = activeContext;

    // how many ports available
    Map connectionTypeToPortMax = new HashMap();

    // For every sensor row and every column triple whose context cell is the active context
    // (compared by reference), the port figure is the third column plus the topology index, and
    // the map keeps the largest figure per connection type. Example: figures of 2 with topology 1
    // and of 1 with topology 0 for one type leave 3.
    for (int cc = 0; cc < sensorData.getRowCount();
         ++cc) {
      for (int ss = 0; ss < ContextFactory.pairs.length;
           ++ss) {
        PublisherTriple pt = ContextFactory.pairs[ss];
        ContextId context = (ContextId)
            sensorData.getValue(cc, pt.first);
        if (context == sensorContext) {
          ConnectionType connectionType = (ConnectionType)
              sensorData.getValue(cc, pt.second);
          Integer currentPortMax = (Integer)
              CollectionUtils.getOrDefault(connectionTypeToPortMax,
                                connectionType, NumberUtil.boxInt(0));
          Integer portMax = NumberUtil.boxInt(Math.max(((Decimal)
                                               sensorData.getValue
                                               (cc, pt.third))
                                    .intValue()
                                    + ((Decimal)
                                       sensorData.getValue(cc,
                                                           MibDefinitions
                                                           .TOPOLOGY_INDEX)).intValue(),
                                             currentPortMax.intValue()));
          connectionTypeToPortMax.put(connectionType,
                                      portMax);
        }
      }
    }

    List options = new ArrayList();

    // The limit is re-evaluated on each pass from the current port count and mode operands.
    for (int cc = 0; cc < getPortCountLimit(
        (Decimal) portCountOperand.getValue(),
        (CircuitType) modeOperand.getValue());
        cc++) {
      ConnectionType connectionType = ConnectionType.fromIndex(cc);
      CircuitType mode = (CircuitType) modeOperand.getValue();
      CircuitType tdmCircuitType =
          normalizeMode(mode);

      Integer currentPortMax =
          (Integer) CollectionUtils.getOrDefault(connectionTypeToPortMax, connectionType,
                                      NumberUtil.boxInt(0));

      // The rate is looked up one below the port maximum and clamped at zero: a type with no
      // matching sensor rows keeps the default of 0, asks getRate for -1, and still yields at
      // least 0.
      long timedFrames =
          mode.getRate(currentPortMax.intValue() - 1);
      timedFrames = Math.max(0L, timedFrames);

      boolean active =
          isPortActive(portTable, cc,
                       ((Boolean) ecmTdmModeOperand.getValue()).booleanValue(),
                       ((Boolean) ecmRfModeOperand.getValue()).booleanValue());

      // Ports taken by the ECM configuration get no option, so the list can be shorter than the
      // limit and later entries move up.
      if (!active) {
        options
            .add(new ConnectionTypeOptions
                 (connectionType, new Pair(PortType.ethernet,
                                             ConnectionSize.
                                             createEthernet(new RateTable(tdmCircuitType.
            getTimestamp()),
            timedFrames))));
      }
    }

    // The TDM option, when added, always comes after the ethernet options.
    addTdmDescriptor(options,
                     (Boolean) tdmEnabledOperand.getValue(),
                     (CircuitType) modeOperand.getValue(),
                     ((Decimal) tdmPortMaxOperand.getValue()).intValue(),
                     ((Boolean) singleChannelOperand.getValue()).booleanValue());

    return options;
  }

  /**
   * E1 and DS1 modes pass through unchanged; otherwise CIRCUIT_5 stays, CIRCUIT_2 maps to
   * CIRCUIT_1, and every other mode maps to CIRCUIT_3.
   */
  public static CircuitType normalizeMode(CircuitType mode)
  {
    CircuitType tdmCircuitType;

    if (TransmissionRate.E1.isApplicable(mode)
        || TransmissionRate.DS1.isApplicable(mode)) {
      tdmCircuitType = mode;
    }
    else {
      if (CircuitType.CIRCUIT_5 == mode) {
        tdmCircuitType = CircuitType.CIRCUIT_5;
      }
      else if (CircuitType.CIRCUIT_2 == mode) {
        tdmCircuitType = CircuitType.CIRCUIT_1;
      }
      else {
        tdmCircuitType = CircuitType.CIRCUIT_3;
      }
    }

    return tdmCircuitType;
  }

  public static void addTdmDescriptor(List result,
                                      Boolean enabled,
                                      CircuitType currentMode,
                                      int ds1ModeMax,
                                      boolean singleChannel)
  {
    // A null enabled flag throws when unboxed. The option is added only when enabled is true and
    // the maximum is positive, with one channel when singleChannel is set and two otherwise.
    if (enabled && ds1ModeMax > 0) {
      result.add(new ConnectionTypeOptions(ConnectionType
                                           .CHANNEL_6_ALIAS,
          new Pair(PortType.tdm,
                   ConnectionSize.
                   createTdm(currentMode.getSpeed(),
                             singleChannel ? 1 : 2,
                             ds1ModeMax))));
    }
  }

  /**
   * Reads the MODE scalar across the whole scope.
   */
  public static ValueCell getModeOperand
      (Scope scope)
  {
    return scope.scalarAll(MibDefinitions.MODE);
  }
}
