package wmt.common.framework;

/**
 * A dependant service of an owning service, with the flag that excuses it from the owner's
 * availability check.
 */
final class ComponentHolder {

    private final AbstractService owner;
    private final ServiceModel component;
    private final boolean enabled;

    ComponentHolder(AbstractService service, ServiceModel dependant, boolean optional) {
        owner = service;
        component = dependant;
        enabled = optional;
    }

    final ServiceModel getComponent() {
        return component;
    }

    final boolean isEnabled() {
        return enabled;
    }
}
