/*
 * Tracks a unit's protection mode and reports it to views. The mode comes from a terminal-scoped
 * publisher of ctuUnitConfigMode and defaults to SMALL, meaning inactive, until a value arrives.
 * The constructor registers that publisher as a model, declares the mode, address and state
 * sources as service dependencies, and monitors the address model so its changes notify listeners.
 * setSettings sends panel, mode, local address and peer address to a listener. The static
 * factories build ConditionalValue chains over the mode and unit publishers, ending in a
 * registered ProtectionRole publisher.
 */
package unnamed;

public final class ProtectionModeController extends ModelPollingService implements ItemInfo, ModelBinding {

	private final wmt.common.framework.TargetHost networkConfig;

	private ProtectionModel modeSource;

	private PairedAddressSource addressModel;

	private final PerformanceConfig stateSource;

	private final portal.publishers.ValueCell modePublisher;

	private final StateInfo modeSelector;

	public ProtectionModeController(wmt.common.framework.NamedHandler handler,
										 Scope scope,
										 StateInfo modeSelector,
										 wmt.common.framework.TargetHost networkConfig,
										 ProtectionModel modeSource,
										 PairedAddressSource addressModel,
										 PerformanceConfig stateSource)
	{
		super(handler, null);
		// The handler and modeSelector are not checked and may be null here.
		Checks.requireNonNull(networkConfig, modeSource, addressModel, stateSource);
		this.modeSelector = modeSelector;
		this.networkConfig = networkConfig;
		this.modeSource = modeSource;
		this.addressModel = addressModel;
		this.stateSource = stateSource;
		// Created before addModels below, which registers it.
		this.modePublisher = createModePublisher(scope);

		addModels(this.modePublisher);

		addServiceDependencies(this.modeSource);
		addServiceDependencies(this.addressModel);
		addServiceDependencies(this.stateSource);

		addMonitoredModel(this.addressModel);

		this.networkConfig.addTargetSubscriber(new ModelChangeNotifier(this));
	}

	protected final void onServiceStarted() {
	}

	public static portal.publishers.ValueCell createModePublisher(Scope scope)	{
		return scope.withFramework(wmt.common.framework.ContextId.TERMINAL).scalarWithSpeed(syviza.definition.MibDefinitions.ctuUnitConfigMode, ProtectionType.FACTORY);
	}

	protected final void onMonitoredModelChange(wmt.common.framework.AttributeEvent event) {
		// Compared by identity; changes from any other monitored source are ignored.
		if (event.getSource() == addressModel) {
			notifyModelChangeListeners();
		}
	}

	public final void setSettings(ViewStateListener listener) {
		// These two results are discarded; only the call inside the condition decides the branch.
		isEnabled();
		isActive3();
		if (isActive3()) {
			listener.onPanelChanged(getSource());
			listener.onFlagChanged(isPrimaryMode());
			listener.onItemAdded(networkConfig.getIpAddress());
			final IpAddress targetAddress = networkConfig.getIpAddress();
			final IpAddress primary = addressModel.first();
			final IpAddress secondary = addressModel.second();
			final IpAddress remoteAddress;
			// Picks the peer address. If primary is null or equals the local address, secondary is
			// used, possibly null. If only primary differs, primary is used. If both differ,
			// MEDIUM mode picks secondary and LARGE picks primary.
			if (primary != null && !primary.equals(targetAddress)) {
				if (secondary != null && !secondary.equals(targetAddress)) {
					if (isPrimaryMode()) {
						remoteAddress = secondary;
					} else {
						remoteAddress = primary;
					}
				} else {
					remoteAddress = primary;
				}
			} else {
				remoteAddress = secondary;
			}
			listener.onItemRemoved(remoteAddress);
		}
	}

	public final boolean getConfig() {
		return isActive3();
	}

	public final boolean isEnabled() {
		return stateSource.isEnabled();
	}

	private ProtectionType currentMode() {
		// Defaults to SMALL until a value has been published.
		return modePublisher.hasValue() ? (ProtectionType)modePublisher.getValue() : ProtectionType.SMALL;
	}

	private boolean isActive3()	{
		return currentMode() != ProtectionType.SMALL;
	}

	public static portal.publishers.ValueCell createAddressPublisher(Scope scope) {
		final portal.publishers.ValueCell modePublisher = createModePublisher(scope);
		// Wraps a fresh mode publisher with NotDefaultOperator, which is evaluated whenever that
		// publisher changes.
		return new portal.publishers.OperationNode(new NotDefaultOperator(modePublisher), modePublisher);
	}

	private boolean isPrimaryMode()	{
		final ProtectionType mode = currentMode();
		// Only reached while active, so the mode is assumed to be MEDIUM or LARGE; MEDIUM counts
		// as primary.
		assert(mode == ProtectionType.MEDIUM || mode == ProtectionType.LARGE);
		return mode == ProtectionType.MEDIUM;
	}

	public final wmt.common.framework.MessageLevel getSource() {
		if (isActive3())
			return modeSource.getProtectionType();
		else {
			// When inactive, the mode source is expected to report none as well.
			assert(modeSource.getProtectionType() == wmt.common.framework.MessageLevel.none);
			return wmt.common.framework.MessageLevel.none;
		}
	}

