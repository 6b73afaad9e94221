package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import portal.publishers.BinaryToggle;
import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.FilteredTable;
import portal.publishers.IndexedTable;
import portal.publishers.MapMerger;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.ObjectDef;

/**
 * The radio link report of one scope: the link record, the status and feature records, the
 * capability rows and the configured bandwidth, modulation and capacity, with the SyncE ART
 * cells. A presenter built with a router reads its cells through the router.
 */
public final class ReportPresenter {
    public static final ObjectDef FEATURE_VALUE = ObjectDefinitions.getInstance().getObject("FEATURE_VALUE");
    public static final ObjectDef FEATURE_ENABLED = ObjectDefinitions.getInstance().getObject("FEATURE_ENABLED");
    public static final ObjectDef countKey = ObjectDefinitions.getInstance().getObject("COUNT_KEY");
    public static final Checkable flagKey = MibDefinitions.flagKey;

    private static final ObjectDef SIGNAL_QUALITY = ObjectDefinitions.getInstance().getObject("SIGNAL_QUALITY");
    private static final ObjectDef BANDWIDTH_RESTRICTED = ObjectDefinitions.getInstance().getObject("BANDWIDTH_RESTRICTED");
    private static final ObjectDef RATING_ENABLED = ObjectDefinitions.getInstance().getObject("RATING_ENABLED");
    private static final ObjectDef MINIMUM_MODULATION = ObjectDefinitions.getInstance().attachObject(ModulationType.modulationType, "MINIMUM_MODULATION");
    private static final ObjectDef DETAIL_ENABLED = ObjectDefinitions.getInstance().getObject("DETAIL_ENABLED");

    /**
     * The row a joined table shows while its first table is empty: not composite, no rows.
     */
    public static final RowValues defaultValues;

    /**
     * Keys of the per-scope memory cells: the chosen action and the checked actions.
     */
    private static final EmptyMarker selectedActionKey = new EmptyMarker();
    private static final EmptyMarker checkedActionsKey = new EmptyMarker();

    /**
     * Each list definition read by cellsFor, with the definition of one of its entries.
     */
    private static final Map listEntries = new HashMap();

    private static final ObjectDef[] recordDefinitions = {
        MibDefinitions.idColumn, MibDefinitions.capacity, MibDefinitions.pathLimit,
        MibDefinitions.faultTime, MibDefinitions.falseQuiet, MibDefinitions.faultCount,
        MibDefinitions.overflow, MibDefinitions.transmissionRate,
        MibDefinitions.payloadEncryptionAvailable};

    private static final ObjectDef[] statusDefinitions = {
        MibDefinitions.firstFrequencyLimit, MibDefinitions.secondFrequencyLimit,
        MibDefinitions.transmissionRate, MibDefinitions.portIndex, MibDefinitions.alarmFlag,
        MibDefinitions.name};

    private static final ObjectDef[] featureDefinitions = {
        MibDefinitions.featureLicensed, MibDefinitions.featureInstalled, MibDefinitions.featureInUse,
        FEATURE_ENABLED, FEATURE_VALUE};

    private static final ObjectDef[] rowDefinitions = {
        MibDefinitions.hiddenKey, countKey, MibDefinitions.stateKey, MibDefinitions.rateKey,
        MibDefinitions.vlanKey, MibDefinitions.reportKey, MibDefinitions.portKey,
        MibDefinitions.categoryKey, MibDefinitions.orderKey, MibDefinitions.firstFrequencyLimit,
        MibDefinitions.secondFrequencyLimit};

    static {
        ValueRow row = new ValueRow();
        row.setValue(flagKey, DisplayFlags.box(false));
        row.setValue(MibDefinitions.reportRows, new ArrayList());
        defaultValues = new RowValues(row);
        listEntries.put(MibDefinitions.synceArtSources, MibDefinitions.synceArtSource);
        listEntries.put(MibDefinitions.synceArtOutputs, MibDefinitions.synceArtOutput);
    }

    private final ProtocolRouter router;
    private final Scope scope;

    public ReportPresenter(Scope scope) {
        this(null, scope);
    }

    public ReportPresenter(ProtocolRouter router, Scope scope) {
        this.router = router;
        this.scope = scope;
    }

    private ValueCell scalar(ObjectDef definition) {
        return this.router == null ? this.scope.scalarAll(definition)
                : this.router.resolveByDefinition(this.scope, definition, null);
    }

    private Table table(ObjectDef[] definitions) {
        return this.router == null ? this.scope.tableAll(definitions)
                : this.router.resolveArrays(this.scope, definitions, new ObjectDef[0]);
    }

    private Table capabilityTable() {
        return CachingDatabase.getTable(this.scope, new ProxyCapabilityFactory(this));
    }

    // Statics ________________________________________________________________________________

    /**
     * True while the scope's radio is SyncE capable; ART settings are forced off otherwise.
     */
    public static ValueCell scalarOf(Scope scope) {
        return BinaryToggle.from(scope.scalarAll(MibDefinitions.unityRmConfigCapabilitySynceCapable));
    }

