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
    private static final Map conflicts = new HashMap();
    private static final Map fallbacks = new HashMap();
    private static final Map displayNames = new HashMap();

    // Holds only while none of the registered objects with unrelated conflicts is active.
    public static ValueCell combineConflicts(Scope scope, ValueCell valuecell, ObjectDef objectdef, ShelfSlot shelfslot) {
        List list = new ArrayList();
        List list1;
        if((list1 = (List)conflicts.get(objectdef)) != null) {
            // Walks every registered object, not only the given one, and skips the given object
            // and any entry that shares one of its conflicts.
            for(Iterator iterator = conflicts.entrySet().iterator(); iterator.hasNext();) {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Objects that share a conflict with the given one are treated as compatible and
                // add no condition.
                if(objectdef.equals(entry.getKey()) || CollectionUtils.containsAny(list1, (Collection)entry.getValue()))
                    continue;
                for(Iterator iterator1 = ((List)entry.getValue()).iterator(); iterator1.hasNext();) {
                    ObjectDef objectdef1 = (ObjectDef)iterator1.next();
                    list.add(buildConflict(scope, (ObjectDef)entry.getKey(), objectdef1, shelfslot));
                }
                ObjectDef objectdef2;
                // A fallback counts as one more conflict of its entry, for entries registered with
                // no conflict list of their own.
                if((objectdef2 = (ObjectDef)fallbacks.get(entry.getKey())) != null)
                    list.add(buildConflict(scope, (ObjectDef)entry.getKey(), objectdef2, shelfslot));
            }
        }

        // With no conflicts the result depends on how ValueReason.or treats an empty array.
        return ValueReason.and(valuecell, ValueReason.not(ValueReason.or((ValueCell[])list.toArray(new ValueCell[0]))));
    }

    private static ValueCell buildConflict(Scope scope, ObjectDef objectdef, ObjectDef objectdef1, ShelfSlot shelfslot) {
        // Each condition compares the conflicting object's default against its capability, with
        // zero as the adaptor's constant.
        ValueCell valuecell = scope.scalarDefault(objectdef);
        ValueCell valuecell1 = getCapability(scope, new ProfileKeyFunction(objectdef1));
        ConstrainedAdaptor constrainedadaptor = new ConstrainedAdaptor(valuecell1, Decimal.ZERO);
        return new OperationNode(new CompareOperation(valuecell, constrainedadaptor, shelfslot, objectdef), valuecell, constrainedadaptor);
    }

    public static ValueCell getCapability(Scope scope, PublisherSource publishersource) {
        ValueCell valuecell;
        return valuecell = CachingDatabase.getCapablityScalar(scope, publishersource, new MaxMerger());
    }

    protected static String getDisplayName(ObjectDef objectdef) {
        String s;
        // Objects registered without a label fall back to their own name.
        if((s = (String)displayNames.get(objectdef)) == null)
            s = objectdef.getName();
        return s;
    }

    private static void register(String s, ObjectDef objectdef, ObjectDef aobjectdef[]) {
        // Registering the same object twice replaces both its conflict list and its label.
        conflicts.put(objectdef, Arrays.asList(aobjectdef));
        displayNames.put(objectdef, s);
    }

    static  {
        register(Strings.EXCLUSIVE_TEST_LABEL.format(new String[0]), MibDefinitions.EXCLUSIVE_TEST, new ObjectDef[] {
            MibDefinitions.EXCLUSIVE_TEST_FIRST_CONFLICT, MibDefinitions.EXCLUSIVE_TEST_SECOND_CONFLICT
        });
        // In demo mode only the first exclusive test is registered, so the others never constrain
        // anything.
        if(SensorPanel.isNotDemo()) {
        	register("PRBS Analyze", MibDefinitions.PRBS_ANALYZE, new ObjectDef[] {
	            MibDefinitions.SHARED_PRBS_TEST
        	});
            register(Strings.SECOND_PRBS_TEST_LABEL.format(new String[0]), MibDefinitions.SECOND_PRBS_TEST, new ObjectDef[] {
                MibDefinitions.SHARED_PRBS_TEST
            });
            register("Loopback", MibDefinitions.LOOPBACK, new ObjectDef[0]);
            // Loopback has an empty conflict list, so its only conflict comes from this fallback.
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
