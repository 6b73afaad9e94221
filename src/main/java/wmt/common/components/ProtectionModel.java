/*
 * Combines a protection item, a bounded sensor, a sensor selection model and a pair of primary and
 * secondary components into the values that a protection status view reads. Once dependencies are
 * ready, it caches the item's per-side flags and starts watching the item. During a load, it
 * fetches presence, fade margin and forward power models for each side whose flag is set and whose
 * component is supported, then binds and watches them. Each watched change becomes a named
 * model-change event. Query methods take a slot index: 0 primary, 1 secondary, 2 both, with 3 and
 * 4 used only for label matching.
 */
package wmt.common.components;

import javax.swing.ComboBoxModel;

import unnamed.ActionCallbacks;
import unnamed.AdTree;
import unnamed.Checks;
import unnamed.ItemInfo;
import unnamed.ModeOption;
import unnamed.ModelIdentifier;
import unnamed.ModelRegistry;
import unnamed.ModelSession;
import unnamed.PortMode2;
import unnamed.ProtectionType2;
import unnamed.ViewModelType;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ContextId;
import wmt.common.framework.DualComponent;
import wmt.common.framework.FetchingService;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.MessageLevel;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ParentComponent;
import wmt.common.sensormodels.BoundedSensor;
import wmt.common.sensormodels.DoubleValueInterface;

public final class ProtectionModel extends FetchingService implements ProtectionStatusSource
{
    private BoundedSensor sensorModel;
    private ItemInfo protectionModel;
    private SensorSelectionModel selectionModel;
    /**
     * Readers test firstValue, secondValue and inputLine for null, because a side is bound only in
     * onModelLoaded, and only when its flag and component allow it.
     */
    private ModelBinder primaryState;
    private ModelBinder secondaryState;
    private final ComboBoxModelHolder primaryList;
    private final ComboBoxModelHolder secondaryList;
    /**
     * Cached copies of the item's isReadOnly and isRequired results, refreshed only by
     * refreshProtectionState.
     */
    private boolean primaryEnabled;
    private boolean secondaryEnabled;
    /**
     * fadeMargin holds the sensor's last seen upper bound and forwardPower its lower bound. Both
     * start at FIRST_OPTION, so a first reading that differs fires an event, while one equal to it
     * does not.
     */
    private ModeOption fadeMargin;
    private ModeOption forwardPower;
    /**
     * Set when a side's models are requested in onModelLoaded, cleared when dependencies become
     * ready, and read by onLoadComplete so that it refreshes only the lists of sides that were
     * fetched.
     */
    private boolean primaryRequested;
    private boolean secondaryRequested;
    private DualComponent componentSource;
    /**
     * True when assertions are off for this class; it guards the explicit AssertionError checks
     * below.
     */
    private static boolean assertionsDisabled;
    /** Name of the change fired when the sensor selection changes. */
    private static final String SELECTION_PROPERTY = "SensorSelection";

    static {
        assertionsDisabled = !ProtectionModel.class.desiredAssertionStatus();
    }

    /**
     * The protection item is a dependency from the start, but it is monitored only once
     * dependencies are ready.
     */
    public ProtectionModel(final NamedHandler handler, final ItemInfo protectionModel, final BoundedSensor sensorModel, final ParentComponent parentComponent, final ActionCallbacks simpleCallback, final DualComponent componentSource, final SensorSelectionModel selectionModel) {
        super(handler, parentComponent, simpleCallback, false);
        this.sensorModel = null;
        this.protectionModel = null;
        this.selectionModel = null;
        this.primaryState = new ModelBinder();
        this.secondaryState = new ModelBinder();
        this.primaryList = new ComboBoxModelHolder();
        this.secondaryList = new ComboBoxModelHolder();
        this.fadeMargin = ModeOption.FIRST_OPTION;
        this.forwardPower = ModeOption.FIRST_OPTION;
        Checks.requireNonNull(protectionModel, componentSource, sensorModel);
        this.componentSource = componentSource;
        this.protectionModel = protectionModel;
        this.sensorModel = sensorModel;
        this.selectionModel = selectionModel;
        this.addServiceDependencies(this.componentSource);
        this.addServiceDependencies(this.protectionModel);
        this.addServiceDependencies(this.sensorModel);
        this.addServiceDependencies(this.selectionModel);
        this.addMonitoredModel(this.sensorModel);
        this.addMonitoredModel(this.selectionModel);
    }

