/*
 * Defines a closed set of attribute identifiers, each pairing a name and an ordinal with an
 * ObjectDef taken from MibDefinitions. Class initialization builds the constants first, then
 * collects them into VALUES, then hands a copy of that array to AbstractEnum.registerValues under
 * AttributeId.class. Callers obtain a constant by name through valueOf, which queries AbstractEnum
 * with the same class token. Each constant returns its definition either as an ObjectDef through
 * getDescriptor or as a Checkable through toColumn.
 */
package syviza.definition;

import portal.publishers.Checkable;
import unnamed.AbstractEnum;

/**
 * The class is final and its constructor private, so the 381 instances built below, with ordinals
 * 0 to 380, are the only AttributeId objects that can exist. They are AbstractEnum subclasses
 * rather than Java enum constants, so EnumSet and EnumMap cannot hold them. Naming and ordinal
 * handling live in AbstractEnum.
 */
public final class AttributeId
  extends AbstractEnum
{

  /**
   * Called only from the static field initializers below, once per constant. s is the name and n
   * the ordinal, and both go unchanged to AbstractEnum. Nothing here checks that n is unique or
   * that it matches the constant's slot in VALUES; those hold only because each declaration writes
   * them by hand. For example, TRAP_SUSPEND passes 21 and sits at index 21 of VALUES.
   */
  private AttributeId(final String s, final int n, final ObjectDef descriptor) {
      // super must run first, so while AbstractEnum's constructor runs, the descriptor field still
      // holds its default null. Nothing done on this object at that moment can see the definition.
      super(s, n);
      // Stores the reference as given, with no copy and no null check. Because the field is final,
      // it is set exactly once, here, and every later getDescriptor or toColumn call returns this
      // same object.
      this.descriptor = descriptor;
  }

  /**
   * Returns the stored ObjectDef, fixed when the class was initialized. For example,
   * IP_CIDR_ROUTE_DEST answers whatever MibDefinitions.ipCidrRouteDest held when its initializer
   * read it; reassigning that field afterwards would not change the answer.
   */
  public final ObjectDef getDescriptor() {
    return this.descriptor;
  }

  /**
   * The column of a table interface's method that names this attribute: its definition.
   */
  public final Checkable toColumn() {
    // Returns the same object as getDescriptor, only widened to Checkable. This compiles because
    // ObjectDef is assignable to Checkable, so the Checkable view and the ObjectDef view are one
    // and the same reference.
    return this.descriptor;
  }

  /**
   * The attribute with the name, as a Column annotation names it.
   */
  public static AttributeId valueOf(String name) {
    // Delegates to AbstractEnum.valueOf with AttributeId.class, the same class token the static
    // block passes to registerValues, and narrows the result by cast. The name to pass is the
    // string given as the first constructor argument, for example "CE_DOT1AG_CFM_MD_INDEX". What
    // happens for an unknown or null name is decided inside AbstractEnum, not here.
    return (AttributeId) AbstractEnum.valueOf(AttributeId.class, name);
  }

  private static AttributeId[] copyValues() {
      // clone yields a new array holding the same 381 references. Whatever registerValues does
      // with the array it receives, such as storing or reordering it, leaves VALUES untouched; the
      // AttributeId objects are shared, not duplicated.
      return VALUES.clone();
  }

  /**
   * The constants begin here at ordinal 0. Each initializer reads a MibDefinitions field, and on
   * first access that read triggers MibDefinitions' class initialization. Each ordinal literal
   * equals the constant's position in this list counting from 0, and VALUES must list the
   * constants in that same order.
   */
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_MODULATION = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_MODULATION", 0, MibDefinitions.unityRmConfigCapabilityModulation);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_CAPACITY = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_CAPACITY", 1, MibDefinitions.unityRmConfigCapabilityCapacity);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX", 2, MibDefinitions.unityRmConfigCapabilityNumOfAuxChanMax);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH", 3, MibDefinitions.unityRmConfigCapabilityBandwidth);
  /**
   * TRIB_FAULT_TRIB_* starts at ordinal 4. The ordinals are literals, not computed, so inserting a
   * constant mid-list means renumbering every later declaration and putting it into VALUES at the
   * same index. Otherwise two constants share an ordinal, or an array index points at the wrong
   * constant.
   */
  private static AttributeId TRIB_FAULT_TRIB_LOOPBACK_TYPE = new AttributeId("TRIB_FAULT_TRIB_LOOPBACK_TYPE", 4, MibDefinitions.tribFaultTribLoopbackType);
  private static AttributeId TRIB_FAULT_TRIB_LOOPBACK_DURATION = new AttributeId("TRIB_FAULT_TRIB_LOOPBACK_DURATION", 5, MibDefinitions.tribFaultTribLoopbackDuration);
  /**
   * The name splits the letters as A_I_S while its field is spelled tribFaultTribAIS. The
   * registered name is therefore "TRIB_FAULT_TRIB_A_I_S", which differs from
   * "TRIB_FAULT_TRIB_AIS", the result of upper-casing the field's spelling.
   */
  private static AttributeId TRIB_FAULT_TRIB_A_I_S = new AttributeId("TRIB_FAULT_TRIB_A_I_S", 6, MibDefinitions.tribFaultTribAIS);
  /**
   * TRIB_FAULT_LINK_TEST_* is one contiguous run of eleven constants, ordinals 7 through 17. Most
   * names here come from their field by upper-casing and putting an underscore before each
   * capital, so tribFaultLinkTestBitErrorCount becomes TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT.
   */
  private static AttributeId TRIB_FAULT_LINK_TEST_ENABLED = new AttributeId("TRIB_FAULT_LINK_TEST_ENABLED", 7, MibDefinitions.tribFaultLinkTestEnabled);
  private static AttributeId TRIB_FAULT_LINK_TEST_STATUS = new AttributeId("TRIB_FAULT_LINK_TEST_STATUS", 8, MibDefinitions.tribFaultLinkTestStatus);
  private static AttributeId TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT = new AttributeId("TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT", 9, MibDefinitions.tribFaultLinkTestBitErrorCount);
  /**
   * Each ratio follows its count or seconds counterpart: BIT_ERROR_COUNT at 9 then BIT_ERROR_RATIO
   * at 10, and ERRORED_SECONDS at 11 then ERRORED_SECONDS_RATIO at 12.
   */
  private static AttributeId TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO = new AttributeId("TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO", 10, MibDefinitions.tribFaultLinkTestBitErrorRatio);
  private static AttributeId TRIB_FAULT_LINK_TEST_ERRORED_SECONDS = new AttributeId("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS", 11, MibDefinitions.tribFaultLinkTestErroredSeconds);
  private static AttributeId TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO = new AttributeId("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO", 12, MibDefinitions.tribFaultLinkTestErroredSecondsRatio);
  private static AttributeId TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS = new AttributeId("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS", 13, MibDefinitions.tribFaultLinkTestSeverelyErroredSeconds);
  /**
   * This name abbreviates SECS, whereas the constant at 13 spells out SECONDS. The name follows
   * its field, tribFaultLinkTestSeverelyErroredSecsRatio, so each name has to be copied from its
   * own field rather than patterned on its neighbours.
   */
  private static AttributeId TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO = new AttributeId("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO", 14, MibDefinitions.tribFaultLinkTestSeverelyErroredSecsRatio);
  private static AttributeId TRIB_FAULT_LINK_TEST_AVAILABLE_TIME = new AttributeId("TRIB_FAULT_LINK_TEST_AVAILABLE_TIME", 15, MibDefinitions.tribFaultLinkTestAvailableTime);
  private static AttributeId TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME = new AttributeId("TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME", 16, MibDefinitions.tribFaultLinkTestUnavailableTime);
  private static AttributeId TRIB_FAULT_LINK_TEST_ELAPSED_TIME = new AttributeId("TRIB_FAULT_LINK_TEST_ELAPSED_TIME", 17, MibDefinitions.tribFaultLinkTestElapsedTime);
  /**
   * TRAP_* runs from ordinal 18 to 22, but TRAP_OPERATION_MODE sits far away at 61. Code that
   * treats ordinals 18 to 22 as the whole TRAP_* family would miss it.
   */
  private static AttributeId TRAP_ELEMENT_MANAGER_ADDRESS = new AttributeId("TRAP_ELEMENT_MANAGER_ADDRESS", 18, MibDefinitions.trapElementManagerAddress);
  private static AttributeId TRAP_HEART_BEAT_RATE = new AttributeId("TRAP_HEART_BEAT_RATE", 19, MibDefinitions.trapHeartBeatRate);
  private static AttributeId TRAP_TRANSMIT_MINUTE_LIMIT = new AttributeId("TRAP_TRANSMIT_MINUTE_LIMIT", 20, MibDefinitions.trapTransmitMinuteLimit);
  private static AttributeId TRAP_SUSPEND = new AttributeId("TRAP_SUSPEND", 21, MibDefinitions.trapSuspend);
  private static AttributeId TRAP_EVENT_CHANGE_NOTIFY = new AttributeId("TRAP_EVENT_CHANGE_NOTIFY", 22, MibDefinitions.trapEventChangeNotify);
  /**
   * Ordinal 23, the only ALARM_IO_* constant. Its definition field is read once here, so a later
   * reassignment of MibDefinitions.alarmIoActiveCondition would not change what this constant
   * holds.
   */
  private static AttributeId ALARM_IO_ACTIVE_CONDITION = new AttributeId("ALARM_IO_ACTIVE_CONDITION", 23, MibDefinitions.alarmIoActiveCondition);
  /**
   * TRIB_CONFIG_* covers ordinals 24 to 28 here and resumes at 354 to 357 with the PORT_MAP
   * constants, another family split across the ordinal space.
   */
  private static AttributeId TRIB_CONFIG_NAME = new AttributeId("TRIB_CONFIG_NAME", 24, MibDefinitions.tribConfigName);
  private static AttributeId TRIB_CONFIG_COMMISSIONED = new AttributeId("TRIB_CONFIG_COMMISSIONED", 25, MibDefinitions.tribConfigCommissioned);
  private static AttributeId TRIB_CONFIG_IMPEDANCE = new AttributeId("TRIB_CONFIG_IMPEDANCE", 26, MibDefinitions.tribConfigImpedance);
  private static AttributeId TRIB_CONFIG_LINE_LENGTH = new AttributeId("TRIB_CONFIG_LINE_LENGTH", 27, MibDefinitions.tribConfigLineLength);
  private static AttributeId TRIB_CONFIG_LINE_ENCODING = new AttributeId("TRIB_CONFIG_LINE_ENCODING", 28, MibDefinitions.tribConfigLineEncoding);
  /**
   * EVENT_ACTION_* covers ordinals 29 to 32. The SEVERITY_THRESHOLD pair joins later at 62 and 64,
   * with UNITY_RM_CONFIG_CAPABILITY_OBSOLETE at 63 between them.
   */
  private static AttributeId EVENT_ACTION_IDENTITY = new AttributeId("EVENT_ACTION_IDENTITY", 29, MibDefinitions.eventActionIdentity);
  private static AttributeId EVENT_ACTION_DEFINITION = new AttributeId("EVENT_ACTION_DEFINITION", 30, MibDefinitions.eventActionDefinition);
  private static AttributeId EVENT_ACTION_CONTEXT_NAME = new AttributeId("EVENT_ACTION_CONTEXT_NAME", 31, MibDefinitions.eventActionContextName);
  private static AttributeId EVENT_ACTION_UNIT = new AttributeId("EVENT_ACTION_UNIT", 32, MibDefinitions.eventActionUnit);
  /**
   * AUX_CONFIG_CHAN_* is one contiguous block of eleven constants, ordinals 33 to 43. The PORT
   * fields come first, then the ASYNC_PORT and SYNC settings.
   */
  private static AttributeId AUX_CONFIG_CHAN_PORT_NAME = new AttributeId("AUX_CONFIG_CHAN_PORT_NAME", 33, MibDefinitions.auxConfigChanPortName);
  private static AttributeId AUX_CONFIG_CHAN_PORT_TYPE = new AttributeId("AUX_CONFIG_CHAN_PORT_TYPE", 34, MibDefinitions.auxConfigChanPortType);
  private static AttributeId AUX_CONFIG_CHAN_PORT_COMMISSIONED = new AttributeId("AUX_CONFIG_CHAN_PORT_COMMISSIONED", 35, MibDefinitions.auxConfigChanPortCommissioned);
  private static AttributeId AUX_CONFIG_CHAN_ASYNC_PORT_TYPE = new AttributeId("AUX_CONFIG_CHAN_ASYNC_PORT_TYPE", 36, MibDefinitions.auxConfigChanAsyncPortType);
  /**
   * The ASYNC_PORT settings at 36 to 40 precede the SYNC clock settings at 41 to 43. Both keep the
   * CHAN segment, unlike AUX_CONFIG_ASYNC_CAPABILITY_* at 50 to 53.
   */
  private static AttributeId AUX_CONFIG_CHAN_ASYNC_PORT_RATE = new AttributeId("AUX_CONFIG_CHAN_ASYNC_PORT_RATE", 37, MibDefinitions.auxConfigChanAsyncPortRate);
  private static AttributeId AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS = new AttributeId("AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS", 38, MibDefinitions.auxConfigChanAsyncPortDataBits);
  private static AttributeId AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS = new AttributeId("AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS", 39, MibDefinitions.auxConfigChanAsyncPortStopBits);
  private static AttributeId AUX_CONFIG_CHAN_ASYNC_PORT_PARITY = new AttributeId("AUX_CONFIG_CHAN_ASYNC_PORT_PARITY", 40, MibDefinitions.auxConfigChanAsyncPortParity);
  private static AttributeId AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE = new AttributeId("AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE", 41, MibDefinitions.auxConfigChanSyncInClockSource);
  private static AttributeId AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE = new AttributeId("AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE", 42, MibDefinitions.auxConfigChanSyncRxClockPhase);
  private static AttributeId AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE = new AttributeId("AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE", 43, MibDefinitions.auxConfigChanSyncTxClockPhase);
  /**
   * This name is spelled LOOP_BACK, from auxFaultChanLoopBackType, while the next constant is
   * spelled LOOPBACK, from auxFaultChanLoopbackDuration. Each name mirrors the capitals of its own
   * field, so the two do not share a LOOPBACK prefix.
   */
  private static AttributeId AUX_FAULT_CHAN_LOOP_BACK_TYPE = new AttributeId("AUX_FAULT_CHAN_LOOP_BACK_TYPE", 44, MibDefinitions.auxFaultChanLoopBackType);
  private static AttributeId AUX_FAULT_CHAN_LOOPBACK_DURATION = new AttributeId("AUX_FAULT_CHAN_LOOPBACK_DURATION", 45, MibDefinitions.auxFaultChanLoopbackDuration);
  /**
   * IP_CIDR_ROUTE_* takes ordinals 46 to 49. The IP_CONFIG_V6_ROUTE_* constants come much later,
   * at 377 to 380, under a different prefix.
   */
  private static AttributeId IP_CIDR_ROUTE_DEST = new AttributeId("IP_CIDR_ROUTE_DEST", 46, MibDefinitions.ipCidrRouteDest);
  private static AttributeId IP_CIDR_ROUTE_MASK = new AttributeId("IP_CIDR_ROUTE_MASK", 47, MibDefinitions.ipCidrRouteMask);
  private static AttributeId IP_CIDR_ROUTE_NEXT_HOP = new AttributeId("IP_CIDR_ROUTE_NEXT_HOP", 48, MibDefinitions.ipCidrRouteNextHop);
  private static AttributeId IP_CIDR_ROUTE_IF_INDEX = new AttributeId("IP_CIDR_ROUTE_IF_INDEX", 49, MibDefinitions.ipCidrRouteIfIndex);
  /**
   * AUX_CONFIG_ASYNC_CAPABILITY_* at 50 to 53 is separate from AUX_CONFIG_CHAN_ASYNC_PORT_* at 36
   * to 40, even though the suffixes DATA_BITS, STOP_BITS and PARITY repeat. Only the full name
   * identifies the attribute.
   */
  private static AttributeId AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE = new AttributeId("AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE", 50, MibDefinitions.auxConfigAsyncCapabilityMaxRate);
  private static AttributeId AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS = new AttributeId("AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS", 51, MibDefinitions.auxConfigAsyncCapabilityDataBits);
  private static AttributeId AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS = new AttributeId("AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS", 52, MibDefinitions.auxConfigAsyncCapabilityStopBits);
  private static AttributeId AUX_CONFIG_ASYNC_CAPABILITY_PARITY = new AttributeId("AUX_CONFIG_ASYNC_CAPABILITY_PARITY", 53, MibDefinitions.auxConfigAsyncCapabilityParity);
  /**
   * INU_SMX_B_TRIB_* runs from ordinal 54 to 60. The single B in the field spelling
   * inuSmxBTribConfigName becomes its own segment, giving INU_SMX_B_TRIB_CONFIG_NAME.
   */
  private static AttributeId INU_SMX_B_TRIB_CONFIG_NAME = new AttributeId("INU_SMX_B_TRIB_CONFIG_NAME", 54, MibDefinitions.inuSmxBTribConfigName);
  private static AttributeId INU_SMX_B_TRIB_CONFIG_TYPE = new AttributeId("INU_SMX_B_TRIB_CONFIG_TYPE", 55, MibDefinitions.inuSmxBTribConfigType);
  private static AttributeId INU_SMX_B_TRIB_CONFIG_COMMISSIONED = new AttributeId("INU_SMX_B_TRIB_CONFIG_COMMISSIONED", 56, MibDefinitions.inuSmxBTribConfigCommissioned);
  private static AttributeId INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL = new AttributeId("INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL", 57, MibDefinitions.inuSmxBTribConfigSignalLabel);
  private static AttributeId INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE = new AttributeId("INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE", 58, MibDefinitions.inuSmxBTribFaultLoopbackType);
  private static AttributeId INU_SMX_B_TRIB_FAULT_LOOPBACK = new AttributeId("INU_SMX_B_TRIB_FAULT_LOOPBACK", 59, MibDefinitions.inuSmxBTribFaultLoopback);
  /**
   * This name repeats the letter-by-letter A_I_S split used at ordinal 6, which again differs from
   * its field's spelling, inuSmxBTribFaultAIS.
   */
  private static AttributeId INU_SMX_B_TRIB_FAULT_A_I_S = new AttributeId("INU_SMX_B_TRIB_FAULT_A_I_S", 60, MibDefinitions.inuSmxBTribFaultAIS);
  /**
   * Ordinal 61. From here to 68 the list mixes TRAP_*, EVENT_ACTION_* and
   * UNITY_RM_CONFIG_CAPABILITY_* constants, so the declaration order is not grouped by prefix.
   */
  private static AttributeId TRAP_OPERATION_MODE = new AttributeId("TRAP_OPERATION_MODE", 61, MibDefinitions.trapOperationMode);
  private static AttributeId EVENT_ACTION_SEVERITY_THRESHOLD = new AttributeId("EVENT_ACTION_SEVERITY_THRESHOLD", 62, MibDefinitions.eventActionSeverityThreshold);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_OBSOLETE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_OBSOLETE", 63, MibDefinitions.unityRmConfigCapabilityObsolete);
  private static AttributeId EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC = new AttributeId("EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC", 64, MibDefinitions.eventActionSeverityThresholdLogic);
  /**
   * UNITY_RM_CONFIG_CAPABILITY_* resumes at 65 to 68. It appears earlier at 0 to 3 and 63 and
   * later at 124 to 128 and 141, making fifteen such constants in five separate runs.
   */
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX", 65, MibDefinitions.unityRmConfigCapabilityNumOfTribChanMax);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_BIT_RATE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_BIT_RATE", 66, MibDefinitions.unityRmConfigCapabilityBitRate);
  /**
   * UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE here and NCM_CONFIG_LS_CAPABILITY_TRIB_TYPE at 366 end
   * alike, but they are separate constants that read separate definition fields.
   */
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE", 67, MibDefinitions.unityRmConfigCapabilityTribType);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_UNUSED = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_UNUSED", 68, MibDefinitions.unityRmConfigCapabilityUnused);
  /**
   * ETH_CONFIG_PORT_* begins at ordinal 69. CE_CONFIG_PORT_CONNECTION_ID at 72 breaks the run, and
   * ETH_CONFIG_PORT_MASTER_SLAVE_MODE lands at 83, after several CE_CONFIG_PORT_* constants.
   */
  private static AttributeId ETH_CONFIG_PORT_NAME = new AttributeId("ETH_CONFIG_PORT_NAME", 69, MibDefinitions.ethConfigPortName);
  private static AttributeId ETH_CONFIG_PORT_TYPE = new AttributeId("ETH_CONFIG_PORT_TYPE", 70, MibDefinitions.ethConfigPortType);
  private static AttributeId ETH_CONFIG_PORT_MODE = new AttributeId("ETH_CONFIG_PORT_MODE", 71, MibDefinitions.ethConfigPortMode);
  /**
   * Ordinal 72 belongs to CE_CONFIG_PORT_* even though its neighbours are ETH_CONFIG_PORT_*
   * constants. VALUES keeps the same interleaving, as it must, because the array order mirrors the
   * ordinals.
   */
  private static AttributeId CE_CONFIG_PORT_CONNECTION_ID = new AttributeId("CE_CONFIG_PORT_CONNECTION_ID", 72, MibDefinitions.ceConfigPortConnectionId);
  private static AttributeId ETH_CONFIG_PORT_SPEED = new AttributeId("ETH_CONFIG_PORT_SPEED", 73, MibDefinitions.ethConfigPortSpeed);
  private static AttributeId ETH_CONFIG_PORT_DUPLEX = new AttributeId("ETH_CONFIG_PORT_DUPLEX", 74, MibDefinitions.ethConfigPortDuplex);
  private static AttributeId ETH_CONFIG_PORT_MDI = new AttributeId("ETH_CONFIG_PORT_MDI", 75, MibDefinitions.ethConfigPortMdi);
  private static AttributeId ETH_CONFIG_PORT_MAX_FRAME_SIZE = new AttributeId("ETH_CONFIG_PORT_MAX_FRAME_SIZE", 76, MibDefinitions.ethConfigPortMaxFrameSize);
  private static AttributeId ETH_CONFIG_PORT_FLOW_CONTROL = new AttributeId("ETH_CONFIG_PORT_FLOW_CONTROL", 77, MibDefinitions.ethConfigPortFlowControl);
  /**
   * CE_CONFIG_PORT_* continues at 78 to 82. Further members appear at 117, 123, 142 and 152 to
   * 154.
   */
  private static AttributeId CE_CONFIG_PORT_MAC_LEARNING = new AttributeId("CE_CONFIG_PORT_MAC_LEARNING", 78, MibDefinitions.ceConfigPortMacLearning);
  private static AttributeId CE_CONFIG_PORT_MAX_SET_CAPACITY = new AttributeId("CE_CONFIG_PORT_MAX_SET_CAPACITY", 79, MibDefinitions.ceConfigPortMaxSetCapacity);
  private static AttributeId CE_CONFIG_PORT_TC_MODE = new AttributeId("CE_CONFIG_PORT_TC_MODE", 80, MibDefinitions.ceConfigPortTcMode);
  private static AttributeId CE_CONFIG_PORT_POLICER_ENTRY = new AttributeId("CE_CONFIG_PORT_POLICER_ENTRY", 81, MibDefinitions.ceConfigPortPolicerEntry);
  private static AttributeId CE_CONFIG_PORT_TX_DROP_BUFFER_MODE = new AttributeId("CE_CONFIG_PORT_TX_DROP_BUFFER_MODE", 82, MibDefinitions.ceConfigPortTxDropBufferMode);
  private static AttributeId ETH_CONFIG_PORT_MASTER_SLAVE_MODE = new AttributeId("ETH_CONFIG_PORT_MASTER_SLAVE_MODE", 83, MibDefinitions.ethConfigPortMasterSlaveMode);
  /**
   * CE_CONFIG_BUFFER_PROF_* spans ordinals 84 to 100: PORT_LIMIT at 84, then GUARANTEED_Q0 to Q7
   * at 85 to 92, then USE_SHARED_EN_Q0 to Q7 at 93 to 100. For suffix Qk the GUARANTEED entry has
   * ordinal 85 + k and the USE_SHARED_EN entry 93 + k, so k = 5 gives 90 and 98.
   */
  private static AttributeId CE_CONFIG_BUFFER_PROF_PORT_LIMIT = new AttributeId("CE_CONFIG_BUFFER_PROF_PORT_LIMIT", 84, MibDefinitions.ceConfigBufferProfPortLimit);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0", 85, MibDefinitions.ceConfigBufferProfGuaranteedQ0);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1", 86, MibDefinitions.ceConfigBufferProfGuaranteedQ1);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2", 87, MibDefinitions.ceConfigBufferProfGuaranteedQ2);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3", 88, MibDefinitions.ceConfigBufferProfGuaranteedQ3);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4", 89, MibDefinitions.ceConfigBufferProfGuaranteedQ4);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5", 90, MibDefinitions.ceConfigBufferProfGuaranteedQ5);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6", 91, MibDefinitions.ceConfigBufferProfGuaranteedQ6);
  private static AttributeId CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7 = new AttributeId("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7", 92, MibDefinitions.ceConfigBufferProfGuaranteedQ7);
  /**
   * This is the second run of eight, with ordinal 93 + k for suffix Qk, so Q7 falls on 100, the
   * last ordinal of the block.
   */
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0", 93, MibDefinitions.ceConfigBufferProfUseSharedEnQ0);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1", 94, MibDefinitions.ceConfigBufferProfUseSharedEnQ1);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2", 95, MibDefinitions.ceConfigBufferProfUseSharedEnQ2);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3", 96, MibDefinitions.ceConfigBufferProfUseSharedEnQ3);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4", 97, MibDefinitions.ceConfigBufferProfUseSharedEnQ4);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5", 98, MibDefinitions.ceConfigBufferProfUseSharedEnQ5);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6", 99, MibDefinitions.ceConfigBufferProfUseSharedEnQ6);
  private static AttributeId CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7 = new AttributeId("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7", 100, MibDefinitions.ceConfigBufferProfUseSharedEnQ7);
  /**
   * CE_CONFIG_POLICY_CONTROL_RULE_* fills ordinals 101 to 106. Each name puts an underscore before
   * every capital of its field, so ceConfigPolicyControlRulePolicerIndex becomes
   * CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX.
   */
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_PORT = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_PORT", 101, MibDefinitions.ceConfigPolicyControlRulePort);
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_VLAN = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_VLAN", 102, MibDefinitions.ceConfigPolicyControlRuleVlan);
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX", 103, MibDefinitions.ceConfigPolicyControlRulePolicerIndex);
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_MASK = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_MASK", 104, MibDefinitions.ceConfigPolicyControlRuleMask);
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_PATTERN = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_PATTERN", 105, MibDefinitions.ceConfigPolicyControlRulePattern);
  private static AttributeId CE_CONFIG_POLICY_CONTROL_RULE_ENABLE = new AttributeId("CE_CONFIG_POLICY_CONTROL_RULE_ENABLE", 106, MibDefinitions.ceConfigPolicyControlRuleEnable);
  /**
   * CE_CONFIG_INGRESS_POLICER_* runs from 107 to 114. NAME and GROUP_ID follow at 118 and 119,
   * after the QOS_REMARK pair and STORM_CTL_ENABLE.
   */
  private static AttributeId CE_CONFIG_INGRESS_POLICER_COLOR_MODE = new AttributeId("CE_CONFIG_INGRESS_POLICER_COLOR_MODE", 107, MibDefinitions.ceConfigIngressPolicerColorMode);
  /**
   * TR_TCM comes from the field's TrTcm, where each capital starts a new segment. The four
   * constants at 108 to 111 share the prefix CE_CONFIG_INGRESS_POLICER_TR_TCM_ and differ only in
   * their last segment.
   */
  private static AttributeId CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR = new AttributeId("CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR", 108, MibDefinitions.ceConfigIngressPolicerTrTcmCir);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS = new AttributeId("CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS", 109, MibDefinitions.ceConfigIngressPolicerTrTcmCbs);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR = new AttributeId("CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR", 110, MibDefinitions.ceConfigIngressPolicerTrTcmPir);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS = new AttributeId("CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS", 111, MibDefinitions.ceConfigIngressPolicerTrTcmPbs);
  /**
   * YELLOW_CMD at 112 and RED_CMD at 113 list yellow first, as do YELLOW_INDEX at 115 and
   * RED_INDEX at 116.
   */
  private static AttributeId CE_CONFIG_INGRESS_POLICER_YELLOW_CMD = new AttributeId("CE_CONFIG_INGRESS_POLICER_YELLOW_CMD", 112, MibDefinitions.ceConfigIngressPolicerYellowCmd);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_RED_CMD = new AttributeId("CE_CONFIG_INGRESS_POLICER_RED_CMD", 113, MibDefinitions.ceConfigIngressPolicerRedCmd);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_QOS_PROFILE = new AttributeId("CE_CONFIG_INGRESS_POLICER_QOS_PROFILE", 114, MibDefinitions.ceConfigIngressPolicerQosProfile);
  /**
   * CE_CONFIG_POLICER_QOS_REMARK_* at 115 and 116 lacks the INGRESS segment, so a prefix match on
   * CE_CONFIG_INGRESS_POLICER_ leaves them out.
   */
  private static AttributeId CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX = new AttributeId("CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX", 115, MibDefinitions.ceConfigPolicerQosRemarkYellowIndex);
  private static AttributeId CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX = new AttributeId("CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX", 116, MibDefinitions.ceConfigPolicerQosRemarkRedIndex);
  private static AttributeId CE_CONFIG_PORT_STORM_CTL_ENABLE = new AttributeId("CE_CONFIG_PORT_STORM_CTL_ENABLE", 117, MibDefinitions.ceConfigPortStormCtlEnable);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_NAME = new AttributeId("CE_CONFIG_INGRESS_POLICER_NAME", 118, MibDefinitions.ceConfigIngressPolicerName);
  private static AttributeId CE_CONFIG_INGRESS_POLICER_GROUP_ID = new AttributeId("CE_CONFIG_INGRESS_POLICER_GROUP_ID", 119, MibDefinitions.ceConfigIngressPolicerGroupId);
  /**
   * NET_SYNC_SOURCE at 120 is a full name and also a prefix of the next two names and of
   * NET_SYNC_SOURCE_CLK_SOURCE_TYPE at 370. An exact-name lookup is unaffected, but a prefix match
   * on "NET_SYNC_SOURCE" collects all four.
   */
  private static AttributeId NET_SYNC_SOURCE = new AttributeId("NET_SYNC_SOURCE", 120, MibDefinitions.netSyncSource);
  private static AttributeId NET_SYNC_SOURCE_SSM_ENABLE = new AttributeId("NET_SYNC_SOURCE_SSM_ENABLE", 121, MibDefinitions.netSyncSourceSsmEnable);
  private static AttributeId NET_SYNC_SOURCE_SSM_FORCED_QL = new AttributeId("NET_SYNC_SOURCE_SSM_FORCED_QL", 122, MibDefinitions.netSyncSourceSsmForcedQl);
  /**
   * The digit in the field's L1la stays inside its segment, giving L1LA, the same way DOT1AG and
   * Y1731 keep their digits later.
   */
  private static AttributeId CE_CONFIG_PORT_L1LA_ENABLE = new AttributeId("CE_CONFIG_PORT_L1LA_ENABLE", 123, MibDefinitions.ceConfigPortL1laEnable);
  /**
   * UNITY_RM_CONFIG_CAPABILITY_* resumes at 124 to 128, its fourth run.
   */
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_INFO = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_INFO", 124, MibDefinitions.unityRmConfigCapabilityInfo);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_XPIC = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_XPIC", 125, MibDefinitions.unityRmConfigCapabilityXpic);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION", 126, MibDefinitions.unityRmConfigCapabilityPayloadEncryption);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE", 127, MibDefinitions.unityRmConfigCapabilityNumWayside);
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE", 128, MibDefinitions.unityRmConfigCapabilitySynceCapable);
  /**
   * NET_SYNC_STATUS_SOURCE_* at 129 to 132 shares no leading prefix with NET_SYNC_SOURCE_*,
   * because STATUS comes before SOURCE in the name.
   */
  private static AttributeId NET_SYNC_STATUS_SOURCE_SSM_RX_QL = new AttributeId("NET_SYNC_STATUS_SOURCE_SSM_RX_QL", 129, MibDefinitions.netSyncStatusSourceSsmRxQl);
  private static AttributeId NET_SYNC_STATUS_SOURCE_SSM_TX_QL = new AttributeId("NET_SYNC_STATUS_SOURCE_SSM_TX_QL", 130, MibDefinitions.netSyncStatusSourceSsmTxQl);
  private static AttributeId NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME = new AttributeId("NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME", 131, MibDefinitions.netSyncStatusSourceWaitToRestoreTime);
  private static AttributeId NET_SYNC_STATUS_SOURCE_STATE = new AttributeId("NET_SYNC_STATUS_SOURCE_STATE", 132, MibDefinitions.netSyncStatusSourceState);
  /**
   * SNMPV3_USER_* fills ordinals 133 to 140, eight constants. The field prefix snmpv3 is
   * upper-cased to SNMPV3 with no underscore before the digit.
   */
  private static AttributeId SNMPV3_USER_NAME = new AttributeId("SNMPV3_USER_NAME", 133, MibDefinitions.snmpv3UserName);
  private static AttributeId SNMPV3_USER_AUTH_PROT = new AttributeId("SNMPV3_USER_AUTH_PROT", 134, MibDefinitions.snmpv3UserAuthProt);
  /**
   * AUTH_PASSKEY at 135 and PRIV_PASSKEY at 137 are identifiers only; each constant keeps its
   * ObjectDef and no attribute value.
   */
  private static AttributeId SNMPV3_USER_AUTH_PASSKEY = new AttributeId("SNMPV3_USER_AUTH_PASSKEY", 135, MibDefinitions.snmpv3UserAuthPasskey);
  private static AttributeId SNMPV3_USER_PRIV_PROT = new AttributeId("SNMPV3_USER_PRIV_PROT", 136, MibDefinitions.snmpv3UserPrivProt);
  private static AttributeId SNMPV3_USER_PRIV_PASSKEY = new AttributeId("SNMPV3_USER_PRIV_PASSKEY", 137, MibDefinitions.snmpv3UserPrivPasskey);
  private static AttributeId SNMPV3_USER_ACCESS_LEVEL = new AttributeId("SNMPV3_USER_ACCESS_LEVEL", 138, MibDefinitions.snmpv3UserAccessLevel);
  /**
   * The two _DUPLICATE constants at 139 and 140 each have their own definition. They are listed
   * PRIV before AUTH, the reverse of AUTH_PASSKEY at 135 and PRIV_PASSKEY at 137.
   */
  private static AttributeId SNMPV3_USER_PRIV_PASSKEY_DUPLICATE = new AttributeId("SNMPV3_USER_PRIV_PASSKEY_DUPLICATE", 139, MibDefinitions.snmpv3UserPrivPasskeyDuplicate);
  private static AttributeId SNMPV3_USER_AUTH_PASSKEY_DUPLICATE = new AttributeId("SNMPV3_USER_AUTH_PASSKEY_DUPLICATE", 140, MibDefinitions.snmpv3UserAuthPasskeyDuplicate);
  /**
   * Ordinal 141 is the last UNITY_RM_CONFIG_CAPABILITY_* constant, set apart between the
   * SNMPV3_USER_* block and CE_CONFIG_PORT_FAST_LINK_DOWN_EN.
   */
  private static AttributeId UNITY_RM_CONFIG_CAPABILITY_NTIA_CAPABLE = new AttributeId("UNITY_RM_CONFIG_CAPABILITY_NTIA_CAPABLE", 141, MibDefinitions.unityRmConfigCapabilityNtiaCapable);
  private static AttributeId CE_CONFIG_PORT_FAST_LINK_DOWN_EN = new AttributeId("CE_CONFIG_PORT_FAST_LINK_DOWN_EN", 142, MibDefinitions.ceConfigPortFastLinkDownEn);
  /**
   * CE_CONFIG_STP_PORT_* at 143 to 145 is followed by CE_STATUS_STP_PORT_* at 146 to 151. CONFIG
   * or STATUS is the second segment, so the prefixes "CE_CONFIG" and "CE_STATUS" separate the two
   * groups.
   */
  private static AttributeId CE_CONFIG_STP_PORT_ENABLE = new AttributeId("CE_CONFIG_STP_PORT_ENABLE", 143, MibDefinitions.ceConfigStpPortEnable);
  private static AttributeId CE_CONFIG_STP_PORT_PRIORITY = new AttributeId("CE_CONFIG_STP_PORT_PRIORITY", 144, MibDefinitions.ceConfigStpPortPriority);
  private static AttributeId CE_CONFIG_STP_PORT_ADMIN_PATH_COST = new AttributeId("CE_CONFIG_STP_PORT_ADMIN_PATH_COST", 145, MibDefinitions.ceConfigStpPortAdminPathCost);
  /**
   * The trailing 32 comes from the field's PathCost32 and gets its own segment, _32, whereas the
   * digit in L1LA at 123 and in DOT1AG stays inside a segment. Names cannot be generated
   * mechanically from field names and must be copied.
   */
  private static AttributeId CE_STATUS_STP_PORT_PATH_COST_32 = new AttributeId("CE_STATUS_STP_PORT_PATH_COST_32", 146, MibDefinitions.ceStatusStpPortPathCost32);
  private static AttributeId CE_STATUS_STP_PORT_STATE = new AttributeId("CE_STATUS_STP_PORT_STATE", 147, MibDefinitions.ceStatusStpPortState);
  private static AttributeId CE_STATUS_STP_PORT_DESIGNATED_ROOT = new AttributeId("CE_STATUS_STP_PORT_DESIGNATED_ROOT", 148, MibDefinitions.ceStatusStpPortDesignatedRoot);
  private static AttributeId CE_STATUS_STP_PORT_DESIGNATED_COST = new AttributeId("CE_STATUS_STP_PORT_DESIGNATED_COST", 149, MibDefinitions.ceStatusStpPortDesignatedCost);
  private static AttributeId CE_STATUS_STP_PORT_DESIGNATED_BRIDGE = new AttributeId("CE_STATUS_STP_PORT_DESIGNATED_BRIDGE", 150, MibDefinitions.ceStatusStpPortDesignatedBridge);
  private static AttributeId CE_STATUS_STP_PORT_ROLE = new AttributeId("CE_STATUS_STP_PORT_ROLE", 151, MibDefinitions.ceStatusStpPortRole);
  /**
   * CE_CONFIG_PORT_LACP_* sits at 152 to 154. The related status constants use TRUNK at 155 to 158
   * and PORT at 343 to 353.
   */
  private static AttributeId CE_CONFIG_PORT_LACP_MODE = new AttributeId("CE_CONFIG_PORT_LACP_MODE", 152, MibDefinitions.ceConfigPortLacpMode);
  private static AttributeId CE_CONFIG_PORT_LACP_TIMEOUT = new AttributeId("CE_CONFIG_PORT_LACP_TIMEOUT", 153, MibDefinitions.ceConfigPortLacpTimeout);
  private static AttributeId CE_CONFIG_PORT_LACP_ACTOR_PORT_PRIORITY = new AttributeId("CE_CONFIG_PORT_LACP_ACTOR_PORT_PRIORITY", 154, MibDefinitions.ceConfigPortLacpActorPortPriority);
  /**
   * CE_STATUS_TRUNK_LACP_PARTNER_OPER_KEY at 158 and CE_STATUS_PORT_LACP_PARTNER_OPER_KEY at 352
   * differ only in TRUNK versus PORT, so only the full name tells them apart.
   */
  private static AttributeId CE_STATUS_TRUNK_LACP_ACTOR_SYSTEM_ID = new AttributeId("CE_STATUS_TRUNK_LACP_ACTOR_SYSTEM_ID", 155, MibDefinitions.ceStatusTrunkLacpActorSystemId);
  private static AttributeId CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_PRIORITY = new AttributeId("CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_PRIORITY", 156, MibDefinitions.ceStatusTrunkLacpPartnerSystemPriority);
  private static AttributeId CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_ID = new AttributeId("CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_ID", 157, MibDefinitions.ceStatusTrunkLacpPartnerSystemId);
  private static AttributeId CE_STATUS_TRUNK_LACP_PARTNER_OPER_KEY = new AttributeId("CE_STATUS_TRUNK_LACP_PARTNER_OPER_KEY", 158, MibDefinitions.ceStatusTrunkLacpPartnerOperKey);
  /**
   * CE_ERPS_RING_* is the largest run, ninety-one constants from 159 to 249, ending just before
   * CE_ECFM_DEFAULT_MD_VLAN_GROUP_MEMBERS.
   */
  private static AttributeId CE_ERPS_RING_CFM_RING_MEG1 = new AttributeId("CE_ERPS_RING_CFM_RING_MEG1", 159, MibDefinitions.ceErpsRingCfmRingMeg1);
  /**
   * ME1 and MEP1 keep the digit joined to the letters before it. The MEG2, ME2 and MEP2 trio at
   * 162 to 164 repeats the pattern for 2.
   */
  private static AttributeId CE_ERPS_RING_CFM_ME1 = new AttributeId("CE_ERPS_RING_CFM_ME1", 160, MibDefinitions.ceErpsRingCfmMe1);
  private static AttributeId CE_ERPS_RING_CFM_MEP1 = new AttributeId("CE_ERPS_RING_CFM_MEP1", 161, MibDefinitions.ceErpsRingCfmMep1);
  private static AttributeId CE_ERPS_RING_CFM_RING_MEG2 = new AttributeId("CE_ERPS_RING_CFM_RING_MEG2", 162, MibDefinitions.ceErpsRingCfmRingMeg2);
  private static AttributeId CE_ERPS_RING_CFM_ME2 = new AttributeId("CE_ERPS_RING_CFM_ME2", 163, MibDefinitions.ceErpsRingCfmMe2);
  private static AttributeId CE_ERPS_RING_CFM_MEP2 = new AttributeId("CE_ERPS_RING_CFM_MEP2", 164, MibDefinitions.ceErpsRingCfmMep2);
  /**
   * The TC_PROP_SRC_RING_ID and TC_PROP_DST_RING_ID constants at 165 and 166 share only a suffix
   * with CE_ERPS_RING_CONFIG_RING_ID at 193; each reads its own definition field.
   */
  private static AttributeId CE_ERPS_RING_TC_PROP_SRC_RING_ID = new AttributeId("CE_ERPS_RING_TC_PROP_SRC_RING_ID", 165, MibDefinitions.ceErpsRingTcPropSrcRingId);
  private static AttributeId CE_ERPS_RING_TC_PROP_DST_RING_ID = new AttributeId("CE_ERPS_RING_TC_PROP_DST_RING_ID", 166, MibDefinitions.ceErpsRingTcPropDstRingId);
  private static AttributeId CE_ERPS_RING_TC_PROP_ENTRY_VALID = new AttributeId("CE_ERPS_RING_TC_PROP_ENTRY_VALID", 167, MibDefinitions.ceErpsRingTcPropEntryValid);
  /**
   * Per-port pairs use PORT1 and PORT2 as a segment and list port 1 first: STATUS at 168 and 169,
   * NODE_ID at 172 and 173, BPR_BIT_VAL at 174 and 175.
   */
  private static AttributeId CE_ERPS_RING_PORT1_STATUS = new AttributeId("CE_ERPS_RING_PORT1_STATUS", 168, MibDefinitions.ceErpsRingPort1Status);
  private static AttributeId CE_ERPS_RING_PORT2_STATUS = new AttributeId("CE_ERPS_RING_PORT2_STATUS", 169, MibDefinitions.ceErpsRingPort2Status);
  private static AttributeId CE_ERPS_RING_SEM_STATE = new AttributeId("CE_ERPS_RING_SEM_STATE", 170, MibDefinitions.ceErpsRingSemState);
  private static AttributeId CE_ERPS_RING_NODE_STATUS = new AttributeId("CE_ERPS_RING_NODE_STATUS", 171, MibDefinitions.ceErpsRingNodeStatus);
  private static AttributeId CE_ERPS_RING_PORT1_NODE_ID = new AttributeId("CE_ERPS_RING_PORT1_NODE_ID", 172, MibDefinitions.ceErpsRingPort1NodeId);
  private static AttributeId CE_ERPS_RING_PORT2_NODE_ID = new AttributeId("CE_ERPS_RING_PORT2_NODE_ID", 173, MibDefinitions.ceErpsRingPort2NodeId);
  private static AttributeId CE_ERPS_RING_PORT1_BPR_BIT_VAL = new AttributeId("CE_ERPS_RING_PORT1_BPR_BIT_VAL", 174, MibDefinitions.ceErpsRingPort1BprBitVal);
  private static AttributeId CE_ERPS_RING_PORT2_BPR_BIT_VAL = new AttributeId("CE_ERPS_RING_PORT2_BPR_BIT_VAL", 175, MibDefinitions.ceErpsRingPort2BprBitVal);
  private static AttributeId CE_ERPS_RING_NODE_TYPE = new AttributeId("CE_ERPS_RING_NODE_TYPE", 176, MibDefinitions.ceErpsRingNodeType);
  private static AttributeId CE_ERPS_RING_ENTRY_VALID = new AttributeId("CE_ERPS_RING_ENTRY_VALID", 177, MibDefinitions.ceErpsRingEntryValid);
  private static AttributeId CE_ERPS_RING_CLEAR_RING_STATS = new AttributeId("CE_ERPS_RING_CLEAR_RING_STATS", 178, MibDefinitions.ceErpsRingClearRingStats);
  private static AttributeId CE_ERPS_RING_VLAN_ID = new AttributeId("CE_ERPS_RING_VLAN_ID", 179, MibDefinitions.ceErpsRingVlanId);
  private static AttributeId CE_ERPS_RING_NAME = new AttributeId("CE_ERPS_RING_NAME", 180, MibDefinitions.ceErpsRingName);
  /**
   * CE_ERPS_RING_PORT1 and CE_ERPS_RING_PORT2 are full names and also prefixes of many per-port
   * names, such as CE_ERPS_RING_PORT1_STATUS at 168. An exact-name lookup keeps them distinct; a
   * prefix match does not.
   */
  private static AttributeId CE_ERPS_RING_PORT1 = new AttributeId("CE_ERPS_RING_PORT1", 181, MibDefinitions.ceErpsRingPort1);
  private static AttributeId CE_ERPS_RING_PORT2 = new AttributeId("CE_ERPS_RING_PORT2", 182, MibDefinitions.ceErpsRingPort2);
  private static AttributeId CE_ERPS_RING_RPL_PORT = new AttributeId("CE_ERPS_RING_RPL_PORT", 183, MibDefinitions.ceErpsRingRplPort);
  private static AttributeId CE_ERPS_RING_PORT_BLOCKING_ON_VC_RECOVERY = new AttributeId("CE_ERPS_RING_PORT_BLOCKING_ON_VC_RECOVERY", 184, MibDefinitions.ceErpsRingPortBlockingOnVcRecovery);
  private static AttributeId CE_ERPS_RING_OPERATING_MODE = new AttributeId("CE_ERPS_RING_OPERATING_MODE", 185, MibDefinitions.ceErpsRingOperatingMode);
  /**
   * MACID is a single segment because the field is spelled ceErpsRingMacid with a lower-case id. A
   * name built as MAC_ID would not match this constant.
   */
  private static AttributeId CE_ERPS_RING_MACID = new AttributeId("CE_ERPS_RING_MACID", 186, MibDefinitions.ceErpsRingMacid);
  private static AttributeId CE_ERPS_RING_PROTECTED_VLAN_GROUP_ID = new AttributeId("CE_ERPS_RING_PROTECTED_VLAN_GROUP_ID", 187, MibDefinitions.ceErpsRingProtectedVlanGroupId);
  private static AttributeId CE_ERPS_RING_PROTECTION_TYPE = new AttributeId("CE_ERPS_RING_PROTECTION_TYPE", 188, MibDefinitions.ceErpsRingProtectionType);
  private static AttributeId CE_ERPS_RING_RAPS_COMPATIBLE_VERSION = new AttributeId("CE_ERPS_RING_RAPS_COMPATIBLE_VERSION", 189, MibDefinitions.ceErpsRingRapsCompatibleVersion);
  private static AttributeId CE_ERPS_RING_RPL_NEIGHBOUR_PORT = new AttributeId("CE_ERPS_RING_RPL_NEIGHBOUR_PORT", 190, MibDefinitions.ceErpsRingRplNeighbourPort);
  private static AttributeId CE_ERPS_RING_RAPS_SUBRING_WITHOUT_VC = new AttributeId("CE_ERPS_RING_RAPS_SUBRING_WITHOUT_VC", 191, MibDefinitions.ceErpsRingRapsSubringWithoutVc);
  private static AttributeId CE_ERPS_RING_RPL_NEXT_NEIGHBOUR_PORT = new AttributeId("CE_ERPS_RING_RPL_NEXT_NEIGHBOUR_PORT", 192, MibDefinitions.ceErpsRingRplNextNeighbourPort);
  /**
   * CE_ERPS_RING_CONFIG_* spans 193 to 208, sixteen constants, with the two EXT_ constants at 207
   * and 208 at its end.
   */
  private static AttributeId CE_ERPS_RING_CONFIG_RING_ID = new AttributeId("CE_ERPS_RING_CONFIG_RING_ID", 193, MibDefinitions.ceErpsRingConfigRingId);
  private static AttributeId CE_ERPS_RING_CONFIG_HOLD_OFF_TIME = new AttributeId("CE_ERPS_RING_CONFIG_HOLD_OFF_TIME", 194, MibDefinitions.ceErpsRingConfigHoldOffTime);
  private static AttributeId CE_ERPS_RING_CONFIG_GUARD_TIME = new AttributeId("CE_ERPS_RING_CONFIG_GUARD_TIME", 195, MibDefinitions.ceErpsRingConfigGuardTime);
  /**
   * WTR_TIME here and WTB_TIME at 202 differ by one letter. Each reads its own MibDefinitions
   * field, so copying a neighbour's declaration without editing both the name and the field would
   * pair a name with the wrong definition.
   */
  private static AttributeId CE_ERPS_RING_CONFIG_WTR_TIME = new AttributeId("CE_ERPS_RING_CONFIG_WTR_TIME", 196, MibDefinitions.ceErpsRingConfigWtrTime);
  private static AttributeId CE_ERPS_RING_CONFIG_PERIODIC_TIME = new AttributeId("CE_ERPS_RING_CONFIG_PERIODIC_TIME", 197, MibDefinitions.ceErpsRingConfigPeriodicTime);
  private static AttributeId CE_ERPS_RING_CONFIG_SWITCH_PORT = new AttributeId("CE_ERPS_RING_CONFIG_SWITCH_PORT", 198, MibDefinitions.ceErpsRingConfigSwitchPort);
  private static AttributeId CE_ERPS_RING_CONFIG_SWITCH_CMD = new AttributeId("CE_ERPS_RING_CONFIG_SWITCH_CMD", 199, MibDefinitions.ceErpsRingConfigSwitchCmd);
  private static AttributeId CE_ERPS_RING_CONFIG_RECOVERY_METHOD = new AttributeId("CE_ERPS_RING_CONFIG_RECOVERY_METHOD", 200, MibDefinitions.ceErpsRingConfigRecoveryMethod);
  private static AttributeId CE_ERPS_RING_CONFIG_PROPAGATE_TC = new AttributeId("CE_ERPS_RING_CONFIG_PROPAGATE_TC", 201, MibDefinitions.ceErpsRingConfigPropagateTc);
  private static AttributeId CE_ERPS_RING_CONFIG_WTB_TIME = new AttributeId("CE_ERPS_RING_CONFIG_WTB_TIME", 202, MibDefinitions.ceErpsRingConfigWtbTime);
  /**
   * CONFIG_CLEAR at 203 and CLEAR_RING_STATS at 178 both contain CLEAR, but under different
   * prefixes, CE_ERPS_RING_CONFIG_ and CE_ERPS_RING_.
   */
  private static AttributeId CE_ERPS_RING_CONFIG_CLEAR = new AttributeId("CE_ERPS_RING_CONFIG_CLEAR", 203, MibDefinitions.ceErpsRingConfigClear);
  private static AttributeId CE_ERPS_RING_CONFIG_REVERT_TIME = new AttributeId("CE_ERPS_RING_CONFIG_REVERT_TIME", 204, MibDefinitions.ceErpsRingConfigRevertTime);
  private static AttributeId CE_ERPS_RING_CONFIG_INTER_CONN_NODE = new AttributeId("CE_ERPS_RING_CONFIG_INTER_CONN_NODE", 205, MibDefinitions.ceErpsRingConfigInterConnNode);
  private static AttributeId CE_ERPS_RING_CONFIG_MULTIPLE_FAILURE = new AttributeId("CE_ERPS_RING_CONFIG_MULTIPLE_FAILURE", 206, MibDefinitions.ceErpsRingConfigMultipleFailure);
  private static AttributeId CE_ERPS_RING_CONFIG_EXT_VC_RECOVERY_PERIODIC_TIME = new AttributeId("CE_ERPS_RING_CONFIG_EXT_VC_RECOVERY_PERIODIC_TIME", 207, MibDefinitions.ceErpsRingConfigExtVcRecoveryPeriodicTime);
  private static AttributeId CE_ERPS_RING_CONFIG_EXT_MAIN_RING_ID = new AttributeId("CE_ERPS_RING_CONFIG_EXT_MAIN_RING_ID", 208, MibDefinitions.ceErpsRingConfigExtMainRingId);
  /**
   * From 209 to 224 the counters come in PORT1 and PORT2 pairs with port 1 first. An even offset
   * from 209 is port 1 and an odd offset is port 2: 209 and 210 are the RAPS_PDU_SENT_COUNT pair,
   * and 223 and 224 the VERSION_DISCARD_COUNT pair.
   */
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_PDU_SENT_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_PDU_SENT_COUNT", 209, MibDefinitions.ceErpsRingPort1RapsPduSentCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_PDU_SENT_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_PDU_SENT_COUNT", 210, MibDefinitions.ceErpsRingPort2RapsPduSentCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_PDU_RCVD_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_PDU_RCVD_COUNT", 211, MibDefinitions.ceErpsRingPort1RapsPduRcvdCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_PDU_RCVD_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_PDU_RCVD_COUNT", 212, MibDefinitions.ceErpsRingPort2RapsPduRcvdCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_PDU_DISCARD_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_PDU_DISCARD_COUNT", 213, MibDefinitions.ceErpsRingPort1RapsPduDiscardCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_PDU_DISCARD_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_PDU_DISCARD_COUNT", 214, MibDefinitions.ceErpsRingPort2RapsPduDiscardCount);
  /**
   * The BLOCKED pair at 215 and 216 precedes the UNBLOCKED pair at 217 and 218. A prefix match on
   * CE_ERPS_RING_PORT1_BLOCKED does not include UNBLOCKED, although a substring search for BLOCKED
   * finds both.
   */
  private static AttributeId CE_ERPS_RING_PORT1_BLOCKED_COUNT = new AttributeId("CE_ERPS_RING_PORT1_BLOCKED_COUNT", 215, MibDefinitions.ceErpsRingPort1BlockedCount);
  private static AttributeId CE_ERPS_RING_PORT2_BLOCKED_COUNT = new AttributeId("CE_ERPS_RING_PORT2_BLOCKED_COUNT", 216, MibDefinitions.ceErpsRingPort2BlockedCount);
  private static AttributeId CE_ERPS_RING_PORT1_UNBLOCKED_COUNT = new AttributeId("CE_ERPS_RING_PORT1_UNBLOCKED_COUNT", 217, MibDefinitions.ceErpsRingPort1UnblockedCount);
  private static AttributeId CE_ERPS_RING_PORT2_UNBLOCKED_COUNT = new AttributeId("CE_ERPS_RING_PORT2_UNBLOCKED_COUNT", 218, MibDefinitions.ceErpsRingPort2UnblockedCount);
  private static AttributeId CE_ERPS_RING_PORT1_FAILED_COUNT = new AttributeId("CE_ERPS_RING_PORT1_FAILED_COUNT", 219, MibDefinitions.ceErpsRingPort1FailedCount);
  private static AttributeId CE_ERPS_RING_PORT2_FAILED_COUNT = new AttributeId("CE_ERPS_RING_PORT2_FAILED_COUNT", 220, MibDefinitions.ceErpsRingPort2FailedCount);
  private static AttributeId CE_ERPS_RING_PORT1_RECOVERED_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RECOVERED_COUNT", 221, MibDefinitions.ceErpsRingPort1RecoveredCount);
  private static AttributeId CE_ERPS_RING_PORT2_RECOVERED_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RECOVERED_COUNT", 222, MibDefinitions.ceErpsRingPort2RecoveredCount);
  private static AttributeId CE_ERPS_RING_PORT1_VERSION_DISCARD_COUNT = new AttributeId("CE_ERPS_RING_PORT1_VERSION_DISCARD_COUNT", 223, MibDefinitions.ceErpsRingPort1VersionDiscardCount);
  private static AttributeId CE_ERPS_RING_PORT2_VERSION_DISCARD_COUNT = new AttributeId("CE_ERPS_RING_PORT2_VERSION_DISCARD_COUNT", 224, MibDefinitions.ceErpsRingPort2VersionDiscardCount);
  /**
   * From 225 to 248 the grouping changes to four constants per RAPS kind, ordered PORT1 RX, PORT1
   * TX, PORT2 RX, PORT2 TX. For a kind starting at base b, the PORT2 TX counter is b + 3, so FS at
   * 225 gives 228 and NRRB at 245 gives 248.
   */
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_FS_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_FS_PDU_RX_COUNT", 225, MibDefinitions.ceErpsRingPort1RapsFsPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_FS_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_FS_PDU_TX_COUNT", 226, MibDefinitions.ceErpsRingPort1RapsFsPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_FS_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_FS_PDU_RX_COUNT", 227, MibDefinitions.ceErpsRingPort2RapsFsPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_FS_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_FS_PDU_TX_COUNT", 228, MibDefinitions.ceErpsRingPort2RapsFsPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_MS_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_MS_PDU_RX_COUNT", 229, MibDefinitions.ceErpsRingPort1RapsMsPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_MS_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_MS_PDU_TX_COUNT", 230, MibDefinitions.ceErpsRingPort1RapsMsPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_MS_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_MS_PDU_RX_COUNT", 231, MibDefinitions.ceErpsRingPort2RapsMsPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_MS_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_MS_PDU_TX_COUNT", 232, MibDefinitions.ceErpsRingPort2RapsMsPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_RX_COUNT", 233, MibDefinitions.ceErpsRingPort1RapsEventPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_TX_COUNT", 234, MibDefinitions.ceErpsRingPort1RapsEventPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_RX_COUNT", 235, MibDefinitions.ceErpsRingPort2RapsEventPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_TX_COUNT", 236, MibDefinitions.ceErpsRingPort2RapsEventPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_SF_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_SF_PDU_RX_COUNT", 237, MibDefinitions.ceErpsRingPort1RapsSfPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_SF_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_SF_PDU_TX_COUNT", 238, MibDefinitions.ceErpsRingPort1RapsSfPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_SF_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_SF_PDU_RX_COUNT", 239, MibDefinitions.ceErpsRingPort2RapsSfPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_SF_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_SF_PDU_TX_COUNT", 240, MibDefinitions.ceErpsRingPort2RapsSfPduTxCount);
  /**
   * NR starts at 241 and NRRB at 245, and NRRB begins with NR. The prefix
   * CE_ERPS_RING_PORT1_RAPS_NR therefore matches both the NR and the NRRB counters, while
   * CE_ERPS_RING_PORT1_RAPS_NR_ matches only NR.
   */
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_NR_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_NR_PDU_RX_COUNT", 241, MibDefinitions.ceErpsRingPort1RapsNrPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_NR_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_NR_PDU_TX_COUNT", 242, MibDefinitions.ceErpsRingPort1RapsNrPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_NR_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_NR_PDU_RX_COUNT", 243, MibDefinitions.ceErpsRingPort2RapsNrPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_NR_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_NR_PDU_TX_COUNT", 244, MibDefinitions.ceErpsRingPort2RapsNrPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_RX_COUNT", 245, MibDefinitions.ceErpsRingPort1RapsNrrbPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_TX_COUNT", 246, MibDefinitions.ceErpsRingPort1RapsNrrbPduTxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_RX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_RX_COUNT", 247, MibDefinitions.ceErpsRingPort2RapsNrrbPduRxCount);
  private static AttributeId CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_TX_COUNT = new AttributeId("CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_TX_COUNT", 248, MibDefinitions.ceErpsRingPort2RapsNrrbPduTxCount);
  /**
   * Ordinal 249 closes CE_ERPS_RING_*. It is the only counter in the block without a PORT1 or
   * PORT2 segment.
   */
  private static AttributeId CE_ERPS_RING_GENERATED_TRAPS_COUNT = new AttributeId("CE_ERPS_RING_GENERATED_TRAPS_COUNT", 249, MibDefinitions.ceErpsRingGeneratedTrapsCount);
  /**
   * CE_ECFM_DEFAULT_MD_* at 250 to 253 opens a stretch, running to 342, in which CE_ECFM_*,
   * CE_DOT1AG_CFM_* and CE_Y1731_* constants interleave rather than group by prefix.
   */
  private static AttributeId CE_ECFM_DEFAULT_MD_VLAN_GROUP_MEMBERS = new AttributeId("CE_ECFM_DEFAULT_MD_VLAN_GROUP_MEMBERS", 250, MibDefinitions.ceEcfmDefaultMdVlanGroupMembers);
  private static AttributeId CE_ECFM_DEFAULT_MD_GROUP_LEVEL = new AttributeId("CE_ECFM_DEFAULT_MD_GROUP_LEVEL", 251, MibDefinitions.ceEcfmDefaultMdGroupLevel);
  private static AttributeId CE_ECFM_DEFAULT_MD_GROUP_MHF_CREATION = new AttributeId("CE_ECFM_DEFAULT_MD_GROUP_MHF_CREATION", 252, MibDefinitions.ceEcfmDefaultMdGroupMhfCreation);
  private static AttributeId CE_ECFM_DEFAULT_MD_GROUP_ID_PERMISSION = new AttributeId("CE_ECFM_DEFAULT_MD_GROUP_ID_PERMISSION", 253, MibDefinitions.ceEcfmDefaultMdGroupIdPermission);
  /**
   * CE_DOT1AG_CFM_MD_* sits at 254 to 259. The field ceDot1agCfmMdIndex keeps the 1 inside DOT1AG.
   */
  private static AttributeId CE_DOT1AG_CFM_MD_INDEX = new AttributeId("CE_DOT1AG_CFM_MD_INDEX", 254, MibDefinitions.ceDot1agCfmMdIndex);
  private static AttributeId CE_DOT1AG_CFM_MD_FORMAT = new AttributeId("CE_DOT1AG_CFM_MD_FORMAT", 255, MibDefinitions.ceDot1agCfmMdFormat);
  private static AttributeId CE_DOT1AG_CFM_MD_NAME = new AttributeId("CE_DOT1AG_CFM_MD_NAME", 256, MibDefinitions.ceDot1agCfmMdName);
  private static AttributeId CE_DOT1AG_CFM_MD_LEVEL = new AttributeId("CE_DOT1AG_CFM_MD_LEVEL", 257, MibDefinitions.ceDot1agCfmMdLevel);
  private static AttributeId CE_DOT1AG_CFM_MD_MHF_CREATION = new AttributeId("CE_DOT1AG_CFM_MD_MHF_CREATION", 258, MibDefinitions.ceDot1agCfmMdMhfCreation);
  private static AttributeId CE_DOT1AG_CFM_MD_MHF_ID_PERMISSION = new AttributeId("CE_DOT1AG_CFM_MD_MHF_ID_PERMISSION", 259, MibDefinitions.ceDot1agCfmMdMhfIdPermission);
  /**
   * Two CE_Y1731_MEG_* constants at 260 and 261 separate the MD block from the MA block. Y1731
   * stays one segment, like DOT1AG.
   */
  private static AttributeId CE_Y1731_MEG_CLIENT_MEG_LEVEL = new AttributeId("CE_Y1731_MEG_CLIENT_MEG_LEVEL", 260, MibDefinitions.ceY1731MegClientMegLevel);
  private static AttributeId CE_Y1731_MEG_VLAN_PRIORITY = new AttributeId("CE_Y1731_MEG_VLAN_PRIORITY", 261, MibDefinitions.ceY1731MegVlanPriority);
  /**
   * CE_DOT1AG_CFM_MA_* sits at 262 to 269. CE_DOT1AG_CFM_MD_INDEX at 254 and
   * CE_DOT1AG_CFM_MA_MD_INDEX here both end in MD_INDEX but are distinct constants with distinct
   * definitions.
   */
  private static AttributeId CE_DOT1AG_CFM_MA_MD_INDEX = new AttributeId("CE_DOT1AG_CFM_MA_MD_INDEX", 262, MibDefinitions.ceDot1agCfmMaMdIndex);
  private static AttributeId CE_DOT1AG_CFM_MA_INDEX = new AttributeId("CE_DOT1AG_CFM_MA_INDEX", 263, MibDefinitions.ceDot1agCfmMaIndex);
  private static AttributeId CE_DOT1AG_CFM_MA_PRIMARY_VLAN_ID = new AttributeId("CE_DOT1AG_CFM_MA_PRIMARY_VLAN_ID", 264, MibDefinitions.ceDot1agCfmMaPrimaryVlanId);
  private static AttributeId CE_DOT1AG_CFM_MA_FORMAT = new AttributeId("CE_DOT1AG_CFM_MA_FORMAT", 265, MibDefinitions.ceDot1agCfmMaFormat);
  private static AttributeId CE_DOT1AG_CFM_MA_NAME = new AttributeId("CE_DOT1AG_CFM_MA_NAME", 266, MibDefinitions.ceDot1agCfmMaName);
  private static AttributeId CE_DOT1AG_CFM_MA_MHF_CREATION = new AttributeId("CE_DOT1AG_CFM_MA_MHF_CREATION", 267, MibDefinitions.ceDot1agCfmMaMhfCreation);
  private static AttributeId CE_DOT1AG_CFM_MA_ID_PERMISSION = new AttributeId("CE_DOT1AG_CFM_MA_ID_PERMISSION", 268, MibDefinitions.ceDot1agCfmMaIdPermission);
  private static AttributeId CE_DOT1AG_CFM_MA_CCM_INTERVAL = new AttributeId("CE_DOT1AG_CFM_MA_CCM_INTERVAL", 269, MibDefinitions.ceDot1agCfmMaCcmInterval);
  /**
   * CE_Y1731_ME_* sits at 270 to 273. A prefix match on CE_Y1731_ME also catches CE_Y1731_MEG_* at
   * 260 and CE_Y1731_MEP_* at 294 to 303, whereas CE_Y1731_ME_, with the underscore, catches only
   * these four.
   */
  private static AttributeId CE_Y1731_ME_CCI_ENABLED = new AttributeId("CE_Y1731_ME_CCI_ENABLED", 270, MibDefinitions.ceY1731MeCciEnabled);
  private static AttributeId CE_Y1731_ME_CCM_APPLICATION = new AttributeId("CE_Y1731_ME_CCM_APPLICATION", 271, MibDefinitions.ceY1731MeCcmApplication);
  private static AttributeId CE_Y1731_ME_MEG_ID_ICC = new AttributeId("CE_Y1731_ME_MEG_ID_ICC", 272, MibDefinitions.ceY1731MeMegIdIcc);
  private static AttributeId CE_Y1731_ME_MEG_ID_UMC = new AttributeId("CE_Y1731_ME_MEG_ID_UMC", 273, MibDefinitions.ceY1731MeMegIdUmc);
  /**
   * CE_DOT1AG_CFM_MA_MEP_LIST_* at 274 to 276 starts with CE_DOT1AG_CFM_MA_, so a prefix match on
   * that string collects these three along with 262 to 269.
   */
  private static AttributeId CE_DOT1AG_CFM_MA_MEP_LIST_MD_INDEX = new AttributeId("CE_DOT1AG_CFM_MA_MEP_LIST_MD_INDEX", 274, MibDefinitions.ceDot1agCfmMaMepListMdIndex);
  private static AttributeId CE_DOT1AG_CFM_MA_MEP_LIST_MA_INDEX = new AttributeId("CE_DOT1AG_CFM_MA_MEP_LIST_MA_INDEX", 275, MibDefinitions.ceDot1agCfmMaMepListMaIndex);
  private static AttributeId CE_DOT1AG_CFM_MA_MEP_LIST_IDENTIFIER = new AttributeId("CE_DOT1AG_CFM_MA_MEP_LIST_IDENTIFIER", 276, MibDefinitions.ceDot1agCfmMaMepListIdentifier);
  /**
   * CE_DOT1AG_CFM_MEP_* runs from 277 to 293, seventeen constants, ending with the four LBR
   * constants at 290 to 293.
   */
  private static AttributeId CE_DOT1AG_CFM_MEP_MD_INDEX = new AttributeId("CE_DOT1AG_CFM_MEP_MD_INDEX", 277, MibDefinitions.ceDot1agCfmMepMdIndex);
  private static AttributeId CE_DOT1AG_CFM_MEP_MA_INDEX = new AttributeId("CE_DOT1AG_CFM_MEP_MA_INDEX", 278, MibDefinitions.ceDot1agCfmMepMaIndex);
  private static AttributeId CE_DOT1AG_CFM_MEP_IDENTIFIER = new AttributeId("CE_DOT1AG_CFM_MEP_IDENTIFIER", 279, MibDefinitions.ceDot1agCfmMepIdentifier);
  /**
   * IFINDEX is one segment, from the field's Ifindex, while IP_CIDR_ROUTE_IF_INDEX at 49 splits
   * IF_INDEX from IfIndex. The spelling follows each field's capitals.
   */
  private static AttributeId CE_DOT1AG_CFM_MEP_IFINDEX = new AttributeId("CE_DOT1AG_CFM_MEP_IFINDEX", 280, MibDefinitions.ceDot1agCfmMepIfindex);
  private static AttributeId CE_DOT1AG_CFM_MEP_DIRECTION = new AttributeId("CE_DOT1AG_CFM_MEP_DIRECTION", 281, MibDefinitions.ceDot1agCfmMepDirection);
  /**
   * PRIMARY_VID here and CE_DOT1AG_CFM_MA_PRIMARY_VLAN_ID at 264 spell their suffixes differently,
   * Vid versus VlanId, each copied from its own field.
   */
  private static AttributeId CE_DOT1AG_CFM_MEP_PRIMARY_VID = new AttributeId("CE_DOT1AG_CFM_MEP_PRIMARY_VID", 282, MibDefinitions.ceDot1agCfmMepPrimaryVid);
  private static AttributeId CE_DOT1AG_CFM_MEP_CCI_ENABLED = new AttributeId("CE_DOT1AG_CFM_MEP_CCI_ENABLED", 283, MibDefinitions.ceDot1agCfmMepCciEnabled);
  private static AttributeId CE_DOT1AG_CFM_MEP_CCM_LTM_PRIORITY = new AttributeId("CE_DOT1AG_CFM_MEP_CCM_LTM_PRIORITY", 284, MibDefinitions.ceDot1agCfmMepCcmLtmPriority);
  private static AttributeId CE_DOT1AG_CFM_MEP_MAC_ADDRESS = new AttributeId("CE_DOT1AG_CFM_MEP_MAC_ADDRESS", 285, MibDefinitions.ceDot1agCfmMepMacAddress);
  private static AttributeId CE_DOT1AG_CFM_MEP_LOW_PRIORITY_DEFECT = new AttributeId("CE_DOT1AG_CFM_MEP_LOW_PRIORITY_DEFECT", 286, MibDefinitions.ceDot1agCfmMepLowPriorityDefect);
  private static AttributeId CE_DOT1AG_CFM_MEP_FNG_ALARM_TIME = new AttributeId("CE_DOT1AG_CFM_MEP_FNG_ALARM_TIME", 287, MibDefinitions.ceDot1agCfmMepFngAlarmTime);
  private static AttributeId CE_DOT1AG_CFM_MEP_FNG_RESET_TIME = new AttributeId("CE_DOT1AG_CFM_MEP_FNG_RESET_TIME", 288, MibDefinitions.ceDot1agCfmMepFngResetTime);
  private static AttributeId CE_DOT1AG_CFM_MEP_DEFECTS = new AttributeId("CE_DOT1AG_CFM_MEP_DEFECTS", 289, MibDefinitions.ceDot1agCfmMepDefects);
  private static AttributeId CE_DOT1AG_CFM_MEP_LBR_IN = new AttributeId("CE_DOT1AG_CFM_MEP_LBR_IN", 290, MibDefinitions.ceDot1agCfmMepLbrIn);
  private static AttributeId CE_DOT1AG_CFM_MEP_LBR_IN_OUT_OF_ORDER = new AttributeId("CE_DOT1AG_CFM_MEP_LBR_IN_OUT_OF_ORDER", 291, MibDefinitions.ceDot1agCfmMepLbrInOutOfOrder);
  private static AttributeId CE_DOT1AG_CFM_MEP_LBR_BAD_MSDU = new AttributeId("CE_DOT1AG_CFM_MEP_LBR_BAD_MSDU", 292, MibDefinitions.ceDot1agCfmMepLbrBadMsdu);
  private static AttributeId CE_DOT1AG_CFM_MEP_LBR_OUT = new AttributeId("CE_DOT1AG_CFM_MEP_LBR_OUT", 293, MibDefinitions.ceDot1agCfmMepLbrOut);
  /**
   * CE_Y1731_MEP_* takes 294 to 303, ten constants, right after CE_DOT1AG_CFM_MEP_*. The two
   * families share MEP as a segment but have different prefixes.
   */
  private static AttributeId CE_Y1731_MEP_CCM_PRIORITY = new AttributeId("CE_Y1731_MEP_CCM_PRIORITY", 294, MibDefinitions.ceY1731MepCcmPriority);
  private static AttributeId CE_Y1731_MEP_NEAR_END_FRAME_LOSS_THRESHOLD = new AttributeId("CE_Y1731_MEP_NEAR_END_FRAME_LOSS_THRESHOLD", 295, MibDefinitions.ceY1731MepNearEndFrameLossThreshold);
  private static AttributeId CE_Y1731_MEP_FAR_END_FRAME_LOSS_THRESHOLD = new AttributeId("CE_Y1731_MEP_FAR_END_FRAME_LOSS_THRESHOLD", 296, MibDefinitions.ceY1731MepFarEndFrameLossThreshold);
  private static AttributeId CE_Y1731_MEP_FRAME_DELAY_THRESHOLD = new AttributeId("CE_Y1731_MEP_FRAME_DELAY_THRESHOLD", 297, MibDefinitions.ceY1731MepFrameDelayThreshold);
  private static AttributeId CE_Y1731_MEP_AIS_CAPABILITY = new AttributeId("CE_Y1731_MEP_AIS_CAPABILITY", 298, MibDefinitions.ceY1731MepAisCapability);
  private static AttributeId CE_Y1731_MEP_AIS_INTERVAL = new AttributeId("CE_Y1731_MEP_AIS_INTERVAL", 299, MibDefinitions.ceY1731MepAisInterval);
  /**
   * AIS_DEST_IS_MULTICAST at 300 and AIS_CLIENT_MAC_ADDRESS at 301 keep AIS as one segment, unlike
   * A_I_S at 6 and 60, because these fields spell it Ais rather than AIS.
   */
  private static AttributeId CE_Y1731_MEP_AIS_DEST_IS_MULTICAST = new AttributeId("CE_Y1731_MEP_AIS_DEST_IS_MULTICAST", 300, MibDefinitions.ceY1731MepAisDestIsMulticast);
  private static AttributeId CE_Y1731_MEP_AIS_CLIENT_MAC_ADDRESS = new AttributeId("CE_Y1731_MEP_AIS_CLIENT_MAC_ADDRESS", 301, MibDefinitions.ceY1731MepAisClientMacAddress);
  private static AttributeId CE_Y1731_MEP_DEFECT_CONDITIONS = new AttributeId("CE_Y1731_MEP_DEFECT_CONDITIONS", 302, MibDefinitions.ceY1731MepDefectConditions);
  private static AttributeId CE_Y1731_MEP_UNICAST_CCM_MAC_ADDRESS = new AttributeId("CE_Y1731_MEP_UNICAST_CCM_MAC_ADDRESS", 303, MibDefinitions.ceY1731MepUnicastCcmMacAddress);
  /**
   * In CE_ECFM_XCONN_R_MEPID at 304 and CE_ECFM_ERROR_R_MEPID at 305, the single R forms its own
   * segment and MEPID stays whole, because the fields spell it RMepid.
   */
  private static AttributeId CE_ECFM_XCONN_R_MEPID = new AttributeId("CE_ECFM_XCONN_R_MEPID", 304, MibDefinitions.ceEcfmXconnRMepid);
  private static AttributeId CE_ECFM_ERROR_R_MEPID = new AttributeId("CE_ECFM_ERROR_R_MEPID", 305, MibDefinitions.ceEcfmErrorRMepid);
  private static AttributeId CE_ECFM_MEP_DEFECT_RDI_CCM = new AttributeId("CE_ECFM_MEP_DEFECT_RDI_CCM", 306, MibDefinitions.ceEcfmMepDefectRdiCcm);
  /**
   * CE_DOT1AG_CFM_LTR_* spans 307 to 324, eighteen constants. The INGRESS group at 317 to 320 and
   * the EGRESS group at 321 to 324 line up, so each egress constant is 4 above its ingress
   * counterpart: INGRESS_MAC at 318 and EGRESS_MAC at 322.
   */
  private static AttributeId CE_DOT1AG_CFM_LTR_TTL = new AttributeId("CE_DOT1AG_CFM_LTR_TTL", 307, MibDefinitions.ceDot1agCfmLtrTtl);
  private static AttributeId CE_DOT1AG_CFM_LTR_FORWARDED = new AttributeId("CE_DOT1AG_CFM_LTR_FORWARDED", 308, MibDefinitions.ceDot1agCfmLtrForwarded);
  private static AttributeId CE_DOT1AG_CFM_LTR_TERMINAL_MEP = new AttributeId("CE_DOT1AG_CFM_LTR_TERMINAL_MEP", 309, MibDefinitions.ceDot1agCfmLtrTerminalMep);
  private static AttributeId CE_DOT1AG_CFM_LTR_LAST_EGRESS_IDENTIFIER = new AttributeId("CE_DOT1AG_CFM_LTR_LAST_EGRESS_IDENTIFIER", 310, MibDefinitions.ceDot1agCfmLtrLastEgressIdentifier);
  private static AttributeId CE_DOT1AG_CFM_LTR_NEXT_EGRESS_IDENTIFIER = new AttributeId("CE_DOT1AG_CFM_LTR_NEXT_EGRESS_IDENTIFIER", 311, MibDefinitions.ceDot1agCfmLtrNextEgressIdentifier);
  private static AttributeId CE_DOT1AG_CFM_LTR_RELAY = new AttributeId("CE_DOT1AG_CFM_LTR_RELAY", 312, MibDefinitions.ceDot1agCfmLtrRelay);
  private static AttributeId CE_DOT1AG_CFM_LTR_CHASSIS_ID_SUBTYPE = new AttributeId("CE_DOT1AG_CFM_LTR_CHASSIS_ID_SUBTYPE", 313, MibDefinitions.ceDot1agCfmLtrChassisIdSubtype);
  private static AttributeId CE_DOT1AG_CFM_LTR_CHASSIS_ID = new AttributeId("CE_DOT1AG_CFM_LTR_CHASSIS_ID", 314, MibDefinitions.ceDot1agCfmLtrChassisId);
  private static AttributeId CE_DOT1AG_CFM_LTR_MAN_ADDRESS_DOMAIN = new AttributeId("CE_DOT1AG_CFM_LTR_MAN_ADDRESS_DOMAIN", 315, MibDefinitions.ceDot1agCfmLtrManAddressDomain);
  private static AttributeId CE_DOT1AG_CFM_LTR_MAN_ADDRESS = new AttributeId("CE_DOT1AG_CFM_LTR_MAN_ADDRESS", 316, MibDefinitions.ceDot1agCfmLtrManAddress);
  private static AttributeId CE_DOT1AG_CFM_LTR_INGRESS = new AttributeId("CE_DOT1AG_CFM_LTR_INGRESS", 317, MibDefinitions.ceDot1agCfmLtrIngress);
  private static AttributeId CE_DOT1AG_CFM_LTR_INGRESS_MAC = new AttributeId("CE_DOT1AG_CFM_LTR_INGRESS_MAC", 318, MibDefinitions.ceDot1agCfmLtrIngressMac);
  private static AttributeId CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID_SUBTYPE = new AttributeId("CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID_SUBTYPE", 319, MibDefinitions.ceDot1agCfmLtrIngressPortIdSubtype);
  private static AttributeId CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID = new AttributeId("CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID", 320, MibDefinitions.ceDot1agCfmLtrIngressPortId);
  private static AttributeId CE_DOT1AG_CFM_LTR_EGRESS = new AttributeId("CE_DOT1AG_CFM_LTR_EGRESS", 321, MibDefinitions.ceDot1agCfmLtrEgress);
  private static AttributeId CE_DOT1AG_CFM_LTR_EGRESS_MAC = new AttributeId("CE_DOT1AG_CFM_LTR_EGRESS_MAC", 322, MibDefinitions.ceDot1agCfmLtrEgressMac);
  private static AttributeId CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID_SUBTYPE = new AttributeId("CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID_SUBTYPE", 323, MibDefinitions.ceDot1agCfmLtrEgressPortIdSubtype);
  private static AttributeId CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID = new AttributeId("CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID", 324, MibDefinitions.ceDot1agCfmLtrEgressPortId);
  /**
   * CE_Y1731_FL_STATS_* takes 325 to 335, eleven constants, and CE_Y1731_FD_STATS_* takes 336 to
   * 342, seven. Both groups open with TIMESTAMP, at 325 and 336.
   */
  private static AttributeId CE_Y1731_FL_STATS_TIMESTAMP = new AttributeId("CE_Y1731_FL_STATS_TIMESTAMP", 325, MibDefinitions.ceY1731FlStatsTimestamp);
  private static AttributeId CE_Y1731_FL_STATS_MESSAGES_OUT = new AttributeId("CE_Y1731_FL_STATS_MESSAGES_OUT", 326, MibDefinitions.ceY1731FlStatsMessagesOut);
  private static AttributeId CE_Y1731_FL_STATS_MESSAGES_IN = new AttributeId("CE_Y1731_FL_STATS_MESSAGES_IN", 327, MibDefinitions.ceY1731FlStatsMessagesIn);
  /**
   * The LOSS_AVERAGE pair at 328 and 329 and the FRAME_LOSS_PERCENTAGE pair at 330 and 331 list
   * FAR_END first. The MIN and MAX entries at 332 to 335 instead group by end: FAR_END MIN and
   * MAX, then NEAR_END MIN and MAX.
   */
  private static AttributeId CE_Y1731_FL_STATS_FAR_END_LOSS_AVERAGE = new AttributeId("CE_Y1731_FL_STATS_FAR_END_LOSS_AVERAGE", 328, MibDefinitions.ceY1731FlStatsFarEndLossAverage);
  private static AttributeId CE_Y1731_FL_STATS_NEAR_END_LOSS_AVERAGE = new AttributeId("CE_Y1731_FL_STATS_NEAR_END_LOSS_AVERAGE", 329, MibDefinitions.ceY1731FlStatsNearEndLossAverage);
  private static AttributeId CE_Y1731_FL_STATS_FAR_END_FRAME_LOSS_PERCENTAGE = new AttributeId("CE_Y1731_FL_STATS_FAR_END_FRAME_LOSS_PERCENTAGE", 330, MibDefinitions.ceY1731FlStatsFarEndFrameLossPercentage);
  private static AttributeId CE_Y1731_FL_STATS_NEAR_END_FRAME_LOSS_PERCENTAGE = new AttributeId("CE_Y1731_FL_STATS_NEAR_END_FRAME_LOSS_PERCENTAGE", 331, MibDefinitions.ceY1731FlStatsNearEndFrameLossPercentage);
  private static AttributeId CE_Y1731_FL_STATS_FAR_END_LOSS_MIN = new AttributeId("CE_Y1731_FL_STATS_FAR_END_LOSS_MIN", 332, MibDefinitions.ceY1731FlStatsFarEndLossMin);
  private static AttributeId CE_Y1731_FL_STATS_FAR_END_LOSS_MAX = new AttributeId("CE_Y1731_FL_STATS_FAR_END_LOSS_MAX", 333, MibDefinitions.ceY1731FlStatsFarEndLossMax);
  private static AttributeId CE_Y1731_FL_STATS_NEAR_END_LOSS_MIN = new AttributeId("CE_Y1731_FL_STATS_NEAR_END_LOSS_MIN", 334, MibDefinitions.ceY1731FlStatsNearEndLossMin);
  private static AttributeId CE_Y1731_FL_STATS_NEAR_END_LOSS_MAX = new AttributeId("CE_Y1731_FL_STATS_NEAR_END_LOSS_MAX", 335, MibDefinitions.ceY1731FlStatsNearEndLossMax);
  private static AttributeId CE_Y1731_FD_STATS_TIMESTAMP = new AttributeId("CE_Y1731_FD_STATS_TIMESTAMP", 336, MibDefinitions.ceY1731FdStatsTimestamp);
  /**
   * DMM_OUT and DMR_IN keep DMM and DMR as single segments, from the fields' Dmm and Dmr.
   */
  private static AttributeId CE_Y1731_FD_STATS_DMM_OUT = new AttributeId("CE_Y1731_FD_STATS_DMM_OUT", 337, MibDefinitions.ceY1731FdStatsDmmOut);
  private static AttributeId CE_Y1731_FD_STATS_DMR_IN = new AttributeId("CE_Y1731_FD_STATS_DMR_IN", 338, MibDefinitions.ceY1731FdStatsDmrIn);
  private static AttributeId CE_Y1731_FD_STATS_DELAY_AVERAGE = new AttributeId("CE_Y1731_FD_STATS_DELAY_AVERAGE", 339, MibDefinitions.ceY1731FdStatsDelayAverage);
  private static AttributeId CE_Y1731_FD_STATS_FDV_AVERAGE = new AttributeId("CE_Y1731_FD_STATS_FDV_AVERAGE", 340, MibDefinitions.ceY1731FdStatsFdvAverage);
  private static AttributeId CE_Y1731_FD_STATS_DELAY_MIN = new AttributeId("CE_Y1731_FD_STATS_DELAY_MIN", 341, MibDefinitions.ceY1731FdStatsDelayMin);
  private static AttributeId CE_Y1731_FD_STATS_DELAY_MAX = new AttributeId("CE_Y1731_FD_STATS_DELAY_MAX", 342, MibDefinitions.ceY1731FdStatsDelayMax);
  /**
   * CE_STATUS_PORT_LACP_* at 343 to 353 is interrupted by CE_CONFIG_TRUNK_NAME at 348, so those
   * eleven ordinals hold ten PORT_LACP status constants.
   */
  private static AttributeId CE_STATUS_PORT_LACP_BUNDLE_STATE = new AttributeId("CE_STATUS_PORT_LACP_BUNDLE_STATE", 343, MibDefinitions.ceStatusPortLacpBundleState);
  private static AttributeId CE_STATUS_PORT_LACP_ACTOR_OPER_STATE = new AttributeId("CE_STATUS_PORT_LACP_ACTOR_OPER_STATE", 344, MibDefinitions.ceStatusPortLacpActorOperState);
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_STATE = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_STATE", 345, MibDefinitions.ceStatusPortLacpPartnerOperState);
  private static AttributeId CE_STATUS_PORT_LACP_ACTOR_PORT = new AttributeId("CE_STATUS_PORT_LACP_ACTOR_PORT", 346, MibDefinitions.ceStatusPortLacpActorPort);
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_PORT = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_PORT", 347, MibDefinitions.ceStatusPortLacpPartnerOperPort);
  /**
   * Ordinal 348 is the only CE_CONFIG_TRUNK_* constant. VALUES keeps it in the same spot, between
   * PARTNER_OPER_PORT and ACTOR_SYSTEM_ID.
   */
  private static AttributeId CE_CONFIG_TRUNK_NAME = new AttributeId("CE_CONFIG_TRUNK_NAME", 348, MibDefinitions.ceConfigTrunkName);
  private static AttributeId CE_STATUS_PORT_LACP_ACTOR_SYSTEM_ID = new AttributeId("CE_STATUS_PORT_LACP_ACTOR_SYSTEM_ID", 349, MibDefinitions.ceStatusPortLacpActorSystemId);
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_ID = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_ID", 350, MibDefinitions.ceStatusPortLacpPartnerOperSystemId);
  /**
   * PARTNER_OPER_SYSTEM_PRIORITY at 351 has an OPER segment that
   * CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_PRIORITY at 156 lacks, so the names are not parallel
   * between the PORT and TRUNK forms.
   */
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_PRIORITY = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_PRIORITY", 351, MibDefinitions.ceStatusPortLacpPartnerOperSystemPriority);
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_KEY = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_KEY", 352, MibDefinitions.ceStatusPortLacpPartnerOperKey);
  private static AttributeId CE_STATUS_PORT_LACP_PARTNER_OPER_PORT_PRIORITY = new AttributeId("CE_STATUS_PORT_LACP_PARTNER_OPER_PORT_PRIORITY", 353, MibDefinitions.ceStatusPortLacpPartnerOperPortPriority);
  /**
   * TRIB_CONFIG_PORT_MAP_* at 354 to 357 gives each point a PORT and a CONNECTABLE constant,
   * POINT1 first. This is the later run of TRIB_CONFIG_*, after 24 to 28.
   */
  private static AttributeId TRIB_CONFIG_PORT_MAP_POINT1_PORT = new AttributeId("TRIB_CONFIG_PORT_MAP_POINT1_PORT", 354, MibDefinitions.tribConfigPortMapPoint1Port);
  private static AttributeId TRIB_CONFIG_PORT_MAP_POINT1_CONNECTABLE = new AttributeId("TRIB_CONFIG_PORT_MAP_POINT1_CONNECTABLE", 355, MibDefinitions.tribConfigPortMapPoint1Connectable);
  private static AttributeId TRIB_CONFIG_PORT_MAP_POINT2_PORT = new AttributeId("TRIB_CONFIG_PORT_MAP_POINT2_PORT", 356, MibDefinitions.tribConfigPortMapPoint2Port);
  private static AttributeId TRIB_CONFIG_PORT_MAP_POINT2_CONNECTABLE = new AttributeId("TRIB_CONFIG_PORT_MAP_POINT2_CONNECTABLE", 357, MibDefinitions.tribConfigPortMapPoint2Connectable);
  private static AttributeId CE_CONFIG_VLAN_NAME = new AttributeId("CE_CONFIG_VLAN_NAME", 358, MibDefinitions.ceConfigVlanName);
  private static AttributeId CE_CONFIG_VLAN_MEMBERSHIP = new AttributeId("CE_CONFIG_VLAN_MEMBERSHIP", 359, MibDefinitions.ceConfigVlanMembership);
  /**
   * NCM_CONFIG_LS_* and NCM_STATUS_LS_* alternate between 360 and 371: config at 360 to 362,
   * status at 363 to 365, capability config at 366 to 368 and status at 369.
   * NET_SYNC_SOURCE_CLK_SOURCE_TYPE at 370 then comes before NCM_STATUS_LS_SKEW at 371.
   */
  private static AttributeId NCM_CONFIG_LS_PREFERRED_SIDE = new AttributeId("NCM_CONFIG_LS_PREFERRED_SIDE", 360, MibDefinitions.ncmConfigLsPreferredSide);
  private static AttributeId NCM_CONFIG_LS_REVERTIVE_SWITCHING = new AttributeId("NCM_CONFIG_LS_REVERTIVE_SWITCHING", 361, MibDefinitions.ncmConfigLsRevertiveSwitching);
  private static AttributeId NCM_CONFIG_LS_MIN_BUFFER_SIZE = new AttributeId("NCM_CONFIG_LS_MIN_BUFFER_SIZE", 362, MibDefinitions.ncmConfigLsMinBufferSize);
  private static AttributeId NCM_STATUS_LS_SYNC = new AttributeId("NCM_STATUS_LS_SYNC", 363, MibDefinitions.ncmStatusLsSync);
  /**
   * PRIMARY_AIS at 364 and SECONDARY_AIS at 365 keep AIS as one segment, following fields spelled
   * Ais.
   */
  private static AttributeId NCM_STATUS_LS_PRIMARY_AIS = new AttributeId("NCM_STATUS_LS_PRIMARY_AIS", 364, MibDefinitions.ncmStatusLsPrimaryAis);
  private static AttributeId NCM_STATUS_LS_SECONDARY_AIS = new AttributeId("NCM_STATUS_LS_SECONDARY_AIS", 365, MibDefinitions.ncmStatusLsSecondaryAis);
  private static AttributeId NCM_CONFIG_LS_CAPABILITY_TRIB_TYPE = new AttributeId("NCM_CONFIG_LS_CAPABILITY_TRIB_TYPE", 366, MibDefinitions.ncmConfigLsCapabilityTribType);
  /**
   * LS appears twice in this name because the field ncmConfigLsCapabilityLsMode has two Ls
   * segments.
   */
  private static AttributeId NCM_CONFIG_LS_CAPABILITY_LS_MODE = new AttributeId("NCM_CONFIG_LS_CAPABILITY_LS_MODE", 367, MibDefinitions.ncmConfigLsCapabilityLsMode);
  private static AttributeId NCM_CONFIG_LS_CAPABILITY_NUMBER_OF_PORTS = new AttributeId("NCM_CONFIG_LS_CAPABILITY_NUMBER_OF_PORTS", 368, MibDefinitions.ncmConfigLsCapabilityNumberOfPorts);
  private static AttributeId NCM_STATUS_LS_ACTIVE_SIDE = new AttributeId("NCM_STATUS_LS_ACTIVE_SIDE", 369, MibDefinitions.ncmStatusLsActiveSide);
  /**
   * This constant carries the NET_SYNC_SOURCE prefix, like 120 to 122, but is declared far from
   * them. Scanning ordinals 120 to 122 does not reach it.
   */
  private static AttributeId NET_SYNC_SOURCE_CLK_SOURCE_TYPE = new AttributeId("NET_SYNC_SOURCE_CLK_SOURCE_TYPE", 370, MibDefinitions.netSyncSourceClkSourceType);
  private static AttributeId NCM_STATUS_LS_SKEW = new AttributeId("NCM_STATUS_LS_SKEW", 371, MibDefinitions.ncmStatusLsSkew);
  /**
   * CE_ECFM_MIP_* takes 372 and 374 to 376, split by CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE at
   * 373. That constant's CE_CFM prefix matches neither CE_ECFM nor CE_DOT1AG_CFM.
   */
  private static AttributeId CE_ECFM_MIP_IFINDEX = new AttributeId("CE_ECFM_MIP_IFINDEX", 372, MibDefinitions.ceEcfmMipIfindex);
  private static AttributeId CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE = new AttributeId("CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE", 373, MibDefinitions.ceCfmEclipseZeroPaddingModeEnable);
  private static AttributeId CE_ECFM_MIP_MD_LEVEL = new AttributeId("CE_ECFM_MIP_MD_LEVEL", 374, MibDefinitions.ceEcfmMipMdLevel);
  private static AttributeId CE_ECFM_MIP_VID = new AttributeId("CE_ECFM_MIP_VID", 375, MibDefinitions.ceEcfmMipVid);
  private static AttributeId CE_ECFM_MIP_ACTIVE = new AttributeId("CE_ECFM_MIP_ACTIVE", 376, MibDefinitions.ceEcfmMipActive);
  /**
   * IP_CONFIG_V6_ROUTE_* takes the final four ordinals, 377 to 380. V6 keeps its digit with the
   * letter, as in the field's V6.
   */
  private static AttributeId IP_CONFIG_V6_ROUTE_DEST = new AttributeId("IP_CONFIG_V6_ROUTE_DEST", 377, MibDefinitions.ipConfigV6RouteDest);
  private static AttributeId IP_CONFIG_V6_ROUTE_PREFIX_LEN = new AttributeId("IP_CONFIG_V6_ROUTE_PREFIX_LEN", 378, MibDefinitions.ipConfigV6RoutePrefixLen);
  private static AttributeId IP_CONFIG_V6_ROUTE_NEXT_HOP = new AttributeId("IP_CONFIG_V6_ROUTE_NEXT_HOP", 379, MibDefinitions.ipConfigV6RouteNextHop);
  /**
   * Ordinal 380 is the last, making 381 constants. A new constant declared after this one takes
   * 381 and must also be appended at the end of VALUES. A constant declared below VALUES would
   * still be null when the array initializer reads it, because static initializers run in text
   * order.
   */
  private static AttributeId IP_CONFIG_V6_ROUTE_INTERFACE = new AttributeId("IP_CONFIG_V6_ROUTE_INTERFACE", 380, MibDefinitions.ipConfigV6RouteInterface);

  /**
   * Set once by the constructor and never reassigned; getDescriptor and toColumn both return it.
   */
  private final ObjectDef descriptor;
  /**
   * Holds the constants in ordinal order, so index i is the constant built with ordinal i: index 0
   * is UNITY_RM_CONFIG_CAPABILITY_MODULATION, 261 is CE_Y1731_MEG_VLAN_PRIORITY and 380 is
   * IP_CONFIG_V6_ROUTE_INTERFACE. Its initializer reads the static fields above, so it has to stay
   * below all of them. It leaves this class only as the clone made by copyValues.
   */
  private static final AttributeId[] VALUES = {
      UNITY_RM_CONFIG_CAPABILITY_MODULATION, UNITY_RM_CONFIG_CAPABILITY_CAPACITY, UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX,
      UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH, TRIB_FAULT_TRIB_LOOPBACK_TYPE, TRIB_FAULT_TRIB_LOOPBACK_DURATION, TRIB_FAULT_TRIB_A_I_S,
      TRIB_FAULT_LINK_TEST_ENABLED, TRIB_FAULT_LINK_TEST_STATUS, TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT,
      TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO, TRIB_FAULT_LINK_TEST_ERRORED_SECONDS, TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO,
      TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS, TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO,
      TRIB_FAULT_LINK_TEST_AVAILABLE_TIME, TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME, TRIB_FAULT_LINK_TEST_ELAPSED_TIME,
      TRAP_ELEMENT_MANAGER_ADDRESS, TRAP_HEART_BEAT_RATE, TRAP_TRANSMIT_MINUTE_LIMIT, TRAP_SUSPEND, TRAP_EVENT_CHANGE_NOTIFY,
      ALARM_IO_ACTIVE_CONDITION, TRIB_CONFIG_NAME, TRIB_CONFIG_COMMISSIONED, TRIB_CONFIG_IMPEDANCE, TRIB_CONFIG_LINE_LENGTH,
      TRIB_CONFIG_LINE_ENCODING, EVENT_ACTION_IDENTITY, EVENT_ACTION_DEFINITION, EVENT_ACTION_CONTEXT_NAME, EVENT_ACTION_UNIT,
      AUX_CONFIG_CHAN_PORT_NAME, AUX_CONFIG_CHAN_PORT_TYPE, AUX_CONFIG_CHAN_PORT_COMMISSIONED, AUX_CONFIG_CHAN_ASYNC_PORT_TYPE,
      AUX_CONFIG_CHAN_ASYNC_PORT_RATE, AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS, AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS,
      AUX_CONFIG_CHAN_ASYNC_PORT_PARITY, AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE, AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE,
      AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE, AUX_FAULT_CHAN_LOOP_BACK_TYPE, AUX_FAULT_CHAN_LOOPBACK_DURATION, IP_CIDR_ROUTE_DEST,
      IP_CIDR_ROUTE_MASK, IP_CIDR_ROUTE_NEXT_HOP, IP_CIDR_ROUTE_IF_INDEX, AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE,
      AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS, AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS, AUX_CONFIG_ASYNC_CAPABILITY_PARITY,
      INU_SMX_B_TRIB_CONFIG_NAME, INU_SMX_B_TRIB_CONFIG_TYPE, INU_SMX_B_TRIB_CONFIG_COMMISSIONED,
      INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL, INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE, INU_SMX_B_TRIB_FAULT_LOOPBACK,
      INU_SMX_B_TRIB_FAULT_A_I_S, TRAP_OPERATION_MODE, EVENT_ACTION_SEVERITY_THRESHOLD, UNITY_RM_CONFIG_CAPABILITY_OBSOLETE,
      EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC, UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX, UNITY_RM_CONFIG_CAPABILITY_BIT_RATE,
      UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE, UNITY_RM_CONFIG_CAPABILITY_UNUSED, ETH_CONFIG_PORT_NAME, ETH_CONFIG_PORT_TYPE,
      ETH_CONFIG_PORT_MODE, CE_CONFIG_PORT_CONNECTION_ID, ETH_CONFIG_PORT_SPEED, ETH_CONFIG_PORT_DUPLEX, ETH_CONFIG_PORT_MDI,
      ETH_CONFIG_PORT_MAX_FRAME_SIZE, ETH_CONFIG_PORT_FLOW_CONTROL, CE_CONFIG_PORT_MAC_LEARNING, CE_CONFIG_PORT_MAX_SET_CAPACITY,
      CE_CONFIG_PORT_TC_MODE, CE_CONFIG_PORT_POLICER_ENTRY, CE_CONFIG_PORT_TX_DROP_BUFFER_MODE, ETH_CONFIG_PORT_MASTER_SLAVE_MODE,
      CE_CONFIG_BUFFER_PROF_PORT_LIMIT, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1,
      CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4,
      CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6, CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7,
      CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2,
      CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5,
      CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6, CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7, CE_CONFIG_POLICY_CONTROL_RULE_PORT,
      CE_CONFIG_POLICY_CONTROL_RULE_VLAN, CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX, CE_CONFIG_POLICY_CONTROL_RULE_MASK,
      CE_CONFIG_POLICY_CONTROL_RULE_PATTERN, CE_CONFIG_POLICY_CONTROL_RULE_ENABLE, CE_CONFIG_INGRESS_POLICER_COLOR_MODE,
      CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR, CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS, CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR,
      CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS, CE_CONFIG_INGRESS_POLICER_YELLOW_CMD, CE_CONFIG_INGRESS_POLICER_RED_CMD,
      CE_CONFIG_INGRESS_POLICER_QOS_PROFILE, CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX, CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX,
      CE_CONFIG_PORT_STORM_CTL_ENABLE, CE_CONFIG_INGRESS_POLICER_NAME, CE_CONFIG_INGRESS_POLICER_GROUP_ID, NET_SYNC_SOURCE,
      NET_SYNC_SOURCE_SSM_ENABLE, NET_SYNC_SOURCE_SSM_FORCED_QL, CE_CONFIG_PORT_L1LA_ENABLE, UNITY_RM_CONFIG_CAPABILITY_INFO,
      UNITY_RM_CONFIG_CAPABILITY_XPIC, UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION, UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE,
      UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE, NET_SYNC_STATUS_SOURCE_SSM_RX_QL, NET_SYNC_STATUS_SOURCE_SSM_TX_QL,
      NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME, NET_SYNC_STATUS_SOURCE_STATE, SNMPV3_USER_NAME, SNMPV3_USER_AUTH_PROT,
      SNMPV3_USER_AUTH_PASSKEY, SNMPV3_USER_PRIV_PROT, SNMPV3_USER_PRIV_PASSKEY, SNMPV3_USER_ACCESS_LEVEL,
      SNMPV3_USER_PRIV_PASSKEY_DUPLICATE, SNMPV3_USER_AUTH_PASSKEY_DUPLICATE, UNITY_RM_CONFIG_CAPABILITY_NTIA_CAPABLE,
      CE_CONFIG_PORT_FAST_LINK_DOWN_EN, CE_CONFIG_STP_PORT_ENABLE, CE_CONFIG_STP_PORT_PRIORITY, CE_CONFIG_STP_PORT_ADMIN_PATH_COST,
      CE_STATUS_STP_PORT_PATH_COST_32, CE_STATUS_STP_PORT_STATE, CE_STATUS_STP_PORT_DESIGNATED_ROOT,
      CE_STATUS_STP_PORT_DESIGNATED_COST, CE_STATUS_STP_PORT_DESIGNATED_BRIDGE, CE_STATUS_STP_PORT_ROLE, CE_CONFIG_PORT_LACP_MODE,
      CE_CONFIG_PORT_LACP_TIMEOUT, CE_CONFIG_PORT_LACP_ACTOR_PORT_PRIORITY, CE_STATUS_TRUNK_LACP_ACTOR_SYSTEM_ID,
      CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_PRIORITY, CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_ID, CE_STATUS_TRUNK_LACP_PARTNER_OPER_KEY,
      CE_ERPS_RING_CFM_RING_MEG1, CE_ERPS_RING_CFM_ME1, CE_ERPS_RING_CFM_MEP1, CE_ERPS_RING_CFM_RING_MEG2, CE_ERPS_RING_CFM_ME2,
      CE_ERPS_RING_CFM_MEP2, CE_ERPS_RING_TC_PROP_SRC_RING_ID, CE_ERPS_RING_TC_PROP_DST_RING_ID, CE_ERPS_RING_TC_PROP_ENTRY_VALID,
      CE_ERPS_RING_PORT1_STATUS, CE_ERPS_RING_PORT2_STATUS, CE_ERPS_RING_SEM_STATE, CE_ERPS_RING_NODE_STATUS,
      CE_ERPS_RING_PORT1_NODE_ID, CE_ERPS_RING_PORT2_NODE_ID, CE_ERPS_RING_PORT1_BPR_BIT_VAL, CE_ERPS_RING_PORT2_BPR_BIT_VAL,
      CE_ERPS_RING_NODE_TYPE, CE_ERPS_RING_ENTRY_VALID, CE_ERPS_RING_CLEAR_RING_STATS, CE_ERPS_RING_VLAN_ID, CE_ERPS_RING_NAME,
      CE_ERPS_RING_PORT1, CE_ERPS_RING_PORT2, CE_ERPS_RING_RPL_PORT, CE_ERPS_RING_PORT_BLOCKING_ON_VC_RECOVERY,
      CE_ERPS_RING_OPERATING_MODE, CE_ERPS_RING_MACID, CE_ERPS_RING_PROTECTED_VLAN_GROUP_ID, CE_ERPS_RING_PROTECTION_TYPE,
      CE_ERPS_RING_RAPS_COMPATIBLE_VERSION, CE_ERPS_RING_RPL_NEIGHBOUR_PORT, CE_ERPS_RING_RAPS_SUBRING_WITHOUT_VC,
      CE_ERPS_RING_RPL_NEXT_NEIGHBOUR_PORT, CE_ERPS_RING_CONFIG_RING_ID, CE_ERPS_RING_CONFIG_HOLD_OFF_TIME,
      CE_ERPS_RING_CONFIG_GUARD_TIME, CE_ERPS_RING_CONFIG_WTR_TIME, CE_ERPS_RING_CONFIG_PERIODIC_TIME,
      CE_ERPS_RING_CONFIG_SWITCH_PORT, CE_ERPS_RING_CONFIG_SWITCH_CMD, CE_ERPS_RING_CONFIG_RECOVERY_METHOD,
      CE_ERPS_RING_CONFIG_PROPAGATE_TC, CE_ERPS_RING_CONFIG_WTB_TIME, CE_ERPS_RING_CONFIG_CLEAR, CE_ERPS_RING_CONFIG_REVERT_TIME,
      CE_ERPS_RING_CONFIG_INTER_CONN_NODE, CE_ERPS_RING_CONFIG_MULTIPLE_FAILURE, CE_ERPS_RING_CONFIG_EXT_VC_RECOVERY_PERIODIC_TIME,
      CE_ERPS_RING_CONFIG_EXT_MAIN_RING_ID, CE_ERPS_RING_PORT1_RAPS_PDU_SENT_COUNT, CE_ERPS_RING_PORT2_RAPS_PDU_SENT_COUNT,
      CE_ERPS_RING_PORT1_RAPS_PDU_RCVD_COUNT, CE_ERPS_RING_PORT2_RAPS_PDU_RCVD_COUNT, CE_ERPS_RING_PORT1_RAPS_PDU_DISCARD_COUNT,
      CE_ERPS_RING_PORT2_RAPS_PDU_DISCARD_COUNT, CE_ERPS_RING_PORT1_BLOCKED_COUNT, CE_ERPS_RING_PORT2_BLOCKED_COUNT,
      CE_ERPS_RING_PORT1_UNBLOCKED_COUNT, CE_ERPS_RING_PORT2_UNBLOCKED_COUNT, CE_ERPS_RING_PORT1_FAILED_COUNT,
      CE_ERPS_RING_PORT2_FAILED_COUNT, CE_ERPS_RING_PORT1_RECOVERED_COUNT, CE_ERPS_RING_PORT2_RECOVERED_COUNT,
      CE_ERPS_RING_PORT1_VERSION_DISCARD_COUNT, CE_ERPS_RING_PORT2_VERSION_DISCARD_COUNT, CE_ERPS_RING_PORT1_RAPS_FS_PDU_RX_COUNT,
      CE_ERPS_RING_PORT1_RAPS_FS_PDU_TX_COUNT, CE_ERPS_RING_PORT2_RAPS_FS_PDU_RX_COUNT, CE_ERPS_RING_PORT2_RAPS_FS_PDU_TX_COUNT,
      CE_ERPS_RING_PORT1_RAPS_MS_PDU_RX_COUNT, CE_ERPS_RING_PORT1_RAPS_MS_PDU_TX_COUNT, CE_ERPS_RING_PORT2_RAPS_MS_PDU_RX_COUNT,
      CE_ERPS_RING_PORT2_RAPS_MS_PDU_TX_COUNT, CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_RX_COUNT,
      CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_TX_COUNT, CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_RX_COUNT,
      CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_TX_COUNT, CE_ERPS_RING_PORT1_RAPS_SF_PDU_RX_COUNT, CE_ERPS_RING_PORT1_RAPS_SF_PDU_TX_COUNT,
      CE_ERPS_RING_PORT2_RAPS_SF_PDU_RX_COUNT, CE_ERPS_RING_PORT2_RAPS_SF_PDU_TX_COUNT, CE_ERPS_RING_PORT1_RAPS_NR_PDU_RX_COUNT,
      CE_ERPS_RING_PORT1_RAPS_NR_PDU_TX_COUNT, CE_ERPS_RING_PORT2_RAPS_NR_PDU_RX_COUNT, CE_ERPS_RING_PORT2_RAPS_NR_PDU_TX_COUNT,
      CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_RX_COUNT, CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_TX_COUNT,
      CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_RX_COUNT, CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_TX_COUNT, CE_ERPS_RING_GENERATED_TRAPS_COUNT,
      CE_ECFM_DEFAULT_MD_VLAN_GROUP_MEMBERS, CE_ECFM_DEFAULT_MD_GROUP_LEVEL, CE_ECFM_DEFAULT_MD_GROUP_MHF_CREATION,
      CE_ECFM_DEFAULT_MD_GROUP_ID_PERMISSION, CE_DOT1AG_CFM_MD_INDEX, CE_DOT1AG_CFM_MD_FORMAT, CE_DOT1AG_CFM_MD_NAME,
      CE_DOT1AG_CFM_MD_LEVEL, CE_DOT1AG_CFM_MD_MHF_CREATION, CE_DOT1AG_CFM_MD_MHF_ID_PERMISSION, CE_Y1731_MEG_CLIENT_MEG_LEVEL,
      CE_Y1731_MEG_VLAN_PRIORITY, CE_DOT1AG_CFM_MA_MD_INDEX, CE_DOT1AG_CFM_MA_INDEX, CE_DOT1AG_CFM_MA_PRIMARY_VLAN_ID,
      CE_DOT1AG_CFM_MA_FORMAT, CE_DOT1AG_CFM_MA_NAME, CE_DOT1AG_CFM_MA_MHF_CREATION, CE_DOT1AG_CFM_MA_ID_PERMISSION,
      CE_DOT1AG_CFM_MA_CCM_INTERVAL, CE_Y1731_ME_CCI_ENABLED, CE_Y1731_ME_CCM_APPLICATION, CE_Y1731_ME_MEG_ID_ICC,
      CE_Y1731_ME_MEG_ID_UMC, CE_DOT1AG_CFM_MA_MEP_LIST_MD_INDEX, CE_DOT1AG_CFM_MA_MEP_LIST_MA_INDEX,
      CE_DOT1AG_CFM_MA_MEP_LIST_IDENTIFIER, CE_DOT1AG_CFM_MEP_MD_INDEX, CE_DOT1AG_CFM_MEP_MA_INDEX, CE_DOT1AG_CFM_MEP_IDENTIFIER,
      CE_DOT1AG_CFM_MEP_IFINDEX, CE_DOT1AG_CFM_MEP_DIRECTION, CE_DOT1AG_CFM_MEP_PRIMARY_VID, CE_DOT1AG_CFM_MEP_CCI_ENABLED,
      CE_DOT1AG_CFM_MEP_CCM_LTM_PRIORITY, CE_DOT1AG_CFM_MEP_MAC_ADDRESS, CE_DOT1AG_CFM_MEP_LOW_PRIORITY_DEFECT,
      CE_DOT1AG_CFM_MEP_FNG_ALARM_TIME, CE_DOT1AG_CFM_MEP_FNG_RESET_TIME, CE_DOT1AG_CFM_MEP_DEFECTS, CE_DOT1AG_CFM_MEP_LBR_IN,
      CE_DOT1AG_CFM_MEP_LBR_IN_OUT_OF_ORDER, CE_DOT1AG_CFM_MEP_LBR_BAD_MSDU, CE_DOT1AG_CFM_MEP_LBR_OUT, CE_Y1731_MEP_CCM_PRIORITY,
      CE_Y1731_MEP_NEAR_END_FRAME_LOSS_THRESHOLD, CE_Y1731_MEP_FAR_END_FRAME_LOSS_THRESHOLD, CE_Y1731_MEP_FRAME_DELAY_THRESHOLD,
      CE_Y1731_MEP_AIS_CAPABILITY, CE_Y1731_MEP_AIS_INTERVAL, CE_Y1731_MEP_AIS_DEST_IS_MULTICAST,
      CE_Y1731_MEP_AIS_CLIENT_MAC_ADDRESS, CE_Y1731_MEP_DEFECT_CONDITIONS, CE_Y1731_MEP_UNICAST_CCM_MAC_ADDRESS,
      CE_ECFM_XCONN_R_MEPID, CE_ECFM_ERROR_R_MEPID, CE_ECFM_MEP_DEFECT_RDI_CCM, CE_DOT1AG_CFM_LTR_TTL, CE_DOT1AG_CFM_LTR_FORWARDED,
      CE_DOT1AG_CFM_LTR_TERMINAL_MEP, CE_DOT1AG_CFM_LTR_LAST_EGRESS_IDENTIFIER, CE_DOT1AG_CFM_LTR_NEXT_EGRESS_IDENTIFIER,
      CE_DOT1AG_CFM_LTR_RELAY, CE_DOT1AG_CFM_LTR_CHASSIS_ID_SUBTYPE, CE_DOT1AG_CFM_LTR_CHASSIS_ID,
      CE_DOT1AG_CFM_LTR_MAN_ADDRESS_DOMAIN, CE_DOT1AG_CFM_LTR_MAN_ADDRESS, CE_DOT1AG_CFM_LTR_INGRESS,
      CE_DOT1AG_CFM_LTR_INGRESS_MAC, CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID_SUBTYPE, CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID,
      CE_DOT1AG_CFM_LTR_EGRESS, CE_DOT1AG_CFM_LTR_EGRESS_MAC, CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID_SUBTYPE,
      CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID, CE_Y1731_FL_STATS_TIMESTAMP, CE_Y1731_FL_STATS_MESSAGES_OUT, CE_Y1731_FL_STATS_MESSAGES_IN,
      CE_Y1731_FL_STATS_FAR_END_LOSS_AVERAGE, CE_Y1731_FL_STATS_NEAR_END_LOSS_AVERAGE,
      CE_Y1731_FL_STATS_FAR_END_FRAME_LOSS_PERCENTAGE, CE_Y1731_FL_STATS_NEAR_END_FRAME_LOSS_PERCENTAGE,
      CE_Y1731_FL_STATS_FAR_END_LOSS_MIN, CE_Y1731_FL_STATS_FAR_END_LOSS_MAX, CE_Y1731_FL_STATS_NEAR_END_LOSS_MIN,
      CE_Y1731_FL_STATS_NEAR_END_LOSS_MAX, CE_Y1731_FD_STATS_TIMESTAMP, CE_Y1731_FD_STATS_DMM_OUT, CE_Y1731_FD_STATS_DMR_IN,
      CE_Y1731_FD_STATS_DELAY_AVERAGE, CE_Y1731_FD_STATS_FDV_AVERAGE, CE_Y1731_FD_STATS_DELAY_MIN, CE_Y1731_FD_STATS_DELAY_MAX,
      CE_STATUS_PORT_LACP_BUNDLE_STATE, CE_STATUS_PORT_LACP_ACTOR_OPER_STATE, CE_STATUS_PORT_LACP_PARTNER_OPER_STATE,
      CE_STATUS_PORT_LACP_ACTOR_PORT, CE_STATUS_PORT_LACP_PARTNER_OPER_PORT, CE_CONFIG_TRUNK_NAME,
      CE_STATUS_PORT_LACP_ACTOR_SYSTEM_ID, CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_ID,
      CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_PRIORITY, CE_STATUS_PORT_LACP_PARTNER_OPER_KEY,
      CE_STATUS_PORT_LACP_PARTNER_OPER_PORT_PRIORITY, TRIB_CONFIG_PORT_MAP_POINT1_PORT, TRIB_CONFIG_PORT_MAP_POINT1_CONNECTABLE,
      TRIB_CONFIG_PORT_MAP_POINT2_PORT, TRIB_CONFIG_PORT_MAP_POINT2_CONNECTABLE, CE_CONFIG_VLAN_NAME, CE_CONFIG_VLAN_MEMBERSHIP,
      NCM_CONFIG_LS_PREFERRED_SIDE, NCM_CONFIG_LS_REVERTIVE_SWITCHING, NCM_CONFIG_LS_MIN_BUFFER_SIZE, NCM_STATUS_LS_SYNC,
      NCM_STATUS_LS_PRIMARY_AIS, NCM_STATUS_LS_SECONDARY_AIS, NCM_CONFIG_LS_CAPABILITY_TRIB_TYPE, NCM_CONFIG_LS_CAPABILITY_LS_MODE,
      NCM_CONFIG_LS_CAPABILITY_NUMBER_OF_PORTS, NCM_STATUS_LS_ACTIVE_SIDE, NET_SYNC_SOURCE_CLK_SOURCE_TYPE, NCM_STATUS_LS_SKEW,
      CE_ECFM_MIP_IFINDEX, CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE, CE_ECFM_MIP_MD_LEVEL, CE_ECFM_MIP_VID, CE_ECFM_MIP_ACTIVE,
      IP_CONFIG_V6_ROUTE_DEST, IP_CONFIG_V6_ROUTE_PREFIX_LEN, IP_CONFIG_V6_ROUTE_NEXT_HOP, IP_CONFIG_V6_ROUTE_INTERFACE};

  static {
      // This block runs after VALUES is filled because static blocks and field initializers
      // execute in text order. Moved above VALUES, copyValues would call clone on a null reference
      // and throw NullPointerException.
      AttributeId[] values = copyValues();
      // Registers the copy under AttributeId.class, the token valueOf later passes to
      // AbstractEnum.valueOf. Until this statement has run, the values are not registered, so a
      // valueOf call reached during this class's own initialization happens before registration.
      AbstractEnum.registerValues(values, AttributeId.class);
  }
}
