package portal.config.ethernet.erps;

import unnamed.Scope;
import unnamed.ScopeResolver;

/**
 * Creates the config table lazily in whatever scope it is given.
 */
final class ConfigTableFunction implements ScopeResolver {

    public final Object resolve(final Scope scope) {
        return EthernetPortPublishers.allPorts(scope);
    }
}
