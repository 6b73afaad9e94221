package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.Column;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
import portal.publishers.InstanceColumn;
import portal.publishers.TableColumns;

/**
 * Column interfaces of the terminal's tables, one nested interface a table.
 */
public final class Tables {

	/**
	 * Table of the asynchronous capabilities of an auxiliary port; every member is a bracketed
	 * element, none is a column row.
	 */
	public interface AuxConfigAsyncCapability extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("AUX_CONFIG_ASYNC_CAPABILITY_MAX_RATE") BracketedElement maxRate();
		@Column.Def("AUX_CONFIG_ASYNC_CAPABILITY_DATA_BITS") BracketedElement dataBits();
		@Column.Def("AUX_CONFIG_ASYNC_CAPABILITY_STOP_BITS") BracketedElement stopBits();
		@Column.Def("AUX_CONFIG_ASYNC_CAPABILITY_PARITY") BracketedElement parity();
	}

	/**
	 * Auxiliary channel configuration table, keyed by instance, holding the port identity and its
	 * asynchronous settings.
	 */
	public interface AuxConfigChannel extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("AUX_CONFIG_CHAN_PORT_NAME") ColumnRow portName();
		@Column.Def("AUX_CONFIG_CHAN_PORT_TYPE") ColumnRow portType();
		@Column.Def("AUX_CONFIG_CHAN_PORT_COMMISSIONED") ColumnRow portCommissioned();
		@Column.Def("AUX_CONFIG_CHAN_ASYNC_PORT_TYPE") ColumnRow asyncPortType();
		@Column.Def("AUX_CONFIG_CHAN_ASYNC_PORT_RATE") ColumnRow asyncPortRate();
		@Column.Def("AUX_CONFIG_CHAN_ASYNC_PORT_DATA_BITS") ColumnRow asyncPortDataBits();
		@Column.Def("AUX_CONFIG_CHAN_ASYNC_PORT_STOP_BITS") ColumnRow asyncPortStopBits();
		@Column.Def("AUX_CONFIG_CHAN_ASYNC_PORT_PARITY") ColumnRow asyncPortParity();

		/**
		 * Synchronous clock settings, kept apart from the asynchronous group above.
		 */
		@Column.Def("AUX_CONFIG_CHAN_SYNC_IN_CLOCK_SOURCE") ColumnRow syncInClockSource();
		@Column.Def("AUX_CONFIG_CHAN_SYNC_RX_CLOCK_PHASE") ColumnRow syncRxClockPhase();
		@Column.Def("AUX_CONFIG_CHAN_SYNC_TX_CLOCK_PHASE") ColumnRow syncTxClockPhase();
	}

	/**
	 * Auxiliary diagnostics table, keyed by instance, giving the loopback type and its duration.
	 */
	public interface AuxDiagnostics extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("AUX_FAULT_CHAN_LOOP_BACK_TYPE") ColumnRow loopBackType();
		@Column.Def("AUX_FAULT_CHAN_LOOPBACK_DURATION") ColumnRow loopbackDuration();
	}

	/**
	 * Basic tributary table, keyed by instance, holding only a name and a commissioned state.
	 */
	public interface BasicTribTable extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("TRIB_CONFIG_NAME") ColumnRow name();
		@Column.Def("TRIB_CONFIG_COMMISSIONED") ColumnRow commissioned();
	}

	/**
	 * Buffer profile table, keyed by instance, with one port limit and per-queue settings.
	 */
	public interface BufferProfileTable extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_CONFIG_BUFFER_PROF_PORT_LIMIT") ColumnRow portLimit();

		/**
		 * There are eight queues, numbered 0 to 7, and each has a guaranteed value; add or remove them
		 * only as a set.
		 */
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q0") ColumnRow guaranteedQ0();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q1") ColumnRow guaranteedQ1();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q2") ColumnRow guaranteedQ2();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q3") ColumnRow guaranteedQ3();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q4") ColumnRow guaranteedQ4();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q5") ColumnRow guaranteedQ5();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q6") ColumnRow guaranteedQ6();
		@Column.Def("CE_CONFIG_BUFFER_PROF_GUARANTEED_Q7") ColumnRow guaranteedQ7();

		/**
		 * Shared enable flags follow the same 0 to 7 queue numbering as the guaranteed values.
		 */
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q0") ColumnRow useSharedEnQ0();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q1") ColumnRow useSharedEnQ1();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q2") ColumnRow useSharedEnQ2();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q3") ColumnRow useSharedEnQ3();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q4") ColumnRow useSharedEnQ4();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q5") ColumnRow useSharedEnQ5();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q6") ColumnRow useSharedEnQ6();
		@Column.Def("CE_CONFIG_BUFFER_PROF_USE_SHARED_EN_Q7") ColumnRow useSharedEnQ7();
	}

	/**
	 * Port LACP configuration table, keyed by instance, holding mode, timeout and actor port priority.
	 */
	public interface CeConfigPortLacp extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_CONFIG_PORT_LACP_MODE") ColumnRow  mode();
		@Column.Def("CE_CONFIG_PORT_LACP_TIMEOUT") ColumnRow timeout();
		@Column.Def("CE_CONFIG_PORT_LACP_ACTOR_PORT_PRIORITY") ColumnRow actorPortPriority();
	}

	/**
	 * Trunk naming table, keyed by instance, with a single name column.
	 */
	public interface CeConfigTrunkName extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_CONFIG_TRUNK_NAME") ColumnRow name();
	}

	/**
	 * VLAN naming table, keyed by instance, holding a name and a membership per row.
	 */
	public interface CeConfigVlanNaming extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_CONFIG_VLAN_NAME") ColumnRow name();
		@Column.Def("CE_CONFIG_VLAN_MEMBERSHIP") ColumnRow membership();
	}

	/**
	 * ECFM MIP table; every member is a bracketed element, so none is a column row.
	 */
	public interface CeEcfmMips extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_ECFM_MIP_IFINDEX") BracketedElement ifindex();
		@Column.Def("CE_ECFM_MIP_MD_LEVEL") BracketedElement mdLevel();
		@Column.Def("CE_ECFM_MIP_VID") BracketedElement vid();
		@Column.Def("CE_ECFM_MIP_ACTIVE") BracketedElement active();
	}

	/**
	 * ERPS statistics table of bracketed counters, keyed by instance, with one entry for each of the
	 * two ring ports.
	 */
	public interface CeErpsStats extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();

		/**
		 * The port1 and port2 counters come in pairs; keep them paired when you add a counter.
		 */
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_PDU_SENT_COUNT") BracketedElement port1RapsPduSentCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_PDU_SENT_COUNT") BracketedElement port2RapsPduSentCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_PDU_RCVD_COUNT") BracketedElement port1RapsPduRcvdCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_PDU_RCVD_COUNT") BracketedElement port2RapsPduRcvdCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_PDU_DISCARD_COUNT") BracketedElement port1RapsPduDiscardCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_PDU_DISCARD_COUNT") BracketedElement port2RapsPduDiscardCount();
		@Column.Def("CE_ERPS_RING_PORT1_BLOCKED_COUNT") BracketedElement port1BlockedCount();
		@Column.Def("CE_ERPS_RING_PORT2_BLOCKED_COUNT") BracketedElement port2BlockedCount();
		@Column.Def("CE_ERPS_RING_PORT1_UNBLOCKED_COUNT") BracketedElement port1UnblockedCount();
		@Column.Def("CE_ERPS_RING_PORT2_UNBLOCKED_COUNT") BracketedElement port2UnblockedCount();
		@Column.Def("CE_ERPS_RING_PORT1_FAILED_COUNT") BracketedElement port1FailedCount();
		@Column.Def("CE_ERPS_RING_PORT2_FAILED_COUNT") BracketedElement port2FailedCount();
		@Column.Def("CE_ERPS_RING_PORT1_RECOVERED_COUNT") BracketedElement port1RecoveredCount();
		@Column.Def("CE_ERPS_RING_PORT2_RECOVERED_COUNT") BracketedElement port2RecoveredCount();
		@Column.Def("CE_ERPS_RING_PORT1_VERSION_DISCARD_COUNT") BracketedElement port1VersionDiscardCount();
		@Column.Def("CE_ERPS_RING_PORT2_VERSION_DISCARD_COUNT") BracketedElement port2VersionDiscardCount();

		/**
		 * Received and transmitted counts for each R-APS PDU kind (FS, MS, Event, SF, NR, NRRB), given
		 * per ring port.
		 */
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_FS_PDU_RX_COUNT") BracketedElement port1RapsFsPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_FS_PDU_TX_COUNT") BracketedElement port1RapsFsPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_FS_PDU_RX_COUNT") BracketedElement port2RapsFsPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_FS_PDU_TX_COUNT") BracketedElement port2RapsFsPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_MS_PDU_RX_COUNT") BracketedElement port1RapsMsPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_MS_PDU_TX_COUNT") BracketedElement port1RapsMsPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_MS_PDU_RX_COUNT") BracketedElement port2RapsMsPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_MS_PDU_TX_COUNT") BracketedElement port2RapsMsPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_RX_COUNT") BracketedElement port1RapsEventPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_EVENT_PDU_TX_COUNT") BracketedElement port1RapsEventPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_RX_COUNT") BracketedElement port2RapsEventPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_EVENT_PDU_TX_COUNT") BracketedElement port2RapsEventPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_SF_PDU_RX_COUNT") BracketedElement port1RapsSfPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_SF_PDU_TX_COUNT") BracketedElement port1RapsSfPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_SF_PDU_RX_COUNT") BracketedElement port2RapsSfPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_SF_PDU_TX_COUNT") BracketedElement port2RapsSfPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_NR_PDU_RX_COUNT") BracketedElement port1RapsNrPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_NR_PDU_TX_COUNT") BracketedElement port1RapsNrPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_NR_PDU_RX_COUNT") BracketedElement port2RapsNrPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_NR_PDU_TX_COUNT") BracketedElement port2RapsNrPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_RX_COUNT") BracketedElement port1RapsNrrbPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT1_RAPS_NRRB_PDU_TX_COUNT") BracketedElement port1RapsNrrbPduTxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_RX_COUNT") BracketedElement port2RapsNrrbPduRxCount();
		@Column.Def("CE_ERPS_RING_PORT2_RAPS_NRRB_PDU_TX_COUNT") BracketedElement port2RapsNrrbPduTxCount();

		/**
		 * One trap counter for the whole ring, not split by port.
		 */
		@Column.Def("CE_ERPS_RING_GENERATED_TRAPS_COUNT") BracketedElement generatedTrapsCount();
	}

	/**
	 * Policer map table, keyed by instance, matching on port, VLAN, mask and pattern to a policer
	 * index.
	 */
	public interface CePolicierMapMib extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_PORT") ColumnRow  port();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_VLAN") ColumnRow  vlan();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_POLICER_INDEX") ColumnRow  policerIndex();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_MASK") ColumnRow  mask();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_PATTERN") ColumnRow  pattern();
		@Column.Def("CE_CONFIG_POLICY_CONTROL_RULE_ENABLE") ColumnRow  enable();
	}

	/**
	 * Per-port L1 link aggregation table, keyed by instance, with a single enable column.
	 */
	public interface CePortConfigL1La extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_CONFIG_PORT_L1LA_ENABLE") ColumnRow  portL1laEnable();
	}

	/**
	 * Per-port configuration table, keyed by instance; all members after the instance are column rows.
	 */
	public interface CePortConfigMib2 extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("ETH_CONFIG_PORT_MASTER_SLAVE_MODE") ColumnRow  masterSlaveMode();
		@Column.Def("CE_CONFIG_PORT_FAST_LINK_DOWN_EN") ColumnRow fastLinkDownEn();
		@Column.Def("CE_CONFIG_PORT_MAC_LEARNING") ColumnRow macLearning();
		@Column.Def("CE_CONFIG_PORT_CONNECTION_ID") ColumnRow connectionId();
		@Column.Def("CE_CONFIG_PORT_TC_MODE") ColumnRow tcMode();
		@Column.Def("CE_CONFIG_PORT_MAX_SET_CAPACITY") ColumnRow maxSetCapacity();
		@Column.Def("CE_CONFIG_PORT_POLICER_ENTRY") ColumnRow  policerEntry();
		@Column.Def("CE_CONFIG_PORT_TX_DROP_BUFFER_MODE") ColumnRow  txDropBufferMode();
		@Column.Def("CE_CONFIG_PORT_STORM_CTL_ENABLE") ColumnRow  stormCtlEnable();
	}

	/**
	 * Port type table, keyed by instance; the type is a bracketed element, not a column row.
	 */
	public interface CePortType extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("ETH_CONFIG_PORT_TYPE") BracketedElement type();
	}

	/**
	 * ERPS ring configuration table, keyed by instance, covering ring identity, ring ports and
	 * protection settings.
	 */
	public interface CeRingErpsConfig extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_ERPS_RING_ENTRY_VALID") ColumnRow entryValid();
		@Column.Def("CE_ERPS_RING_CLEAR_RING_STATS") ColumnRow clearRingStats();

		@Column.Def("CE_ERPS_RING_VLAN_ID") ColumnRow vlanId();
		@Column.Def("CE_ERPS_RING_NAME") ColumnRow name();

		/**
		 * Two ring ports, plus which of them is the RPL port.
		 */
		@Column.Def("CE_ERPS_RING_PORT1") ColumnRow port1();
		@Column.Def("CE_ERPS_RING_PORT2") ColumnRow port2();
		@Column.Def("CE_ERPS_RING_RPL_PORT") ColumnRow rplPort();
		@Column.Def("CE_ERPS_RING_PORT_BLOCKING_ON_VC_RECOVERY") ColumnRow portBlockingOnVcRecovery();

		/**
		 * Interop and protection settings, including the RPL neighbour and next-neighbour ports.
		 */
		@Column.Def("CE_ERPS_RING_OPERATING_MODE") ColumnRow operatingMode();
		@Column.Def("CE_ERPS_RING_MACID") ColumnRow macid();
		@Column.Def("CE_ERPS_RING_PROTECTED_VLAN_GROUP_ID") ColumnRow protectedVlanGroupId();
		@Column.Def("CE_ERPS_RING_PROTECTION_TYPE") ColumnRow protectionType();
		@Column.Def("CE_ERPS_RING_RAPS_COMPATIBLE_VERSION") ColumnRow rapsCompatibleVersion();
		@Column.Def("CE_ERPS_RING_RPL_NEIGHBOUR_PORT") ColumnRow rplNeighbourPort();
		@Column.Def("CE_ERPS_RING_RAPS_SUBRING_WITHOUT_VC") ColumnRow rapsSubringWithoutVc();
		@Column.Def("CE_ERPS_RING_RPL_NEXT_NEIGHBOUR_PORT") ColumnRow rplNextNeighbourPort();
	}

	/**
	 * ERPS ring CFM table, keyed by instance; each group of MEG, ME and MEP is tied to ring port 1 or
	 * 2.
	 */
	public interface CeRingErpsConfigCfm extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_ERPS_RING_CFM_RING_MEG1") ColumnRow ringMeg1();
		@Column.Def("CE_ERPS_RING_CFM_ME1") ColumnRow me1();
		@Column.Def("CE_ERPS_RING_CFM_MEP1") ColumnRow mep1();

		@Column.Def("CE_ERPS_RING_CFM_RING_MEG2") ColumnRow ringMeg2();
		@Column.Def("CE_ERPS_RING_CFM_ME2") ColumnRow me2();
		@Column.Def("CE_ERPS_RING_CFM_MEP2") ColumnRow mep2();
	}

	/**
	 * ERPS ring extension table, keyed by instance, holding the ring id, ERPS timers and recovery
	 * options.
	 */
	public interface CeRingErpsConfigExt1 extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_ERPS_RING_CONFIG_RING_ID") ColumnRow ringId();

		@Column.Def("CE_ERPS_RING_CONFIG_HOLD_OFF_TIME") ColumnRow holdOffTime();
		@Column.Def("CE_ERPS_RING_CONFIG_GUARD_TIME") ColumnRow guardTime();
		@Column.Def("CE_ERPS_RING_CONFIG_WTR_TIME") ColumnRow wtrTime();
		@Column.Def("CE_ERPS_RING_CONFIG_PERIODIC_TIME") ColumnRow periodicTime();
		@Column.Def("CE_ERPS_RING_CONFIG_RECOVERY_METHOD") ColumnRow recoveryMethod();
		@Column.Def("CE_ERPS_RING_CONFIG_PROPAGATE_TC") ColumnRow propagateTc();
		@Column.Def("CE_ERPS_RING_CONFIG_WTB_TIME") ColumnRow wtbTime();
		@Column.Def("CE_ERPS_RING_CONFIG_REVERT_TIME") ColumnRow revertTime();
		@Column.Def("CE_ERPS_RING_CONFIG_INTER_CONN_NODE") ColumnRow interConnNode();
		@Column.Def("CE_ERPS_RING_CONFIG_MULTIPLE_FAILURE") ColumnRow multipleFailure();
		@Column.Def("CE_ERPS_RING_CONFIG_EXT_VC_RECOVERY_PERIODIC_TIME") ColumnRow extVcRecoveryPeriodicTime();
		@Column.Def("CE_ERPS_RING_CONFIG_EXT_MAIN_RING_ID") ColumnRow extMainRingId();
	}

	/**
	 * Propagation table, keyed by instance, linking a source ring to a destination ring, with a
	 * validity flag.
	 */
	public interface CeRingErpsConfigProp extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_ERPS_RING_TC_PROP_SRC_RING_ID") ColumnRow srcRingId();
		@Column.Def("CE_ERPS_RING_TC_PROP_DST_RING_ID") ColumnRow dstRingId();
		@Column.Def("CE_ERPS_RING_TC_PROP_ENTRY_VALID") ColumnRow entryValid();
	}

	/**
	 * Ring switch command table, keyed by instance, holding the switch port, the command and a clear
	 * control.
	 */
	public interface CeRingErpsConfigSwitch extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();

		@Column.Def("CE_ERPS_RING_CONFIG_SWITCH_PORT") ColumnRow ceErpsRingConfigSwitchPort();
		@Column.Def("CE_ERPS_RING_CONFIG_SWITCH_CMD") ColumnRow ceErpsRingConfigSwitchCmd();
		@Column.Def("CE_ERPS_RING_CONFIG_CLEAR") ColumnRow ceErpsRingConfigClear();
	}

	/**
	 * ERPS ring status table of bracketed elements, keyed by instance, with separate status, node id
	 * and BPR values for each ring port.
	 */
	public interface CeRingErpsStatus extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_ERPS_RING_PORT1_STATUS") BracketedElement port1Status();
		@Column.Def("CE_ERPS_RING_PORT2_STATUS") BracketedElement port2Status();
		@Column.Def("CE_ERPS_RING_SEM_STATE") BracketedElement semState();
		@Column.Def("CE_ERPS_RING_NODE_STATUS") BracketedElement nodeStatus();
		@Column.Def("CE_ERPS_RING_PORT1_NODE_ID") BracketedElement port1NodeId();
		@Column.Def("CE_ERPS_RING_PORT2_NODE_ID") BracketedElement port2NodeId();
		@Column.Def("CE_ERPS_RING_PORT1_BPR_BIT_VAL") BracketedElement port1BprBitVal();
		@Column.Def("CE_ERPS_RING_PORT2_BPR_BIT_VAL") BracketedElement port2BprBitVal();
		@Column.Def("CE_ERPS_RING_NODE_TYPE") BracketedElement nodeType();
	}

	/**
	 * RSTP per-port configuration table, keyed by instance, holding enable, priority and admin path
	 * cost.
	 */
	public interface CeRstpPort extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_CONFIG_STP_PORT_ENABLE") ColumnRow enable();
		@Column.Def("CE_CONFIG_STP_PORT_PRIORITY") ColumnRow priority();
		@Column.Def("CE_CONFIG_STP_PORT_ADMIN_PATH_COST") ColumnRow adminPathCost();
	}

	/**
	 * RSTP port status table; pathCost32 is the only column row, and the other members are bracketed
	 * elements.
	 */
	public interface CeRstpPortStatus extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_STATUS_STP_PORT_STATE") BracketedElement state();
		@Column.Def("CE_STATUS_STP_PORT_PATH_COST_32") ColumnRow pathCost32();
		@Column.Def("CE_STATUS_STP_PORT_DESIGNATED_ROOT") BracketedElement designatedRoot();
		@Column.Def("CE_STATUS_STP_PORT_DESIGNATED_COST") BracketedElement designatedCost();
		@Column.Def("CE_STATUS_STP_PORT_DESIGNATED_BRIDGE") BracketedElement designatedBridge();
		@Column.Def("CE_STATUS_STP_PORT_ROLE") BracketedElement role();
	}

	/**
	 * LACP port status table of bracketed elements, keyed by instance, showing actor and partner
	 * operational state and identifiers.
	 */
	public interface CeStatusPortLacp extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_STATUS_PORT_LACP_BUNDLE_STATE") BracketedElement bundleState();
		@Column.Def("CE_STATUS_PORT_LACP_ACTOR_OPER_STATE") BracketedElement actorOperState();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_STATE") BracketedElement partnerOperState();
		@Column.Def("CE_STATUS_PORT_LACP_ACTOR_PORT") BracketedElement actorPort();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_PORT") BracketedElement partnerOperPort();
		@Column.Def("CE_STATUS_PORT_LACP_ACTOR_SYSTEM_ID") BracketedElement actorSystemId();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_ID") BracketedElement partnerOperSystemId();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_SYSTEM_PRIORITY") BracketedElement partnerOperSystemPriority();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_KEY") BracketedElement partnerOperKey();
		@Column.Def("CE_STATUS_PORT_LACP_PARTNER_OPER_PORT_PRIORITY") BracketedElement partnerOperPortPriority();
	}

	/**
	 * LACP trunk status table, keyed by instance, holding actor and partner system identity and the
	 * partner key.
	 */
	public interface CeStatusTrunkLacp extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_STATUS_TRUNK_LACP_ACTOR_SYSTEM_ID") BracketedElement actorSystemId();
		@Column.Def("CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_PRIORITY") BracketedElement partnerSystemPriority();
		@Column.Def("CE_STATUS_TRUNK_LACP_PARTNER_SYSTEM_ID") BracketedElement partnerSystemId();
		@Column.Def("CE_STATUS_TRUNK_LACP_PARTNER_OPER_KEY") BracketedElement partnerOperKey();
	}

	/**
	 * Trace results table of bracketed elements, keyed by instance; each row holds TTL, forwarding
	 * flags and chassis details.
	 */
	public interface CeTraceResults extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_DOT1AG_CFM_LTR_TTL") BracketedElement ttl();
		@Column.Def("CE_DOT1AG_CFM_LTR_FORWARDED") BracketedElement forwarded();
		@Column.Def("CE_DOT1AG_CFM_LTR_TERMINAL_MEP") BracketedElement terminalMep();
		@Column.Def("CE_DOT1AG_CFM_LTR_LAST_EGRESS_IDENTIFIER") BracketedElement lastEgressIdentifier();
		@Column.Def("CE_DOT1AG_CFM_LTR_NEXT_EGRESS_IDENTIFIER") BracketedElement nextEgressIdentifier();
		@Column.Def("CE_DOT1AG_CFM_LTR_RELAY") BracketedElement relay();
		@Column.Def("CE_DOT1AG_CFM_LTR_CHASSIS_ID_SUBTYPE") BracketedElement chassisIdSubtype();
		@Column.Def("CE_DOT1AG_CFM_LTR_CHASSIS_ID") BracketedElement chassisId();
		@Column.Def("CE_DOT1AG_CFM_LTR_MAN_ADDRESS_DOMAIN") BracketedElement manAddressDomain();
		@Column.Def("CE_DOT1AG_CFM_LTR_MAN_ADDRESS") BracketedElement manAddress();
		/**
		 * Ingress and egress each carry an identifier, a MAC address, a port id subtype and a port id,
		 * in the same order.
		 */
		@Column.Def("CE_DOT1AG_CFM_LTR_INGRESS") BracketedElement ingress();
		@Column.Def("CE_DOT1AG_CFM_LTR_INGRESS_MAC") BracketedElement ingressMac();
		@Column.Def("CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID_SUBTYPE") BracketedElement ingressPortIdSubtype();
		@Column.Def("CE_DOT1AG_CFM_LTR_INGRESS_PORT_ID") BracketedElement ingressPortId();
		@Column.Def("CE_DOT1AG_CFM_LTR_EGRESS") BracketedElement egress();
		@Column.Def("CE_DOT1AG_CFM_LTR_EGRESS_MAC") BracketedElement egressMac();
		@Column.Def("CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID_SUBTYPE") BracketedElement egressPortIdSubtype();
		@Column.Def("CE_DOT1AG_CFM_LTR_EGRESS_PORT_ID") BracketedElement egressPortId();
	}

	/**
	 * Common Ethernet port configuration table, keyed by instance, holding name, speed, duplex,
	 * maximum frame size and flow control.
	 */
	public interface CommonEthPortConfigMib extends TableColumns,
			ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("ETH_CONFIG_PORT_NAME") ColumnRow name();
		@Column.Def("ETH_CONFIG_PORT_SPEED") ColumnRow speed();
		@Column.Def("ETH_CONFIG_PORT_DUPLEX") ColumnRow duplex();
		@Column.Def("ETH_CONFIG_PORT_MAX_FRAME_SIZE") ColumnRow maxFrameSize();
		@Column.Def("ETH_CONFIG_PORT_FLOW_CONTROL") ColumnRow flowControl();
	}

	/**
	 * Diagnostics configuration table, keyed by instance, with a single loopback type column.
	 */
	public interface DacDiagnosticsConfig extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("TRIB_FAULT_TRIB_LOOPBACK_TYPE") ColumnRow loopbackType();
	}

	/**
	 * Polled diagnostics table, keyed by instance, holding the loopback duration and the aIS value.
	 */
	public interface DacDiagnosticsPolled extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("TRIB_FAULT_TRIB_LOOPBACK_DURATION") ColumnRow loopbackDuration();
		@Column.Def("TRIB_FAULT_TRIB_A_I_S") ColumnRow aIS();
	}

	/**
	 * Plugin configuration table, keyed by instance, holding line encoding, line length and impedance.
	 */
	public interface DacPluginConfTable extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("TRIB_CONFIG_LINE_ENCODING") ColumnRow lineEncoding();
		@Column.Def("TRIB_CONFIG_LINE_LENGTH") ColumnRow lineLength();
		@Column.Def("TRIB_CONFIG_IMPEDANCE") ColumnRow impedance();
	}

	/**
	 * Diagnostics table, keyed by instance, holding the loopback type, the loopback and the aIS value.
	 */
	public interface DacSmxBDiagTable extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("INU_SMX_B_TRIB_FAULT_LOOPBACK_TYPE") ColumnRow loopbackType();
		@Column.Def("INU_SMX_B_TRIB_FAULT_LOOPBACK") ColumnRow loopback();
		@Column.Def("INU_SMX_B_TRIB_FAULT_A_I_S") ColumnRow aIS();
	}

	/**
	 * Table keyed by instance, holding name, type, commissioned state and signal label.
	 */
	public interface DacSmxBTable extends  TableColumns, ExtendedRows {
		@InstanceColumn public BracketedElement instance();
		@Column.Def("INU_SMX_B_TRIB_CONFIG_NAME") ColumnRow name();
		@Column.Def("INU_SMX_B_TRIB_CONFIG_TYPE") ColumnRow type();
		@Column.Def("INU_SMX_B_TRIB_CONFIG_COMMISSIONED") ColumnRow commissioned();
		@Column.Def("INU_SMX_B_TRIB_CONFIG_SIGNAL_LABEL") ColumnRow signalLabel();
	}

	/**
	 * Default maintenance domain table, keyed by instance, holding level, MHF creation, ID permission
	 * and members.
	 */
	public interface Dot1AGCfmDefaultMaintDomainCfg extends TableColumns,
			ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_ECFM_DEFAULT_MD_GROUP_LEVEL") ColumnRow level();
		@Column.Def("CE_ECFM_DEFAULT_MD_GROUP_MHF_CREATION") ColumnRow mhfCreation();
		@Column.Def("CE_ECFM_DEFAULT_MD_GROUP_ID_PERMISSION") ColumnRow idPermission();
		@Column.Def("CE_ECFM_DEFAULT_MD_VLAN_GROUP_MEMBERS") ColumnRow members();
	}

	/**
	 * Maintenance association configuration table, keyed by instance; each row points back to its
	 * domain through mdIndex.
	 */
	public interface Dot1AGCfmMaintAssociationCfg extends TableColumns,
			ExtendedRows {
		@InstanceColumn BracketedElement instance(); 
		@Column.Def("CE_DOT1AG_CFM_MA_MD_INDEX") ColumnRow mdIndex();
		@Column.Def("CE_DOT1AG_CFM_MA_INDEX") ColumnRow index();
		@Column.Def("CE_DOT1AG_CFM_MA_PRIMARY_VLAN_ID") ColumnRow primaryVlanId();
		@Column.Def("CE_DOT1AG_CFM_MA_FORMAT") ColumnRow format();
		@Column.Def("CE_DOT1AG_CFM_MA_NAME") ColumnRow name();
		@Column.Def("CE_DOT1AG_CFM_MA_MHF_CREATION") ColumnRow mhfCreation();
		@Column.Def("CE_DOT1AG_CFM_MA_ID_PERMISSION") ColumnRow idPermission();
		@Column.Def("CE_DOT1AG_CFM_MA_CCM_INTERVAL") ColumnRow ccmInterval();
		/**
		 * Padding mode, CCI and CCM options, and the ICC and UMC parts of the MEG id.
		 */
		@Column.Def("CE_CFM_ECLIPSE_ZERO_PADDING_MODE_ENABLE") ColumnRow eclipseZeroPaddingModeEnable();
		@Column.Def("CE_Y1731_ME_CCI_ENABLED") ColumnRow  cciEnabled();
		@Column.Def("CE_Y1731_ME_CCM_APPLICATION") ColumnRow ccmApplication();
		@Column.Def("CE_Y1731_ME_MEG_ID_ICC") ColumnRow megIdIcc();
		@Column.Def("CE_Y1731_ME_MEG_ID_UMC") ColumnRow megIdUmc();
	}

	/**
	 * Maintenance domain table, keyed by instance, holding index, format, name, level, MHF settings,
	 * client MEG level and VLAN priority.
	 */
	public interface Dot1AGCfmMaintDomain extends TableColumns,
			ExtendedRows {
		@InstanceColumn BracketedElement instance(); 
		@Column.Def("CE_DOT1AG_CFM_MD_INDEX") ColumnRow index();
		@Column.Def("CE_DOT1AG_CFM_MD_FORMAT") ColumnRow format();
		@Column.Def("CE_DOT1AG_CFM_MD_NAME") ColumnRow name();
		@Column.Def("CE_DOT1AG_CFM_MD_LEVEL") ColumnRow level();
		@Column.Def("CE_DOT1AG_CFM_MD_MHF_CREATION") ColumnRow mhfCreation();
		@Column.Def("CE_DOT1AG_CFM_MD_MHF_ID_PERMISSION") ColumnRow mhfIdPermission();
		@Column.Def("CE_Y1731_MEG_CLIENT_MEG_LEVEL") ColumnRow clientMegLevel();
		@Column.Def("CE_Y1731_MEG_VLAN_PRIORITY") ColumnRow vlanPriority();
	}

	/**
	 * MEP configuration table, keyed by instance; mdIndex and maIndex place each MEP within its domain
	 * and association.
	 */
	public interface Dot1AGCfmMaintEndPointCfg extends TableColumns,
	ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_DOT1AG_CFM_MEP_MD_INDEX") ColumnRow mdIndex();
		@Column.Def("CE_DOT1AG_CFM_MEP_MA_INDEX") ColumnRow maIndex();
		@Column.Def("CE_DOT1AG_CFM_MEP_IDENTIFIER") ColumnRow identifier();
		@Column.Def("CE_DOT1AG_CFM_MEP_IFINDEX") ColumnRow ifindex();
		@Column.Def("CE_DOT1AG_CFM_MEP_DIRECTION") ColumnRow direction();
		@Column.Def("CE_DOT1AG_CFM_MEP_PRIMARY_VID") ColumnRow primaryVid();
		@Column.Def("CE_DOT1AG_CFM_MEP_CCI_ENABLED") ColumnRow cciEnabled();
		/**
		 * CCM and LTM priority, defect priority and fault notification alarm and reset times.
		 */
		@Column.Def("CE_DOT1AG_CFM_MEP_CCM_LTM_PRIORITY") ColumnRow ccmLtmPriority();
		@Column.Def("CE_DOT1AG_CFM_MEP_LOW_PRIORITY_DEFECT") ColumnRow lowPriorityDefect();
		@Column.Def("CE_DOT1AG_CFM_MEP_FNG_ALARM_TIME") ColumnRow fngAlarmTime();
		@Column.Def("CE_DOT1AG_CFM_MEP_FNG_RESET_TIME") ColumnRow fngResetTime();
		@Column.Def("CE_Y1731_MEP_CCM_PRIORITY") ColumnRow ccmPriority();
		@Column.Def("CE_Y1731_MEP_UNICAST_CCM_MAC_ADDRESS") ColumnRow unicastCcmMacAddress();
		/**
		 * Frame loss and frame delay thresholds.
		 */
		@Column.Def("CE_Y1731_MEP_NEAR_END_FRAME_LOSS_THRESHOLD") ColumnRow nearEndFrameLossThreshold();
		@Column.Def("CE_Y1731_MEP_FAR_END_FRAME_LOSS_THRESHOLD") ColumnRow farEndFrameLossThreshold();
		@Column.Def("CE_Y1731_MEP_FRAME_DELAY_THRESHOLD") ColumnRow frameDelayThreshold();
		/**
		 * AIS settings: client MAC address, capability, interval and whether the destination is
		 * multicast.
		 */
		@Column.Def("CE_Y1731_MEP_AIS_CLIENT_MAC_ADDRESS") ColumnRow aisClientMacAddress();
		@Column.Def("CE_Y1731_MEP_AIS_CAPABILITY") ColumnRow aisCapability();
		@Column.Def("CE_Y1731_MEP_AIS_INTERVAL") ColumnRow aisInterval();
		@Column.Def("CE_Y1731_MEP_AIS_DEST_IS_MULTICAST") ColumnRow  aisDestIsMulticast();
	}

	/**
	 * MEP list table, keyed by instance, holding the domain index, association index and MEP
	 * identifier.
	 */
	public interface Dot1AGCfmMaintEndPointList extends TableColumns,
	ExtendedRows {
		@InstanceColumn BracketedElement instance(); 
		@Column.Def("CE_DOT1AG_CFM_MA_MEP_LIST_MD_INDEX") ColumnRow mdIndex();
		@Column.Def("CE_DOT1AG_CFM_MA_MEP_LIST_MA_INDEX") ColumnRow maIndex();
		@Column.Def("CE_DOT1AG_CFM_MA_MEP_LIST_IDENTIFIER") ColumnRow identifier();
	}

	/**
	 * MEP status table; the first three members after the instance are column rows, and the rest are
	 * bracketed elements.
	 */
	public interface Dot1AGCfmMaintEndPointStatus extends TableColumns,
			ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("CE_ECFM_XCONN_R_MEPID") ColumnRow  xconnRMepid();
		@Column.Def("CE_ECFM_ERROR_R_MEPID") ColumnRow  errorRMepid();
		@Column.Def("CE_ECFM_MEP_DEFECT_RDI_CCM") ColumnRow mepDefectRdiCcm();
		@Column.Def("CE_DOT1AG_CFM_MEP_MAC_ADDRESS") BracketedElement macAddress();
		@Column.Def("CE_DOT1AG_CFM_MEP_DEFECTS") BracketedElement defects();
		@Column.Def("CE_DOT1AG_CFM_MEP_LBR_IN") BracketedElement lbrIn();
		@Column.Def("CE_DOT1AG_CFM_MEP_LBR_IN_OUT_OF_ORDER") BracketedElement lbrInOutOfOrder();
		@Column.Def("CE_DOT1AG_CFM_MEP_LBR_BAD_MSDU") BracketedElement lbrBadMsdu();
		@Column.Def("CE_DOT1AG_CFM_MEP_LBR_OUT") BracketedElement lbrOut();
		@Column.Def("CE_Y1731_MEP_DEFECT_CONDITIONS") BracketedElement conditions();
	}

	/**
	 * Ethernet port mode table, keyed by instance, with a single mode column.
	 */
	public interface EthPortConfigMode extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("ETH_CONFIG_PORT_MODE") ColumnRow mode();
	}

	/**
	 * Event actions table, keyed by instance, with a severity threshold and the logic used to apply
	 * it.
	 */
	public interface EventActions extends TableColumns, ExtendedRows, ChoosableTable {
	    @InstanceColumn BracketedElement instance();
	    @Column.Def("EVENT_ACTION_UNIT") ColumnRow unit();
	    @Column.Def("EVENT_ACTION_IDENTITY") ColumnRow identity();
	    @Column.Def("EVENT_ACTION_DEFINITION") ColumnRow definition();
	    @Column.Def("EVENT_ACTION_CONTEXT_NAME") ColumnRow contextName();
	    @Column.Def("EVENT_ACTION_SEVERITY_THRESHOLD") ColumnRow severityThreshold();
	    @Column.Def("EVENT_ACTION_SEVERITY_THRESHOLD_LOGIC") ColumnRow severityThresholdLogic();

	    /**
	     * Names the table by the key of the row being read (for display and tracing), as its text;
	     * a table read from several contexts has no text of its own.
	     */
	    public default void setRowKey(String rowKey) {
	        if (getTable() instanceof ExtendedRows) {
	            setText(rowKey);
	        }
	    }
	}

	/**
	 * IPv4 static route table; it is the only kind here besides IPv6 that is also a ChoosableTable.
	 */
	public interface IpV4StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
		@InstanceColumn BracketedElement instance();
		@Column.Def("IP_CIDR_ROUTE_DEST") ColumnRow dest();
		@Column.Def("IP_CIDR_ROUTE_MASK") ColumnRow mask();
		@Column.Def("IP_CIDR_ROUTE_IF_INDEX") ColumnRow ifIndex();
		@Column.Def("IP_CIDR_ROUTE_NEXT_HOP") ColumnRow nextHop();
	}

	/**
	 * IPv6 static route table, also a ChoosableTable; the interface column comes after next hop,
	 * unlike in the IPv4 table.
	 */
	public interface IpV6StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
		@InstanceColumn BracketedElement instance();
		@Column.Def("IP_CONFIG_V6_ROUTE_DEST") ColumnRow dest();
		@Column.Def("IP_CONFIG_V6_ROUTE_PREFIX_LEN") ColumnRow mask();
		@Column.Def("IP_CONFIG_V6_ROUTE_NEXT_HOP") ColumnRow nextHop();
		@Column.Def("IP_CONFIG_V6_ROUTE_INTERFACE") ColumnRow ipInterface();
	}

	/**
	 * Port MDI configuration table, keyed by instance, with a single mdi column.
	 */
	public interface NCMPortConfigMDI extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("ETH_CONFIG_PORT_MDI") ColumnRow mdi();
	}

	/**
	 * Table of bracketed elements, keyed by instance, holding tributary type, number of ports and LS
	 * mode.
	 */
	public interface NcmLSPortNum extends TableColumns, ExtendedRows {

		@InstanceColumn BracketedElement instance();
		@Column.Def("NCM_CONFIG_LS_CAPABILITY_TRIB_TYPE") BracketedElement tribType();
		@Column.Def("NCM_CONFIG_LS_CAPABILITY_NUMBER_OF_PORTS") BracketedElement numberOfPorts();
		@Column.Def("NCM_CONFIG_LS_CAPABILITY_LS_MODE") BracketedElement lsMode();
	}

	/**
	 * LS configuration table, keyed by instance, holding preferred side, revertive switching and
	 * minimum buffer size.
	 */
	public interface NcmLsConfig extends TableColumns, ExtendedRows {
		@InstanceColumn BracketedElement instance();
		@Column.Def("NCM_CONFIG_LS_PREFERRED_SIDE") ColumnRow preferredSide();
		@Column.Def("NCM_CONFIG_LS_REVERTIVE_SWITCHING") ColumnRow revertiveSwitching();
		@Column.Def("NCM_CONFIG_LS_MIN_BUFFER_SIZE") ColumnRow minBufferSize();
	}

	/**
	 * The Interface NcmLsStatus.
	 */
	public interface NcmLsStatus extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Sync.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NCM_STATUS_LS_SYNC") public BracketedElement sync();

		/**
		 * Primary ais.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NCM_STATUS_LS_PRIMARY_AIS") public BracketedElement primaryAis();

		/**
		 * Secondary ais.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NCM_STATUS_LS_SECONDARY_AIS") public BracketedElement secondaryAis();

		/**
		 * Active side.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NCM_STATUS_LS_ACTIVE_SIDE") public BracketedElement activeSide();

		/**
		 * Skew.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NCM_STATUS_LS_SKEW") public BracketedElement skew();

	}

	/**
	 * The Interface NetSyncConfig.
	 */
	public interface NetSyncConfig extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Source ssm enable.
		 *
		 * @return the column row
		 */
		@Column.Def("NET_SYNC_SOURCE_SSM_ENABLE") public ColumnRow sourceSsmEnable();

		/**
		 * Source clk source type.
		 *
		 * @return the column row
		 */
		@Column.Def("NET_SYNC_SOURCE_CLK_SOURCE_TYPE") public ColumnRow sourceClkSourceType();

		/**
		 * Source ssm forced ql.
		 *
		 * @return the column row
		 */
		@Column.Def("NET_SYNC_SOURCE_SSM_FORCED_QL") public ColumnRow sourceSsmForcedQl();

	}

	/**
	 * The Interface NetSyncSource.
	 */
	public interface NetSyncSource extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Source.
		 *
		 * @return the column row
		 */
		@Column.Def("NET_SYNC_SOURCE") public ColumnRow source();

	}

	/**
	 * The Interface NetSyncStatus.
	 */
	public interface NetSyncStatus extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * State.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NET_SYNC_STATUS_SOURCE_STATE") public BracketedElement state();

		/**
		 * Ssm rx Ql.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NET_SYNC_STATUS_SOURCE_SSM_RX_QL") public BracketedElement ssmRxQl();

		/**
		 * Ssm tx Ql.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NET_SYNC_STATUS_SOURCE_SSM_TX_QL") public BracketedElement ssmTxQl();

		/**
		 * Wait to restore time.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("NET_SYNC_STATUS_SOURCE_WAIT_TO_RESTORE_TIME") public BracketedElement waitToRestoreTime();
	}

	/**
	 * The Interface PRBSData.
	 */
	public interface PRBSData extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Status.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_STATUS") public BracketedElement status();

		/**
		 * Elapsed time.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_ELAPSED_TIME") public BracketedElement elapsedTime();

		/**
		 * Available time.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_AVAILABLE_TIME") public BracketedElement availableTime();

		/**
		 * Unavailable time.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_UNAVAILABLE_TIME") public BracketedElement unavailableTime();

		/**
		 * Bit error count.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_BIT_ERROR_COUNT") public BracketedElement bitErrorCount();

		/**
		 * Bit error ratio.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_BIT_ERROR_RATIO") public BracketedElement bitErrorRatio();

		/**
		 * Errored seconds.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS") public BracketedElement erroredSeconds();

		/**
		 * Errored seconds ratio.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_ERRORED_SECONDS_RATIO") public BracketedElement erroredSecondsRatio();

		/**
		 * Severely errored seconds.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECONDS") public BracketedElement severelyErroredSeconds();

		/**
		 * Severely errored secs ratio.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_SEVERELY_ERRORED_SECS_RATIO") public BracketedElement severelyErroredSecsRatio();

	}

	/**
	 * The Interface PRBSTestTable.
	 */
	public interface PRBSTestTable extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Enabled.
		 *
		 * @return the column row
		 */
		@Column.Def("TRIB_FAULT_LINK_TEST_ENABLED") public ColumnRow enabled();

	}

	/**
	 * The Interface PolicerRemarkTable.
	 */
	public interface PolicerRemarkTable extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Yellow index.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_POLICER_QOS_REMARK_YELLOW_INDEX") public ColumnRow yellowIndex();

		/**
		 * Red index.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_POLICER_QOS_REMARK_RED_INDEX") public ColumnRow redIndex();


	}

	/**
	 * The Interface PolicerScheduleTable.
	 */
	public interface PolicerScheduleTable extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Color mode.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_COLOR_MODE") public ColumnRow colorMode();

		/**
		 * Tr tcm cir.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_TR_TCM_CIR") public ColumnRow trTcmCir();

		/**
		 * Tr tcm cbs.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_TR_TCM_CBS") public ColumnRow trTcmCbs();

		/**
		 * Tr tcm pir.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_TR_TCM_PIR") public ColumnRow trTcmPir();

		/**
		 * Tr tcm pbs.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_TR_TCM_PBS") public ColumnRow trTcmPbs();

		/**
		 * Yellow cmd.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_YELLOW_CMD") public ColumnRow yellowCmd();

		/**
		 * Red cmd.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_RED_CMD") public ColumnRow redCmd();

		/**
		 * Qos profile.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_QOS_PROFILE") public ColumnRow qosProfile();

		/**
		 * Name.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_NAME") public ColumnRow name();

		/**
		 * Group id.
		 *
		 * @return the column row
		 */
		@Column.Def("CE_CONFIG_INGRESS_POLICER_GROUP_ID") public ColumnRow groupId();
	}

	/**
	 * The Interface RacCapacityCapablity.
	 */
	public interface RacCapacityCapablity extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Modulation.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_MODULATION") public BracketedElement modulation();

		/**
		 * Capacity.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_CAPACITY") public BracketedElement capacity();

		/**
		 * Num of aux chan max.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_AUX_CHAN_MAX") public BracketedElement numOfAuxChanMax();

		/**
		 * Bandwidth.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_BANDWIDTH") public BracketedElement bandwidth();

		/**
		 * Obsolete.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_OBSOLETE") public BracketedElement obsolete();

		/**
		 * Num of trib chan max.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_NUM_OF_TRIB_CHAN_MAX") public BracketedElement numOfTribChanMax();

		/**
		 * Bit rate.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_BIT_RATE") public BracketedElement bitRate();

		/**
		 * Trib type.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_TRIB_TYPE") public BracketedElement tribType();

		/**
		 * Unused.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_UNUSED") public BracketedElement unused();

		/**
		 * Info.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_INFO") public BracketedElement info();

		/**
		 * Xpic.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_XPIC") public BracketedElement xpic();

		/**
		 * Payload encryption.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_PAYLOAD_ENCRYPTION") public BracketedElement payloadEncryption();

		/**
		 * Num wayside.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_NUM_WAYSIDE") public BracketedElement numWayside();

		/**
		 * Synce capable.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_SYNCE_CAPABLE") public BracketedElement synceCapable();

		/**
		 * Ntia capable.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("UNITY_RM_CONFIG_CAPABILITY_NTIA_CAPABLE") public BracketedElement ntiaCapable();

	}

	/**
	 * The Interface SnmpUser.
	 */
	public interface SnmpUser extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Name.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_NAME") public ColumnRow name();

		/**
		 * Auth prot.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_AUTH_PROT") public ColumnRow authProt();

		/**
		 * Auth passkey.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_AUTH_PASSKEY") public ColumnRow authPasskey();

		/**
		 * Priv prot.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_PRIV_PROT") public ColumnRow privProt();

		/**
		 * Priv passkey.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_PRIV_PASSKEY") public ColumnRow privPasskey();

		/**
		 * Access level.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_ACCESS_LEVEL") public ColumnRow accessLevel();

		/**
		 * Priv passkey duplicate.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_PRIV_PASSKEY_DUPLICATE") public ColumnRow privPasskeyDuplicate();

		/**
		 * Auth passkey duplicate.
		 *
		 * @return the column row
		 */
		@Column.Def("SNMPV3_USER_AUTH_PASSKEY_DUPLICATE") public ColumnRow authPasskeyDuplicate();

	}

	/**
	 * The Interface TrapDestinations.
	 */
	public interface TrapDestinations extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Element manager address.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_ELEMENT_MANAGER_ADDRESS") public ColumnRow elementManagerAddress();

		/**
		 * Heart beat rate.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_HEART_BEAT_RATE") public ColumnRow heartBeatRate();

		/**
		 * Transmit minute limit.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_TRANSMIT_MINUTE_LIMIT") public ColumnRow transmitMinuteLimit();

		/**
		 * Suspend.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_SUSPEND") public ColumnRow suspend();

		/**
		 * Event change notify.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_EVENT_CHANGE_NOTIFY") public ColumnRow eventChangeNotify();

		/**
		 * Operation mode.
		 *
		 * @return the column row
		 */
		@Column.Def("TRAP_OPERATION_MODE") public ColumnRow operationMode();

	}

	/**
	 * The Interface TribPortMap.
	 */
	public interface TribPortMap extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Point1 port.
		 *
		 * @return the column row
		 */
		@Column.Def("TRIB_CONFIG_PORT_MAP_POINT1_PORT") public ColumnRow point1Port();

		/**
		 * Point1 connectable.
		 *
		 * @return the column row
		 */
		@Column.Def("TRIB_CONFIG_PORT_MAP_POINT1_CONNECTABLE") public ColumnRow point1Connectable();

		/**
		 * Point2 port.
		 *
		 * @return the column row
		 */
		@Column.Def("TRIB_CONFIG_PORT_MAP_POINT2_PORT") public ColumnRow point2Port();

		/**
		 * Point2 connectable.
		 *
		 * @return the column row
		 */
		@Column.Def("TRIB_CONFIG_PORT_MAP_POINT2_CONNECTABLE") public ColumnRow point2Connectable();
	}

	/**
	 * The Interface Y1731FrameDelayStats.
	 */
	public interface Y1731FrameDelayStats extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Timestamp.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_TIMESTAMP") public BracketedElement timestamp();

		/**
		 * Dmm out.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_DMM_OUT") public BracketedElement dmmOut();

		/**
		 * Dmr in.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_DMR_IN") public BracketedElement dmrIn();

		/**
		 * Delay average.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_DELAY_AVERAGE") public BracketedElement delayAverage();

		/**
		 * Fdv average.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_FDV_AVERAGE") public BracketedElement fdvAverage();

		/**
		 * Delay min.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_DELAY_MIN") public BracketedElement delayMin();

		/**
		 * Delay max.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FD_STATS_DELAY_MAX") public BracketedElement delayMax();
	}

	/**
	 * The Interface Y1731FrameLossStats.
	 */
	public interface Y1731FrameLossStats extends TableColumns, ExtendedRows {

		/**
		 * Instance.
		 *
		 * @return the bracketed element
		 */
		@InstanceColumn public BracketedElement instance();

		/**
		 * Timestamp.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_TIMESTAMP") public BracketedElement timestamp();

		/**
		 * Messages out.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_MESSAGES_OUT") public BracketedElement messagesOut();

		/**
		 * Messages in.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_MESSAGES_IN") public BracketedElement messagesIn();

		/**
		 * Far end loss average.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_FAR_END_LOSS_AVERAGE") public BracketedElement farEndLossAverage();

		/**
		 * Near end loss average.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_NEAR_END_LOSS_AVERAGE") public BracketedElement nearEndLossAverage();

		/**
		 * Far end frame loss percentage.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_FAR_END_FRAME_LOSS_PERCENTAGE") public BracketedElement farEndFrameLossPercentage();

		/**
		 * Near end frame loss percentage.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_NEAR_END_FRAME_LOSS_PERCENTAGE") public BracketedElement nearEndFrameLossPercentage();

		/**
		 * Far end loss min.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_FAR_END_LOSS_MIN") public BracketedElement farEndLossMin();

		/**
		 * Far end loss max.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_FAR_END_LOSS_MAX") public BracketedElement farEndLossMax();

		/**
		 * Near end loss min.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_NEAR_END_LOSS_MIN") public BracketedElement nearEndLossMin();

		/**
		 * Near end loss max.
		 *
		 * @return the bracketed element
		 */
		@Column.Def("CE_Y1731_FL_STATS_NEAR_END_LOSS_MAX") public BracketedElement nearEndLossMax();

	}

	private Tables() {
	}
}
