package portal.config.ethernet.erps;

import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.BinaryReducer;

import wmt.common.framework.MessageLevel;

/**
 * Combines two sorted sets into a new TreeSet, leaving both inputs unchanged; the level argument
 * is ignored.
 */
final class SortedSetMerger
    implements BinaryReducer
{
    public final Object combine(MessageLevel level, Object obj, Object obj1)
    {
        SortedSet sortedset = (SortedSet)obj;
        SortedSet sortedset1;
        (sortedset1 = new TreeSet(sortedset)).addAll((SortedSet)obj1);
        return sortedset1;
    }

    SortedSetMerger()
    {
    }
}
