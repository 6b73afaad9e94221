package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import wmt.common.framework.ComponentHost;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceNode;
import wmt.common.framework.DeviceType;
import wmt.common.framework.LocationDescriptor;
import wmt.common.framework.LogicalComponent;
import wmt.common.framework.LogicalComponent2;
import wmt.common.framework.PhysicalLocation;
import wmt.common.framework.RacOduProtectionGroup;
import wmt.common.framework.SingleValueComponent;
import wmt.common.framework.TargetHost;

/**
 * A class responsible for determining the set of components associated with a
 * shelf.
 */
public final class ComponentBuilder {

    /**
     * A source of information about physical components.
     */
    private final ComponentHost locator;

    /**
     * The target host passed to new components.
     */
    private final TargetHost framework;

    /**
     * A binding factory.
     */
    private final AbstractConnectorFactory binder;

    /**
     * The model source passed to new components.
     */
    private final ModelSource layoutSource;

    /**
     * A labeler.
     */
    private LabelProvider labeler;

    /**
     * A map whose keys are Context IDs associated with physical components and
     * whose values are the components already existing at those contexts.
     */
    private final Map builtByLocation = new HashMap();

    /**
     * The scope from which the scope of each component is derived.
     */
    private final Scope vcSource;

    /**
     * Construct a ComponentBuilder object.
     *
     * @param labeller a factory for the labels of newly created components.
     * @param statusInfo a source of information about physical components.
     * @param customizer the target host passed to new components.
     * @param bindingFactory a binding factory.
     * @param source the model for components.
     * @param vcSource the scope from which component scopes are derived.
     */
    public ComponentBuilder(LabelProvider labeller,
            ComponentHost statusInfo,
            TargetHost customizer,
            AbstractConnectorFactory bindingFactory,
            ModelSource source,
            Scope vcSource) {
        Checks.requireNonNull(labeller, vcSource);

        this.vcSource = vcSource;
        labeler = labeller;
        locator = statusInfo;
        framework = customizer;
        binder = bindingFactory;
        layoutSource = source;
    }

    /**
     * Gets the set of components of interest.
     *
     * @param components a list of existing components whose context should be
     * eliminated from consideration.
     * @param deviceContexts A list containing but not limited to all AD values
     * occurring within components of the shelf.
     *
     * @return components.
     */
    public List buildComponents(List components,
            LocationDescriptor[] deviceContexts) {

        // The map is rebuilt on every call, so components from an earlier call are never reused.
        builtByLocation.clear();

        for (int i = 0; i < components.size(); i++) {

            final LogicalComponent2 currentComponent =
                    (LogicalComponent2) components.get(i);
            final ContextId currentContext =
                    ContextId.fromContext(currentComponent.getLocation());

            // Components whose context appears in deviceContexts are left out of the map, so a new
            // component is built for that context.
            if (!ContextId.containsContext(deviceContexts, currentContext)) {
                builtByLocation.put(currentContext, currentComponent);
            }
        }

        final List newComponentList = new ArrayList();

        final DeviceNode[] descriptiveIds = locator.getConfig();

        for (DeviceNode deviceDescriptor : descriptiveIds) {

            final LogicalComponent2 newComponent;

            // Null descriptors and ODU devices produce no component. ODU devices are reached only
            // as the peer of a RAC device.
            if (deviceDescriptor != null && !isBlank(deviceDescriptor)) {

                assert !isBlank(deviceDescriptor);

                final ContextId deviceContext =
                        ContextId.fromContext(deviceDescriptor
                                                               .getPhysicalLocation());

                final LogicalComponent2 existingComponent =
                        (LogicalComponent2) builtByLocation.get(deviceContext);

                // If there is already a component defined for the physical
                // component don't create another one.
                if (existingComponent != null) {
                    // An existing component is returned as is, without reapplying the disabled
                    // state.
                    newComponent = existingComponent;

                } else if (deviceDescriptor.getType() ==
                           DeviceType.auxType) {

                    final SingleValueComponent auxComponent = new SingleValueComponent(
                            formatLabel(deviceDescriptor.getType(),
                                        deviceDescriptor.getPhysicalLocation()
                                                                        .toKey()), framework,
                            deviceDescriptor, binder, layoutSource,
                            findBinding(deviceDescriptor));

                    applyDisabled(auxComponent, deviceDescriptor);

                    newComponent = auxComponent;

                } else if (deviceDescriptor.getType() ==
                           DeviceType.dacType) {

                    newComponent = buildFor(deviceDescriptor);

                } else if (deviceDescriptor.getType() ==
                           DeviceType.dac155xmType) {

                    newComponent = buildFor(deviceDescriptor);

                } else if ((deviceDescriptor.getType() ==
                            DeviceType.dacEsType) ||
                           (deviceDescriptor.getType() ==
                            DeviceType.dacGeLlType) ||
                           (deviceDescriptor.getType() ==
                            DeviceType.dacGe3Type)) {

                    newComponent = buildFor(deviceDescriptor);

                } else if (deviceDescriptor.getType().isRac()) {

                    final PhysicalLocation peerAd =
                            deviceDescriptor.getPhysicalLocation()
                                            .getPeer();
                    final DeviceNode peerDevice =
                            locator.getPhysicalComponent(peerAd);

                    final ModelSource source = layoutSource;
                    final String useWavePrefix = "";

                    final DeviceNode baseDevice = deviceDescriptor;
                    String baseLabel = formatLabel(baseDevice.getType(),
                                                   baseDevice.getPhysicalLocation()
                                                                         .toKey());
                    SingleValueComponent baseComponent = null;

                    // A RAC whose peer is an ODU becomes a protection group. Otherwise the type is
                    // checked against dac and dac155xm, which a RAC type may never match. In that
                    // case baseComponent stays null and, with assertions off, no component is
                    // produced.
                    if (baseDevice.getType().isRac() &&
                        (peerDevice != null) && (peerDevice.getType() == DeviceType.oduType)) {
                        baseComponent = new RacOduProtectionGroup(baseLabel,
                                                        framework,
                                                        baseDevice,
                                                        peerDevice,
                                                        useWavePrefix, binder,
                                                        source,
                                                        findBinding(baseDevice));
                    } else if ((baseDevice.getType() == DeviceType.dac155xmType) ||
                               (baseDevice.getType() ==
                                DeviceType.dacType)) {
                        baseComponent = new SingleValueComponent(baseLabel,
                                                       framework,
                                                       baseDevice, binder,
                                                       source,
                                                       findBinding(baseDevice));
                    } else {
                        assert false : deviceDescriptor;
                    }

                    newComponent = baseComponent;

                    if (baseComponent != null) {
                        applyDisabled(baseComponent, deviceDescriptor);
                    }

                } else if ((deviceDescriptor.getType() == DeviceType.ncmType) ||
                           (deviceDescriptor.getType() == DeviceType.nccType) ||
                           (deviceDescriptor.getType() == DeviceType.ddrType) ||
                           (deviceDescriptor.getType() ==
                            DeviceType.nsmTypeA) ||
                           (deviceDescriptor.getType() == DeviceType.fanType) ||
                           (deviceDescriptor.getType() ==
                            DeviceType.fan2uType)) {

                    final DeviceNode baseDevice = deviceDescriptor;
                    String baseLabel = formatLabel(baseDevice.getType(),
                                                   baseDevice.getPhysicalLocation()
                                                                         .toKey());
                    LogicalComponent baseComponent = null;

                    baseComponent = new LogicalComponent(baseLabel,
                                                   framework,
                                                   baseDevice, binder,
                                                   layoutSource,
                                                   findBinding(baseDevice));

                    applyDisabled(baseComponent, baseDevice);

                    newComponent = baseComponent;

                } else if (deviceDescriptor.getType() ==
                           DeviceType.ethernetTypeC) {

                    newComponent = buildFor(deviceDescriptor);

                } else {
                    // Unknown device types yield no component when assertions are disabled.
                    assert false : "Build failed for component: " + deviceDescriptor;
                    newComponent = null;
                }
            } else {
                newComponent = null;
            }

            if (newComponent != null) {
                newComponentList.add(newComponent);
            }
        }

        return newComponentList;
    }

