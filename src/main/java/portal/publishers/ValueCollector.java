package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ComponentRegistry;
import unnamed.ObjectFilter;
import unnamed.Scope;
import wmt.common.app.ConfigException;
import wmt.common.framework.ContextId;

/**
 * Reads, for each component of the registry whose device passes the filter, the value the resolver
 * gives in that component's scope; the list is read once the account and the registry are valid,
 * else the value is null.
 */
final class ValueCollector implements ValueReader {
    private final ValueCell source;
    private final ComponentRegistry registry;
    private final ObjectFilter filter;
    private final ValueResolver resolver;
    private final Scope scope;

    ValueCollector(ValueCell source, ComponentRegistry registry, ObjectFilter filter, ValueResolver resolver, Scope scope) {
        this.source = source;
        this.registry = registry;
        this.filter = filter;
        this.resolver = resolver;
        this.scope = scope;
    }

    public final Object readValue(PublishContext context) throws ConfigException {
        if (!context.addAndValidate(new Stateful[]{source, registry})) {
            return null;
        }
        List values = new ArrayList();
        for (ContextId id : (List<ContextId>) registry.getComponents()) {
            if (filter.applies(registry.resolveContext(id).getDevice())) {
                values.add(resolver.resolve(scope.withFramework(id), context));
            }
        }
        return values;
    }
}
