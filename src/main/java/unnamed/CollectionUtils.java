/*
 * Two roles share this class. An instance watches the ComponentRegistry scoped to a database: it
 * collects the context ids to offer and refreshes a monitor once the registry settles. The static
 * helpers work on maps, collections and arrays, or wrap ValueCells in OperationNodes so that
 * derived values follow their sources. The instance methods need the two-argument constructor,
 * because the no-argument one leaves all three fields null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import portal.publishers.OperationNode;
import portal.publishers.ValueCell;
import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.ContextId;
import wmt.common.framework.Mode;

//CollectionUtils
public class CollectionUtils
{


    //Fields
    private Refreshable2 monitor;
    private ComponentRegistry registry;
    /**
     * Built once, so that subscribe and unsubscribe pass the same object and the registry removes
     * the listener it added.
     */
    private Refreshable2 listener;


    //Constructors


    //CollectionUtils
    public CollectionUtils()
    {
        //Nothing
    }


    //CollectionUtils
    public CollectionUtils(PublisherDatabase database, Refreshable2 refreshable)
    {
        monitor = refreshable;
        registry = ComponentRegistry.forScope(new Scope(database));
        listener = new RegistryRefreshTask(this);
    }


    //Methods


    //release
    final void release()
    {
        // Does nothing until the registry is settled. After that it refreshes the monitor and
        // stops listening, so the refresh happens at most once per subscription.
        if(!registry.isSettled())
            return;
        else
        {
            monitor.refresh();
            registry.unsubscribe(listener);
            return;
        }
    }


    //collectItems
    public final List collectItems()
    {
        List items = new ArrayList();
        // The result follows the registry's component order, and each element is cast to
        // ContextId.
        List components = registry.getComponents();
        ContextId contextId;

        for(Iterator iterator = components.iterator(); iterator.hasNext(); )
        {
            contextId = (ContextId)iterator.next();
            StatusPresenter statusview;
            // A RAC SPE, whose ODU has an A and a B side (slot1a and slot1b, as SlotContext names
            // them), adds its id plus its ALPHA and BETA variants; any other real one adds only its id.
            if((statusview = registry.resolveContext(contextId)).getDevice().isRacSpe())
            {
                items.add(contextId);
                items.add(contextId.withSuffix(Mode.ALPHA));
                items.add(contextId.withSuffix(Mode.BETA));
                continue;
            
            } else
            if(statusview.getDevice().isSupported())
                items.add(contextId);
        }

        return items;
    }


    //subscribe
    public final void subscribe()
    {
        registry.subscribe(listener);
        // Calling release right away covers a registry that is already settled: the monitor
        // refreshes immediately and the listener is removed again.
        release();
    }


    //unsubscribe
    public final void unsubscribe()
    {
        registry.unsubscribe(listener);
    }


    //putIfAbsent
    public static Object putIfAbsent(Map map, Object key, Object value)
    {
        Object current;
        // A key mapped to null counts as absent and is overwritten. The method returns the value
        // now in the map: with {a=1}, putIfAbsent(a, 2) returns 1 and leaves the map unchanged.
        if((current = map.get(key)) == null)
        {
            map.put(key, value);
            return value;
        } else
        {
            return current;
        }
    }


    //getOrDefault
    public static Object getOrDefault(Map map, Object key, Object defaultValue)
    {
        Object value;
        // A key mapped to null also gives defaultValue; with {a=null}, getOrDefault(a, 0) returns
        // 0.
        if((value = map.get(key)) == null)
            return defaultValue;
        else
            return value;
    }


    //getOrPut: putIfAbsent under the name some callers use
    public static Object getOrPut(Map map, Object key, Object value)
    {
        return putIfAbsent(map, key, value);
    }

    //valueOrDefault: getOrDefault under the name some callers use
    public static Object valueOrDefault(Map map, Object key, Object defaultValue)
    {
        return getOrDefault(map, key, defaultValue);
    }


    //containsAny
    public static boolean containsAny(Collection collection, Collection candidates)
    {
        // Stops at the first candidate found; an empty candidates collection gives false.
        for(Iterator iterator = candidates.iterator(); iterator.hasNext();)
        {
            Object candidate = iterator.next();
            if(collection.contains(candidate))
            {
                return true;
            }
        }

        return false;
    }


    //sumIntegers
    public static int sumIntegers(Collection collection)
    {
        // A null collection sums to 0. Each element must be a non-null Integer, and int overflow
        // wraps silently.
        int i = 0;
        if(collection != null)
        {
            int j = 0;

            Integer integer;
            for(Iterator iterator = collection.iterator(); iterator.hasNext();)
            {
                int k = (integer = (Integer)iterator.next()).intValue();
                j += k;
            }

            i = j;
        }
        return i;
    }


    //intersect
    public static Set intersect(Collection first, Collection second)
    {
        // Keeps elements of first that second contains, with duplicates collapsed into a HashSet,
        // so order is lost.
        Set common = new HashSet();
        for(Iterator iterator = first.iterator(); iterator.hasNext();)
        {
            Object element = iterator.next();
            if(second.contains(element))
                common.add(element);
        }

        return common;
    }


    //mapWith
    public static ValueCell mapWith(Object key, ValueCell cell, Object defaultValue)
    {
        // The node depends only on cell, so it recomputes the lookup of key when cell changes,
        // with defaultValue as the fallback.
        return new OperationNode(new MapLookupOperation(cell, key, defaultValue), cell);
    }


    //combine
    public static ValueCell combine(ValueCell first, ValueCell second, Object obj)
    {
        // Arguments reach MapGetOperation as (second, obj, first), and the node depends on second
        // and then first, the reverse of the parameter order.
        return OperationNode.of(new MapGetOperation(second, obj, first), second, first);
    }


    //concatArrays
    public static Object[] concatArrays(Object first[], Object... more)
    {
        ArrayList items;
        (items = new ArrayList(Arrays.asList(first))).addAll(Arrays.asList(more));
        return items.toArray(first);
    }


    //concatToArray
    public static Object[] concatToArray(Collection collection, Object... more)
    {
        ArrayList items;
        (items = new ArrayList(collection)).addAll(Arrays.asList(more));
        // The type comes from the varargs array: an empty one still gives an array of that
        // component type.
        return items.toArray(more);
    }


    //containsIdentity
    public static boolean containsIdentity(List list, Object target)
    {
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            // Compares with ==, so an equal but distinct object does not match.
            if(iterator.next() == target)
            {
                return true;
            }
        }

        return false;
    }


    //addToGroup
    public static void addToGroup(List list, Object first, Object second)
    {
        List group;

        // Groups are lists. The first group that holds either element receives the other: [[a,b]]
        // with (c,b) becomes [[a,b,c]], and a pair found in no group becomes a new group [first,
        // second].
        for(Iterator iterator = list.iterator(); iterator.hasNext();)
        {
            if((group = (List)iterator.next()).contains(first))
            {
                if(group.contains(second))
                {
                    return;
                }
                else
                {
                    group.add(second);
                    return;
                }
            
            } else
            if(group.contains(second))
            {
                group.add(first);
                return;
            }
        }

        list.add(new ArrayList(Arrays.asList(new Object[] {
            first, second
        })));
    }


    //filterNonNull
    public static Object[] filterNonNull(Object... values)
    {
        List nonNull = new ArrayList();

        Object value;
        Object array[];
        int i = 0;
        int j;
        // For example {a, null, b} gives {a, b}; an empty input gives an empty array.
        for(array = values; i < (j = array.length); i++)
        {
            if((value = array[i]) != null)
            {
                nonNull.add(value);
            }
        }

        // The zero-length copy of values serves as the toArray template, so the result has the
        // same array type as values.
        return nonNull.toArray(ArrayUtils.copyOf(values, 0));
    }


    //transform
    public static ValueCell transform(ValueCell cell, ReflectiveInvoker mapping)
    {
        return new OperationNode(new MapValueOperator2(cell, mapping), cell);
    }


    //transformWith
    public static ValueCell transformWith(ValueCell cell, Filter filter)
    {
        return new OperationNode(new FilteredMapOperation(cell, filter), cell);
    }


    //reverse
    public static int[] reverse(int values[])
    {
        // Returns a new array and leaves values unchanged: {1,2,3} gives {3,2,1}.
        int reversed[] = new int[values.length];

        for(int i = 0; i < reversed.length; i++)
        {
            reversed[i] = values[(values.length - 1) - i];
        }

        return reversed;
    }


    //invertMap
    public static Map invertMap(Map map)
    {
        Map inverted = new HashMap();
        Entry entry;
        // Duplicate values collapse: a key that comes later in iteration order replaces an earlier
        // one. A HashMap source has no fixed order, so the key that survives is not defined.
        for(Iterator iterator = map.entrySet().iterator(); iterator.hasNext();)
        {
            entry = (Entry)iterator.next();
            inverted.put(entry.getValue(), entry.getKey());
        }

        return inverted;
    }


    //mergeAll
    public static Collection mergeAll(Collection target, Collection first, Collection second)
    {
        // Mutates and returns target; whether duplicates are kept depends on target's own type.
        target.addAll(first);
        target.addAll(second);
        return target;
    }


}
