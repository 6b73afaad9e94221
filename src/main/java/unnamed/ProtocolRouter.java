/*
 * For each requested publisher, value or table, chooses between an ExpressionGroup bound to one
 * root scope and the given scope's own direct lookup. Every resolve method first checks whether
 * the scope equals that root, and only then routes the request through the group. The allow checks
 * turn on the same test: they answer membership for the root and its negation for any other scope.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.OperandRunnable;
import portal.publishers.Table;
import portal.publishers.ValueCell;
import syviza.definition.ObjectDef;

public final class ProtocolRouter
{

    /**
     * The override map and extra list are copied into this router's own collections, while the
     * allowed lists and the exempt set are kept as passed.
     */
    public ProtocolRouter (Scope scope, List allowedList, Map overrideMap, List allowedSetList, Set exemptContexts, List extraList)
    {
        delegate = new ExpressionGroup(scope);
        allowed = allowedList;
        overrides.putAll(overrideMap);
        allowedSets = allowedSetList;
        extras.addAll(extraList);
        exemptSet = exemptContexts;
    }

    public final ValueCell resolveNamed (Scope scope, PublisherSource source, Object obj)
    {
        return isOwnContext(scope) ? delegate.bindResolver(source, obj) : source.createPublisher(scope);
    }

    public final ValueCell resolveByDefinition (Scope scope, ObjectDef definition, Object obj)
    {
        return isOwnContext(scope) ? delegate.bindValue(definition, obj) : scope.scalarAll(definition);
    }

    public final ValueCell resolveInverse (Scope scope, ObjectDef definition, Object obj)
    {
        return isOwnContext(scope) ? delegate.combineValues(definition, obj) : scope.immediateScalar(definition, obj);
    }

    public final Table resolveArrays (Scope scope, ObjectDef definitions[], ObjectDef dependencies[])
    {
        return isOwnContext(scope) ? delegate.bind(definitions, dependencies) : scope.tableAll(definitions);
    }

    public final Table resolveCollection (Scope scope, PublisherFactory4 factory)
    {
        return isOwnContext(scope) ? delegate.bindAll(factory) : factory.create(scope);
    }

    public final boolean isAllowed (Scope scope, ObjectDef definition)
    {
        // true ^ x is !x. A definition listed in allowed is therefore allowed only in the root
        // scope, and an unlisted one only outside it.
        return isOwnContext(scope) ? allowed.contains(definition) : true ^ allowed.contains(definition);
    }

    public final boolean isAllowedSet (Scope scope, ObjectDef... definitions)
    {
        // The TreeSet drops order and duplicates, so (b, a, b) matches a stored set {a, b}.
        // Building it needs definitions that are mutually comparable, or ClassCastException is
        // thrown.
        TreeSet definitionSet = new TreeSet(Arrays.asList(definitions));
        return isOwnContext(scope) ? allowedSets.contains(definitionSet) : true ^ allowedSets.contains(definitionSet);
    }

    /**
     * isAllowedSet under the name some callers use.
     */
    public final boolean areAllowed (Scope scope, ObjectDef definitions[])
    {
        return isAllowedSet(scope, definitions);
    }

    private boolean isOwnContext (Scope scope)
    {
        // Uses equals, so a distinct scope object that equals the root still counts as the
        // router's own context.
        return scope.equals(delegate.getRoot());
    }

    public final OperandRunnable newListener ()
    {
        return new CompositeDataSource(this);
    }

    public final Scope getContext ()
    {
        return delegate.getRoot();
    }

    public final List getConfigList ()
    {
        return delegate.flatten();
    }

    final ExpressionGroup delegate;
    final List allowed;
    final Map overrides = new HashMap();
    final List allowedSets;
    final List extras = new ArrayList();
    final Set exemptSet;
}
