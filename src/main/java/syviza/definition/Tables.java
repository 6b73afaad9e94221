package syviza.definition;

import portal.publishers.BracketedElement;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.ExtendedRows;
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
		BracketedElement instance();
		BracketedElement maxRate();
		BracketedElement dataBits();
		BracketedElement stopBits();
		BracketedElement parity();
	}

	/**
	 * Auxiliary channel configuration table, keyed by instance, holding the port identity and its
	 * asynchronous settings.
	 */
	public interface AuxConfigChannel extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow portName();
		ColumnRow portType();
		ColumnRow portCommissioned();
		ColumnRow asyncPortType();
		ColumnRow asyncPortRate();
		ColumnRow asyncPortDataBits();
		ColumnRow asyncPortStopBits();
		ColumnRow asyncPortParity();

		/**
		 * Synchronous clock settings, kept apart from the asynchronous group above.
		 */
		ColumnRow syncInClockSource();
		ColumnRow syncRxClockPhase();
		ColumnRow syncTxClockPhase();
	}

	/**
	 * Auxiliary diagnostics table, keyed by instance, giving the loopback type and its duration.
	 */
	public interface AuxDiagnostics extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow loopBackType();
		ColumnRow loopbackDuration();
	}

	/**
	 * Basic tributary table, keyed by instance, holding only a name and a commissioned state.
	 */
	public interface BasicTribTable extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow name();
		ColumnRow commissioned();
	}

	/**
	 * Buffer profile table, keyed by instance, with one port limit and per-queue settings.
	 */
	public interface BufferProfileTable extends TableColumns, ExtendedRows {
		BracketedElement instance();

		ColumnRow portLimit();

		/**
		 * There are eight queues, numbered 0 to 7, and each has a guaranteed value; add or remove them
		 * only as a set.
		 */
		ColumnRow guaranteedQ0();
		ColumnRow guaranteedQ1();
		ColumnRow guaranteedQ2();
		ColumnRow guaranteedQ3();
		ColumnRow guaranteedQ4();
		ColumnRow guaranteedQ5();
		ColumnRow guaranteedQ6();
		ColumnRow guaranteedQ7();

		/**
		 * Shared enable flags follow the same 0 to 7 queue numbering as the guaranteed values.
		 */
		ColumnRow useSharedEnQ0();
		ColumnRow useSharedEnQ1();
		ColumnRow useSharedEnQ2();
		ColumnRow useSharedEnQ3();
		ColumnRow useSharedEnQ4();
		ColumnRow useSharedEnQ5();
		ColumnRow useSharedEnQ6();
		ColumnRow useSharedEnQ7();
	}

	/**
	 * Port LACP configuration table, keyed by instance, holding mode, timeout and actor port priority.
	 */
	public interface CeConfigPortLacp extends TableColumns, ExtendedRows {

		BracketedElement instance();
		ColumnRow  mode();
		ColumnRow timeout();
		ColumnRow actorPortPriority();
	}

	/**
	 * Trunk naming table, keyed by instance, with a single name column.
	 */
	public interface CeConfigTrunkName extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow name();
	}

	/**
	 * VLAN naming table, keyed by instance, holding a name and a membership per row.
	 */
	public interface CeConfigVlanNaming extends TableColumns, ExtendedRows {
		BracketedElement instance();

		ColumnRow name();
		ColumnRow membership();
	}

	/**
	 * ECFM MIP table; every member is a bracketed element, so none is a column row.
	 */
	public interface CeEcfmMips extends TableColumns, ExtendedRows {
		BracketedElement instance();
		BracketedElement ifindex();
		BracketedElement mdLevel();
		BracketedElement vid();
		BracketedElement active();
	}

	/**
	 * ERPS statistics table of bracketed counters, keyed by instance, with one entry for each of the
	 * two ring ports.
	 */
	public interface CeErpsStats extends TableColumns, ExtendedRows {
		BracketedElement instance();

		/**
		 * The port1 and port2 counters come in pairs; keep them paired when you add a counter.
		 */
		BracketedElement port1RapsPduSentCount();
		BracketedElement port2RapsPduSentCount();
		BracketedElement port1RapsPduRcvdCount();
		BracketedElement port2RapsPduRcvdCount();
		BracketedElement port1RapsPduDiscardCount();
		BracketedElement port2RapsPduDiscardCount();
		BracketedElement port1BlockedCount();
		BracketedElement port2BlockedCount();
		BracketedElement port1UnblockedCount();
		BracketedElement port2UnblockedCount();
		BracketedElement port1FailedCount();
		BracketedElement port2FailedCount();
		BracketedElement port1RecoveredCount();
		BracketedElement port2RecoveredCount();
		BracketedElement port1VersionDiscardCount();
		BracketedElement port2VersionDiscardCount();

		/**
		 * Received and transmitted counts for each R-APS PDU kind (FS, MS, Event, SF, NR, NRRB), given
		 * per ring port.
		 */
		BracketedElement port1RapsFsPduRxCount();
		BracketedElement port1RapsFsPduTxCount();
		BracketedElement port2RapsFsPduRxCount();
		BracketedElement port2RapsFsPduTxCount();
		BracketedElement port1RapsMsPduRxCount();
		BracketedElement port1RapsMsPduTxCount();
		BracketedElement port2RapsMsPduRxCount();
		BracketedElement port2RapsMsPduTxCount();
		BracketedElement port1RapsEventPduRxCount();
		BracketedElement port1RapsEventPduTxCount();
		BracketedElement port2RapsEventPduRxCount();
		BracketedElement port2RapsEventPduTxCount();
		BracketedElement port1RapsSfPduRxCount();
		BracketedElement port1RapsSfPduTxCount();
		BracketedElement port2RapsSfPduRxCount();
		BracketedElement port2RapsSfPduTxCount();
		BracketedElement port1RapsNrPduRxCount();
		BracketedElement port1RapsNrPduTxCount();
		BracketedElement port2RapsNrPduRxCount();
		BracketedElement port2RapsNrPduTxCount();
		BracketedElement port1RapsNrrbPduRxCount();
		BracketedElement port1RapsNrrbPduTxCount();
		BracketedElement port2RapsNrrbPduRxCount();
		BracketedElement port2RapsNrrbPduTxCount();

		/**
		 * One trap counter for the whole ring, not split by port.
		 */
		BracketedElement generatedTrapsCount();
	}

	/**
	 * Policer map table, keyed by instance, matching on port, VLAN, mask and pattern to a policer
	 * index.
	 */
	public interface CePolicierMapMib extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow  port();
		ColumnRow  vlan();
		ColumnRow  policerIndex();
		ColumnRow  mask();
		ColumnRow  pattern();
		ColumnRow  enable();
	}

	/**
	 * Per-port L1 link aggregation table, keyed by instance, with a single enable column.
	 */
	public interface CePortConfigL1La extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow  portL1laEnable();
	}

	/**
	 * Per-port configuration table, keyed by instance; all members after the instance are column rows.
	 */
	public interface CePortConfigMib2 extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow  masterSlaveMode();
		ColumnRow fastLinkDownEn();
		ColumnRow macLearning();
		ColumnRow connectionId();
		ColumnRow tcMode();
		ColumnRow maxSetCapacity();
		ColumnRow  policerEntry();
		ColumnRow  txDropBufferMode();
		ColumnRow  stormCtlEnable();
	}

	/**
	 * Port type table, keyed by instance; the type is a bracketed element, not a column row.
	 */
	public interface CePortType extends TableColumns, ExtendedRows {
		BracketedElement instance();
		BracketedElement type();
	}

	/**
	 * ERPS ring configuration table, keyed by instance, covering ring identity, ring ports and
	 * protection settings.
	 */
	public interface CeRingErpsConfig extends TableColumns, ExtendedRows {

		BracketedElement instance();

		ColumnRow entryValid();
		ColumnRow clearRingStats();

		ColumnRow vlanId();
		ColumnRow name();

		/**
		 * Two ring ports, plus which of them is the RPL port.
		 */
		ColumnRow port1();
		ColumnRow port2();
		ColumnRow rplPort();
		ColumnRow portBlockingOnVcRecovery();

		/**
		 * Interop and protection settings, including the RPL neighbour and next-neighbour ports.
		 */
		ColumnRow operatingMode();
		ColumnRow macid();
		ColumnRow protectedVlanGroupId();
		ColumnRow protectionType();
		ColumnRow rapsCompatibleVersion();
		ColumnRow rplNeighbourPort();
		ColumnRow rapsSubringWithoutVc();
		ColumnRow rplNextNeighbourPort();
	}

	/**
	 * ERPS ring CFM table, keyed by instance; each group of MEG, ME and MEP is tied to ring port 1 or
	 * 2.
	 */
	public interface CeRingErpsConfigCfm extends TableColumns, ExtendedRows {

		BracketedElement instance();

		ColumnRow ringMeg1();
		ColumnRow me1();
		ColumnRow mep1();

		ColumnRow ringMeg2();
		ColumnRow me2();
		ColumnRow mep2();
	}

	/**
	 * ERPS ring extension table, keyed by instance, holding the ring id, ERPS timers and recovery
	 * options.
	 */
	public interface CeRingErpsConfigExt1 extends TableColumns, ExtendedRows {

		BracketedElement instance();

		ColumnRow ringId();

		ColumnRow holdOffTime();
		ColumnRow guardTime();
		ColumnRow wtrTime();
		ColumnRow periodicTime();
		ColumnRow recoveryMethod();
		ColumnRow propagateTc();
		ColumnRow wtbTime();
		ColumnRow revertTime();
		ColumnRow interConnNode();
		ColumnRow multipleFailure();
		ColumnRow extVcRecoveryPeriodicTime();
		ColumnRow extMainRingId();
	}

	/**
	 * Propagation table, keyed by instance, linking a source ring to a destination ring, with a
	 * validity flag.
	 */
	public interface CeRingErpsConfigProp extends TableColumns, ExtendedRows {

		BracketedElement instance();

		ColumnRow srcRingId();
		ColumnRow dstRingId();
		ColumnRow entryValid();
	}

	/**
	 * Ring switch command table, keyed by instance, holding the switch port, the command and a clear
	 * control.
	 */
	public interface CeRingErpsConfigSwitch extends TableColumns, ExtendedRows {

		BracketedElement instance();

		ColumnRow ceErpsRingConfigSwitchPort();
		ColumnRow ceErpsRingConfigSwitchCmd();
		ColumnRow ceErpsRingConfigClear();
	}

	/**
	 * ERPS ring status table of bracketed elements, keyed by instance, with separate status, node id
	 * and BPR values for each ring port.
	 */
	public interface CeRingErpsStatus extends TableColumns, ExtendedRows {

		BracketedElement instance();
		BracketedElement port1Status();
		BracketedElement port2Status();
		BracketedElement semState();
		BracketedElement nodeStatus();
		BracketedElement port1NodeId();
		BracketedElement port2NodeId();
		BracketedElement port1BprBitVal();
		BracketedElement port2BprBitVal();
		BracketedElement nodeType();
	}

	/**
	 * RSTP per-port configuration table, keyed by instance, holding enable, priority and admin path
	 * cost.
	 */
	public interface CeRstpPort extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow enable();
		ColumnRow priority();
		ColumnRow adminPathCost();
	}

	/**
	 * RSTP port status table; pathCost32 is the only column row, and the other members are bracketed
	 * elements.
	 */
	public interface CeRstpPortStatus extends TableColumns, ExtendedRows {
		BracketedElement instance();
		BracketedElement state();
		ColumnRow pathCost32();
		BracketedElement designatedRoot();
		BracketedElement designatedCost();
		BracketedElement designatedBridge();
		BracketedElement role();
	}

	/**
	 * LACP port status table of bracketed elements, keyed by instance, showing actor and partner
	 * operational state and identifiers.
	 */
	public interface CeStatusPortLacp extends TableColumns, ExtendedRows {

		BracketedElement instance();
		BracketedElement bundleState();
		BracketedElement actorOperState();
		BracketedElement partnerOperState();
		BracketedElement actorPort();
		BracketedElement partnerOperPort();
		BracketedElement actorSystemId();
		BracketedElement partnerOperSystemId();
		BracketedElement partnerOperSystemPriority();
		BracketedElement partnerOperKey();
		BracketedElement partnerOperPortPriority();
	}

	/**
	 * LACP trunk status table, keyed by instance, holding actor and partner system identity and the
	 * partner key.
	 */
	public interface CeStatusTrunkLacp extends TableColumns, ExtendedRows {
		BracketedElement instance();
		BracketedElement actorSystemId();
		BracketedElement partnerSystemPriority();
		BracketedElement partnerSystemId();
		BracketedElement partnerOperKey();
	}

	/**
	 * Trace results table of bracketed elements, keyed by instance; each row holds TTL, forwarding
	 * flags and chassis details.
	 */
	public interface CeTraceResults extends TableColumns, ExtendedRows {
		BracketedElement instance();
		BracketedElement ttl();
		BracketedElement forwarded();
		BracketedElement terminalMep();
		BracketedElement lastEgressIdentifier();
		BracketedElement nextEgressIdentifier();
		BracketedElement relay();
		BracketedElement chassisIdSubtype();
		BracketedElement chassisId();
		BracketedElement manAddressDomain();
		BracketedElement manAddress();
		/**
		 * Ingress and egress each carry an identifier, a MAC address, a port id subtype and a port id,
		 * in the same order.
		 */
		BracketedElement ingress();
		BracketedElement ingressMac();
		BracketedElement ingressPortIdSubtype();
		BracketedElement ingressPortId();
		BracketedElement egress();
		BracketedElement egressMac();
		BracketedElement egressPortIdSubtype();
		BracketedElement egressPortId();
	}

	/**
	 * Common Ethernet port configuration table, keyed by instance, holding name, speed, duplex,
	 * maximum frame size and flow control.
	 */
	public interface CommonEthPortConfigMib extends TableColumns,
			ExtendedRows {
		BracketedElement instance();
		ColumnRow name();
		ColumnRow speed();
		ColumnRow duplex();
		ColumnRow maxFrameSize();
		ColumnRow flowControl();
	}

	/**
	 * Diagnostics configuration table, keyed by instance, with a single loopback type column.
	 */
	public interface DacDiagnosticsConfig extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow loopbackType();
	}

	/**
	 * Polled diagnostics table, keyed by instance, holding the loopback duration and the aIS value.
	 */
	public interface DacDiagnosticsPolled extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow loopbackDuration();
		ColumnRow aIS();
	}

	/**
	 * Plugin configuration table, keyed by instance, holding line encoding, line length and impedance.
	 */
	public interface DacPluginConfTable extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow lineEncoding();
		ColumnRow lineLength();
		ColumnRow impedance();
	}

	/**
	 * Diagnostics table, keyed by instance, holding the loopback type, the loopback and the aIS value.
	 */
	public interface DacSmxBDiagTable extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow loopbackType();
		ColumnRow loopback();
		ColumnRow aIS();
	}

	/**
	 * Table keyed by instance, holding name, type, commissioned state and signal label.
	 */
	public interface DacSmxBTable extends  TableColumns, ExtendedRows {
		public BracketedElement instance();
		ColumnRow name();
		ColumnRow type();
		ColumnRow commissioned();
		ColumnRow signalLabel();
	}

	/**
	 * Default maintenance domain table, keyed by instance, holding level, MHF creation, ID permission
	 * and members.
	 */
	public interface Dot1AGCfmDefaultMaintDomainCfg extends TableColumns,
			ExtendedRows {
		BracketedElement instance();
		ColumnRow level();
		ColumnRow mhfCreation();
		ColumnRow idPermission();
		ColumnRow members();
	}

	/**
	 * Maintenance association configuration table, keyed by instance; each row points back to its
	 * domain through mdIndex.
	 */
	public interface Dot1AGCfmMaintAssociationCfg extends TableColumns,
			ExtendedRows {
		BracketedElement instance(); 
		ColumnRow mdIndex();
		ColumnRow index();
		ColumnRow primaryVlanId();
		ColumnRow format();
		ColumnRow name();
		ColumnRow mhfCreation();
		ColumnRow idPermission();
		ColumnRow ccmInterval();
		/**
		 * Padding mode, CCI and CCM options, and the ICC and UMC parts of the MEG id.
		 */
		ColumnRow eclipseZeroPaddingModeEnable();
		ColumnRow  cciEnabled();
		ColumnRow ccmApplication();
		ColumnRow megIdIcc();
		ColumnRow megIdUmc();
	}

	/**
	 * Maintenance domain table, keyed by instance, holding index, format, name, level, MHF settings,
	 * client MEG level and VLAN priority.
	 */
	public interface Dot1AGCfmMaintDomain extends TableColumns,
			ExtendedRows {
		BracketedElement instance(); 
		ColumnRow index();
		ColumnRow format();
		ColumnRow name();
		ColumnRow level();
		ColumnRow mhfCreation();
		ColumnRow mhfIdPermission();
		ColumnRow clientMegLevel();
		ColumnRow vlanPriority();
	}

	/**
	 * MEP configuration table, keyed by instance; mdIndex and maIndex place each MEP within its domain
	 * and association.
	 */
	public interface Dot1AGCfmMaintEndPointCfg extends TableColumns,
	ExtendedRows {
		BracketedElement instance();
		ColumnRow mdIndex();
		ColumnRow maIndex();
		ColumnRow identifier();
		ColumnRow ifindex();
		ColumnRow direction();
		ColumnRow primaryVid();
		ColumnRow cciEnabled();
		/**
		 * CCM and LTM priority, defect priority and fault notification alarm and reset times.
		 */
		ColumnRow ccmLtmPriority();
		ColumnRow lowPriorityDefect();
		ColumnRow fngAlarmTime();
		ColumnRow fngResetTime();
		ColumnRow ccmPriority();
		ColumnRow unicastCcmMacAddress();
		/**
		 * Frame loss and frame delay thresholds.
		 */
		ColumnRow nearEndFrameLossThreshold();
		ColumnRow farEndFrameLossThreshold();
		ColumnRow frameDelayThreshold();
		/**
		 * AIS settings: client MAC address, capability, interval and whether the destination is
		 * multicast.
		 */
		ColumnRow aisClientMacAddress();
		ColumnRow aisCapability();
		ColumnRow aisInterval();
		ColumnRow  aisDestIsMulticast();
	}

	/**
	 * MEP list table, keyed by instance, holding the domain index, association index and MEP
	 * identifier.
	 */
	public interface Dot1AGCfmMaintEndPointList extends TableColumns,
	ExtendedRows {
		BracketedElement instance(); 
		ColumnRow mdIndex();
		ColumnRow maIndex();
		ColumnRow identifier();
	}

	/**
	 * MEP status table; the first three members after the instance are column rows, and the rest are
	 * bracketed elements.
	 */
	public interface Dot1AGCfmMaintEndPointStatus extends TableColumns,
			ExtendedRows {
		BracketedElement instance();
		ColumnRow  xconnRMepid();
		ColumnRow  errorRMepid();
		ColumnRow mepDefectRdiCcm();
		BracketedElement macAddress();
		BracketedElement defects();
		BracketedElement lbrIn();
		BracketedElement lbrInOutOfOrder();
		BracketedElement lbrBadMsdu();
		BracketedElement lbrOut();
		BracketedElement conditions();
	}

	/**
	 * Ethernet port mode table, keyed by instance, with a single mode column.
	 */
	public interface EthPortConfigMode extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow mode();
	}

	/**
	 * Event actions table, keyed by instance, with a severity threshold and the logic used to apply
	 * it.
	 */
	public interface EventActions extends TableColumns, ExtendedRows {
	    BracketedElement instance();
	    ColumnRow unit();
	    ColumnRow identity();
	    ColumnRow definition();
	    ColumnRow contextName();
	    ColumnRow severityThreshold();
	    ColumnRow severityThresholdLogic();

	    /**
	     * Names the table by the key of the row being read (for display and tracing), as its text.
	     */
	    public default void setRowKey(String rowKey) {
	        setText(rowKey);
	    }
	}

	/**
	 * IPv4 static route table; it is the only kind here besides IPv6 that is also a ChoosableTable.
	 */
	public interface IpV4StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
		BracketedElement instance();
		ColumnRow dest();
		ColumnRow mask();
		ColumnRow ifIndex();
		ColumnRow nextHop();
	}

	/**
	 * IPv6 static route table, also a ChoosableTable; the interface column comes after next hop,
	 * unlike in the IPv4 table.
	 */
	public interface IpV6StaticRoutingTable extends TableColumns, ExtendedRows, ChoosableTable {
		BracketedElement instance();
		ColumnRow dest();
		ColumnRow mask();
		ColumnRow nextHop();
		ColumnRow ipInterface();
	}

	/**
	 * Port MDI configuration table, keyed by instance, with a single mdi column.
	 */
	public interface NCMPortConfigMDI extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow mdi();
	}

	/**
	 * Table of bracketed elements, keyed by instance, holding tributary type, number of ports and LS
	 * mode.
	 */
	public interface NcmLSPortNum extends TableColumns, ExtendedRows {

		BracketedElement instance();
		BracketedElement tribType();
		BracketedElement numberOfPorts();
		BracketedElement lsMode();
	}

	/**
	 * LS configuration table, keyed by instance, holding preferred side, revertive switching and
	 * minimum buffer size.
	 */
	public interface NcmLsConfig extends TableColumns, ExtendedRows {
		BracketedElement instance();
		ColumnRow preferredSide();
		ColumnRow revertiveSwitching();
		ColumnRow minBufferSize();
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
		public BracketedElement instance();

		/**
		 * Sync.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement sync();

		/**
		 * Primary ais.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement primaryAis();

		/**
		 * Secondary ais.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement secondaryAis();

		/**
		 * Active side.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement activeSide();

		/**
		 * Skew.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement skew();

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
		public BracketedElement instance();

		/**
		 * Source ssm enable.
		 *
		 * @return the column row
		 */
		public ColumnRow sourceSsmEnable();

		/**
		 * Source clk source type.
		 *
		 * @return the column row
		 */
		public ColumnRow sourceClkSourceType();

		/**
		 * Source ssm forced ql.
		 *
		 * @return the column row
		 */
		public ColumnRow sourceSsmForcedQl();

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
		public BracketedElement instance();

		/**
		 * Source.
		 *
		 * @return the column row
		 */
		public ColumnRow source();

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
		public BracketedElement instance();

		/**
		 * State.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement state();

		/**
		 * Ssm rx Ql.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement ssmRxQl();

		/**
		 * Ssm tx Ql.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement ssmTxQl();

		/**
		 * Wait to restore time.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement waitToRestoreTime();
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
		public BracketedElement instance();

		/**
		 * Status.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement status();

		/**
		 * Elapsed time.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement elapsedTime();

		/**
		 * Available time.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement availableTime();

		/**
		 * Unavailable time.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement unavailableTime();

		/**
		 * Bit error count.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement bitErrorCount();

		/**
		 * Bit error ratio.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement bitErrorRatio();

		/**
		 * Errored seconds.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement erroredSeconds();

		/**
		 * Errored seconds ratio.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement erroredSecondsRatio();

		/**
		 * Severely errored seconds.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement severelyErroredSeconds();

		/**
		 * Severely errored secs ratio.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement severelyErroredSecsRatio();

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
		public BracketedElement instance();

		/**
		 * Enabled.
		 *
		 * @return the column row
		 */
		public ColumnRow enabled();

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
		public BracketedElement instance();

		/**
		 * Yellow index.
		 *
		 * @return the column row
		 */
		public ColumnRow yellowIndex();

		/**
		 * Red index.
		 *
		 * @return the column row
		 */
		public ColumnRow redIndex();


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
		public BracketedElement instance();

		/**
		 * Color mode.
		 *
		 * @return the column row
		 */
		public ColumnRow colorMode();

		/**
		 * Tr tcm cir.
		 *
		 * @return the column row
		 */
		public ColumnRow trTcmCir();

		/**
		 * Tr tcm cbs.
		 *
		 * @return the column row
		 */
		public ColumnRow trTcmCbs();

		/**
		 * Tr tcm pir.
		 *
		 * @return the column row
		 */
		public ColumnRow trTcmPir();

		/**
		 * Tr tcm pbs.
		 *
		 * @return the column row
		 */
		public ColumnRow trTcmPbs();

		/**
		 * Yellow cmd.
		 *
		 * @return the column row
		 */
		public ColumnRow yellowCmd();

		/**
		 * Red cmd.
		 *
		 * @return the column row
		 */
		public ColumnRow redCmd();

		/**
		 * Qos profile.
		 *
		 * @return the column row
		 */
		public ColumnRow qosProfile();

		/**
		 * Name.
		 *
		 * @return the column row
		 */
		public ColumnRow name();

		/**
		 * Group id.
		 *
		 * @return the column row
		 */
		public ColumnRow groupId();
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
		public BracketedElement instance();

		/**
		 * Modulation.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement modulation();

		/**
		 * Capacity.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement capacity();

		/**
		 * Num of aux chan max.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement numOfAuxChanMax();

		/**
		 * Bandwidth.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement bandwidth();

		/**
		 * Obsolete.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement obsolete();

		/**
		 * Num of trib chan max.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement numOfTribChanMax();

		/**
		 * Bit rate.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement bitRate();

		/**
		 * Trib type.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement tribType();

		/**
		 * Unused.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement unused();

		/**
		 * Info.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement info();

		/**
		 * Xpic.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement xpic();

		/**
		 * Payload encryption.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement payloadEncryption();

		/**
		 * Num wayside.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement numWayside();

		/**
		 * Synce capable.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement synceCapable();

		/**
		 * Ntia capable.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement ntiaCapable();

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
		public BracketedElement instance();

		/**
		 * Name.
		 *
		 * @return the column row
		 */
		public ColumnRow name();

		/**
		 * Auth prot.
		 *
		 * @return the column row
		 */
		public ColumnRow authProt();

		/**
		 * Auth passkey.
		 *
		 * @return the column row
		 */
		public ColumnRow authPasskey();

		/**
		 * Priv prot.
		 *
		 * @return the column row
		 */
		public ColumnRow privProt();

		/**
		 * Priv passkey.
		 *
		 * @return the column row
		 */
		public ColumnRow privPasskey();

		/**
		 * Access level.
		 *
		 * @return the column row
		 */
		public ColumnRow accessLevel();

		/**
		 * Priv passkey duplicate.
		 *
		 * @return the column row
		 */
		public ColumnRow privPasskeyDuplicate();

		/**
		 * Auth passkey duplicate.
		 *
		 * @return the column row
		 */
		public ColumnRow authPasskeyDuplicate();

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
		public BracketedElement instance();

		/**
		 * Element manager address.
		 *
		 * @return the column row
		 */
		public ColumnRow elementManagerAddress();

		/**
		 * Heart beat rate.
		 *
		 * @return the column row
		 */
		public ColumnRow heartBeatRate();

		/**
		 * Transmit minute limit.
		 *
		 * @return the column row
		 */
		public ColumnRow transmitMinuteLimit();

		/**
		 * Suspend.
		 *
		 * @return the column row
		 */
		public ColumnRow suspend();

		/**
		 * Event change notify.
		 *
		 * @return the column row
		 */
		public ColumnRow eventChangeNotify();

		/**
		 * Operation mode.
		 *
		 * @return the column row
		 */
		public ColumnRow operationMode();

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
		public BracketedElement instance();

		/**
		 * Point1 port.
		 *
		 * @return the column row
		 */
		public ColumnRow point1Port();

		/**
		 * Point1 connectable.
		 *
		 * @return the column row
		 */
		public ColumnRow point1Connectable();

		/**
		 * Point2 port.
		 *
		 * @return the column row
		 */
		public ColumnRow point2Port();

		/**
		 * Point2 connectable.
		 *
		 * @return the column row
		 */
		public ColumnRow point2Connectable();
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
		public BracketedElement instance();

		/**
		 * Timestamp.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement timestamp();

		/**
		 * Dmm out.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement dmmOut();

		/**
		 * Dmr in.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement dmrIn();

		/**
		 * Delay average.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement delayAverage();

		/**
		 * Fdv average.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement fdvAverage();

		/**
		 * Delay min.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement delayMin();

		/**
		 * Delay max.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement delayMax();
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
		public BracketedElement instance();

		/**
		 * Timestamp.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement timestamp();

		/**
		 * Messages out.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement messagesOut();

		/**
		 * Messages in.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement messagesIn();

		/**
		 * Far end loss average.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement farEndLossAverage();

		/**
		 * Near end loss average.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement nearEndLossAverage();

		/**
		 * Far end frame loss percentage.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement farEndFrameLossPercentage();

		/**
		 * Near end frame loss percentage.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement nearEndFrameLossPercentage();

		/**
		 * Far end loss min.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement farEndLossMin();

		/**
		 * Far end loss max.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement farEndLossMax();

		/**
		 * Near end loss min.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement nearEndLossMin();

		/**
		 * Near end loss max.
		 *
		 * @return the bracketed element
		 */
		public BracketedElement nearEndLossMax();

	}

	private Tables() {
	}
}
