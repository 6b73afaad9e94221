/*
 * Merges two sorted sets into a new TreeSet. Neither input is changed and the message level is
 * ignored.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;
import java.util.TreeSet;

import unnamed.BinaryReducer;

import wmt.common.framework.MessageLevel;

final class SortedSetMerger
    implements BinaryReducer
{
    public final Object combine(MessageLevel level, Object first, Object second)
    {
        SortedSet firstSet = (SortedSet)first;
        SortedSet merged;
        (merged = new TreeSet(firstSet)).addAll((SortedSet)second);
        return merged;
    }

    SortedSetMerger()
    {
    }
}
