/*
 * Resolves a scope to the all-ports table that EthernetPortPublishers.allPorts builds for it.
 */
package portal.config.ethernet.erps;

import unnamed.Scope;
import unnamed.FkResolver2;

final class ConfigTableFunction implements FkResolver2 {

    public final Object resolve(final Scope scope) {
        return EthernetPortPublishers.allPorts(scope);
    }
}
