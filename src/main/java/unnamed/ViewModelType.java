/*
 * Defines named model types as constants, each wrapping one model name string assigned once in the
 * static block. toString returns that name, and equals and hashCode both go by it, so two
 * instances with the same name are equal, hash alike and can stand in for each other as map or set
 * keys. The constructor is private, so every instance comes from this class.
 */
package unnamed;

public final class ViewModelType {
    /**
     * The constants are blank finals, each given its value exactly once in the static block below.
     */
    public static final ViewModelType activeLicenseModel;
    public static final ViewModelType activeLicensePathLicensesSensor;
    public static final ViewModelType activeLicenseStatusSensor;
    public static final ViewModelType historyClearModel;
    public static final ViewModelType combinedDiagnosticViewModel;
    public static final ViewModelType dateTimeSensor;
    public static final ViewModelType detectedPhysicalComponentsSensor;
    public static final ViewModelType diagnosticViewModel;
    public static final ViewModelType ethernetChannelModel;
    public static final ViewModelType ethernetLinkAggGroupModel;
    public static final ViewModelType ethernetOptionModel;
    public static final ViewModelType ethernetRstpCapabilityModel;
    public static final ViewModelType ethernetRstpViewModel;
    public static final ViewModelType ethernetRstpBridgeModel;
    public static final ViewModelType ethernetRstpStatusBridgeIdSensor;
    public static final ViewModelType ethernetRstpChannelModel;
    public static final ViewModelType ethernetSwitchModel;
    public static final ViewModelType ethernetVlanModel;
    public static final ViewModelType fadeMarginSensor;
    public static final ViewModelType forwardPowerSensor;
    public static final ViewModelType loadLicenseViewModel;
    public static final ViewModelType logicalComponentsModel;
    public static final ViewModelType logicalComponentInfoModel;
    public static final ViewModelType modemModel;
    public static final ViewModelType modemViewModel;
    public static final ViewModelType namingModel;
    public static final ViewModelType npcFaultModel;
    public static final ViewModelType npcFaultSensor;
    public static final ViewModelType npcFaultViewModel;
    public static final ViewModelType oduPresenceModel;
    public static final ViewModelType operationalHistoryViewModel;
    public static final ViewModelType physicalComponentsModel;
    public static final ViewModelType protectionDiagnosticsModel;
    public static final ViewModelType protectionDiagnosticsStatusSensor;
    public static final ViewModelType protectionDiagnosticsViewModel;
    public static final ViewModelType protectionInfoModel;
    public static final ViewModelType protectionModel;
    public static final ViewModelType dualOduProtectionModel;
    public static final ViewModelType protectionPluginViewModel;
    public static final ViewModelType protectionViewModel;
    public static final ViewModelType reportViewModel;
    public static final ViewModelType backupViewModel;
    public static final ViewModelType ringDiagnosticsModel;
    public static final ViewModelType ringDiagnosticsStatusSensor;
    public static final ViewModelType ringPrimaryUnwrapDurationSensor;
    public static final ViewModelType ringSecondaryUnwrapDurationSensor;
    public static final ViewModelType slotComponentsModel;
    public static final ViewModelType softwareCommitModel;
    public static final ViewModelType softwareLoadModel;
    public static final ViewModelType softwareLoadingViewModel;
    public static final ViewModelType softwareProgressSensor;
    public static final ViewModelType softwareVersionsSensor;
    public static final ViewModelType targetModel;
    public static final ViewModelType unresolvedModel;
    public static final ViewModelType finalCommitModel;
    public static final ViewModelType preCommitModel;
    public static final ViewModelType terminalCorrelatedAlarmLogModel;
    public static final ViewModelType terminalQuickIpAddressModel;
    public static final ViewModelType timelineQHourModel;
    public static final ViewModelType timelineDayModel;
    public static final ViewModelType terminalTypeModel;
    public static final ViewModelType unitProtectionIpAddressSensor;
    public static final ViewModelType unitProtectionModel;
    public static final ViewModelType terminalManagementViewModel;
    public static final ViewModelType resetModel;
    public static final ViewModelType modemProfileSensor;
    public static final ViewModelType selectionFilterModel;
    public static final ViewModelType dualLimitSensorModel;
    public static final ViewModelType RADIO;
    /**
     * The model name; equals, hashCode and toString read only this field.
     */
    private final String modelName;

