/*
 * Builds AbstractComponent instances for a set of supporting cards by choosing one of the abstract
 * creation hooks from the cards' DeviceType; a few types are built directly as FrameworkComponent
 * or ForwardingRowBuilder. A StateInfo must be stored through setContext before build or
 * buildForType is called, because both run checkContext first and throw IllegalStateException
 * while it is null. The same stored StateInfo is handed to createWithContext and to the two
 * directly built classes. getTypeHandler passes it to the ProviderResolver to pick a
 * LabelProvider.
 */
package unnamed;

import wmt.common.framework.DeviceType;
import wmt.common.framework.Locatable;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.NamedModel;
import wmt.common.framework.ServiceManager;
import wmt.common.framework.TargetHost;

public abstract class AbstractConnectorFactory {
    /**
     * Kept for the life of the factory; getTypeHandler asks it for a provider using whatever
     * context is current at the time of the call.
     */
    private final ProviderResolver cache = new ProviderResolver();
    /**
     * Stays null until setContext is called; a later setContext replaces it, and builds after that
     * use the new value.
     */
    private StateInfo context = null;

    public abstract NamedModel createComponent(PublisherDatabase database);

    /**
     * Each hook from here through createMonitor is reached only from buildForType, which passes
     * the caller's arguments through unchanged.
     */
    protected abstract AbstractComponent createSecondary(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createAux(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createPrimary(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createTrunk(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createPacket(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createMux(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createCards(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    protected abstract AbstractComponent createMonitor(ModelSource context2, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers);

    /**
     * Unlike the typed hooks, this one receives the stored StateInfo explicitly and no supporting
     * cards; build is its only caller here.
     */
    protected abstract AbstractComponent createWithContext(ModelSource context2, StateInfo stateInfo, TargetHost controllerCardPolicy, Locatable groupPlacement, ServiceManager componentPublishers);

    public void setContext(StateInfo context) {
        // The argument goes through Checks.requireNonNull before it is stored.
        Checks.requireNonNull(context);
        this.context = context;
    }

    public AbstractComponent build(ModelSource context, TargetHost controllerCardPolicy, Locatable groupPlacement, ServiceManager componentPublishers) {
        checkContext();
        return createWithContext(context, this.context, controllerCardPolicy, groupPlacement, componentPublishers);
    }

    public AbstractComponent buildForType(ModelSource context, TargetHost controllerCardPolicy, Locatable groupPlacement, LogicalComponent2 supportingCards, ServiceManager componentPublishers) {
        AbstractComponent component;
        // The context is checked before the supporting cards, so when neither is set the
        // IllegalStateException comes first.
        checkContext();
        Checks.requireNonNull(supportingCards);
        DeviceType deviceType;
        // Branches are tested top to bottom with identity comparisons, and several types share one
        // hook: dacEsType and dacGeLlType both go to createAux, and ethernetTdmTypeA and
        // ethernetTdmTypeB both go to createMonitor.
        if ((deviceType = supportingCards.getType()) == DeviceType.dacType) {
            component = createPrimary(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.dacEsType || deviceType == DeviceType.dacGeLlType) {
            component = createAux(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.dac155xmType) {
            component = createTrunk(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType.isRac()) {
            component = createPacket(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.npcType) {
            component = createMux(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.tdmTypeT || deviceType == DeviceType.ethernetTdmTypeC || deviceType == DeviceType.tdmTypeU || deviceType == DeviceType.tdmTypeV || deviceType == DeviceType.nsmTypeX || deviceType == DeviceType.nsmTypeA || deviceType == DeviceType.ncmTypeD || deviceType == DeviceType.ncmType) {
            component = createCards(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.ethernetTdmTypeA) {
            component = createMonitor(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.ethernetTdmTypeD) {
            component = createSecondary(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.ethernetTdmTypeB) {
            component = createMonitor(context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else if (deviceType == DeviceType.auxTypeB || deviceType == DeviceType.ethernetTypeE || deviceType == DeviceType.unspecifiedType) {
            // These three types bypass the subclass hooks and are built here from the stored
            // context field.
            component = new FrameworkComponent(context, this.context, controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        } else {
            // Any type not matched above ends here; getContext returns the same field as
            // this.context.
            component = new ForwardingRowBuilder(context, getContext(), controllerCardPolicy, groupPlacement, supportingCards, componentPublishers);
        }
        return component;
    }

    /**
     * This method does not call checkContext, so it can run before setContext and then passes null
     * to the resolver.
     */
    public LabelProvider getTypeHandler() {
        return this.cache.providerFor(this.context);
    }

    protected StateInfo getContext() {
        return this.context;
    }

    /**
     * Shared guard for build and buildForType; the exception it throws has no message.
     */
    private void checkContext() {
        if (this.context == null) {
            throw new IllegalStateException();
        }
    }
}