	public final ElementType resolve(ElementType targetType) {
		// Only IDU300_GE_20X remaps types. Example: while active SECONDARY becomes QUATERNARY, and
		// while inactive QUINARY becomes TERTIARY.
		if (modeSelector.getLevel() != ProductType.IDU300_GE_20X) {
			return targetType;
		}
		if (isActive3()) {
			if (targetType == ElementType.SECONDARY) {
				return ElementType.QUATERNARY;
			} else if (targetType == ElementType.TERTIARY) {
				return ElementType.QUINARY;
			}
		} else {
			if (targetType == ElementType.QUATERNARY) {
				return ElementType.SECONDARY;
			} else if (targetType == ElementType.QUINARY) {
				return ElementType.TERTIARY;
			}
		}

		// any other type maps to itself
		return targetType;
	}

	public final boolean isActive() {
		return isEnabled();
	}

	public final String getTitle() {
		return Strings.protectionTitle.format();
	}

	public final String getSubtitle() {
		return Strings.protectionSubtitle.format();
	}

	public final String getLabel() {
		return getTitle();
	}

	public final String getHint() {
		return getSubtitle();
	}

	public final boolean isReadOnly() {
		return true;
	}

	public final boolean isRequired() {
		return true;
	}

	public final wmt.common.framework.DeviceType getStart() {
		return wmt.common.framework.DeviceType.nccType;
	}

	public final wmt.common.framework.DeviceType getEnd() {
		return wmt.common.framework.DeviceType.nccType;
	}

	public static portal.publishers.ValueCell createSelectorPublisher(Scope scope) {
		// Yields the address publisher's value for a unit reported by ModelStatus, and a boxed
		// false otherwise.
		return portal.publishers.ConditionalValue.ifElse(ModelStatus.createUnitPublisher(scope),
				createAddressPublisher(scope),
				DisplayFlags.box(false));
	}

	public static portal.publishers.ValueCell createSelectorWithPortPublisher(Scope scope) {
		return portal.publishers.ConditionalValue.ifElse(ModelStatus.createUnitPublisher(scope),
				portal.publishers.ConditionalValue.ifTrue(createAddressPublisher(scope),
						portal.config.ethernet.erps.EthernetPortPublishers.portDisplayTable(scope)),
				DisplayFlags.box(false));
	}

	private static portal.publishers.ValueCell createDefaultModePublisher(Scope scope) {
		final portal.publishers.ValueCell modePublisher = createModePublisher(scope);
		// True only for a reported unit whose mode equals MEDIUM; otherwise a boxed false.
		return portal.publishers.ConditionalValue.ifElse(ModelStatus.createUnitPublisher(scope),
				AllEqualCondition.matchesConstant(ProtectionType.MEDIUM, modePublisher),
				DisplayFlags.box(false));
	}

	public static portal.publishers.ValueCell createModeSelectionPublisher(Scope scope) {
		return portal.publishers.ConditionalValue.ifTrue(createDefaultModePublisher(scope),
				portal.config.ethernet.erps.EthernetPortPublishers.portDisplayTable(scope));
	}

	public static portal.publishers.ValueCell createAlternateModePublisher(Scope scope) {
		final portal.publishers.ValueCell modePublisher = createModePublisher(scope);		// Protection Mode
		// Like the default mode publisher but matching LARGE, then gated by ifTrue onto the port
		// display table.
		return portal.publishers.ConditionalValue.ifTrue(
				portal.publishers.ConditionalValue.ifElse(ModelStatus.createUnitPublisher(scope),
						AllEqualCondition.matchesConstant(ProtectionType.LARGE, modePublisher),
						DisplayFlags.box(false)),
				portal.config.ethernet.erps.EthernetPortPublishers.portDisplayTable(scope));
	}

	public static portal.publishers.ValueCell createCombinedPublisher(Scope scope) {
		final portal.publishers.ValueCell protectionSource = scope.root().scalar(syviza.definition.MibDefinitions.definitionA);
		final portal.publishers.ValueCell localSource = scope.root().scalar(syviza.definition.MibDefinitions.definitionB);

		// Selects between definitionB and definitionA values according to whether the default mode
		// publisher is true.
		return portal.publishers.ConditionalValue.conditional(
				createDefaultModePublisher(scope),
				localSource,
				protectionSource);
	}

	public static portal.publishers.ValueCell createSelectedPublisher(Scope scope) {
		final portal.publishers.ValueCell modeSelectionPublisher = createModeSelectionPublisher(scope);
		// PRIMARY when the MEDIUM-based mode selection holds; otherwise matchValue on the
		// LARGE-based publisher gives SECONDARY or NO_PROTECTION.
		final portal.publishers.ValueCell result = portal.publishers.ConditionalValue.conditional(modeSelectionPublisher,
				portal.publishers.ConstantBinding.of(ProtectionRole.PRIMARY),
				portal.publishers.ConditionalValue.matchValue(
						createAlternateModePublisher(scope),
						ProtectionRole.SECONDARY,
						ProtectionRole.NO_PROTECTION));
		// Registered in the root scope under the shared selectionKey, and the registered cell is
		// returned.
		return (portal.publishers.ValueCell)scope.root().register(result, selectionKey);
	}

// True while the selected protection role is NO_PROTECTION
	public static portal.publishers.ValueCell createNoProtectionPublisher(Scope scope) {
		return AllEqualCondition.cachedMatchesConstant(ProtectionRole.NO_PROTECTION, createSelectedPublisher(scope));
	}

	/**
	 * A single key shared by every call of createSelectedPublisher.
	 */
	private static final ResultFactory selectionKey;

	static {
		selectionKey = new ResultFactory();
	}
}