    @Override
    protected final void onDependantsReady() {
        // The flags are cached before the item is monitored, so isPrimaryReady and
        // isSecondaryReady are current before the first change event arrives.
        this.refreshProtectionState();
        this.addMonitoredModel(this.protectionModel);
        this.primaryRequested = false;
        this.secondaryRequested = false;
        super.onDependantsReady();
    }

    @Override
    protected final void onModelLoaded(final ModelSession modelRequest) {
        // Primary models are fetched only when the item's read-only flag is set and the primary
        // component is supported; the secondary block uses isRequired and the secondary component
        // instead.
        if (this.startListening()) {
            this.primaryRequested = true;
            final ModelRegistry primaries = modelRequest.getModels(createTargets(ProtectionType2.PRIMARY), this.componentSource);
            this.primaryState.bind(primaries);
            this.addModels(primaries);
        }
        if (this.stopListening()) {
            this.secondaryRequested = true;
            final ModelRegistry secondaries = modelRequest.getModels(createTargets(ProtectionType2.SECONDARY), this.componentSource);
            this.secondaryState.bind(secondaries);
            this.addModels(secondaries);
        }
    }

    /**
     * Monitors each fetched model so its changes reach onMonitoredModelChange, where the source is
     * matched by identity against the bound fields.
     */
    private void addModels(final ModelRegistry primaries) {
        final NamedModel[] array;
        for (int length = (array = primaries.toArray()).length, i = 0; i < length; ++i) {
            final NamedModel value = array[i];
            this.addMonitoredModel(value);
        }
    }

    /**
     * True when the item's read-only flag is set and the primary component is present with a
     * supported type; it gates primary fetching and getPrimaryRange.
     */
    @Override
    public final boolean startListening() {
        return this.protectionModel.isReadOnly() && isActiveComponent(this.componentSource.getPrimaryComponent());
    }

    @Override
    public final boolean stopListening() {
        return this.protectionModel.isRequired() && isActiveComponent(this.componentSource.getSecondaryComponent());
    }

    /**
     * Built from the primary component's location, and null whenever startListening is false, so
     * callers of getRangeFor must accept null.
     */
    @Override
    public final AdTree getPrimaryRange() {
        if (this.startListening()) {
            final LocationDescriptor location = this.componentSource.getPrimaryComponent().getLocation();
            return new AdTree(ContextId.fromContext(location), location.describe());
        }
        return null;
    }

    public final boolean isBothActive() {
        return this.stopListening() && this.startListening();
    }

    /**
     * Mirrors getPrimaryRange for the secondary side, returning null when stopListening is false.
     */
    @Override
    public final AdTree getSecondaryRange() {
        if (this.stopListening()) {
            final LocationDescriptor location = this.componentSource.getSecondaryComponent().getLocation();
            return new AdTree(ContextId.fromContext(location), location.describe());
        }
        return null;
    }

    /**
     * Each side requests the same three models, presence, fade margin and forward power, keyed by
     * the given side.
     */
    private static ModelIdentifier[] createTargets(final ProtectionType2 type) {
        return new ModelIdentifier[] { new ModelIdentifier(ViewModelType.oduPresenceModel, type), new ModelIdentifier(ViewModelType.fadeMarginSensor, type), new ModelIdentifier(ViewModelType.forwardPowerSensor, type) };
    }

    @Override
    protected final void onLoadComplete() {
        if (this.primaryRequested) {
            this.updateLists(0);
        }
        if (this.secondaryRequested) {
            this.updateLists(1);
        }
        super.onLoadComplete();
    }