    /**
     * Find out whether a component should be ignored.
     *
     * @param component a physical component.
     *
     * @return <code>true</code> if the component is of ODU type.
     */
    private static boolean isBlank(DeviceNode component) {

        final boolean result;

        if (component.getType() == DeviceType.oduType) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Builds and returns a single value component.
     * @return the new component.
     *
     * @param component a physical component.
     *
     */
    private SingleValueComponent buildFor(DeviceNode component) {

        final SingleValueComponent newComponent =
                new SingleValueComponent(formatLabel(component.getType(),
                                                     component.getPhysicalLocation()
                                                                          .toKey()),
                                   framework,
                                   component, binder, layoutSource,
                                   findBinding(component));

        applyDisabled(newComponent, component);

        return newComponent;
    }

    /**
     * Determines if a component is disabled and marks the new component
     * accordingly.
     *
     * @param newComponent the new component.
     * @param component physical component.
     */
    private void applyDisabled(LogicalComponent newComponent,
            DeviceNode component) {

        // The component is marked disabled when isPhysicallyAvailable returns true; the value is
        // used exactly as returned.
        final boolean isDisabled =
                locator.isPhysicallyAvailable(component.getPhysicalLocation());

        if (isDisabled) {
            newComponent.setDisabled();
        }
    }

    /**
     * Gets the scope for a component.
     *
     * @param component a physical component descriptor.
     *
     * @return the scope.
     */
    private Scope findBinding(DeviceNode component) {

        final Scope result;

        final ContextId deviceKey = component.getPhysicalLocation()
        .toKey();

        // Each component's scope is the shared vcSource narrowed to the device's context key.
        result = vcSource
            .withFramework(deviceKey);
        return result;
    }

    /**
     * Formats the component type name in terms of a label and a device type.
     * This method is meant to insulate the use of the labeler object.
     *
     * @param type a device type.
     * @param deviceKey content describing the component.
     *
     * @return a string formatted as specified.
     */
    private String formatLabel(DeviceType type,
            ContextId deviceKey) {

        return labeler.formatLabel(type, deviceKey);
    }
}
