/*
 * Logically protected component that passes all its settings to the base class and always reports
 * its device type as DeviceType.ethernetTypeC, whatever name or host it was given.
 */
package wmt.common.framework;

import unnamed.AbstractConnectorFactory;
import unnamed.Scope;
import unnamed.ModelSource;

public final class SensorUnit extends AbstractLogicalProtectedComponent {
    public SensorUnit(String name, TargetHost targetHost, AbstractConnectorFactory connectorFactory, ModelSource modelSource, Scope scope) {
        super(name, targetHost, connectorFactory, modelSource, scope);
    }

    public final DeviceType getType() {
        return DeviceType.ethernetTypeC;
    }
}