    /**
     * True while the configured bandwidth is restricted.
     */
    public static ValueCell bandwidthFor(Scope scope) {
        return BinaryToggle.from(scope.scalarAll(BANDWIDTH_RESTRICTED));
    }

    /**
     * The entries of a list object (SyncE ART sources or outputs) as values of the entry type.
     */
    public static ValueCell cellsFor(Scope scope, ObjectDef listDefinition) {
        ObjectDef entry = (ObjectDef) listEntries.get(listDefinition);
        return PublisherOps.mapIndexed(scope.scalarAll(listDefinition), entry.getObjectType());
    }

    /**
     * The smaller of the row's two limits.
     */
    public static Decimal minLevel(MutableTable row) {
        return Decimal.min((Decimal) row.getValue2(MibDefinitions.firstFrequencyLimit),
                (Decimal) row.getValue2(MibDefinitions.secondFrequencyLimit));
    }

    /**
     * The scope's own status when set, else the fallback.
     */
    static ValueCell fallbackPublisher(ValueCell fallback, Scope scope) {
        return FirstElement.of(BinaryToggle.from(scope.scalarAll(MibDefinitions.reportStatus)), fallback);
    }

    // Scope __________________________________________________________________________________

    public final Scope getScope() {
        return this.scope;
    }

    public final ContextId getCurrent() {
        return this.scope.getFramework();
    }

    // Records and rows _______________________________________________________________________

    public final MutableTable getTableModel() {
        return new IndexedTable(table(recordDefinitions), 0);
    }

    public final MutableTable getStatusRecord() {
        return new IndexedTable(table(statusDefinitions), 0);
    }

    public final MutableTable getFeatureRecord() {
        return new IndexedTable(table(featureDefinitions), 0);
    }

    public final MutableTable getRowPublisher() {
        return new IndexedTable(table(new ObjectDef[] {MibDefinitions.STATUS_FIELD}), 0);
    }

    public final Table getRowsPublisher() {
        return table(rowDefinitions);
    }

    public final ReportEntries getEntries() {
        return new ReportEntries(capabilityTable());
    }

    /**
     * The rows whose applicable count is not zero.
     */
    public final Table getVisibleRows() {
        return FilteredTable.filter(table(new ObjectDef[] {MibDefinitions.ROW_KEY, MibDefinitions.APPLICABLE_COUNT}),
                new ApplicableFilter(this));
    }

    /**
     * The rows of the report together with the composite flag and its source and target.
     */
    public final Table getJoinedRows() {
        Table modes = table(new ObjectDef[] {MibDefinitions.flagKey, MibDefinitions.reportRows,
                MibDefinitions.sourceDefinition, MibDefinitions.targetDefinition});
        Table rows = table(new ObjectDef[] {MibDefinitions.flagKey, MibDefinitions.reportRows});
        return new CombinedTable(new ColumnSetPublisher(modes, rows));
    }

    // Actions ________________________________________________________________________________

    public final Table getActionTable() {
        return table(new ObjectDef[] {MibDefinitions.actionTrigger, FEATURE_VALUE});
    }

    /**
     * The actions, each flagged when it is among the checked actions.
     */
    public final Table getActionRows() {
        return new CombinedTable(new ContextRowPublisher(getActionTable(), MibDefinitions.actionTrigger,
                this.scope.memoryScalar(checkedActionsKey, new ArrayList())));
    }

    public final ValueCell getSelectedAction() {
        return this.scope.memoryScalar(selectedActionKey, null);
    }

    // Configuration __________________________________________________________________________

    public final ValueCell getAdminState() {
        return scalar(MibDefinitions.adminState);
    }

    public final ValueCell getOperState() {
        return scalar(MibDefinitions.unityRmLinkState);
    }

    public final ValueCell getSignalQuality() {
        return scalar(SIGNAL_QUALITY);
    }

    public final ValueCell getBandwidth() {
        return scalar(MibDefinitions.unityRmConfigBandwidth);
    }

    public final ValueCell getLevelPublisher() {
        return getBandwidth();
    }

    public final ValueCell getFrequencyCell() {
        return getBandwidth();
    }

    public final ValueCell getModulationType() {
        return scalar(MibDefinitions.modulation);
    }

    public final ValueCell getTotalPublisher() {
        return getModulationType();
    }

    public final ValueCell getModulationCell() {
        return getModulationType();
    }

    public final ValueCell getCapacityCell() {
        return scalar(MibDefinitions.capacity);
    }

    public final ValueCell getScorePublisher() {
        return getCapacityCell();
    }

    public final ValueCell getCountPublisher() {
        return getCapacityCell();
    }

    // Capability _____________________________________________________________________________

    /**
     * True while the radio reports at least one capability row.
     */
    public final ValueCell getCapabilityPublisher() {
        Table capabilities = capabilityTable();
        return SortedSetsToLists.fromNode(capabilities);
    }

