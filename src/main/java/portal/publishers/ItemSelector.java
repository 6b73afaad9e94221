package portal.publishers;

import java.util.Collections;
import java.util.List;

import unnamed.FkResolver2;
import unnamed.Scope;
import wmt.common.framework.ContextId;

/**
 * Selects one context from the roots list by the scalar's value, taken as an index into the list,
 * and gives an operation over the cell the resolver gives in that context. With no roots, or an
 * index outside the list, the scope's own context is used.
 */
final class ItemSelector implements Operation2 {
    private ValueCell roots;
    private ValueCell scalar;
    private FkResolver2 resolver;
    private Scope scope;

    ItemSelector(ValueCell roots, ValueCell scalar, FkResolver2 resolver, Scope scope) {
        this.roots = roots;
        this.scalar = scalar;
        this.resolver = resolver;
        this.scope = scope;
    }

    public final Object operate() {
        List contexts = (List) roots.getValue();
        Object selection = scalar.getValue();
        ContextId context = scope.getFramework();
        if (contexts != null && selection instanceof Number) {
            int index = ((Number) selection).intValue();
            if (index >= 0 && index < contexts.size())
                context = (ContextId) contexts.get(index);
        }
        ValueCell cell = (ValueCell) resolver.resolve(scope.withFramework(context));
        // Keyed by the chosen context, so the same choice gives an equal operation.
        return new KeyedValueOperation(cell, Collections.singletonList(context), null);
    }
}
