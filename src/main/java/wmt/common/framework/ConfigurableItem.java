/*
 * Model service that keeps the last IpAddress pushed to it through onServicesEvent and returns it
 * as its model; getModel gives null until the first event arrives.
 */
package wmt.common.framework;

import unnamed.IpAddress;

public final class ConfigurableItem extends ModelService implements TerminalServicesListener, ModelProvider {
    private IpAddress config;

    public ConfigurableItem(NamedHandler namedHandler) {
        super(namedHandler);
    }

    public final void onServicesEvent(IpAddress config) {
        this.config = config;
    }

    public final IpAddress getModel() {
        return this.config;
    }
}