    /**
     * Accepts the bandwidths that the capability rows offer.
     */
    public final ValueCell getCapabilityScalar() {
        ValueCell bandwidths = MapMerger.project(capabilityTable(), MibDefinitions.unityRmConfigCapabilityBandwidth);
        return new OperationNode(new CollectionFilterOperation(this, bandwidths), bandwidths);
    }

    public final ValueCell getFilterCell() {
        return getCapabilityScalar();
    }

    /**
     * True while the capability allows at least one aux channel.
     */
    public final ValueCell getResultPublisher() {
        return GreaterEqualOperation.atLeastChecked(scalar(MibDefinitions.unityRmConfigCapabilityNumOfAuxChanMax), Decimal.ONE);
    }

    /**
     * True while the modulation is adaptive.
     */
    public final ValueCell marginValue() {
        return AllEqualCondition.matchesConstant(ModulationType.adaptiveSecond, getModulationType());
    }

    public final ValueCell detailPublisher() {
        return BinaryToggle.from(scalar(DETAIL_ENABLED));
    }

    // Fade margin limits _____________________________________________________________________

    public final ValueCell defaultValue() {
        return getModulationType();
    }

    /**
     * The modulation types of the scope, one a row.
     */
    public final Table limits() {
        return table(new ObjectDef[] {MibDefinitions.modulationType});
    }

    public final ValueCell minimumValue() {
        return scalar(MINIMUM_MODULATION);
    }

    public final ValueCell maximumValue() {
        return getOptionsPublisher();
    }

    public final ValueCell stepValue() {
        return getPermissionPublisher();
    }

    // Link figures ___________________________________________________________________________

    /**
     * The interface standard of the first standard row.
     */
    public final ValueCell getOptionsPublisher() {
        Table standards = table(new ObjectDef[] {MibDefinitions.STANDARD_COLUMN});
        return new OperationNode(new FirstItemOperation(this, standards), standards);
    }

    /**
     * The one visible modulation when there is exactly one, else the configured modulation.
     */
    public final ValueCell getEnabledPublisher() {
        ValueCell visible = MapMerger.project(getVisibleRows(), MibDefinitions.ROW_KEY);
        ValueCell configured = getModulationType();
        return new OperationNode(new ListOrFallbackOperation(this, visible, configured), visible, configured);
    }

    public final ValueCell getPermissionPublisher() {
        return WeatherPublishers.publishPairs(this.scope);
    }

    /**
     * The primary modulation, which adaptive modulation uses in the strict comparison.
     */
    public final ValueCell getLimitPublisher() {
        return scalar(MibDefinitions.primaryModulation);
    }

    /**
     * The secondary modulation, which plain adaptive modulation falls back to.
     */
    public final ValueCell getStatusPublisher() {
        return scalar(MibDefinitions.secondaryModulation);
    }

    /**
     * The rating limit of one scope of the link (see getRatingPublisher), for OwnerBinder.
     */
    final ValueCell ratioPublisher(Scope scope) {
        ValueCell enabled = BinaryToggle.from(scope.scalarAll(RATING_ENABLED));
        ValueCell first = scope.scalarAll(MibDefinitions.firstFrequencyLimit);
        ValueCell second = scope.scalarAll(MibDefinitions.secondFrequencyLimit);
        return new OperationNode(new MinScaledOperation(this, enabled, first, second), enabled, first, second);
    }

    /**
     * The cumulative upper port numbers of the port ranges.
     */
    public final ValueCell getTitlePublisher() {
        return MapMerger.project(table(new ObjectDef[] {MibDefinitions.PORT_THRESHOLD}), MibDefinitions.PORT_THRESHOLD);
    }

    /**
     * The smaller of the two limits in thousandths while rating is enabled.
     */
    public final ValueCell getRatingPublisher() {
        // With a router each scope of the link gives its own limit, merged by the router.
        return this.router == null ? ratioPublisher(this.scope)
                : this.router.resolveNamed(this.scope, new OwnerBinder(this), Decimal.MAX_INT);
    }

    // Protection _____________________________________________________________________________

    public final ValueCell getSortedPublisher() {
        return scalar(MibDefinitions.racPrimaryFlag);
    }

    public final ValueCell getStatePublisher() {
        return scalar(MibDefinitions.racSecondaryFlag);
    }

    // SyncE ART ______________________________________________________________________________

    public final ValueCell levelFor(Scope scope) {
        return scope.scalarAll(MibDefinitions.synceArtMode);
    }

    public final ValueCell modeFor(Scope scope) {
        return scope.scalarAll(MibDefinitions.synceArtSource);
    }

    public final ValueCell kindFor(Scope scope) {
        return scope.scalarAll(MibDefinitions.synceArtOutput);
    }

    public final ValueCell okStatus(Scope scope) {
        return scalarOf(scope);
    }

    /**
     * Shown while the radio is not SyncE capable.
     */
    public final ValueCell getInfoPublisher() {
        return NegationOperator.negate(scalarOf(this.scope));
    }
}
