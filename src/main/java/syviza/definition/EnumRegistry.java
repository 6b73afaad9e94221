/*
 * Builds, once when the class is initialized, a table from string keys of the form ENUM_<NAME> to
 * static fields of many enumeration-like classes, and passes each of those classes with the same
 * <NAME> to EnumBase.registerType. All the work happens in the static initializer, which repeats
 * one three-step block per entry: put the value in the map, get the Class object through a cached
 * static field, then register that class. findEnum is the only read path: it looks up a key and
 * casts the result to unnamed.EnumRegistry. The map and the Class cache fields are static state
 * written only during initialization, and the JVM finishes that initialization before any call to
 * findEnum runs.
 */
package syviza.definition;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccessLevel;
import unnamed.AuxPortType;
import unnamed.BerMode;
import unnamed.BitErrorMode;
import unnamed.ConnectionType;
import unnamed.EnumBase;
import unnamed.FailureDetectionMode;
import unnamed.FrequencyBandType;
import unnamed.InterfaceType;
import unnamed.LinkType;
import unnamed.LinkType2;
import unnamed.ModeOption;
import unnamed.ModeOption2;
import unnamed.OptionType;
import unnamed.OspfAreaMode;
import unnamed.PortMode2;
import unnamed.PortSpeed;
import unnamed.PortSpeedDuplexCapability;
import unnamed.ProductType;
import unnamed.SecurityMode;
import unnamed.SnmpAuthMode;
import unnamed.SortMode;
import unnamed.StatusType;
import unnamed.TrapOperationMode;
import unnamed.TributaryDirection;
import wmt.common.framework.LineCoding;
import wmt.common.framework.RingState;
import wmt.common.framework.TransmissionRate;

/**
 * Has no instance state and one static query. Because this class is also named EnumRegistry, its
 * simple name shadows unnamed.EnumRegistry in this file, so findEnum must write the other type out
 * in full.
 */
public final class EnumRegistry {
    /**
     * Raw HashMap from key string to the object read from each class's static field. Only the
     * static initializer writes it and only findEnum reads it. Keys are unique, so a repeated put
     * replaces the earlier value. The initializer makes 166 put calls, one key is written twice,
     * and the map ends with 165 entries.
     */
    private static final Map enumsByName = new HashMap();
    /**
     * Each Class field here starts null and is set the first time its block in the static
     * initializer runs. There are 162 fields for 166 blocks, because four fields are read again by
     * a later block that finds them already set. This field ends up holding IduColdBootMode's
     * class.
     */
    private static Class idqColdBoot;
    private static Class portDuplex;
    private static Class aricentProtocolSupportStatus;
    private static Class arbGroup;
    private static Class featureCertifBit;
    /**
     * Holds AccessLevel's class. Two separate blocks use the ENUM_L1LA_GROUP_ID key, and only the
     * first one takes the null branch.
     */
    private static Class l1laGroupId;
    private static Class snmpServerVerEnabled;
    private static Class ltrChassisIdSubtype;
    private static Class portType;
    private static Class ncmLsAis;
    /**
     * Set from ProductType's class, not from a class named after the field.
     */
    private static Class moduleHwType;
    private static Class netSyncSsmOption;
    private static Class tributaryEncoding;
    private static Class ltrRelay;
    private static Class ceSyncethMode;
    private static Class cesPortType;
    private static Class erpsRingNodeType;
    private static Class ceMasterSlave;
    private static Class freqBandType;
    private static Class payloadEncryptionMode;
    private static Class protLockPath;
    private static Class snmpUserAuthType;
    private static Class rfOperationMode;
    private static Class mepDirection;
    private static Class stxnTribConfigMuxVirtualMapMode;
    private static Class erpsRingSwitchCmd;
    private static Class ceRstpRole;
    /**
     * Holds BerMode's class, which is registered as RING_UNWRAP_MODE.
     */
    private static Class ringUnwrapMode;
    private static Class ncmLsDs1MultiframeType;
    private static Class portSpeedDuplexCapability;
    private static Class nsmClockSource;
    private static Class portSpeed;
    private static Class cePrbsMode;
    private static Class ipConfigOspfAreaMode;
    private static Class ncmLsSide;
    /**
     * Holds BitErrorMode's class, which is registered as RING_WRAP_MODE.
     */
    private static Class ringWrapMode;
    private static Class lossOfFramingDetectionType;
    private static Class ceLspMode;
    private static Class ceFlowControl;
    private static Class ncmLsSync;
    private static Class lmmInterval;
    private static Class cePktGenMode;
    private static Class synceArtMode;
    private static Class ceSyncPort;
    private static Class ceTrunkType;
    private static Class ddrDelayEstCalState;
    private static Class erpsRingSemStatus;
    private static Class ceLacpTimeout;
    private static Class ceDiagMode;
    private static Class portPriDefault;
    private static Class stxnPrbsPattern;
    private static Class ceSyncEthMode;
    private static Class tributaryDirection;
    private static Class egressTagState;
    private static Class nsmPrbsPattern;
    private static Class ceChannelStatus;
    private static Class geDppStateMode;
    /**
     * Shared by the STXN_TRIB_CONFIG_MUX_OPERATION_MODE and TRIBUTARY_MUX_MODE blocks. Both cache
     * LinkType2's class, and the first block fills the field.
     */
    private static Class muxOperationMode;
    private static Class ceY1731MepDefectType;
    private static Class tribLoopbackType;
    private static Class trapOperationModeType;
    private static Class erpsRingProtectionType;
    private static Class mepTransmitStatus;
    private static Class nsmClockStatus;
    private static Class erpsRingRecoveryMethod;
    private static Class rstpState;
    private static Class swlControl;
    private static Class mepAddressType;
    private static Class netSyncAisMode;
    private static Class ltrStatus;
    private static Class ceLacpBundleState;
    private static Class ceIngressTagMode;
    private static Class capturePacketFilter;
    private static Class ceTrunkState;
    /**
     * Shared by the INTERFACE_TYPE and IP_INTERFACE blocks. Both cache InterfaceType's class, and
     * the first block fills the field.
     */
    private static Class interfaceType;
    private static Class cePortLogicNumber;
    /**
     * Holds SortMode's class, which is separate from the DppLoopback class cached in
     * dppEthLoopbackType.
     */
    private static Class dppEthernetLoopbackType;
    private static Class ddrOperatingMode;
    private static Class statusOper;
    private static Class ncmConfigLsTdmFraming;
    /**
     * Shared by the STXN_MUX_TRANSCEIVER_TYPE and SMX_MUX_TRANSCEIVER_TYPE blocks. Both cache
     * MuxTransceiverType's class.
     */
    private static Class stxnMuxTransceiverType;
    /**
     * Holds RingState's class, imported from wmt.common.framework.
     */
    private static Class tributaryImpedance;
    private static Class ccmInterval;
    private static Class ceLacpMode;
    private static Class stxnSyncClockSource;
    private static Class tribPrbsDir;
    private static Class ceVlanbridgingMode;
    private static Class ncmLsFastFasDetectSize;
    private static Class mepDefectType;
    private static Class erpsRingMultipleFailure;
    private static Class auxPortType;
    private static Class ddrIfInputPort;
    private static Class ceEcfmMdMhfIdPermission;
    private static Class synceArtOutput;
    private static Class stxnCapacityType;
    /**
     * Holds FailureDetectionMode's class, which is registered as CHANNEL_MODE.
     */
    private static Class channelMode;
    /**
     * Holds StatusType's class.
     */
    private static Class smxMuxBTribSignalLabel;
    private static Class nsmTribOutputSource;
    private static Class snmpUserAccessLevel;
    private static Class ifrCableFilter;
    private static Class securityManagementMode;
    private static Class ceTcMode;
    private static Class smxFrameType;
    private static Class ceCounterOperation;
    private static Class ceMirrorMode;
    /**
     * Holds PortMode2's class, which is registered as MODEM_PROFILE.
     */
    private static Class modemProfile;
    private static Class ceMasterSlaveStatus;
    private static Class ceEcfmMdMhfCreation;
    private static Class ceSyncEthStatus;
    private static Class synceArtSource;
    private static Class ncmLsLinkState;
    private static Class cePolicerCmd;
    private static Class mepAisInterval;
    private static Class eventlogSyslogDistributionMode;
    /**
     * Holds OptionType's class, which is registered as SLOT_STATUS.
     */
    private static Class slotStatus;
    private static Class inbandNmsBridgeId;
    private static Class erpsRingNodeStatusBits;
    private static Class ncmMlpppClockSource;
    private static Class netSyncClkSourceType;
    private static Class netSyncSourceSsmTransmit;
    private static Class ceEcfmMaFormat;
    private static Class erpsSwitchClear;
    private static Class vlanAcceptedFrameType;
    private static Class erpsRingOperatingMode;
    private static Class portMdix;
    private static Class payloadEncryptionScheme;
    private static Class stpHwState;
    private static Class ncmMlpppClockSourceLocation;
    private static Class snmpUserPrivType;
    private static Class mepPriorityDefect;
    private static Class smxMediaType;
    private static Class cePolicerScheme;
    private static Class erpsRingPortStatus;
    private static Class ceY1731TrapControlBits;
    private static Class erpsRingRapsCompatibleVersion;
    private static Class clockPhaseMode;
    private static Class snmpMode;
    private static Class cePortUse;
    private static Class netSyncSsmQl;
    private static Class ccmApplication;
    private static Class bbmCircuitConnectable;
    private static Class ceRstpMode;
    private static Class gePriMode;
    private static Class erpsRingSelectPriSec;
    private static Class capacityRawData;
    private static Class rfBandSelector;
    private static Class auxPortRates;
    /**
     * Holds RfConfigT1Capability's class, which is registered under the T2 name.
     */
    private static Class rfConfigT2Capability;
    private static Class stxnModulationType;
    private static Class policerColorMode;
    private static Class netSyncSourceState;
    private static Class ncmOperationModeType;
    private static Class stxnTribType;
    private static Class ncmLsForceDs1MultiframeType;
    private static Class ceAcceptFrameType;
    private static Class ceEcfmMdFormat;
    private static Class dppEthLoopbackType;
    private static Class megLevel;
    private static Class clockSourceMode;
    private static Class ltrPortIdSubtype;
    private static Class ceEgressTagState;
    private static Class ncmLsOperatingMode;