    /**
     * Dispatches on the event source by identity. The two sides' bound models share property
     * names, so a listener learns only which kind of value changed, not which side it came from.
     */
    @Override
    protected final void onMonitoredModelChange(final AttributeEvent attributeEvent) {
        final Object source;
        if ((source = attributeEvent.getSource()) == this.protectionModel) {
            this.refreshProtectionState();
            this.notifyModelChangeListeners("ModelChange", "ProtectionInfo");
            return;
        }
        if (source == this.sensorModel) {
            // The forward power property follows the sensor's lower bound and fires only when it
            // differs from the cached value.
            if (this.forwardPower == null || !this.forwardPower.equals(this.sensorModel.getLowerBound())) {
                this.forwardPower = this.sensorModel.getLowerBound();
                this.notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
            }
            // Fade margin follows the upper bound in the same way.
            if (this.fadeMargin == null || !this.fadeMargin.equals(this.sensorModel.getUpperBound())) {
                this.fadeMargin = this.sensorModel.getUpperBound();
                this.notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
                return;
            }
        }
        else {
            if (source == this.selectionModel) {
                // A selection change refreshes both lists, as slot 2, before notifying listeners.
                this.updateLists(2);
                this.notifyModelChangeListeners("ModelChange", SELECTION_PROPERTY);
                return;
            }
            if (source == this.primaryState.secondValue) {
                this.notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
                return;
            }
            if (source == this.primaryState.firstValue) {
                this.notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
                return;
            }
            if (source == this.primaryState.inputLine) {
                this.notifyModelChangeListeners("ModelChange", "ODUPresence");
                return;
            }
            if (source == this.secondaryState.secondValue) {
                this.notifyModelChangeListeners("ModelChange", "FadeMarginSensor");
                return;
            }
            if (source == this.secondaryState.firstValue) {
                this.notifyModelChangeListeners("ModelChange", "FowardPowerSensor");
                return;
            }
            if (source == this.secondaryState.inputLine) {
                this.notifyModelChangeListeners("ModelChange", "ODUPresence");
            }
        }
    }

    private void refreshProtectionState() {
        this.primaryEnabled = this.protectionModel.isReadOnly();
        this.secondaryEnabled = this.protectionModel.isRequired();
    }

    @Override
    public final MessageLevel getCurrentType() {
        return this.protectionModel.getSource();
    }

    /**
     * Returns the item's type only when both components are present and supported; otherwise it
     * returns MessageLevel.none, for example when the secondary component is null.
     */
    @Override
    public final MessageLevel getEffectiveMode() {
        if (isActiveComponent(this.componentSource.getPrimaryComponent()) && isActiveComponent(this.componentSource.getSecondaryComponent())) {
            return this.getCurrentType();
        }
        return MessageLevel.none;
    }

    /**
     * A null component counts as inactive.
     */
    private static boolean isActiveComponent(final LogicalComponent2 logicalComponent) {
        return logicalComponent != null && logicalComponent.getType().isSupported();
    }

    @Override
    public final boolean isPrimaryReady() {
        return this.primaryEnabled;
    }

    @Override
    public final boolean isSecondaryReady() {
        return this.secondaryEnabled;
    }

    /**
     * Slot 2 answers for the primary side only, since the primary test runs first. A side counts
     * as valid when its presence model is bound, valid and selected.
     */
    @Override
    public final boolean hasValidValue(final int n) {
        if (isPrimarySlot(n)) {
            return this.primaryState.inputLine != null && this.primaryState.inputLine.isModelValid() && this.primaryState.inputLine.isSelected();
        }
        if (isSecondarySlot(n)) {
            return this.secondaryState.inputLine != null && this.secondaryState.inputLine.isModelValid() && this.secondaryState.inputLine.isSelected();
        }
        return false;
    }

    /**
     * Index 0 uses isReadOnly, index 1 uses isRequired, and any other index is inactive; with b
     * set, the side must also hold a valid presence value. Example: index 1 with isRequired true
     * and b false gives true even when nothing was fetched.
     */
    private boolean isStateActive(final int n, final boolean b) {
        boolean b2 = (n == 0) ? this.protectionModel.isReadOnly() : ((n == 1) ? this.protectionModel.isRequired() : false);
        if (b) {
            b2 = (b2 && this.hasValidValue(n));
        }
        return b2;
    }

