/*
 * Builds availability conditions for mutually exclusive test objects. A static registry maps each
 * object to the objects it conflicts with, to a display label and to an optional fallback
 * conflict. The static block fills the registry once at class load and adds the PRBS, loopback and
 * further exclusive tests only outside demo mode. combineConflicts turns the qualifying registered
 * entries into comparison nodes through buildConflict, then ANDs the base condition with the
 * negated OR of those nodes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ConstrainedAdaptor;
import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ConflictMap {
    /**
     * Maps each registered object to the fixed-size list of objects that conflict with it.
     */
    private static final Map conflicts = new HashMap();
    /**
     * Holds an extra conflict that is checked for an object on top of its list; only loopback has
     * one.
     */
    private static final Map fallbacks = new HashMap();
    /**
     * Holds the labels of registered objects; getDisplayName uses them before falling back to the
     * object's own name.
     */
    private static final Map displayNames = new HashMap();

    // Holds only while none of the registered objects with unrelated conflicts is active.
    public static ValueCell combineConflicts(Scope scope, ValueCell baseCondition, ObjectDef object, ShelfSlot slot) {
        // An unregistered object adds no conflict terms.
        List list = new ArrayList();
        List ownConflicts;
        if((ownConflicts = (List)conflicts.get(object)) != null) {
            for(Iterator iterator = conflicts.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Skips the object itself and any entry that shares a conflict with it; the two
                // PRBS tests both list the shared PRBS test, so they add no terms for each other.
                if(object.equals(entry.getKey()) || CollectionUtils.containsAny(ownConflicts, (Collection)entry.getValue()))
                    continue;
                for(Iterator conflictIt = ((List)entry.getValue()).iterator(); conflictIt.hasNext();) {
                    ObjectDef conflict = (ObjectDef)conflictIt.next();
                    list.add(buildConflict(scope, (ObjectDef)entry.getKey(), conflict, slot));
                }
                ObjectDef fallback;
                // A fallback adds one more term for that entry.
                if((fallback = (ObjectDef)fallbacks.get(entry.getKey())) != null)
                    list.add(buildConflict(scope, (ObjectDef)entry.getKey(), fallback, slot));
            }
        }

        return ValueReason.and(baseCondition, ValueReason.not(ValueReason.or((ValueCell[])list.toArray(new ValueCell[0]))));
    }

    /**
     * Compares the object's scalar default in the scope with the capability for the conflicting
     * object, which is wrapped with Decimal.ZERO in a constrained adaptor.
     */
    private static ValueCell buildConflict(Scope scope, ObjectDef object, ObjectDef conflict, ShelfSlot slot) {
        ValueCell defaultValue = scope.scalarDefault(object);
        ValueCell capability = getCapability(scope, new ProfileKeyFunction(conflict));
        ConstrainedAdaptor adaptor = new ConstrainedAdaptor(capability, Decimal.ZERO);
        return new OperationNode(new CompareOperation(defaultValue, adaptor, slot, object), defaultValue, adaptor);
    }

    public static ValueCell getCapability(Scope scope, PublisherSource source) {
        return CachingDatabase.getCapablityScalar(scope, source, new MaxMerger());
    }

    protected static String getDisplayName(ObjectDef object) {
        String name;
        if((name = (String)displayNames.get(object)) == null)
            name = object.getName();
        return name;
    }

    private static void register(String label, ObjectDef object, ObjectDef conflicting[]) {
        // Registering the same object again replaces its conflicts and its label.
        conflicts.put(object, Arrays.asList(conflicting));
        displayNames.put(object, label);
    }

    static  {
        register(Strings.EXCLUSIVE_TEST_LABEL.format(new String[0]), MibDefinitions.EXCLUSIVE_TEST, new ObjectDef[] {
            MibDefinitions.EXCLUSIVE_TEST_FIRST_CONFLICT, MibDefinitions.EXCLUSIVE_TEST_SECOND_CONFLICT
        });
        // In demo mode only the first exclusive test is registered.
        if(SensorPanel.isNotDemo()) {
        	register("PRBS Analyze", MibDefinitions.PRBS_ANALYZE, new ObjectDef[] {
	            MibDefinitions.SHARED_PRBS_TEST
        	});
            register(Strings.SECOND_PRBS_TEST_LABEL.format(new String[0]), MibDefinitions.SECOND_PRBS_TEST, new ObjectDef[] {
                MibDefinitions.SHARED_PRBS_TEST
            });
            // Loopback's empty list means it shares conflicts with no entry, and its term for
            // other objects comes from the fallback alone.
            register("Loopback", MibDefinitions.LOOPBACK, new ObjectDef[0]);
            fallbacks.put(MibDefinitions.LOOPBACK, MibDefinitions.SHARED_PRBS_TEST);
            register(Strings.SECOND_EXCLUSIVE_TEST_LABEL.format(new String[0]), MibDefinitions.SECOND_EXCLUSIVE_TEST, new ObjectDef[] {
                MibDefinitions.SECOND_EXCLUSIVE_TEST_CONFLICT
            });
            register(Strings.THIRD_EXCLUSIVE_TEST_LABEL.format(new String[0]), MibDefinitions.THIRD_EXCLUSIVE_TEST, new ObjectDef[] {
                MibDefinitions.THIRD_EXCLUSIVE_TEST_CONFLICT
            });
            
        }
    }
}