    static {
        // Each block runs in the same order: map put, Class lookup through the cache field, then
        // registerType with the key minus its ENUM_ prefix. Here
        // findEnum("ENUM_STXN_MODULATION_TYPE") will later return ModulationType.modulationType
        // cast to unnamed.EnumRegistry.
        enumsByName.put("ENUM_STXN_MODULATION_TYPE", ModulationType.modulationType);
        // Copies the cache field into a local, so the null test and the later use see one value.
        // The field is still null here: static fields start null and nothing earlier in the
        // initializer assigns this one.
        Class<?> stxnModulationTypeClass = stxnModulationType;
        // The test only changes the flow for a field that an earlier block already filled. For a
        // first use like this one it is always true, because the static initializer runs only
        // once.
        if (stxnModulationTypeClass == null) {
            // Building an empty array and asking for its component type gives the same Class
            // object as ModulationType.class. The array has length zero, so no ModulationType
            // instance is created.
            stxnModulationTypeClass = new ModulationType[0].getClass().getComponentType();
            // Writes the class back, so any later block that uses this field gets the cached value
            // and skips another array allocation.
            stxnModulationType = stxnModulationTypeClass;
        }

        // Registration gets the bare name. The map key for the same type is this name with ENUM_
        // in front, so a caller holding one form can build the other by adding or removing that
        // prefix.
        EnumBase.registerType(stxnModulationTypeClass, "STXN_MODULATION_TYPE");
        // TransmissionRate comes from the imported wmt.common.framework package. Its
        // TRIBUTARY_TYPE field is what findEnum returns for ENUM_STXN_TRIB_TYPE.
        enumsByName.put("ENUM_STXN_TRIB_TYPE", TransmissionRate.TRIBUTARY_TYPE);
        Class<?> stxnTribTypeClass = stxnTribType;
        if (stxnTribTypeClass == null) {
            stxnTribTypeClass = new TransmissionRate[0].getClass().getComponentType();
            stxnTribType = stxnTribTypeClass;
        }

        EnumBase.registerType(stxnTribTypeClass, "STXN_TRIB_TYPE");
        // LinkType2.REGISTRY is stored here and again under ENUM_TRIBUTARY_MUX_MODE later on, so
        // findEnum returns the identical object for both keys.
        enumsByName.put("ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE", LinkType2.REGISTRY);
        Class<?> muxOperationModeClass = muxOperationMode;
        if (muxOperationModeClass == null) {
            // Fills muxOperationMode with LinkType2's class. The later TRIBUTARY_MUX_MODE block
            // reads this field, finds it non-null and skips its own array allocation.
            muxOperationModeClass = new LinkType2[0].getClass().getComponentType();
            muxOperationMode = muxOperationModeClass;
        }

        EnumBase.registerType(muxOperationModeClass, "STXN_TRIB_CONFIG_MUX_OPERATION_MODE");
        // MuxVirtualMappingMode is not imported, so it resolves to a class in syviza.definition,
        // this registry's own package. The same rule applies to the other unimported types named
        // in these blocks.
        enumsByName.put("ENUM_STXN_TRIB_CONFIG_MUX_VIRTUAL_MAP_MODE", MuxVirtualMappingMode.muxVirtualMappingMode);
        Class<?> stxnTribConfigMuxVirtualMapModeClass = stxnTribConfigMuxVirtualMapMode;
        if (stxnTribConfigMuxVirtualMapModeClass == null) {
            stxnTribConfigMuxVirtualMapModeClass = new MuxVirtualMappingMode[0].getClass().getComponentType();
            stxnTribConfigMuxVirtualMapMode = stxnTribConfigMuxVirtualMapModeClass;
        }

        EnumBase.registerType(stxnTribConfigMuxVirtualMapModeClass, "STXN_TRIB_CONFIG_MUX_VIRTUAL_MAP_MODE");
        // MuxTransceiverType.descriptor goes in under this key and later under
        // ENUM_SMX_MUX_TRANSCEIVER_TYPE. Both registerType calls pass the same class with
        // different names.
        enumsByName.put("ENUM_STXN_MUX_TRANSCEIVER_TYPE", MuxTransceiverType.descriptor);
        Class<?> stxnMuxTransceiverTypeClass = stxnMuxTransceiverType;
        if (stxnMuxTransceiverTypeClass == null) {
            stxnMuxTransceiverTypeClass = new MuxTransceiverType[0].getClass().getComponentType();
            stxnMuxTransceiverType = stxnMuxTransceiverTypeClass;
        }

        EnumBase.registerType(stxnMuxTransceiverTypeClass, "STXN_MUX_TRANSCEIVER_TYPE");
        // SoftwareLoadControl's class is stored in swlControl. The key and the registered name
        // follow the field's name, not the class's name.
        enumsByName.put("ENUM_SWL_CONTROL", SoftwareLoadControl.SOFTWARE_LOAD_CONTROL_TYPE);
        Class<?> swlControlClass = swlControl;
        if (swlControlClass == null) {
            swlControlClass = new SoftwareLoadControl[0].getClass().getComponentType();
            swlControl = swlControlClass;
        }

        EnumBase.registerType(swlControlClass, "SWL_CONTROL");
        // ProductType is imported from package unnamed. Its lookup field is stored under the
        // module hardware key, so moduleHwType holds ProductType's class.
        enumsByName.put("ENUM_MODULE_HW_TYPE", ProductType.lookup);
        Class<?> moduleHwTypeClass = moduleHwType;
        if (moduleHwTypeClass == null) {
            moduleHwTypeClass = new ProductType[0].getClass().getComponentType();
            moduleHwType = moduleHwTypeClass;
        }

        EnumBase.registerType(moduleHwTypeClass, "MODULE_HW_TYPE");
        // OptionType.values is a field access, not a method call, so the map stores whatever
        // object that static field holds when this line runs.
        enumsByName.put("ENUM_SLOT_STATUS", OptionType.values);
        Class<?> slotStatusClass = slotStatus;
        if (slotStatusClass == null) {
            slotStatusClass = new OptionType[0].getClass().getComponentType();
            slotStatus = slotStatusClass;
        }

        EnumBase.registerType(slotStatusClass, "SLOT_STATUS");
        // If CapacityType.typeInfo were still null when read, the map would hold a null value for
        // this key, and findEnum would return null just as it does for an absent key.
        enumsByName.put("ENUM_STXN_CAPACITY_TYPE", CapacityType.typeInfo);
        Class<?> stxnCapacityTypeClass = stxnCapacityType;
        if (stxnCapacityTypeClass == null) {
            stxnCapacityTypeClass = new CapacityType[0].getClass().getComponentType();
            stxnCapacityType = stxnCapacityTypeClass;
        }

        EnumBase.registerType(stxnCapacityTypeClass, "STXN_CAPACITY_TYPE");
        // This key is not ENUM_DPP_ETHERNET_LOOPBACK_TYPE, which is registered later with
        // SortMode.REGISTRY. The two keys resolve to different objects.
        enumsByName.put("ENUM_DPP_ETH_LOOPBACK_TYPE", DppLoopback.DPP_LOOPBACK_TYPE);
        Class<?> dppEthLoopbackTypeClass = dppEthLoopbackType;
        if (dppEthLoopbackTypeClass == null) {
            dppEthLoopbackTypeClass = new DppLoopback[0].getClass().getComponentType();
            dppEthLoopbackType = dppEthLoopbackTypeClass;
        }

        EnumBase.registerType(dppEthLoopbackTypeClass, "DPP_ETH_LOOPBACK_TYPE");
        // ConnectionType.SUBCONNECTABLE is the value for the circuit-connectable key, and
        // ConnectionType's class is registered as BBM_CIRCUIT_CONNECTABLE.
        enumsByName.put("ENUM_BBM_CIRCUIT_CONNECTABLE", ConnectionType.SUBCONNECTABLE);
        Class<?> bbmCircuitConnectableClass = bbmCircuitConnectable;
        if (bbmCircuitConnectableClass == null) {
            bbmCircuitConnectableClass = new ConnectionType[0].getClass().getComponentType();
            bbmCircuitConnectable = bbmCircuitConnectableClass;
        }

        EnumBase.registerType(bbmCircuitConnectableClass, "BBM_CIRCUIT_CONNECTABLE");
        // No other block reads featureCertifBit, so this null branch is the only place it is set,
        // and it gets FeatureLicenseKind's class.
        enumsByName.put("ENUM_FEATURE_CERTIF_BIT", FeatureLicenseKind.featureLicenseType);
        Class<?> featureCertifBitClass = featureCertifBit;
        if (featureCertifBitClass == null) {
            featureCertifBitClass = new FeatureLicenseKind[0].getClass().getComponentType();
            featureCertifBit = featureCertifBitClass;
        }

        EnumBase.registerType(featureCertifBitClass, "FEATURE_CERTIF_BIT");
        // PriorityMode.descriptor is stored under ENUM_GE_PRI_MODE. findEnum does not look at
        // which field a value came from; it casts whatever object is stored.
        enumsByName.put("ENUM_GE_PRI_MODE", PriorityMode.descriptor);
        Class<?> gePriModeClass = gePriMode;
        if (gePriModeClass == null) {
            gePriModeClass = new PriorityMode[0].getClass().getComponentType();
            gePriMode = gePriModeClass;
        }

        EnumBase.registerType(gePriModeClass, "GE_PRI_MODE");
        // findEnum casts the stored object to unnamed.EnumRegistry. So
        // EthernetInternalPriority.descriptor must be an instance of that type at runtime, or
        // findEnum("ENUM_PORT_PRI_DEFAULT") throws ClassCastException.
        enumsByName.put("ENUM_PORT_PRI_DEFAULT", EthernetInternalPriority.descriptor);
        Class<?> portPriDefaultClass = portPriDefault;
        if (portPriDefaultClass == null) {
            portPriDefaultClass = new EthernetInternalPriority[0].getClass().getComponentType();
            portPriDefault = portPriDefaultClass;
        }

        EnumBase.registerType(portPriDefaultClass, "PORT_PRI_DEFAULT");
        // This block and the next three NSM_ blocks each use a field that no other block reads, so
        // each takes the null branch exactly once.
        enumsByName.put("ENUM_NSM_CLOCK_SOURCE", NsmClockSource.nsmClockSourceType);
        Class<?> nsmClockSourceClass = nsmClockSource;
        if (nsmClockSourceClass == null) {
            nsmClockSourceClass = new NsmClockSource[0].getClass().getComponentType();
            nsmClockSource = nsmClockSourceClass;
        }

        EnumBase.registerType(nsmClockSourceClass, "NSM_CLOCK_SOURCE");
        // Not to be confused with ENUM_STXN_PRBS_PATTERN later on, which stores
        // PrbsPattern.descriptor and registers PrbsPattern's class.
        enumsByName.put("ENUM_NSM_PRBS_PATTERN", NsmPrbsPattern.NSM_PRBS_PATTERN_TYPE);
        Class<?> nsmPrbsPatternClass = nsmPrbsPattern;
        if (nsmPrbsPatternClass == null) {
            nsmPrbsPatternClass = new NsmPrbsPattern[0].getClass().getComponentType();
            nsmPrbsPattern = nsmPrbsPatternClass;
        }

        EnumBase.registerType(nsmPrbsPatternClass, "NSM_PRBS_PATTERN");
        // NsmTribOutputSource's class is cached in nsmTribOutputSource and registered as
        // NSM_TRIB_OUTPUT_SOURCE.
        enumsByName.put("ENUM_NSM_TRIB_OUTPUT_SOURCE", NsmTribOutputSource.NSM_TRIB_OUTPUT_SOURCE_TYPE);
        Class<?> nsmTribOutputSourceClass = nsmTribOutputSource;
        if (nsmTribOutputSourceClass == null) {
            nsmTribOutputSourceClass = new NsmTribOutputSource[0].getClass().getComponentType();
            nsmTribOutputSource = nsmTribOutputSourceClass;
        }

        EnumBase.registerType(nsmTribOutputSourceClass, "NSM_TRIB_OUTPUT_SOURCE");
        // Last of the four NSM_ entries. findEnum("ENUM_NSM_CLOCK_STATUS") returns
        // NsmClockStatus.descriptor.
        enumsByName.put("ENUM_NSM_CLOCK_STATUS", NsmClockStatus.descriptor);
        Class<?> nsmClockStatusClass = nsmClockStatus;
        if (nsmClockStatusClass == null) {
            nsmClockStatusClass = new NsmClockStatus[0].getClass().getComponentType();
            nsmClockStatus = nsmClockStatusClass;
        }

        EnumBase.registerType(nsmClockStatusClass, "NSM_CLOCK_STATUS");
        // The payload encryption mode and scheme use two different classes and keys, so findEnum
        // returns a different object for each.
        enumsByName.put("ENUM_PAYLOAD_ENCRYPTION_MODE", PayloadEncryptionMode.descriptor);
        Class<?> payloadEncryptionModeClass = payloadEncryptionMode;
        if (payloadEncryptionModeClass == null) {
            payloadEncryptionModeClass = new PayloadEncryptionMode[0].getClass().getComponentType();
            payloadEncryptionMode = payloadEncryptionModeClass;
        }

        EnumBase.registerType(payloadEncryptionModeClass, "PAYLOAD_ENCRYPTION_MODE");
        // PayloadEncryptionScheme.payloadEncryptionType is the stored value, and
        // PayloadEncryptionScheme's class is cached in payloadEncryptionScheme.
        enumsByName.put("ENUM_PAYLOAD_ENCRYPTION_SCHEME", PayloadEncryptionScheme.payloadEncryptionType);
        Class<?> payloadEncryptionSchemeClass = payloadEncryptionScheme;
        if (payloadEncryptionSchemeClass == null) {
            payloadEncryptionSchemeClass = new PayloadEncryptionScheme[0].getClass().getComponentType();
            payloadEncryptionScheme = payloadEncryptionSchemeClass;
        }

        EnumBase.registerType(payloadEncryptionSchemeClass, "PAYLOAD_ENCRYPTION_SCHEME");
        // This block and the next two register the SYNCE_ART_ types: SynceArtMode, SynceArtSource
        // and SynceArtOutput, one class each.
        enumsByName.put("ENUM_SYNCE_ART_MODE", SynceArtMode.SYNCE_ART_MODE_TYPE);
        Class<?> synceArtModeClass = synceArtMode;
        if (synceArtModeClass == null) {
            synceArtModeClass = new SynceArtMode[0].getClass().getComponentType();
            synceArtMode = synceArtModeClass;
        }

        EnumBase.registerType(synceArtModeClass, "SYNCE_ART_MODE");
        // SynceArtSource.descriptor is stored under the source key.
        enumsByName.put("ENUM_SYNCE_ART_SOURCE", SynceArtSource.descriptor);
        Class<?> synceArtSourceClass = synceArtSource;
        if (synceArtSourceClass == null) {
            synceArtSourceClass = new SynceArtSource[0].getClass().getComponentType();
            synceArtSource = synceArtSourceClass;
        }

        EnumBase.registerType(synceArtSourceClass, "SYNCE_ART_SOURCE");
        // SynceArtOutput.synceOutputType is stored under ENUM_SYNCE_ART_OUTPUT, the last of the
        // three SYNCE_ART_ keys.
        enumsByName.put("ENUM_SYNCE_ART_OUTPUT", SynceArtOutput.synceOutputType);
        Class<?> synceArtOutputClass = synceArtOutput;
        if (synceArtOutputClass == null) {
            synceArtOutputClass = new SynceArtOutput[0].getClass().getComponentType();
            synceArtOutput = synceArtOutputClass;
        }

        EnumBase.registerType(synceArtOutputClass, "SYNCE_ART_OUTPUT");
        // RfBandSelector's class goes into rfBandSelector, which no later block reads.
        enumsByName.put("ENUM_RF_BAND_SELECTOR", RfBandSelector.descriptor);
        Class<?> rfBandSelectorClass = rfBandSelector;
        if (rfBandSelectorClass == null) {
            rfBandSelectorClass = new RfBandSelector[0].getClass().getComponentType();
            rfBandSelector = rfBandSelectorClass;
        }

        EnumBase.registerType(rfBandSelectorClass, "RF_BAND_SELECTOR");
        // First of two identical blocks for ENUM_L1LA_GROUP_ID. This one takes the null branch,
        // puts AccessLevel.REGISTRY in the map and fills l1laGroupId with AccessLevel's class.
        enumsByName.put("ENUM_L1LA_GROUP_ID", AccessLevel.REGISTRY);
        Class<?> l1laGroupIdClass = l1laGroupId;
        if (l1laGroupIdClass == null) {
            l1laGroupIdClass = new AccessLevel[0].getClass().getComponentType();
            l1laGroupId = l1laGroupIdClass;
        }

        EnumBase.registerType(l1laGroupIdClass, "L1LA_GROUP_ID");
        // EthernetPortDuplex.duplexType is stored under ENUM_PORT_DUPLEX, and its class is cached
        // in portDuplex.
        enumsByName.put("ENUM_PORT_DUPLEX", EthernetPortDuplex.duplexType);
        Class<?> portDuplexClass = portDuplex;
        if (portDuplexClass == null) {
            portDuplexClass = new EthernetPortDuplex[0].getClass().getComponentType();
            portDuplex = portDuplexClass;
        }

        EnumBase.registerType(portDuplexClass, "PORT_DUPLEX");
        // EthernetPortMdiXMode.descriptor is stored under ENUM_PORT_MDIX.
        enumsByName.put("ENUM_PORT_MDIX", EthernetPortMdiXMode.descriptor);
        Class<?> portMdixClass = portMdix;
        if (portMdixClass == null) {
            portMdixClass = new EthernetPortMdiXMode[0].getClass().getComponentType();
            portMdix = portMdixClass;
        }

        EnumBase.registerType(portMdixClass, "PORT_MDIX");
        // ArbiterGroup.descriptor is stored under ENUM_ARB_GROUP, and ArbiterGroup's class is
        // cached in arbGroup.
        enumsByName.put("ENUM_ARB_GROUP", ArbiterGroup.descriptor);
        Class<?> arbGroupClass = arbGroup;
        if (arbGroupClass == null) {
            arbGroupClass = new ArbiterGroup[0].getClass().getComponentType();
            arbGroup = arbGroupClass;
        }

        EnumBase.registerType(arbGroupClass, "ARB_GROUP");
        // LinkType and LinkType2 are separate imported classes. This key stores LinkType.typeSpec,
        // not the REGISTRY field that the mux-mode keys share.
        enumsByName.put("ENUM_PORT_TYPE", LinkType.typeSpec);
        Class<?> portTypeClass = portType;
        if (portTypeClass == null) {
            portTypeClass = new LinkType[0].getClass().getComponentType();
            portType = portTypeClass;
        }

        EnumBase.registerType(portTypeClass, "PORT_TYPE");
        // GeDppStateMode.TYPE is stored under ENUM_GE_DPP_STATE_MODE.
        enumsByName.put("ENUM_GE_DPP_STATE_MODE", GeDppStateMode.TYPE);
        Class<?> geDppStateModeClass = geDppStateMode;
        if (geDppStateModeClass == null) {
            geDppStateModeClass = new GeDppStateMode[0].getClass().getComponentType();
            geDppStateMode = geDppStateModeClass;
        }

        EnumBase.registerType(geDppStateModeClass, "GE_DPP_STATE_MODE");
        // PortNumbers.descriptor is stored under the CE port logic number key.
        enumsByName.put("ENUM_CE_PORT_LOGIC_NUMBER", PortNumbers.descriptor);
        Class<?> cePortLogicNumberClass = cePortLogicNumber;
        if (cePortLogicNumberClass == null) {
            cePortLogicNumberClass = new PortNumbers[0].getClass().getComponentType();
            cePortLogicNumber = cePortLogicNumberClass;
        }

        EnumBase.registerType(cePortLogicNumberClass, "CE_PORT_LOGIC_NUMBER");
        // EthernetPortUse.descriptor is stored under ENUM_CE_PORT_USE.
        enumsByName.put("ENUM_CE_PORT_USE", EthernetPortUse.descriptor);
        Class<?> cePortUseClass = cePortUse;
        if (cePortUseClass == null) {
            cePortUseClass = new EthernetPortUse[0].getClass().getComponentType();
            cePortUse = cePortUseClass;
        }

        EnumBase.registerType(cePortUseClass, "CE_PORT_USE");
        // ENUM_CES_PORT_TYPE and ENUM_PORT_TYPE are distinct keys. This one returns
        // EthernetCePortType.ethernetCePortType.
        enumsByName.put("ENUM_CES_PORT_TYPE", EthernetCePortType.ethernetCePortType);
        Class<?> cesPortTypeClass = cesPortType;
        if (cesPortTypeClass == null) {
            cesPortTypeClass = new EthernetCePortType[0].getClass().getComponentType();
            cesPortType = cesPortTypeClass;
        }

        EnumBase.registerType(cesPortTypeClass, "CES_PORT_TYPE");
        // PortSpeed is imported from package unnamed. findEnum("ENUM_PORT_SPEED") returns
        // PortSpeed.descriptor, while findEnum("PORT_SPEED") returns null because every map key
        // carries the ENUM_ prefix.
        enumsByName.put("ENUM_PORT_SPEED", PortSpeed.descriptor);
        Class<?> portSpeedClass = portSpeed;
        if (portSpeedClass == null) {
            portSpeedClass = new PortSpeed[0].getClass().getComponentType();
            portSpeed = portSpeedClass;
        }

        EnumBase.registerType(portSpeedClass, "PORT_SPEED");
        // EthernetCounter.ethernetCounter is stored under the counter-operation key.
        enumsByName.put("ENUM_CE_COUNTER_OPERATION", EthernetCounter.ethernetCounter);
        Class<?> ceCounterOperationClass = ceCounterOperation;
        if (ceCounterOperationClass == null) {
            ceCounterOperationClass = new EthernetCounter[0].getClass().getComponentType();
            ceCounterOperation = ceCounterOperationClass;
        }

        EnumBase.registerType(ceCounterOperationClass, "CE_COUNTER_OPERATION");
        // ChannelStatus.channelStatus is stored under ENUM_CE_CHANNEL_STATUS. It is a different
        // key from ENUM_CHANNEL_MODE, which stores FailureDetectionMode.typeRegistry.
        enumsByName.put("ENUM_CE_CHANNEL_STATUS", ChannelStatus.channelStatus);
        Class<?> ceChannelStatusClass = ceChannelStatus;
        if (ceChannelStatusClass == null) {
            ceChannelStatusClass = new ChannelStatus[0].getClass().getComponentType();
            ceChannelStatus = ceChannelStatusClass;
        }

        EnumBase.registerType(ceChannelStatusClass, "CE_CHANNEL_STATUS");
        // HashMap lookups match keys exactly, so ENUM_CE_SYNCETH_MODE here and
        // ENUM_CE_SYNC_ETH_MODE later are separate keys. This one holds SyncEth.descriptor; the
        // other holds EthernetCeSyncMode.ethernetCeSyncModeType.
        enumsByName.put("ENUM_CE_SYNCETH_MODE", SyncEth.descriptor);
        Class<?> ceSyncethModeClass = ceSyncethMode;
        if (ceSyncethModeClass == null) {
            ceSyncethModeClass = new SyncEth[0].getClass().getComponentType();
            ceSyncethMode = ceSyncethModeClass;
        }

        EnumBase.registerType(ceSyncethModeClass, "CE_SYNCETH_MODE");
        // VlanBridgingMode.descriptor is stored under the bridging-mode key.
        enumsByName.put("ENUM_CE_VLANBRIDGING_MODE", VlanBridgingMode.descriptor);
        Class<?> ceVlanbridgingModeClass = ceVlanbridgingMode;
        if (ceVlanbridgingModeClass == null) {
            ceVlanbridgingModeClass = new VlanBridgingMode[0].getClass().getComponentType();
            ceVlanbridgingMode = ceVlanbridgingModeClass;
        }

        EnumBase.registerType(ceVlanbridgingModeClass, "CE_VLANBRIDGING_MODE");
        // ENUM_CE_ACCEPT_FRAME_TYPE and the later ENUM_VLAN_ACCEPTED_FRAME_TYPE use different
        // classes, AcceptFrameType and AcceptedVlanFrameType.
        enumsByName.put("ENUM_CE_ACCEPT_FRAME_TYPE", AcceptFrameType.TYPE);
        Class<?> ceAcceptFrameTypeClass = ceAcceptFrameType;
        if (ceAcceptFrameTypeClass == null) {
            ceAcceptFrameTypeClass = new AcceptFrameType[0].getClass().getComponentType();
            ceAcceptFrameType = ceAcceptFrameTypeClass;
        }

        EnumBase.registerType(ceAcceptFrameTypeClass, "CE_ACCEPT_FRAME_TYPE");
        // TaggingMode.taggingType is stored for the ingress key. The egress key in the next block
        // uses EgressTaggingMode instead.
        enumsByName.put("ENUM_CE_INGRESS_TAG_MODE", TaggingMode.taggingType);
        Class<?> ceIngressTagModeClass = ceIngressTagMode;
        if (ceIngressTagModeClass == null) {
            ceIngressTagModeClass = new TaggingMode[0].getClass().getComponentType();
            ceIngressTagMode = ceIngressTagModeClass;
        }

        EnumBase.registerType(ceIngressTagModeClass, "CE_INGRESS_TAG_MODE");
        // ENUM_CE_EGRESS_TAG_STATE is not ENUM_EGRESS_TAG_STATE, which comes a few blocks later
        // and stores EgressTagState.egressTagType.
        enumsByName.put("ENUM_CE_EGRESS_TAG_STATE", EgressTaggingMode.egressTaggingType);
        Class<?> ceEgressTagStateClass = ceEgressTagState;
        if (ceEgressTagStateClass == null) {
            ceEgressTagStateClass = new EgressTaggingMode[0].getClass().getComponentType();
            ceEgressTagState = ceEgressTagStateClass;
        }

        EnumBase.registerType(ceEgressTagStateClass, "CE_EGRESS_TAG_STATE");
        // PolicerScheme.policerScheme is stored here. The policer command and color mode keys each
        // use their own class.
        enumsByName.put("ENUM_CE_POLICER_SCHEME", PolicerScheme.policerScheme);
        Class<?> cePolicerSchemeClass = cePolicerScheme;
        if (cePolicerSchemeClass == null) {
            cePolicerSchemeClass = new PolicerScheme[0].getClass().getComponentType();
            cePolicerScheme = cePolicerSchemeClass;
        }

        EnumBase.registerType(cePolicerSchemeClass, "CE_POLICER_SCHEME");
        // TcMode.TYPE is stored under ENUM_CE_TC_MODE.
        enumsByName.put("ENUM_CE_TC_MODE", TcMode.TYPE);
        Class<?> ceTcModeClass = ceTcMode;
        if (ceTcModeClass == null) {
            ceTcModeClass = new TcMode[0].getClass().getComponentType();
            ceTcMode = ceTcModeClass;
        }

        EnumBase.registerType(ceTcModeClass, "CE_TC_MODE");
        // MirrorMode.MIRROR_MODE_TYPE is stored under ENUM_CE_MIRROR_MODE.
        enumsByName.put("ENUM_CE_MIRROR_MODE", MirrorMode.MIRROR_MODE_TYPE);
        Class<?> ceMirrorModeClass = ceMirrorMode;
        if (ceMirrorModeClass == null) {
            ceMirrorModeClass = new MirrorMode[0].getClass().getComponentType();
            ceMirrorMode = ceMirrorModeClass;
        }

        EnumBase.registerType(ceMirrorModeClass, "CE_MIRROR_MODE");
        // PrbsMode2 is a different class from PrbsMode, which is registered later as
        // TRIB_PRBS_DIR.
        enumsByName.put("ENUM_CE_PRBS_MODE", PrbsMode2.prbsType);
        Class<?> cePrbsModeClass = cePrbsMode;
        if (cePrbsModeClass == null) {
            cePrbsModeClass = new PrbsMode2[0].getClass().getComponentType();
            cePrbsMode = cePrbsModeClass;
        }

        EnumBase.registerType(cePrbsModeClass, "CE_PRBS_MODE");
        // PktGenMode.typeInfo is stored under the packet generation key.
        enumsByName.put("ENUM_CE_PKT_GEN_MODE", PktGenMode.typeInfo);
        Class<?> cePktGenModeClass = cePktGenMode;
        if (cePktGenModeClass == null) {
            cePktGenModeClass = new PktGenMode[0].getClass().getComponentType();
            cePktGenMode = cePktGenModeClass;
        }

        EnumBase.registerType(cePktGenModeClass, "CE_PKT_GEN_MODE");
        // PolicerColorMode.descriptor is stored under ENUM_POLICER_COLOR_MODE.
        enumsByName.put("ENUM_POLICER_COLOR_MODE", PolicerColorMode.descriptor);
        Class<?> policerColorModeClass = policerColorMode;
        if (policerColorModeClass == null) {
            policerColorModeClass = new PolicerColorMode[0].getClass().getComponentType();
            policerColorMode = policerColorModeClass;
        }

        EnumBase.registerType(policerColorModeClass, "POLICER_COLOR_MODE");
        // AcceptedVlanFrameType.ACCEPTED_VLAN_FRAME_TYPE is stored under the VLAN accepted frame
        // type key.
        enumsByName.put("ENUM_VLAN_ACCEPTED_FRAME_TYPE", AcceptedVlanFrameType.ACCEPTED_VLAN_FRAME_TYPE);
        Class<?> vlanAcceptedFrameTypeClass = vlanAcceptedFrameType;
        if (vlanAcceptedFrameTypeClass == null) {
            vlanAcceptedFrameTypeClass = new AcceptedVlanFrameType[0].getClass().getComponentType();
            vlanAcceptedFrameType = vlanAcceptedFrameTypeClass;
        }

        EnumBase.registerType(vlanAcceptedFrameTypeClass, "VLAN_ACCEPTED_FRAME_TYPE");
        // EgressTagState.egressTagType is stored here; its class is separate from the
        // EgressTaggingMode class used for the CE egress key.
        enumsByName.put("ENUM_EGRESS_TAG_STATE", EgressTagState.egressTagType);
        Class<?> egressTagStateClass = egressTagState;
        if (egressTagStateClass == null) {
            egressTagStateClass = new EgressTagState[0].getClass().getComponentType();
            egressTagState = egressTagStateClass;
        }

        EnumBase.registerType(egressTagStateClass, "EGRESS_TAG_STATE");
        // EthernetCeSyncMode's class is cached in ceSyncEthMode, a different field from
        // ceSyncethMode, which holds SyncEth's class.
        enumsByName.put("ENUM_CE_SYNC_ETH_MODE", EthernetCeSyncMode.ethernetCeSyncModeType);
        Class<?> ceSyncEthModeClass = ceSyncEthMode;
        if (ceSyncEthModeClass == null) {
            ceSyncEthModeClass = new EthernetCeSyncMode[0].getClass().getComponentType();
            ceSyncEthMode = ceSyncEthModeClass;
        }

        EnumBase.registerType(ceSyncEthModeClass, "CE_SYNC_ETH_MODE");
        // PolicerAction.policerCmdType is stored under ENUM_CE_POLICER_CMD.
        enumsByName.put("ENUM_CE_POLICER_CMD", PolicerAction.policerCmdType);
        Class<?> cePolicerCmdClass = cePolicerCmd;
        if (cePolicerCmdClass == null) {
            cePolicerCmdClass = new PolicerAction[0].getClass().getComponentType();
            cePolicerCmd = cePolicerCmdClass;
        }

        EnumBase.registerType(cePolicerCmdClass, "CE_POLICER_CMD");
        // The STATUS_OPER key maps to StatsOperCmd.statsOperCmdType, and StatsOperCmd's class is
        // registered under that name.
        enumsByName.put("ENUM_STATUS_OPER", StatsOperCmd.statsOperCmdType);
        Class<?> statusOperClass = statusOper;
        if (statusOperClass == null) {
            statusOperClass = new StatsOperCmd[0].getClass().getComponentType();
            statusOper = statusOperClass;
        }

        EnumBase.registerType(statusOperClass, "STATUS_OPER");
        // FailureDetectionMode is imported from package unnamed. Its typeRegistry field is stored
        // under ENUM_CHANNEL_MODE, and its class is cached in channelMode.
        enumsByName.put("ENUM_CHANNEL_MODE", FailureDetectionMode.typeRegistry);
        Class<?> channelModeClass = channelMode;
        if (channelModeClass == null) {
            channelModeClass = new FailureDetectionMode[0].getClass().getComponentType();
            channelMode = channelModeClass;
        }

        EnumBase.registerType(channelModeClass, "CHANNEL_MODE");
        // SyncPort.TYPE is stored under ENUM_CE_SYNC_PORT.
        enumsByName.put("ENUM_CE_SYNC_PORT", SyncPort.TYPE);
        Class<?> ceSyncPortClass = ceSyncPort;
        if (ceSyncPortClass == null) {
            ceSyncPortClass = new SyncPort[0].getClass().getComponentType();
            ceSyncPort = ceSyncPortClass;
        }

        EnumBase.registerType(ceSyncPortClass, "CE_SYNC_PORT");
        // LspPportMode.lspPportMode is stored under ENUM_CE_LSP_MODE.
        enumsByName.put("ENUM_CE_LSP_MODE", LspPportMode.lspPportMode);
        Class<?> ceLspModeClass = ceLspMode;
        if (ceLspModeClass == null) {
            ceLspModeClass = new LspPportMode[0].getClass().getComponentType();
            ceLspMode = ceLspModeClass;
        }

        EnumBase.registerType(ceLspModeClass, "CE_LSP_MODE");
        // FlowControl.TYPE is stored under ENUM_CE_FLOW_CONTROL.
        enumsByName.put("ENUM_CE_FLOW_CONTROL", FlowControl.TYPE);
        Class<?> ceFlowControlClass = ceFlowControl;
        if (ceFlowControlClass == null) {
            ceFlowControlClass = new FlowControl[0].getClass().getComponentType();
            ceFlowControl = ceFlowControlClass;
        }

        EnumBase.registerType(ceFlowControlClass, "CE_FLOW_CONTROL");
        // TrunkType.typeInfo is stored here. The trunk state key later uses TrunkState instead.
        enumsByName.put("ENUM_CE_TRUNK_TYPE", TrunkType.typeInfo);
        Class<?> ceTrunkTypeClass = ceTrunkType;
        if (ceTrunkTypeClass == null) {
            ceTrunkTypeClass = new TrunkType[0].getClass().getComponentType();
            ceTrunkType = ceTrunkTypeClass;
        }

        EnumBase.registerType(ceTrunkTypeClass, "CE_TRUNK_TYPE");
        // This block and the next three register NET_SYNC_ types in sequence. NET_SYNC_AIS_MODE
        // and NET_SYNC_CLK_SOURCE_TYPE come much later in the initializer.
        enumsByName.put("ENUM_NET_SYNC_SSM_OPTION", SsmOptionType.SSM_OPTION_TYPE);
        Class<?> netSyncSsmOptionClass = netSyncSsmOption;
        if (netSyncSsmOptionClass == null) {
            netSyncSsmOptionClass = new SsmOptionType[0].getClass().getComponentType();
            netSyncSsmOption = netSyncSsmOptionClass;
        }

        EnumBase.registerType(netSyncSsmOptionClass, "NET_SYNC_SSM_OPTION");
        // NetSyncSourceState.netSyncSourceState is stored under the source state key.
        enumsByName.put("ENUM_NET_SYNC_SOURCE_STATE", NetSyncSourceState.netSyncSourceState);
        Class<?> netSyncSourceStateClass = netSyncSourceState;
        if (netSyncSourceStateClass == null) {
            netSyncSourceStateClass = new NetSyncSourceState[0].getClass().getComponentType();
            netSyncSourceState = netSyncSourceStateClass;
        }

        EnumBase.registerType(netSyncSourceStateClass, "NET_SYNC_SOURCE_STATE");
        // NetSyncSourceSsmTransmit's class is cached in netSyncSourceSsmTransmit and registered
        // under the same upper-case name.
        enumsByName.put("ENUM_NET_SYNC_SOURCE_SSM_TRANSMIT", NetSyncSourceSsmTransmit.netSyncSourceSsmTransmit);
        Class<?> netSyncSourceSsmTransmitClass = netSyncSourceSsmTransmit;
        if (netSyncSourceSsmTransmitClass == null) {
            netSyncSourceSsmTransmitClass = new NetSyncSourceSsmTransmit[0].getClass().getComponentType();
            netSyncSourceSsmTransmit = netSyncSourceSsmTransmitClass;
        }

        EnumBase.registerType(netSyncSourceSsmTransmitClass, "NET_SYNC_SOURCE_SSM_TRANSMIT");
        // SsmQualityLevel.typeInfo is stored under ENUM_NET_SYNC_SSM_QL.
        enumsByName.put("ENUM_NET_SYNC_SSM_QL", SsmQualityLevel.typeInfo);
        Class<?> netSyncSsmQlClass = netSyncSsmQl;
        if (netSyncSsmQlClass == null) {
            netSyncSsmQlClass = new SsmQualityLevel[0].getClass().getComponentType();
            netSyncSsmQl = netSyncSsmQlClass;
        }

        EnumBase.registerType(netSyncSsmQlClass, "NET_SYNC_SSM_QL");
        // IduColdBootMode's class fills idqColdBoot, the first field declared in this class.
        enumsByName.put("ENUM_IDQ_COLD_BOOT", IduColdBootMode.iduColdBootType);
        Class<?> idqColdBootClass = idqColdBoot;
        if (idqColdBootClass == null) {
            idqColdBootClass = new IduColdBootMode[0].getClass().getComponentType();
            idqColdBoot = idqColdBootClass;
        }

        EnumBase.registerType(idqColdBootClass, "IDQ_COLD_BOOT");
        // CapturePacketFilter.typeInfo is stored under ENUM_CAPTURE_PACKET_FILTER.
        enumsByName.put("ENUM_CAPTURE_PACKET_FILTER", CapturePacketFilter.typeInfo);
        Class<?> capturePacketFilterClass = capturePacketFilter;
        if (capturePacketFilterClass == null) {
            capturePacketFilterClass = new CapturePacketFilter[0].getClass().getComponentType();
            capturePacketFilter = capturePacketFilterClass;
        }

        EnumBase.registerType(capturePacketFilterClass, "CAPTURE_PACKET_FILTER");
        // LlMinCapacity.lowLevelCapacityType is stored under the raw capacity key, and
        // LlMinCapacity's class is cached in capacityRawData.
        enumsByName.put("ENUM_CAPACITY_RAW_DATA", LlMinCapacity.lowLevelCapacityType);
        Class<?> capacityRawDataClass = capacityRawData;
        if (capacityRawDataClass == null) {
            capacityRawDataClass = new LlMinCapacity[0].getClass().getComponentType();
            capacityRawData = capacityRawDataClass;
        }

        EnumBase.registerType(capacityRawDataClass, "CAPACITY_RAW_DATA");
        // NcmConfigLSTDMFraming.ncmConfigLSTDMFraming is stored here, ahead of the NCM_LS_ run
        // that starts two blocks later.
        enumsByName.put("ENUM_NCM_CONFIG_LS_TDM_FRAMING", NcmConfigLSTDMFraming.ncmConfigLSTDMFraming);
        Class<?> ncmConfigLsTdmFramingClass = ncmConfigLsTdmFraming;
        if (ncmConfigLsTdmFramingClass == null) {
            ncmConfigLsTdmFramingClass = new NcmConfigLSTDMFraming[0].getClass().getComponentType();
            ncmConfigLsTdmFraming = ncmConfigLsTdmFramingClass;
        }

        EnumBase.registerType(ncmConfigLsTdmFramingClass, "NCM_CONFIG_LS_TDM_FRAMING");
        // LacpPortMode.lacpModeType is stored here. The LACP timeout and bundle state keys are
        // registered near the end with LacpTimeout and LacpState.
        enumsByName.put("ENUM_CE_LACP_MODE", LacpPortMode.lacpModeType);
        Class<?> ceLacpModeClass = ceLacpMode;
        if (ceLacpModeClass == null) {
            ceLacpModeClass = new LacpPortMode[0].getClass().getComponentType();
            ceLacpMode = ceLacpModeClass;
        }

        EnumBase.registerType(ceLacpModeClass, "CE_LACP_MODE");
        // This block and the next seven register the NCM_LS_ keys one after another, each with its
        // own class and field.
        enumsByName.put("ENUM_NCM_LS_SYNC", NcmLSSync.TYPE);
        Class<?> ncmLsSyncClass = ncmLsSync;
        if (ncmLsSyncClass == null) {
            ncmLsSyncClass = new NcmLSSync[0].getClass().getComponentType();
            ncmLsSync = ncmLsSyncClass;
        }

        EnumBase.registerType(ncmLsSyncClass, "NCM_LS_SYNC");
        // LsAisState.lsAisType is stored under ENUM_NCM_LS_AIS.
        enumsByName.put("ENUM_NCM_LS_AIS", LsAisState.lsAisType);
        Class<?> ncmLsAisClass = ncmLsAis;
        if (ncmLsAisClass == null) {
            ncmLsAisClass = new LsAisState[0].getClass().getComponentType();
            ncmLsAis = ncmLsAisClass;
        }

        EnumBase.registerType(ncmLsAisClass, "NCM_LS_AIS");
        // NcmLsDs1MultiframeType is a different class from NcmLSForceDS1MultiframeType in the next
        // block, so the plain and forced keys resolve to different objects.
        enumsByName.put("ENUM_NCM_LS_DS1_MULTIFRAME_TYPE", NcmLsDs1MultiframeType.descriptor);
        Class<?> ncmLsDs1MultiframeTypeClass = ncmLsDs1MultiframeType;
        if (ncmLsDs1MultiframeTypeClass == null) {
            ncmLsDs1MultiframeTypeClass = new NcmLsDs1MultiframeType[0].getClass().getComponentType();
            ncmLsDs1MultiframeType = ncmLsDs1MultiframeTypeClass;
        }

        EnumBase.registerType(ncmLsDs1MultiframeTypeClass, "NCM_LS_DS1_MULTIFRAME_TYPE");
        // NcmLSForceDS1MultiframeType's class is cached in ncmLsForceDs1MultiframeType.
        enumsByName.put("ENUM_NCM_LS_FORCE_DS1_MULTIFRAME_TYPE", NcmLSForceDS1MultiframeType.NCM_LS_FORCE_DS1_MULTIFRAME_TYPE);
        Class<?> ncmLsForceDs1MultiframeTypeClass = ncmLsForceDs1MultiframeType;
        if (ncmLsForceDs1MultiframeTypeClass == null) {
            ncmLsForceDs1MultiframeTypeClass = new NcmLSForceDS1MultiframeType[0].getClass().getComponentType();
            ncmLsForceDs1MultiframeType = ncmLsForceDs1MultiframeTypeClass;
        }

        EnumBase.registerType(ncmLsForceDs1MultiframeTypeClass, "NCM_LS_FORCE_DS1_MULTIFRAME_TYPE");
        // NcmLsFastFasDetectSize.descriptor is stored under the detect-size key.
        enumsByName.put("ENUM_NCM_LS_FAST_FAS_DETECT_SIZE", NcmLsFastFasDetectSize.descriptor);
        Class<?> ncmLsFastFasDetectSizeClass = ncmLsFastFasDetectSize;
        if (ncmLsFastFasDetectSizeClass == null) {
            ncmLsFastFasDetectSizeClass = new NcmLsFastFasDetectSize[0].getClass().getComponentType();
            ncmLsFastFasDetectSize = ncmLsFastFasDetectSizeClass;
        }

        EnumBase.registerType(ncmLsFastFasDetectSizeClass, "NCM_LS_FAST_FAS_DETECT_SIZE");
        // NcmLsLinkState.descriptor is stored under ENUM_NCM_LS_LINK_STATE.
        enumsByName.put("ENUM_NCM_LS_LINK_STATE", NcmLsLinkState.descriptor);
        Class<?> ncmLsLinkStateClass = ncmLsLinkState;
        if (ncmLsLinkStateClass == null) {
            ncmLsLinkStateClass = new NcmLsLinkState[0].getClass().getComponentType();
            ncmLsLinkState = ncmLsLinkStateClass;
        }

        EnumBase.registerType(ncmLsLinkStateClass, "NCM_LS_LINK_STATE");
        // NcmLSSide.ncmLSSide is stored under ENUM_NCM_LS_SIDE.
        enumsByName.put("ENUM_NCM_LS_SIDE", NcmLSSide.ncmLSSide);
        Class<?> ncmLsSideClass = ncmLsSide;
        if (ncmLsSideClass == null) {
            ncmLsSideClass = new NcmLSSide[0].getClass().getComponentType();
            ncmLsSide = ncmLsSideClass;
        }

        EnumBase.registerType(ncmLsSideClass, "NCM_LS_SIDE");
        // Last of the eight NCM_LS_ blocks. NcmLSOperatingMode is a different class from
        // NcmOperatingMode, which is registered later as NCM_OPERATION_MODE_TYPE.
        enumsByName.put("ENUM_NCM_LS_OPERATING_MODE", NcmLSOperatingMode.ncmLSOperatingMode);
        Class<?> ncmLsOperatingModeClass = ncmLsOperatingMode;
        if (ncmLsOperatingModeClass == null) {
            ncmLsOperatingModeClass = new NcmLSOperatingMode[0].getClass().getComponentType();
            ncmLsOperatingMode = ncmLsOperatingModeClass;
        }

        EnumBase.registerType(ncmLsOperatingModeClass, "NCM_LS_OPERATING_MODE");
        // TrunkState.TRUNK_STATE_TYPE is stored under ENUM_CE_TRUNK_STATE.
        enumsByName.put("ENUM_CE_TRUNK_STATE", TrunkState.TRUNK_STATE_TYPE);
        Class<?> ceTrunkStateClass = ceTrunkState;
        if (ceTrunkStateClass == null) {
            ceTrunkStateClass = new TrunkState[0].getClass().getComponentType();
            ceTrunkState = ceTrunkStateClass;
        }

        EnumBase.registerType(ceTrunkStateClass, "CE_TRUNK_STATE");
        // Y1731TrapControlBits.trapControlType is stored here; the Y1731 MEP defect type key is
        // registered much later.
        enumsByName.put("ENUM_CE_Y1731_TRAP_CONTROL_BITS", Y1731TrapControlBits.trapControlType);
        Class<?> ceY1731TrapControlBitsClass = ceY1731TrapControlBits;
        if (ceY1731TrapControlBitsClass == null) {
            ceY1731TrapControlBitsClass = new Y1731TrapControlBits[0].getClass().getComponentType();
            ceY1731TrapControlBits = ceY1731TrapControlBitsClass;
        }

        EnumBase.registerType(ceY1731TrapControlBitsClass, "CE_Y1731_TRAP_CONTROL_BITS");
        // This block starts eleven consecutive ERPS_RING_ blocks, which run through
        // ERPS_RING_PORT_STATUS. ERPS_SWITCH_CLEAR is registered separately later.
        enumsByName.put("ENUM_ERPS_RING_SELECT_PRI_SEC", ErpsSelectPrimarySecondary.typeInfo);
        Class<?> erpsRingSelectPriSecClass = erpsRingSelectPriSec;
        if (erpsRingSelectPriSecClass == null) {
            erpsRingSelectPriSecClass = new ErpsSelectPrimarySecondary[0].getClass().getComponentType();
            erpsRingSelectPriSec = erpsRingSelectPriSecClass;
        }

        EnumBase.registerType(erpsRingSelectPriSecClass, "ERPS_RING_SELECT_PRI_SEC");
        // ErpsMultipleFailure.erpsType is stored under the multiple-failure key.
        enumsByName.put("ENUM_ERPS_RING_MULTIPLE_FAILURE", ErpsMultipleFailure.erpsType);
        Class<?> erpsRingMultipleFailureClass = erpsRingMultipleFailure;
        if (erpsRingMultipleFailureClass == null) {
            erpsRingMultipleFailureClass = new ErpsMultipleFailure[0].getClass().getComponentType();
            erpsRingMultipleFailure = erpsRingMultipleFailureClass;
        }

        EnumBase.registerType(erpsRingMultipleFailureClass, "ERPS_RING_MULTIPLE_FAILURE");
        // ErpsRecoveryMethod.descriptor is stored under ENUM_ERPS_RING_RECOVERY_METHOD.
        enumsByName.put("ENUM_ERPS_RING_RECOVERY_METHOD", ErpsRecoveryMethod.descriptor);
        Class<?> erpsRingRecoveryMethodClass = erpsRingRecoveryMethod;
        if (erpsRingRecoveryMethodClass == null) {
            erpsRingRecoveryMethodClass = new ErpsRecoveryMethod[0].getClass().getComponentType();
            erpsRingRecoveryMethod = erpsRingRecoveryMethodClass;
        }

        EnumBase.registerType(erpsRingRecoveryMethodClass, "ERPS_RING_RECOVERY_METHOD");
        // ErpsRingConfigSwitchCmd's class is cached in erpsRingSwitchCmd and registered as
        // ERPS_RING_SWITCH_CMD.
        enumsByName.put("ENUM_ERPS_RING_SWITCH_CMD", ErpsRingConfigSwitchCmd.descriptor);
        Class<?> erpsRingSwitchCmdClass = erpsRingSwitchCmd;
        if (erpsRingSwitchCmdClass == null) {
            erpsRingSwitchCmdClass = new ErpsRingConfigSwitchCmd[0].getClass().getComponentType();
            erpsRingSwitchCmd = erpsRingSwitchCmdClass;
        }

        EnumBase.registerType(erpsRingSwitchCmdClass, "ERPS_RING_SWITCH_CMD");
        // ErpsRingNodeStatusBits.ERPS_RING_NODE_STATUS_BITS_TYPE is stored under the node status
        // bits key.
        enumsByName.put("ENUM_ERPS_RING_NODE_STATUS_BITS", ErpsRingNodeStatusBits.ERPS_RING_NODE_STATUS_BITS_TYPE);
        Class<?> erpsRingNodeStatusBitsClass = erpsRingNodeStatusBits;
        if (erpsRingNodeStatusBitsClass == null) {
            erpsRingNodeStatusBitsClass = new ErpsRingNodeStatusBits[0].getClass().getComponentType();
            erpsRingNodeStatusBits = erpsRingNodeStatusBitsClass;
        }

        EnumBase.registerType(erpsRingNodeStatusBitsClass, "ERPS_RING_NODE_STATUS_BITS");
        // ErpsRingProtectionType.TYPE is stored under ENUM_ERPS_RING_PROTECTION_TYPE.
        enumsByName.put("ENUM_ERPS_RING_PROTECTION_TYPE", ErpsRingProtectionType.TYPE);
        Class<?> erpsRingProtectionTypeClass = erpsRingProtectionType;
        if (erpsRingProtectionTypeClass == null) {
            erpsRingProtectionTypeClass = new ErpsRingProtectionType[0].getClass().getComponentType();
            erpsRingProtectionType = erpsRingProtectionTypeClass;
        }

        EnumBase.registerType(erpsRingProtectionTypeClass, "ERPS_RING_PROTECTION_TYPE");
        // ErpsRingOperatingMode.erpsRingOperatingMode is stored under the operating mode key.
        enumsByName.put("ENUM_ERPS_RING_OPERATING_MODE", ErpsRingOperatingMode.erpsRingOperatingMode);
        Class<?> erpsRingOperatingModeClass = erpsRingOperatingMode;
        if (erpsRingOperatingModeClass == null) {
            erpsRingOperatingModeClass = new ErpsRingOperatingMode[0].getClass().getComponentType();
            erpsRingOperatingMode = erpsRingOperatingModeClass;
        }

        EnumBase.registerType(erpsRingOperatingModeClass, "ERPS_RING_OPERATING_MODE");
        // ErpsRingRAPSCompatibleVersion's class is cached in erpsRingRapsCompatibleVersion.
        enumsByName.put("ENUM_ERPS_RING_RAPS_COMPATIBLE_VERSION", ErpsRingRAPSCompatibleVersion.TYPE);
        Class<?> erpsRingRapsCompatibleVersionClass = erpsRingRapsCompatibleVersion;
        if (erpsRingRapsCompatibleVersionClass == null) {
            erpsRingRapsCompatibleVersionClass = new ErpsRingRAPSCompatibleVersion[0].getClass().getComponentType();
            erpsRingRapsCompatibleVersion = erpsRingRapsCompatibleVersionClass;
        }

        EnumBase.registerType(erpsRingRapsCompatibleVersionClass, "ERPS_RING_RAPS_COMPATIBLE_VERSION");
        // ErpsRingNodeType.descriptor is stored under ENUM_ERPS_RING_NODE_TYPE.
        enumsByName.put("ENUM_ERPS_RING_NODE_TYPE", ErpsRingNodeType.descriptor);
        Class<?> erpsRingNodeTypeClass = erpsRingNodeType;
        if (erpsRingNodeTypeClass == null) {
            erpsRingNodeTypeClass = new ErpsRingNodeType[0].getClass().getComponentType();
            erpsRingNodeType = erpsRingNodeTypeClass;
        }

        EnumBase.registerType(erpsRingNodeTypeClass, "ERPS_RING_NODE_TYPE");
        // ErpsRingSemStatus.typeInfo is stored under ENUM_ERPS_RING_SEM_STATUS.
        enumsByName.put("ENUM_ERPS_RING_SEM_STATUS", ErpsRingSemStatus.typeInfo);
        Class<?> erpsRingSemStatusClass = erpsRingSemStatus;
        if (erpsRingSemStatusClass == null) {
            erpsRingSemStatusClass = new ErpsRingSemStatus[0].getClass().getComponentType();
            erpsRingSemStatus = erpsRingSemStatusClass;
        }

        EnumBase.registerType(erpsRingSemStatusClass, "ERPS_RING_SEM_STATUS");
        // Eleventh and last of the consecutive ERPS_RING_ blocks.
        enumsByName.put("ENUM_ERPS_RING_PORT_STATUS", ErpsRingPortStatus.erpsRingPortStatus);
        Class<?> erpsRingPortStatusClass = erpsRingPortStatus;
        if (erpsRingPortStatusClass == null) {
            erpsRingPortStatusClass = new ErpsRingPortStatus[0].getClass().getComponentType();
            erpsRingPortStatus = erpsRingPortStatusClass;
        }

        EnumBase.registerType(erpsRingPortStatusClass, "ERPS_RING_PORT_STATUS");
        // This block and the next two register the RSTP types: RstpMode, RstpState and
        // RstpPortRole.
        enumsByName.put("ENUM_CE_RSTP_MODE", RstpMode.typeInfo);
        Class<?> ceRstpModeClass = ceRstpMode;
        if (ceRstpModeClass == null) {
            ceRstpModeClass = new RstpMode[0].getClass().getComponentType();
            ceRstpMode = ceRstpModeClass;
        }

        EnumBase.registerType(ceRstpModeClass, "CE_RSTP_MODE");
        // RstpState.TYPE is stored under ENUM_RSTP_STATE, a key with no CE_ prefix, unlike its two
        // neighbours.
        enumsByName.put("ENUM_RSTP_STATE", RstpState.TYPE);
        Class<?> rstpStateClass = rstpState;
        if (rstpStateClass == null) {
            rstpStateClass = new RstpState[0].getClass().getComponentType();
            rstpState = rstpStateClass;
        }

        EnumBase.registerType(rstpStateClass, "RSTP_STATE");
        // RstpPortRole.rstpRoleType is stored under ENUM_CE_RSTP_ROLE.
        enumsByName.put("ENUM_CE_RSTP_ROLE", RstpPortRole.rstpRoleType);
        Class<?> ceRstpRoleClass = ceRstpRole;
        if (ceRstpRoleClass == null) {
            ceRstpRoleClass = new RstpPortRole[0].getClass().getComponentType();
            ceRstpRole = ceRstpRoleClass;
        }

        EnumBase.registerType(ceRstpRoleClass, "CE_RSTP_ROLE");
        // SnmpServerVerEnabled.snmpServerVerEnabled is stored here. The SNMP user auth, priv and
        // access-level keys follow a few blocks later.
        enumsByName.put("ENUM_SNMP_SERVER_VER_ENABLED", SnmpServerVerEnabled.snmpServerVerEnabled);
        Class<?> snmpServerVerEnabledClass = snmpServerVerEnabled;
        if (snmpServerVerEnabledClass == null) {
            snmpServerVerEnabledClass = new SnmpServerVerEnabled[0].getClass().getComponentType();
            snmpServerVerEnabled = snmpServerVerEnabledClass;
        }

        EnumBase.registerType(snmpServerVerEnabledClass, "SNMP_SERVER_VER_ENABLED");
        // PortSpeedDuplexCapability is imported from package unnamed. Its FACTORY field is the
        // object findEnum returns for this key.
        enumsByName.put("ENUM_PORT_SPEED_DUPLEX_CAPABILITY", PortSpeedDuplexCapability.FACTORY);
        Class<?> portSpeedDuplexCapabilityClass = portSpeedDuplexCapability;
        if (portSpeedDuplexCapabilityClass == null) {
            portSpeedDuplexCapabilityClass = new PortSpeedDuplexCapability[0].getClass().getComponentType();
            portSpeedDuplexCapability = portSpeedDuplexCapabilityClass;
        }

        EnumBase.registerType(portSpeedDuplexCapabilityClass, "PORT_SPEED_DUPLEX_CAPABILITY");
        // InterfaceType.registry is stored here and again under ENUM_IP_INTERFACE. This first
        // block fills interfaceType.
        enumsByName.put("ENUM_INTERFACE_TYPE", InterfaceType.registry);
        Class<?> interfaceTypeClass = interfaceType;
        if (interfaceTypeClass == null) {
            interfaceTypeClass = new InterfaceType[0].getClass().getComponentType();
            interfaceType = interfaceTypeClass;
        }

        EnumBase.registerType(interfaceTypeClass, "INTERFACE_TYPE");
        // SnmpUserAuthType.descriptor is stored under ENUM_SNMP_USER_AUTH_TYPE.
        enumsByName.put("ENUM_SNMP_USER_AUTH_TYPE", SnmpUserAuthType.descriptor);
        Class<?> snmpUserAuthTypeClass = snmpUserAuthType;
        if (snmpUserAuthTypeClass == null) {
            snmpUserAuthTypeClass = new SnmpUserAuthType[0].getClass().getComponentType();
            snmpUserAuthType = snmpUserAuthTypeClass;
        }

        EnumBase.registerType(snmpUserAuthTypeClass, "SNMP_USER_AUTH_TYPE");
        // SnmpUserPrivType.SNMP_USER_PRIV_TYPE is stored under the priv-type key.
        enumsByName.put("ENUM_SNMP_USER_PRIV_TYPE", SnmpUserPrivType.SNMP_USER_PRIV_TYPE);
        Class<?> snmpUserPrivTypeClass = snmpUserPrivType;
        if (snmpUserPrivTypeClass == null) {
            snmpUserPrivTypeClass = new SnmpUserPrivType[0].getClass().getComponentType();
            snmpUserPrivType = snmpUserPrivTypeClass;
        }

        EnumBase.registerType(snmpUserPrivTypeClass, "SNMP_USER_PRIV_TYPE");
        // SnmpUserAccessLevel is a different class from the imported AccessLevel used for the L1LA
        // key.
        enumsByName.put("ENUM_SNMP_USER_ACCESS_LEVEL", SnmpUserAccessLevel.descriptor);
        Class<?> snmpUserAccessLevelClass = snmpUserAccessLevel;
        if (snmpUserAccessLevelClass == null) {
            snmpUserAccessLevelClass = new SnmpUserAccessLevel[0].getClass().getComponentType();
            snmpUserAccessLevel = snmpUserAccessLevelClass;
        }

        EnumBase.registerType(snmpUserAccessLevelClass, "SNMP_USER_ACCESS_LEVEL");
        // MasterSlaveMode.TYPE is stored here, and MasterSlaveStatus follows in the next block.
        enumsByName.put("ENUM_CE_MASTER_SLAVE", MasterSlaveMode.TYPE);
        Class<?> ceMasterSlaveClass = ceMasterSlave;
        if (ceMasterSlaveClass == null) {
            ceMasterSlaveClass = new MasterSlaveMode[0].getClass().getComponentType();
            ceMasterSlave = ceMasterSlaveClass;
        }

        EnumBase.registerType(ceMasterSlaveClass, "CE_MASTER_SLAVE");
        // MasterSlaveStatus.masterSlaveStatusType is stored under ENUM_CE_MASTER_SLAVE_STATUS.
        enumsByName.put("ENUM_CE_MASTER_SLAVE_STATUS", MasterSlaveStatus.masterSlaveStatusType);
        Class<?> ceMasterSlaveStatusClass = ceMasterSlaveStatus;
        if (ceMasterSlaveStatusClass == null) {
            ceMasterSlaveStatusClass = new MasterSlaveStatus[0].getClass().getComponentType();
            ceMasterSlaveStatus = ceMasterSlaveStatusClass;
        }

        EnumBase.registerType(ceMasterSlaveStatusClass, "CE_MASTER_SLAVE_STATUS");
        // SnmpAuthMode is imported from package unnamed. Its converter field is stored under
        // ENUM_SNMP_MODE.
        enumsByName.put("ENUM_SNMP_MODE", SnmpAuthMode.converter);
        Class<?> snmpModeClass = snmpMode;
        if (snmpModeClass == null) {
            snmpModeClass = new SnmpAuthMode[0].getClass().getComponentType();
            snmpMode = snmpModeClass;
        }

        EnumBase.registerType(snmpModeClass, "SNMP_MODE");
        // AuxPortType.descriptor is stored here. AuxPortRates gets its own key later.
        enumsByName.put("ENUM_AUX_PORT_TYPE", AuxPortType.descriptor);
        Class<?> auxPortTypeClass = auxPortType;
        if (auxPortTypeClass == null) {
            auxPortTypeClass = new AuxPortType[0].getClass().getComponentType();
            auxPortType = auxPortTypeClass;
        }

        EnumBase.registerType(auxPortTypeClass, "AUX_PORT_TYPE");
        // BitErrorMode.TYPE_INFO is the value for the ring wrap key, and BitErrorMode's class is
        // cached in ringWrapMode.
        enumsByName.put("ENUM_RING_WRAP_MODE", BitErrorMode.TYPE_INFO);
        Class<?> ringWrapModeClass = ringWrapMode;
        if (ringWrapModeClass == null) {
            ringWrapModeClass = new BitErrorMode[0].getClass().getComponentType();
            ringWrapMode = ringWrapModeClass;
        }

        EnumBase.registerType(ringWrapModeClass, "RING_WRAP_MODE");
        // BerMode.typeInfo is the value for the ring unwrap key, a different class from the wrap
        // key in the previous block.
        enumsByName.put("ENUM_RING_UNWRAP_MODE", BerMode.typeInfo);
        Class<?> ringUnwrapModeClass = ringUnwrapMode;
        if (ringUnwrapModeClass == null) {
            ringUnwrapModeClass = new BerMode[0].getClass().getComponentType();
            ringUnwrapMode = ringUnwrapModeClass;
        }

        EnumBase.registerType(ringUnwrapModeClass, "RING_UNWRAP_MODE");
        // EventLogSyslogDistributionMode's class is cached in eventlogSyslogDistributionMode.
        enumsByName.put("ENUM_EVENTLOG_SYSLOG_DISTRIBUTION_MODE", EventLogSyslogDistributionMode.EVENT_LOG_SYSLOG_DISTRIBUTION_MODE_TYPE);
        Class<?> eventlogSyslogDistributionModeClass = eventlogSyslogDistributionMode;
        if (eventlogSyslogDistributionModeClass == null) {
            eventlogSyslogDistributionModeClass = new EventLogSyslogDistributionMode[0].getClass().getComponentType();
            eventlogSyslogDistributionMode = eventlogSyslogDistributionModeClass;
        }

        EnumBase.registerType(eventlogSyslogDistributionModeClass, "EVENTLOG_SYSLOG_DISTRIBUTION_MODE");
        // SyncClockSource.syncClockType is stored under ENUM_STXN_SYNC_CLOCK_SOURCE.
        enumsByName.put("ENUM_STXN_SYNC_CLOCK_SOURCE", SyncClockSource.syncClockType);
        Class<?> stxnSyncClockSourceClass = stxnSyncClockSource;
        if (stxnSyncClockSourceClass == null) {
            stxnSyncClockSourceClass = new SyncClockSource[0].getClass().getComponentType();
            stxnSyncClockSource = stxnSyncClockSourceClass;
        }

        EnumBase.registerType(stxnSyncClockSourceClass, "STXN_SYNC_CLOCK_SOURCE");
        // PrbsPattern.descriptor is stored here, separate from the NsmPrbsPattern value under
        // ENUM_NSM_PRBS_PATTERN.
        enumsByName.put("ENUM_STXN_PRBS_PATTERN", PrbsPattern.descriptor);
        Class<?> stxnPrbsPatternClass = stxnPrbsPattern;
        if (stxnPrbsPatternClass == null) {
            stxnPrbsPatternClass = new PrbsPattern[0].getClass().getComponentType();
            stxnPrbsPattern = stxnPrbsPatternClass;
        }

        EnumBase.registerType(stxnPrbsPatternClass, "STXN_PRBS_PATTERN");
        // CeDiagMode.CE_DIAG_MODE_TYPE is stored under ENUM_CE_DIAG_MODE.
        enumsByName.put("ENUM_CE_DIAG_MODE", CeDiagMode.CE_DIAG_MODE_TYPE);
        Class<?> ceDiagModeClass = ceDiagMode;
        if (ceDiagModeClass == null) {
            ceDiagModeClass = new CeDiagMode[0].getClass().getComponentType();
            ceDiagMode = ceDiagModeClass;
        }

        EnumBase.registerType(ceDiagModeClass, "CE_DIAG_MODE");
        // FrequencyBandType is imported from package unnamed. Its typeDescriptor field is stored
        // under the frequency band key.
        enumsByName.put("ENUM_FREQ_BAND_TYPE", FrequencyBandType.typeDescriptor);
        Class<?> freqBandTypeClass = freqBandType;
        if (freqBandTypeClass == null) {
            freqBandTypeClass = new FrequencyBandType[0].getClass().getComponentType();
            freqBandType = freqBandTypeClass;
        }

        EnumBase.registerType(freqBandTypeClass, "FREQ_BAND_TYPE");
        // TrapOperationMode.trapMode is stored under ENUM_TRAP_OPERATION_MODE_TYPE; here the
        // registered name keeps the trailing _TYPE.
        enumsByName.put("ENUM_TRAP_OPERATION_MODE_TYPE", TrapOperationMode.trapMode);
        Class<?> trapOperationModeTypeClass = trapOperationModeType;
        if (trapOperationModeTypeClass == null) {
            trapOperationModeTypeClass = new TrapOperationMode[0].getClass().getComponentType();
            trapOperationModeType = trapOperationModeTypeClass;
        }

        EnumBase.registerType(trapOperationModeTypeClass, "TRAP_OPERATION_MODE_TYPE");
        // SyncStatus.syncStatusType is stored under ENUM_CE_SYNC_ETH_STATUS.
        enumsByName.put("ENUM_CE_SYNC_ETH_STATUS", SyncStatus.syncStatusType);
        Class<?> ceSyncEthStatusClass = ceSyncEthStatus;
        if (ceSyncEthStatusClass == null) {
            ceSyncEthStatusClass = new SyncStatus[0].getClass().getComponentType();
            ceSyncEthStatus = ceSyncEthStatusClass;
        }

        EnumBase.registerType(ceSyncEthStatusClass, "CE_SYNC_ETH_STATUS");
        // ClockPhaseMode and ClockSourceMode in the next block are separate classes with separate
        // cache fields.
        enumsByName.put("ENUM_CLOCK_PHASE_MODE", ClockPhaseMode.TYPE);
        Class<?> clockPhaseModeClass = clockPhaseMode;
        if (clockPhaseModeClass == null) {
            clockPhaseModeClass = new ClockPhaseMode[0].getClass().getComponentType();
            clockPhaseMode = clockPhaseModeClass;
        }

        EnumBase.registerType(clockPhaseModeClass, "CLOCK_PHASE_MODE");
        // ClockSourceMode.TYPE is stored under ENUM_CLOCK_SOURCE_MODE.
        enumsByName.put("ENUM_CLOCK_SOURCE_MODE", ClockSourceMode.TYPE);
        Class<?> clockSourceModeClass = clockSourceMode;
        if (clockSourceModeClass == null) {
            clockSourceModeClass = new ClockSourceMode[0].getClass().getComponentType();
            clockSourceMode = clockSourceModeClass;
        }

        EnumBase.registerType(clockSourceModeClass, "CLOCK_SOURCE_MODE");
        // AuxPortRates.auxPortRates is stored under ENUM_AUX_PORT_RATES.
        enumsByName.put("ENUM_AUX_PORT_RATES", AuxPortRates.auxPortRates);
        Class<?> auxPortRatesClass = auxPortRates;
        if (auxPortRatesClass == null) {
            auxPortRatesClass = new AuxPortRates[0].getClass().getComponentType();
            auxPortRates = auxPortRatesClass;
        }

        EnumBase.registerType(auxPortRatesClass, "AUX_PORT_RATES");
        // MlpppClockSource.ncmMlpppClockSourceType is stored here; the clock source location key
        // uses a different class a few blocks later.
        enumsByName.put("ENUM_NCM_MLPPP_CLOCK_SOURCE", MlpppClockSource.ncmMlpppClockSourceType);
        Class<?> ncmMlpppClockSourceClass = ncmMlpppClockSource;
        if (ncmMlpppClockSourceClass == null) {
            ncmMlpppClockSourceClass = new MlpppClockSource[0].getClass().getComponentType();
            ncmMlpppClockSource = ncmMlpppClockSourceClass;
        }

        EnumBase.registerType(ncmMlpppClockSourceClass, "NCM_MLPPP_CLOCK_SOURCE");
        // SmxFrameType and SmxMediaType in the next block each get their own key and field.
        enumsByName.put("ENUM_SMX_FRAME_TYPE", SmxFrameType.SMX_FRAME_TYPE);
        Class<?> smxFrameTypeClass = smxFrameType;
        if (smxFrameTypeClass == null) {
            smxFrameTypeClass = new SmxFrameType[0].getClass().getComponentType();
            smxFrameType = smxFrameTypeClass;
        }

        EnumBase.registerType(smxFrameTypeClass, "SMX_FRAME_TYPE");
        // SmxMediaType.TYPE is stored under ENUM_SMX_MEDIA_TYPE.
        enumsByName.put("ENUM_SMX_MEDIA_TYPE", SmxMediaType.TYPE);
        Class<?> smxMediaTypeClass = smxMediaType;
        if (smxMediaTypeClass == null) {
            smxMediaTypeClass = new SmxMediaType[0].getClass().getComponentType();
            smxMediaType = smxMediaTypeClass;
        }

        EnumBase.registerType(smxMediaTypeClass, "SMX_MEDIA_TYPE");
        // NcmMlpppClockSourceLocation.descriptor is stored under the clock source location key.
        enumsByName.put("ENUM_NCM_MLPPP_CLOCK_SOURCE_LOCATION", NcmMlpppClockSourceLocation.descriptor);
        Class<?> ncmMlpppClockSourceLocationClass = ncmMlpppClockSourceLocation;
        if (ncmMlpppClockSourceLocationClass == null) {
            ncmMlpppClockSourceLocationClass = new NcmMlpppClockSourceLocation[0].getClass().getComponentType();
            ncmMlpppClockSourceLocation = ncmMlpppClockSourceLocationClass;
        }

        EnumBase.registerType(ncmMlpppClockSourceLocationClass, "NCM_MLPPP_CLOCK_SOURCE_LOCATION");
        // ModeOption2 is imported from package unnamed. Its typeList field is stored under
        // ENUM_TRIB_LOOPBACK_TYPE.
        enumsByName.put("ENUM_TRIB_LOOPBACK_TYPE", ModeOption2.typeList);
        Class<?> tribLoopbackTypeClass = tribLoopbackType;
        if (tribLoopbackTypeClass == null) {
            tribLoopbackTypeClass = new ModeOption2[0].getClass().getComponentType();
            tribLoopbackType = tribLoopbackTypeClass;
        }

        EnumBase.registerType(tribLoopbackTypeClass, "TRIB_LOOPBACK_TYPE");
        // RingState comes from wmt.common.framework. Its TYPE field is stored under the tributary
        // impedance key.
        enumsByName.put("ENUM_TRIBUTARY_IMPEDANCE", RingState.TYPE);
        Class<?> tributaryImpedanceClass = tributaryImpedance;
        if (tributaryImpedanceClass == null) {
            tributaryImpedanceClass = new RingState[0].getClass().getComponentType();
            tributaryImpedance = tributaryImpedanceClass;
        }

        EnumBase.registerType(tributaryImpedanceClass, "TRIBUTARY_IMPEDANCE");
        // LineCoding also comes from wmt.common.framework. Its CODING_TYPE field is stored under
        // ENUM_TRIBUTARY_ENCODING.
        enumsByName.put("ENUM_TRIBUTARY_ENCODING", LineCoding.CODING_TYPE);
        Class<?> tributaryEncodingClass = tributaryEncoding;
        if (tributaryEncodingClass == null) {
            tributaryEncodingClass = new LineCoding[0].getClass().getComponentType();
            tributaryEncoding = tributaryEncodingClass;
        }

        EnumBase.registerType(tributaryEncodingClass, "TRIBUTARY_ENCODING");
        // Second key for LinkType2.REGISTRY. After this put, ENUM_TRIBUTARY_MUX_MODE and
        // ENUM_STXN_TRIB_CONFIG_MUX_OPERATION_MODE both map to that one object.
        enumsByName.put("ENUM_TRIBUTARY_MUX_MODE", LinkType2.REGISTRY);
        // muxOperationMode was already filled by the earlier mux operation block, so this local
        // holds LinkType2's class at once.
        Class<?> muxOperationModeClass2 = muxOperationMode;
        // False on this pass: the field is non-null, so the branch is skipped and no array is
        // built.
        if (muxOperationModeClass2 == null) {
            muxOperationModeClass2 = new LinkType2[0].getClass().getComponentType();
            muxOperationMode = muxOperationModeClass2;
        }

        // registerType gets the same LinkType2 class a second time, this time with the
        // TRIBUTARY_MUX_MODE name.
        EnumBase.registerType(muxOperationModeClass2, "TRIBUTARY_MUX_MODE");
        // ModeOption is imported from package unnamed and is a different class from ModeOption2.
        // Its SETTING_TYPE field is stored under ENUM_PROT_LOCK_PATH.
        enumsByName.put("ENUM_PROT_LOCK_PATH", ModeOption.SETTING_TYPE);
        Class<?> protLockPathClass = protLockPath;
        if (protLockPathClass == null) {
            protLockPathClass = new ModeOption[0].getClass().getComponentType();
            protLockPath = protLockPathClass;
        }

        EnumBase.registerType(protLockPathClass, "PROT_LOCK_PATH");
        // This key was already written earlier. HashMap.put replaces its value with
        // AccessLevel.REGISTRY read again, so findEnum("ENUM_L1LA_GROUP_ID") returns that field's
        // current object and the map size does not change.
        enumsByName.put("ENUM_L1LA_GROUP_ID", AccessLevel.REGISTRY);
        // l1laGroupId already holds AccessLevel's class from the earlier block, so the local
        // starts non-null.
        Class<?> l1laGroupIdClassTwo = l1laGroupId;
        // Skipped on this pass, because the field was filled earlier.
        if (l1laGroupIdClassTwo == null) {
            l1laGroupIdClassTwo = new AccessLevel[0].getClass().getComponentType();
            l1laGroupId = l1laGroupIdClassTwo;
        }

        // registerType gets exactly the same class and name as in the earlier L1LA_GROUP_ID block.
        EnumBase.registerType(l1laGroupIdClassTwo, "L1LA_GROUP_ID");
        // PrbsMode.typeInfo is stored under ENUM_TRIB_PRBS_DIR; its class is separate from
        // PrbsMode2.
        enumsByName.put("ENUM_TRIB_PRBS_DIR", PrbsMode.typeInfo);
        Class<?> tribPrbsDirClass = tribPrbsDir;
        if (tribPrbsDirClass == null) {
            tribPrbsDirClass = new PrbsMode[0].getClass().getComponentType();
            tribPrbsDir = tribPrbsDirClass;
        }

        EnumBase.registerType(tribPrbsDirClass, "TRIB_PRBS_DIR");
        // BridgeId.descriptor is stored under ENUM_INBAND_NMS_BRIDGE_ID.
        enumsByName.put("ENUM_INBAND_NMS_BRIDGE_ID", BridgeId.descriptor);
        Class<?> inbandNmsBridgeIdClass = inbandNmsBridgeId;
        if (inbandNmsBridgeIdClass == null) {
            inbandNmsBridgeIdClass = new BridgeId[0].getClass().getComponentType();
            inbandNmsBridgeId = inbandNmsBridgeIdClass;
        }

        EnumBase.registerType(inbandNmsBridgeIdClass, "INBAND_NMS_BRIDGE_ID");
        // SortMode is imported from package unnamed. Its REGISTRY field is stored under
        // ENUM_DPP_ETHERNET_LOOPBACK_TYPE, and its class is cached in dppEthernetLoopbackType.
        enumsByName.put("ENUM_DPP_ETHERNET_LOOPBACK_TYPE", SortMode.REGISTRY);
        Class<?> dppEthernetLoopbackTypeClass = dppEthernetLoopbackType;
        if (dppEthernetLoopbackTypeClass == null) {
            dppEthernetLoopbackTypeClass = new SortMode[0].getClass().getComponentType();
            dppEthernetLoopbackType = dppEthernetLoopbackTypeClass;
        }

        EnumBase.registerType(dppEthernetLoopbackTypeClass, "DPP_ETHERNET_LOOPBACK_TYPE");
        // Second key for MuxTransceiverType.descriptor. findEnum returns the same object for the
        // SMX and STXN transceiver keys.
        enumsByName.put("ENUM_SMX_MUX_TRANSCEIVER_TYPE", MuxTransceiverType.descriptor);
        // stxnMuxTransceiverType was filled by the earlier STXN_MUX_TRANSCEIVER_TYPE block, so the
        // local is already MuxTransceiverType's class.
        Class<?> stxnMuxTransceiverTypeClass2 = stxnMuxTransceiverType;
        // Skipped here because the field is non-null.
        if (stxnMuxTransceiverTypeClass2 == null) {
            stxnMuxTransceiverTypeClass2 = new MuxTransceiverType[0].getClass().getComponentType();
            stxnMuxTransceiverType = stxnMuxTransceiverTypeClass2;
        }

        EnumBase.registerType(stxnMuxTransceiverTypeClass2, "SMX_MUX_TRANSCEIVER_TYPE");
        // StatusType is imported from package unnamed. Its DESCRIPTOR field is stored under the B
        // tributary signal label key.
        enumsByName.put("ENUM_SMX_MUX_B_TRIB_SIGNAL_LABEL", StatusType.DESCRIPTOR);
        Class<?> smxMuxBTribSignalLabelClass = smxMuxBTribSignalLabel;
        if (smxMuxBTribSignalLabelClass == null) {
            smxMuxBTribSignalLabelClass = new StatusType[0].getClass().getComponentType();
            smxMuxBTribSignalLabel = smxMuxBTribSignalLabelClass;
        }

        EnumBase.registerType(smxMuxBTribSignalLabelClass, "SMX_MUX_B_TRIB_SIGNAL_LABEL");
        // LacpTimeout.descriptor is stored under ENUM_CE_LACP_TIMEOUT.
        enumsByName.put("ENUM_CE_LACP_TIMEOUT", LacpTimeout.descriptor);
        Class<?> ceLacpTimeoutClass = ceLacpTimeout;
        if (ceLacpTimeoutClass == null) {
            ceLacpTimeoutClass = new LacpTimeout[0].getClass().getComponentType();
            ceLacpTimeout = ceLacpTimeoutClass;
        }

        EnumBase.registerType(ceLacpTimeoutClass, "CE_LACP_TIMEOUT");
        // LacpState.lacpStateType is stored under ENUM_CE_LACP_BUNDLE_STATE.
        enumsByName.put("ENUM_CE_LACP_BUNDLE_STATE", LacpState.lacpStateType);
        Class<?> ceLacpBundleStateClass = ceLacpBundleState;
        if (ceLacpBundleStateClass == null) {
            ceLacpBundleStateClass = new LacpState[0].getClass().getComponentType();
            ceLacpBundleState = ceLacpBundleStateClass;
        }

        EnumBase.registerType(ceLacpBundleStateClass, "CE_LACP_BUNDLE_STATE");
        // This block and the next three register the CE_ECFM_ keys, using CfmMdFormat,
        // CfmMaFormat, CfmMdMhfCreationType and CfmMdMhfIdPermission.
        enumsByName.put("ENUM_CE_ECFM_MD_FORMAT", CfmMdFormat.typeInfo);
        Class<?> ceEcfmMdFormatClass = ceEcfmMdFormat;
        if (ceEcfmMdFormatClass == null) {
            ceEcfmMdFormatClass = new CfmMdFormat[0].getClass().getComponentType();
            ceEcfmMdFormat = ceEcfmMdFormatClass;
        }

        EnumBase.registerType(ceEcfmMdFormatClass, "CE_ECFM_MD_FORMAT");
        // CfmMaFormat.TYPE is stored under ENUM_CE_ECFM_MA_FORMAT.
        enumsByName.put("ENUM_CE_ECFM_MA_FORMAT", CfmMaFormat.TYPE);
        Class<?> ceEcfmMaFormatClass = ceEcfmMaFormat;
        if (ceEcfmMaFormatClass == null) {
            ceEcfmMaFormatClass = new CfmMaFormat[0].getClass().getComponentType();
            ceEcfmMaFormat = ceEcfmMaFormatClass;
        }

        EnumBase.registerType(ceEcfmMaFormatClass, "CE_ECFM_MA_FORMAT");
        // CfmMdMhfCreationType.CFM_MD_MHF_CREATION_TYPE is stored under the MHF creation key.
        enumsByName.put("ENUM_CE_ECFM_MD_MHF_CREATION", CfmMdMhfCreationType.CFM_MD_MHF_CREATION_TYPE);
        Class<?> ceEcfmMdMhfCreationClass = ceEcfmMdMhfCreation;
        if (ceEcfmMdMhfCreationClass == null) {
            ceEcfmMdMhfCreationClass = new CfmMdMhfCreationType[0].getClass().getComponentType();
            ceEcfmMdMhfCreation = ceEcfmMdMhfCreationClass;
        }

        EnumBase.registerType(ceEcfmMdMhfCreationClass, "CE_ECFM_MD_MHF_CREATION");
        // Last of the CE_ECFM_ blocks; CfmMdMhfIdPermission's class is cached in
        // ceEcfmMdMhfIdPermission.
        enumsByName.put("ENUM_CE_ECFM_MD_MHF_ID_PERMISSION", CfmMdMhfIdPermission.descriptor);
        Class<?> ceEcfmMdMhfIdPermissionClass = ceEcfmMdMhfIdPermission;
        if (ceEcfmMdMhfIdPermissionClass == null) {
            ceEcfmMdMhfIdPermissionClass = new CfmMdMhfIdPermission[0].getClass().getComponentType();
            ceEcfmMdMhfIdPermission = ceEcfmMdMhfIdPermissionClass;
        }

        EnumBase.registerType(ceEcfmMdMhfIdPermissionClass, "CE_ECFM_MD_MHF_ID_PERMISSION");
        // ClientMEGLevel.descriptor is stored under ENUM_MEG_LEVEL.
        enumsByName.put("ENUM_MEG_LEVEL", ClientMEGLevel.descriptor);
        Class<?> megLevelClass = megLevel;
        if (megLevelClass == null) {
            megLevelClass = new ClientMEGLevel[0].getClass().getComponentType();
            megLevel = megLevelClass;
        }

        EnumBase.registerType(megLevelClass, "MEG_LEVEL");
        // CcmInterval and LmmInterval in the next block are separate classes, each with its own
        // key and field.
        enumsByName.put("ENUM_CCM_INTERVAL", CcmInterval.descriptor);
        Class<?> ccmIntervalClass = ccmInterval;
        if (ccmIntervalClass == null) {
            ccmIntervalClass = new CcmInterval[0].getClass().getComponentType();
            ccmInterval = ccmIntervalClass;
        }

        EnumBase.registerType(ccmIntervalClass, "CCM_INTERVAL");
        // LmmInterval.descriptor is stored under ENUM_LMM_INTERVAL.
        enumsByName.put("ENUM_LMM_INTERVAL", LmmInterval.descriptor);
        Class<?> lmmIntervalClass = lmmInterval;
        if (lmmIntervalClass == null) {
            lmmIntervalClass = new LmmInterval[0].getClass().getComponentType();
            lmmInterval = lmmIntervalClass;
        }

        EnumBase.registerType(lmmIntervalClass, "LMM_INTERVAL");
        // CcmApplication.typeInfo is stored under ENUM_CCM_APPLICATION.
        enumsByName.put("ENUM_CCM_APPLICATION", CcmApplication.typeInfo);
        Class<?> ccmApplicationClass = ccmApplication;
        if (ccmApplicationClass == null) {
            ccmApplicationClass = new CcmApplication[0].getClass().getComponentType();
            ccmApplication = ccmApplicationClass;
        }

        EnumBase.registerType(ccmApplicationClass, "CCM_APPLICATION");
        // This block starts the MEP_ entries. MEPDirection.TYPE is stored under
        // ENUM_MEP_DIRECTION.
        enumsByName.put("ENUM_MEP_DIRECTION", MEPDirection.TYPE);
        Class<?> mepDirectionClass = mepDirection;
        if (mepDirectionClass == null) {
            mepDirectionClass = new MEPDirection[0].getClass().getComponentType();
            mepDirection = mepDirectionClass;
        }

        EnumBase.registerType(mepDirectionClass, "MEP_DIRECTION");
        // MepPriorityDefect.typeInfo is stored under ENUM_MEP_PRIORITY_DEFECT.
        enumsByName.put("ENUM_MEP_PRIORITY_DEFECT", MepPriorityDefect.typeInfo);
        Class<?> mepPriorityDefectClass = mepPriorityDefect;
        if (mepPriorityDefectClass == null) {
            mepPriorityDefectClass = new MepPriorityDefect[0].getClass().getComponentType();
            mepPriorityDefect = mepPriorityDefectClass;
        }

        EnumBase.registerType(mepPriorityDefectClass, "MEP_PRIORITY_DEFECT");
        // MEPDefectType and Y1731MEPDefectType in the next block are separate classes, so the two
        // defect-type keys return different objects.
        enumsByName.put("ENUM_MEP_DEFECT_TYPE", MEPDefectType.mepDefectType);
        Class<?> mepDefectTypeClass = mepDefectType;
        if (mepDefectTypeClass == null) {
            mepDefectTypeClass = new MEPDefectType[0].getClass().getComponentType();
            mepDefectType = mepDefectTypeClass;
        }

        EnumBase.registerType(mepDefectTypeClass, "MEP_DEFECT_TYPE");
        // Y1731MEPDefectType.TYPE is stored under ENUM_CE_Y1731_MEP_DEFECT_TYPE.
        enumsByName.put("ENUM_CE_Y1731_MEP_DEFECT_TYPE", Y1731MEPDefectType.TYPE);
        Class<?> ceY1731MepDefectTypeClass = ceY1731MepDefectType;
        if (ceY1731MepDefectTypeClass == null) {
            ceY1731MepDefectTypeClass = new Y1731MEPDefectType[0].getClass().getComponentType();
            ceY1731MepDefectType = ceY1731MepDefectTypeClass;
        }

        EnumBase.registerType(ceY1731MepDefectTypeClass, "CE_Y1731_MEP_DEFECT_TYPE");
        // MepTransmitStatus.MEP_TRANSMIT_STATUS_TYPE is stored under ENUM_MEP_TRANSMIT_STATUS.
        enumsByName.put("ENUM_MEP_TRANSMIT_STATUS", MepTransmitStatus.MEP_TRANSMIT_STATUS_TYPE);
        Class<?> mepTransmitStatusClass = mepTransmitStatus;
        if (mepTransmitStatusClass == null) {
            mepTransmitStatusClass = new MepTransmitStatus[0].getClass().getComponentType();
            mepTransmitStatus = mepTransmitStatusClass;
        }

        EnumBase.registerType(mepTransmitStatusClass, "MEP_TRANSMIT_STATUS");
        // ErpsSwitchClear.TYPE is stored here, apart from the run of ERPS_RING_ blocks.
        enumsByName.put("ENUM_ERPS_SWITCH_CLEAR", ErpsSwitchClear.TYPE);
        Class<?> erpsSwitchClearClass = erpsSwitchClear;
        if (erpsSwitchClearClass == null) {
            erpsSwitchClearClass = new ErpsSwitchClear[0].getClass().getComponentType();
            erpsSwitchClear = erpsSwitchClearClass;
        }

        EnumBase.registerType(erpsSwitchClearClass, "ERPS_SWITCH_CLEAR");
        // MEPAddressType.descriptor is stored under ENUM_MEP_ADDRESS_TYPE.
        enumsByName.put("ENUM_MEP_ADDRESS_TYPE", MEPAddressType.descriptor);
        Class<?> mepAddressTypeClass = mepAddressType;
        if (mepAddressTypeClass == null) {
            mepAddressTypeClass = new MEPAddressType[0].getClass().getComponentType();
            mepAddressType = mepAddressTypeClass;
        }

        EnumBase.registerType(mepAddressTypeClass, "MEP_ADDRESS_TYPE");
        // This block and the next three register the LTR_ keys, each with a CeLinkTrace class.
        enumsByName.put("ENUM_LTR_STATUS", CeLinkTraceStatus.CE_LINK_TRACE_STATUS_TYPE);
        Class<?> ltrStatusClass = ltrStatus;
        if (ltrStatusClass == null) {
            ltrStatusClass = new CeLinkTraceStatus[0].getClass().getComponentType();
            ltrStatus = ltrStatusClass;
        }

        EnumBase.registerType(ltrStatusClass, "LTR_STATUS");
        // CeLinkTraceRelay.descriptor is stored under ENUM_LTR_RELAY.
        enumsByName.put("ENUM_LTR_RELAY", CeLinkTraceRelay.descriptor);
        Class<?> ltrRelayClass = ltrRelay;
        if (ltrRelayClass == null) {
            ltrRelayClass = new CeLinkTraceRelay[0].getClass().getComponentType();
            ltrRelay = ltrRelayClass;
        }

        EnumBase.registerType(ltrRelayClass, "LTR_RELAY");
        // CeLinkTracePortIdSubtype.descriptor is stored under the port id subtype key.
        enumsByName.put("ENUM_LTR_PORT_ID_SUBTYPE", CeLinkTracePortIdSubtype.descriptor);
        Class<?> ltrPortIdSubtypeClass = ltrPortIdSubtype;
        if (ltrPortIdSubtypeClass == null) {
            ltrPortIdSubtypeClass = new CeLinkTracePortIdSubtype[0].getClass().getComponentType();
            ltrPortIdSubtype = ltrPortIdSubtypeClass;
        }

        EnumBase.registerType(ltrPortIdSubtypeClass, "LTR_PORT_ID_SUBTYPE");
        // Last of the LTR_ blocks; CeLinkTraceChassisIdSubtype's class is cached in
        // ltrChassisIdSubtype.
        enumsByName.put("ENUM_LTR_CHASSIS_ID_SUBTYPE", CeLinkTraceChassisIdSubtype.descriptor);
        Class<?> ltrChassisIdSubtypeClass = ltrChassisIdSubtype;
        if (ltrChassisIdSubtypeClass == null) {
            ltrChassisIdSubtypeClass = new CeLinkTraceChassisIdSubtype[0].getClass().getComponentType();
            ltrChassisIdSubtype = ltrChassisIdSubtypeClass;
        }

        EnumBase.registerType(ltrChassisIdSubtypeClass, "LTR_CHASSIS_ID_SUBTYPE");
        // RepeaterMode.repeaterMode is stored under ENUM_RF_OPERATION_MODE, and RepeaterMode's
        // class is cached in rfOperationMode.
        enumsByName.put("ENUM_RF_OPERATION_MODE", RepeaterMode.repeaterMode);
        Class<?> rfOperationModeClass = rfOperationMode;
        if (rfOperationModeClass == null) {
            rfOperationModeClass = new RepeaterMode[0].getClass().getComponentType();
            rfOperationMode = rfOperationModeClass;
        }

        EnumBase.registerType(rfOperationModeClass, "RF_OPERATION_MODE");
        // NcmOperatingMode.ncmModeType is stored under ENUM_NCM_OPERATION_MODE_TYPE.
        enumsByName.put("ENUM_NCM_OPERATION_MODE_TYPE", NcmOperatingMode.ncmModeType);
        Class<?> ncmOperationModeTypeClass = ncmOperationModeType;
        if (ncmOperationModeTypeClass == null) {
            ncmOperationModeTypeClass = new NcmOperatingMode[0].getClass().getComponentType();
            ncmOperationModeType = ncmOperationModeTypeClass;
        }

        EnumBase.registerType(ncmOperationModeTypeClass, "NCM_OPERATION_MODE_TYPE");
        // AricentProtocolStatus.TYPE is stored, and its class is cached in the protocol support
        // status field, which no other block reads.
        enumsByName.put("ENUM_ARICENT_PROTOCOL_SUPPORT_STATUS", AricentProtocolStatus.TYPE);
        Class<?> aricentProtocolSupportStatusClass = aricentProtocolSupportStatus;
        if (aricentProtocolSupportStatusClass == null) {
            aricentProtocolSupportStatusClass = new AricentProtocolStatus[0].getClass().getComponentType();
            aricentProtocolSupportStatus = aricentProtocolSupportStatusClass;
        }

        EnumBase.registerType(aricentProtocolSupportStatusClass, "ARICENT_PROTOCOL_SUPPORT_STATUS");
        // AisInterval.typeInfo is stored under ENUM_MEP_AIS_INTERVAL.
        enumsByName.put("ENUM_MEP_AIS_INTERVAL", AisInterval.typeInfo);
        Class<?> mepAisIntervalClass = mepAisInterval;
        if (mepAisIntervalClass == null) {
            mepAisIntervalClass = new AisInterval[0].getClass().getComponentType();
            mepAisInterval = mepAisIntervalClass;
        }

        EnumBase.registerType(mepAisIntervalClass, "MEP_AIS_INTERVAL");
        // NetSyncAisMode.TYPE is stored under ENUM_NET_SYNC_AIS_MODE.
        enumsByName.put("ENUM_NET_SYNC_AIS_MODE", NetSyncAisMode.TYPE);
        Class<?> netSyncAisModeClass = netSyncAisMode;
        if (netSyncAisModeClass == null) {
            netSyncAisModeClass = new NetSyncAisMode[0].getClass().getComponentType();
            netSyncAisMode = netSyncAisModeClass;
        }

        EnumBase.registerType(netSyncAisModeClass, "NET_SYNC_AIS_MODE");
        // IfCableFilter.descriptor is stored under ENUM_IFR_CABLE_FILTER.
        enumsByName.put("ENUM_IFR_CABLE_FILTER", IfCableFilter.descriptor);
        Class<?> ifrCableFilterClass = ifrCableFilter;
        if (ifrCableFilterClass == null) {
            ifrCableFilterClass = new IfCableFilter[0].getClass().getComponentType();
            ifrCableFilter = ifrCableFilterClass;
        }

        EnumBase.registerType(ifrCableFilterClass, "IFR_CABLE_FILTER");
        // NetSyncClkSource's class is cached in netSyncClkSourceType.
        enumsByName.put("ENUM_NET_SYNC_CLK_SOURCE_TYPE", NetSyncClkSource.netSyncClkSourceType);
        Class<?> netSyncClkSourceTypeClass = netSyncClkSourceType;
        if (netSyncClkSourceTypeClass == null) {
            netSyncClkSourceTypeClass = new NetSyncClkSource[0].getClass().getComponentType();
            netSyncClkSourceType = netSyncClkSourceTypeClass;
        }

        EnumBase.registerType(netSyncClkSourceTypeClass, "NET_SYNC_CLK_SOURCE_TYPE");
        // TributaryDirection is imported from package unnamed. Its DIRECTION_TYPE field is stored
        // under ENUM_TRIBUTARY_DIRECTION.
        enumsByName.put("ENUM_TRIBUTARY_DIRECTION", TributaryDirection.DIRECTION_TYPE);
        Class<?> tributaryDirectionClass = tributaryDirection;
        if (tributaryDirectionClass == null) {
            tributaryDirectionClass = new TributaryDirection[0].getClass().getComponentType();
            tributaryDirection = tributaryDirectionClass;
        }

        EnumBase.registerType(tributaryDirectionClass, "TRIBUTARY_DIRECTION");
        // OspfAreaMode is imported from package unnamed. Its areaMode field is stored under the
        // OSPF area mode key.
        enumsByName.put("ENUM_IP_CONFIG_OSPF_AREA_MODE", OspfAreaMode.areaMode);
        Class<?> ipConfigOspfAreaModeClass = ipConfigOspfAreaMode;
        if (ipConfigOspfAreaModeClass == null) {
            ipConfigOspfAreaModeClass = new OspfAreaMode[0].getClass().getComponentType();
            ipConfigOspfAreaMode = ipConfigOspfAreaModeClass;
        }

        EnumBase.registerType(ipConfigOspfAreaModeClass, "IP_CONFIG_OSPF_AREA_MODE");
        // SecurityMode is imported from package unnamed. Its DESCRIPTOR field is stored under
        // ENUM_SECURITY_MANAGEMENT_MODE.
        enumsByName.put("ENUM_SECURITY_MANAGEMENT_MODE", SecurityMode.DESCRIPTOR);
        Class<?> securityManagementModeClass = securityManagementMode;
        if (securityManagementModeClass == null) {
            securityManagementModeClass = new SecurityMode[0].getClass().getComponentType();
            securityManagementMode = securityManagementModeClass;
        }

        EnumBase.registerType(securityManagementModeClass, "SECURITY_MANAGEMENT_MODE");
        // This block, the next one and the DDR_DELAY_EST_CAL_STATE block register the DDR_ keys
        // using Ifc-named classes.
        enumsByName.put("ENUM_DDR_OPERATING_MODE", IfcOperatingMode.IFC_OPERATING_MODE_TYPE);
        Class<?> ddrOperatingModeClass = ddrOperatingMode;
        if (ddrOperatingModeClass == null) {
            ddrOperatingModeClass = new IfcOperatingMode[0].getClass().getComponentType();
            ddrOperatingMode = ddrOperatingModeClass;
        }

        EnumBase.registerType(ddrOperatingModeClass, "DDR_OPERATING_MODE");
        // IfcIfInputPort.descriptor is stored under ENUM_DDR_IF_INPUT_PORT.
        enumsByName.put("ENUM_DDR_IF_INPUT_PORT", IfcIfInputPort.descriptor);
        Class<?> ddrIfInputPortClass = ddrIfInputPort;
        if (ddrIfInputPortClass == null) {
            ddrIfInputPortClass = new IfcIfInputPort[0].getClass().getComponentType();
            ddrIfInputPort = ddrIfInputPortClass;
        }

        EnumBase.registerType(ddrIfInputPortClass, "DDR_IF_INPUT_PORT");
        // CeStpState.descriptor is stored under ENUM_STP_HW_STATE.
        enumsByName.put("ENUM_STP_HW_STATE", CeStpState.descriptor);
        Class<?> stpHwStateClass = stpHwState;
        if (stpHwStateClass == null) {
            stpHwStateClass = new CeStpState[0].getClass().getComponentType();
            stpHwState = stpHwStateClass;
        }

        EnumBase.registerType(stpHwStateClass, "STP_HW_STATE");
        // FramingLossMode.framingLossType is stored under the loss-of-framing detection key.
        enumsByName.put("ENUM_LOSS_OF_FRAMING_DETECTION_TYPE", FramingLossMode.framingLossType);
        Class<?> lossOfFramingDetectionTypeClass = lossOfFramingDetectionType;
        if (lossOfFramingDetectionTypeClass == null) {
            lossOfFramingDetectionTypeClass = new FramingLossMode[0].getClass().getComponentType();
            lossOfFramingDetectionType = lossOfFramingDetectionTypeClass;
        }

        EnumBase.registerType(lossOfFramingDetectionTypeClass, "LOSS_OF_FRAMING_DETECTION_TYPE");
        // IfcDelayEstimateCalibrationState.TYPE is stored under ENUM_DDR_DELAY_EST_CAL_STATE.
        enumsByName.put("ENUM_DDR_DELAY_EST_CAL_STATE", IfcDelayEstimateCalibrationState.TYPE);
        Class<?> ddrDelayEstCalStateClass = ddrDelayEstCalState;
        if (ddrDelayEstCalStateClass == null) {
            ddrDelayEstCalStateClass = new IfcDelayEstimateCalibrationState[0].getClass().getComponentType();
            ddrDelayEstCalState = ddrDelayEstCalStateClass;
        }

        EnumBase.registerType(ddrDelayEstCalStateClass, "DDR_DELAY_EST_CAL_STATE");
        // PortMode2 is imported from package unnamed. Its converter field is stored under
        // ENUM_MODEM_PROFILE.
        enumsByName.put("ENUM_MODEM_PROFILE", PortMode2.converter);
        Class<?> modemProfileClass = modemProfile;
        if (modemProfileClass == null) {
            modemProfileClass = new PortMode2[0].getClass().getComponentType();
            modemProfile = modemProfileClass;
        }

        EnumBase.registerType(modemProfileClass, "MODEM_PROFILE");
        // Second key for InterfaceType.registry. findEnum returns the same object for
        // ENUM_IP_INTERFACE and ENUM_INTERFACE_TYPE.
        enumsByName.put("ENUM_IP_INTERFACE", InterfaceType.registry);
        // interfaceType was set by the earlier INTERFACE_TYPE block, so this local already holds
        // InterfaceType's class.
        Class<?> interfaceTypeClassTwo = interfaceType;
        // Skipped because the field is already set.
        if (interfaceTypeClassTwo == null) {
            interfaceTypeClassTwo = new InterfaceType[0].getClass().getComponentType();
            interfaceType = interfaceTypeClassTwo;
        }

        // registerType gets InterfaceType's class again, now under the IP_INTERFACE name.
        EnumBase.registerType(interfaceTypeClassTwo, "IP_INTERFACE");
        // Last block. RfConfigT1Capability.rfConfigT1Capability is stored under the T2 capability
        // key, and RfConfigT1Capability's class is registered as RF_CONFIG_T2_CAPABILITY.
        enumsByName.put("ENUM_RF_CONFIG_T2_CAPABILITY", RfConfigT1Capability.rfConfigT1Capability);
        Class<?> rfConfigT2CapabilityClass = rfConfigT2Capability;
        if (rfConfigT2CapabilityClass == null) {
            rfConfigT2CapabilityClass = new RfConfigT1Capability[0].getClass().getComponentType();
            rfConfigT2Capability = rfConfigT2CapabilityClass;
        }

        EnumBase.registerType(rfConfigT2CapabilityClass, "RF_CONFIG_T2_CAPABILITY");
    }

    /**
     * Returns the object stored under the exact, case-sensitive key. An unknown key or a null
     * argument gives null, since no null key is ever stored, and casting null succeeds. A stored
     * object of another type makes the cast throw ClassCastException. Example:
     * findEnum("ENUM_CE_TC_MODE") returns TcMode.TYPE, while findEnum("CE_TC_MODE") returns null.
     */
    public static unnamed.EnumRegistry findEnum(String name) {
        // Because the map is raw, get returns Object, and this cast is checked only at runtime.
        return (unnamed.EnumRegistry)enumsByName.get(name);
    }
}