    static {
        // Most names are the field name with its first letter upper-cased, so activeLicenseModel
        // wraps ActiveLicenseModel. Callers must still go by the string: timelineQHourModel wraps
        // TimelineQHour, timelineDayModel wraps TimelineDay, terminalTypeModel wraps TerminalType
        // and RADIO wraps RadioModel.
        activeLicenseModel = new ViewModelType("ActiveLicenseModel");
        activeLicensePathLicensesSensor = new ViewModelType("ActiveLicensePathLicensesSensor");
        activeLicenseStatusSensor = new ViewModelType("ActiveLicenseStatusSensor");
        historyClearModel = new ViewModelType("HistoryClearModel");
        combinedDiagnosticViewModel = new ViewModelType("CombinedDiagnosticViewModel");
        dateTimeSensor = new ViewModelType("DateTimeSensor");
        detectedPhysicalComponentsSensor = new ViewModelType("DetectedPhysicalComponentsSensor");
        diagnosticViewModel = new ViewModelType("DiagnosticViewModel");
        ethernetChannelModel = new ViewModelType("EthernetChannelModel");
        ethernetLinkAggGroupModel = new ViewModelType("EthernetLinkAggGroupModel");
        ethernetOptionModel = new ViewModelType("EthernetOptionModel");
        ethernetRstpCapabilityModel = new ViewModelType("EthernetRstpCapabilityModel");
        ethernetRstpViewModel = new ViewModelType("EthernetRstpViewModel");
        new ViewModelType("EthernetRstpStatusViewModel");
        ethernetRstpBridgeModel = new ViewModelType("EthernetRstpBridgeModel");
        ethernetRstpStatusBridgeIdSensor = new ViewModelType("EthernetRstpStatusBridgeIdSensor");
        ethernetRstpChannelModel = new ViewModelType("EthernetRstpChannelModel");
        ethernetSwitchModel = new ViewModelType("EthernetSwitchModel");
        ethernetVlanModel = new ViewModelType("EthernetVlanModel");
        fadeMarginSensor = new ViewModelType("FadeMarginSensor");
        forwardPowerSensor = new ViewModelType("ForwardPowerSensor");
        loadLicenseViewModel = new ViewModelType("LoadLicenseViewModel");
        logicalComponentsModel = new ViewModelType("LogicalComponentsModel");
        logicalComponentInfoModel = new ViewModelType("LogicalComponentInfoModel");
        modemModel = new ViewModelType("ModemModel");
        modemViewModel = new ViewModelType("ModemViewModel");
        namingModel = new ViewModelType("NamingModel");
        npcFaultModel = new ViewModelType("NpcFaultModel");
        npcFaultSensor = new ViewModelType("NpcFaultSensor");
        npcFaultViewModel = new ViewModelType("NpcFaultViewModel");
        oduPresenceModel = new ViewModelType("OduPresenceModel");
        operationalHistoryViewModel = new ViewModelType("OperationalHistoryViewModel");
        physicalComponentsModel = new ViewModelType("PhysicalComponentsModel");
        protectionDiagnosticsModel = new ViewModelType("ProtectionDiagnosticsModel");
        protectionDiagnosticsStatusSensor = new ViewModelType("ProtectionDiagnosticsStatusSensor");
        protectionDiagnosticsViewModel = new ViewModelType("ProtectionDiagnosticsViewModel");
        protectionInfoModel = new ViewModelType("ProtectionInfoModel");
        protectionModel = new ViewModelType("ProtectionModel");
        dualOduProtectionModel = new ViewModelType("DualOduProtectionModel");
        protectionPluginViewModel = new ViewModelType("ProtectionPluginViewModel");
        protectionViewModel = new ViewModelType("ProtectionViewModel");
        reportViewModel = new ViewModelType("ReportViewModel");
        backupViewModel = new ViewModelType("BackupViewModel");
        ringDiagnosticsModel = new ViewModelType("RingDiagnosticsModel");
        ringDiagnosticsStatusSensor = new ViewModelType("RingDiagnosticsStatusSensor");
        ringPrimaryUnwrapDurationSensor = new ViewModelType("RingPrimaryUnwrapDurationSensor");
        ringSecondaryUnwrapDurationSensor = new ViewModelType("RingSecondaryUnwrapDurationSensor");
        slotComponentsModel = new ViewModelType("SlotComponentsModel");
        softwareCommitModel = new ViewModelType("SoftwareCommitModel");
        softwareLoadModel = new ViewModelType("SoftwareLoadModel");
        softwareLoadingViewModel = new ViewModelType("SoftwareLoadingViewModel");
        softwareProgressSensor = new ViewModelType("SoftwareProgressSensor");
        softwareVersionsSensor = new ViewModelType("SoftwareVersionsSensor");
        targetModel = new ViewModelType("TargetModel");
        // The only name taken from Messages rather than a literal; it is resolved once at class
        // initialization. If it ever matched another constant's name, the two would compare equal.
        unresolvedModel = new ViewModelType(Messages.UNRESOLVED_MODEL_NAME.format(new String[0]));
        finalCommitModel = new ViewModelType("FinalCommitModel");
        preCommitModel = new ViewModelType("PreCommitModel");
        terminalCorrelatedAlarmLogModel = new ViewModelType("TerminalCorrelatedAlarmLogModel");
        terminalQuickIpAddressModel = new ViewModelType("TerminalQuickIpAddressModel");
        timelineQHourModel = new ViewModelType("TimelineQHour");
        timelineDayModel = new ViewModelType("TimelineDay");
        terminalTypeModel = new ViewModelType("TerminalType");
        unitProtectionIpAddressSensor = new ViewModelType("UnitProtectionIpAddressSensor");
        unitProtectionModel = new ViewModelType("UnitProtectionModel");
        terminalManagementViewModel = new ViewModelType("TerminalManagementViewModel");
        resetModel = new ViewModelType("ResetModel");
        new ViewModelType("EthernetQHourSensor");
        new ViewModelType("EthernetDaySensor");
        modemProfileSensor = new ViewModelType("ModemProfileSensor");
        selectionFilterModel = new ViewModelType("SelectionFilterModel");
        dualLimitSensorModel = new ViewModelType("DualLimitSensorModel");
        // A constant added later needs its own blank final above and one assignment in this block,
        // since a blank static final left unassigned does not compile.
        RADIO = new ViewModelType("RadioModel");
    }

    /**
     * The assert checks the name only when assertions are enabled; the name must be non-null
     * because equals and hashCode call methods on it.
     */
    private ViewModelType(String modelName) {
        assert modelName != null;
        this.modelName = modelName;
    }

    /**
     * Returns the raw model name, so RADIO prints as RadioModel; string output and any lookup by
     * text use the name, not the field name.
     */
    public final String toString() {
        return this.modelName;
    }

    /**
     * Equal when the other object is this one or another ViewModelType with an equal name; null
     * and other types give false because instanceof fails. The class is final, so no subclass can
     * break symmetry.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ViewModelType)) {
            return false;
        } else {
            ViewModelType type = (ViewModelType)other;
            // Names are compared case-sensitively with String.equals, so RadioModel and radiomodel
            // differ.
            if (!this.modelName.equals(type.modelName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses the name's String hash, so instances that are equal by name also share a hash code, as
     * hash-based collections require.
     */
    public final int hashCode() {
        return this.modelName.hashCode();
    }
}