    /**
     * When both sides are available, b chooses primary (true) or secondary (false). When only one
     * is available, that one wins regardless of b. When neither is available, the text is N/A.
     */
    private String selectValueText(final DoubleValueInterface primaryValue, final DoubleValueInterface secondaryValue, final boolean b) {
        if (isValueAvailable(primaryValue) && isValueAvailable(secondaryValue)) {
            if (b) {
                return formatValue(primaryValue);
            }
            return formatValue(secondaryValue);
        }
        else {
            if (isValueAvailable(primaryValue)) {
                return formatValue(primaryValue);
            }
            if (isValueAvailable(secondaryValue)) {
                return formatValue(secondaryValue);
            }
            return "N/A";
        }
    }

    private static boolean isValueAvailable(final DoubleValueInterface doubleValueInterface) {
        return doubleValueInterface != null && doubleValueInterface.isValidValueAvailable();
    }

    /**
     * The caller must have checked availability first; a null argument trips the assertion when
     * assertions are enabled, or throws a NullPointerException otherwise.
     */
    private static String formatValue(final DoubleValueInterface doubleValueInterface) {
        if (!ProtectionModel.assertionsDisabled && doubleValueInterface == null) {
            throw new AssertionError();
        }
        return doubleValueInterface.getFormat().format(doubleValueInterface.getValue());
    }

    /**
     * In paired mode, the primary value is preferred when the sensor's lower bound is
     * SECOND_OPTION. Otherwise, only slot 0 with an active, read-only primary holding a valid
     * presence value prefers it. Example: slot 1 outside paired mode prefers the secondary value.
     */
    @Override
    public final String getForwardPowerText(final int n) {
        final boolean b = this.usesPairedMode() ? this.isForwardPowerHigh() : this.isPrimaryAvailable(n, true);
        return this.selectValueText(this.primaryState.firstValue, this.secondaryState.firstValue, b);
    }

    /**
     * Uses the same side choice as getForwardPowerText and returns that side's range, which can be
     * null.
     */
    @Override
    public final AdTree getRangeFor(final int n) {
        return ((this.usesPairedMode() ? this.isForwardPowerHigh() : this.isPrimaryAvailable(n, true)) ? this.getPrimaryRange() : this.getSecondaryRange());
    }

    /**
     * Works like getForwardPowerText, except that paired mode tests the sensor's upper bound
     * against SECOND_OPTION.
     */
    @Override
    public final String getFadeMarginText(final int n) {
        final boolean b = this.usesPairedMode() ? this.sensorModel.getUpperBound().equals(ModeOption.SECOND_OPTION) : this.isPrimaryAvailable(n, true);
        return this.selectValueText(this.primaryState.secondValue, this.secondaryState.secondValue, b);
    }

    /**
     * Slot 0 or 2 updates the primary list when the selection model is active, and slot 1 or 2
     * updates the secondary list when it is enabled.
     */
    private void updateLists(final int n) {
        if (isPrimarySlot(n) && this.selectionModel.isActive()) {
            this.primaryList.update(this.selectionModel, Side.PRIMARY);
        }
        if (isSecondarySlot(n) && this.selectionModel.isEnabled()) {
            this.secondaryList.update(this.selectionModel, Side.SECONDARY);
        }
    }

    /**
     * Only slot 0 with an active, read-only primary picks the primary list; slot 2 and every other
     * slot get the secondary list. The three option getters below use the same rule.
     */
    @Override
    public final ComboBoxModel getListModel(final int n) {
        return (this.isPrimaryAvailable(n, false) ? this.primaryList : this.secondaryList).model;
    }

    @Override
    public final PortMode2 getSelectedOption(final int n) {
        if (this.isPrimaryAvailable(n, false)) {
            return this.selectionModel.getItem(Side.PRIMARY);
        }
        return this.selectionModel.getItem(Side.SECONDARY);
    }

    @Override
    public final boolean isOptionSelected(final int n) {
        if (this.isPrimaryAvailable(n, false)) {
            return this.selectionModel.isSelectable(Side.PRIMARY);
        }
        return this.selectionModel.isSelectable(Side.SECONDARY);
    }

    @Override
    public final PortMode2[] getOptions(final int n) {
        if (this.isPrimaryAvailable(n, false)) {
            return this.selectionModel.getItems(Side.PRIMARY);
        }
        return this.selectionModel.getItems(Side.SECONDARY);
    }

