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

/**
 * Sends publisher requests for its own root scope to the expression group. Requests for any other
 * scope are built directly on that scope.
 */
public final class ProtocolRouter
{

    public ProtocolRouter (Scope scope, List list, Map map, List list1, Set set, List list2)
    {
        delegate = new ExpressionGroup(scope);
        allowed = list;
        // Overrides and extras are copied into the router's own collections. The allowed lists and
        // the exempt set are kept as the references passed in.
        overrides.putAll(map);
        allowedSets = list1;
        extras.addAll(list2);
        exemptSet = set;
    }

    public final ValueCell resolveNamed (Scope scope, PublisherSource publishersource, Object obj)
    {
        return isOwnContext(scope) ? delegate.bindResolver(publishersource, obj) : publishersource.createPublisher(scope);
    }

    public final ValueCell resolveByDefinition (Scope scope, ObjectDef objectdef, Object obj)
    {
        return isOwnContext(scope) ? delegate.bindValue(objectdef, obj) : scope.scalarAll(objectdef);
    }

    public final ValueCell resolveInverse (Scope scope, ObjectDef objectdef, Object obj)
    {
        return isOwnContext(scope) ? delegate.combineValues(objectdef, obj) : scope.immediateScalar(objectdef, obj);
    }

    public final Table resolveArrays (Scope scope, ObjectDef aobjectdef[], ObjectDef aobjectdef1[])
    {
        return isOwnContext(scope) ? delegate.bind(aobjectdef, aobjectdef1) : scope.tableAll(aobjectdef);
    }

    public final Table resolveCollection (Scope scope, PublisherFactory4 publisherfactory4)
    {
        return isOwnContext(scope) ? delegate.bindAll(publisherfactory4) : publisherfactory4.create(scope);
    }

    public final boolean isAllowed (Scope scope, ObjectDef objectdef)
    {
        // The answer is inverted for foreign scopes. A definition in the allowed list is allowed
        // only in the own scope, and any other definition is allowed only in other scopes.
        return isOwnContext(scope) ? allowed.contains(objectdef) : true ^ allowed.contains(objectdef);
    }

    public final boolean isAllowedSet (Scope scope, ObjectDef... aobjectdef)
    {
        // The definitions are turned into a sorted set, so their order and any duplicates do not
        // affect the lookup. The definitions must be Comparable, or the TreeSet throws.
        TreeSet treeset = new TreeSet(Arrays.asList(aobjectdef));
        return isOwnContext(scope) ? allowedSets.contains(treeset) : true ^ allowedSets.contains(treeset);
    }

    /**
     * isAllowedSet under the name some callers use.
     */
    public final boolean areAllowed (Scope scope, ObjectDef aobjectdef[])
    {
        return isAllowedSet(scope, aobjectdef);
    }

    private boolean isOwnContext (Scope scope)
    {
        // The own scope is identified by equality with the group's root.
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