    /**
     * Only slots 0 and 2 are considered. In paired mode, either side's state is enough. Otherwise,
     * a hidden item type with an inactive primary component falls back to the secondary state, and
     * every other case uses the primary state.
     */
    @Override
    public final boolean isAvailable(final int n, final boolean b) {
        if (n != 0 && n != 2) {
            return false;
        }
        final boolean stateActive = this.isStateActive(0, b);
        final boolean stateActive2 = this.isStateActive(1, b);
        if (this.usesPairedMode()) {
            return stateActive || stateActive2;
        }
        return (this.protectionModel.getSource().isHidden() && !isActiveComponent(this.componentSource.getPrimaryComponent())) ? stateActive2 : stateActive;
    }

    /**
     * Slots 1 and 2 report the secondary state; with b set, that side must also hold a valid
     * presence value.
     */
    @Override
    public final boolean isSecondaryAvailable(final int n, final boolean b) {
        return (n == 1 || n == 2) && this.isStateActive(1, b);
    }

    /**
     * A mode match gives "title & subtitle". A hidden type names the active side through
     * appendLabel or appendDetailLabel, asserting that the secondary is active when the primary is
     * not. Any other type gives the title alone.
     */
    @Override
    public final String getLabelText(final int n) {
        final MessageLevel currentType;
        if (isModeMatch(currentType = this.getCurrentType(), n)) {
            return String.valueOf(this.protectionModel.getTitle()) + " & " + this.protectionModel.getSubtitle();
        }
        if (currentType.isHidden()) {
            if (isActiveComponent(this.componentSource.getPrimaryComponent())) {
                return currentType.appendLabel(this.protectionModel.getTitle());
            }
            if (!ProtectionModel.assertionsDisabled && !isActiveComponent(this.componentSource.getSecondaryComponent())) {
                throw new AssertionError("Error! This should never happen!");
            }
            return currentType.appendDetailLabel(this.protectionModel.getSubtitle());
        }
        else {
            return this.protectionModel.getTitle();
        }
    }

    /**
     * Uses the same mode match as getLabelText, but a hidden type always decorates the subtitle,
     * and any other type returns the plain subtitle.
     */
    @Override
    public final String getDisplayName(final int n) {
        final MessageLevel currentType = this.getCurrentType();
        final String subtitle = this.protectionModel.getSubtitle();
        if (isModeMatch(currentType, n)) {
            return String.valueOf(this.protectionModel.getTitle()) + " & " + subtitle;
        }
        if (currentType.isHidden()) {
            return currentType.appendDetailLabel(subtitle);
        }
        return subtitle;
    }

    /**
     * Info and notice are the types for which isModeMatch accepts most slots and value choice
     * follows the sensor bounds.
     */
    private boolean usesPairedMode() {
        final MessageLevel currentType = this.getCurrentType();
        return currentType.equals(MessageLevel.info) || currentType.equals(MessageLevel.notice);
    }

    private boolean isForwardPowerHigh() {
        return this.sensorModel.getLowerBound().equals(ModeOption.SECOND_OPTION);
    }

    /**
     * True only for slot 0 with a supported primary component and the read-only flag set; with b
     * set, a valid primary presence value is also required.
     */
    private boolean isPrimaryAvailable(final int n, final boolean b) {
        return isActiveComponent(this.componentSource.getPrimaryComponent()) && n == 0 && this.protectionModel.isReadOnly() && (b ? this.hasValidValue(0) : true);
    }

    /**
     * Slot 2 counts as both a primary and a secondary slot.
     */
    private static boolean isPrimarySlot(final int n) {
        return n == 0 || n == 2;
    }

    private static boolean isSecondarySlot(final int n) {
        return n == 1 || n == 2;
    }

    // Paired modes match every slot but 3 and 4; the warning mode matches slot 1 only.
    private static boolean isModeMatch(final MessageLevel messageLevel, final int n) {
        if (messageLevel.equals(MessageLevel.info) || messageLevel.equals(MessageLevel.notice)) {
            return n != 3 && n != 4;
        }
        return messageLevel.equals(MessageLevel.warning) && n == 1;
    }
}
