/*
 * Keeps TypedName entries in a sorted, duplicate-free TreeSet, plus a touched flag set by add, by
 * the touching constructors or by merging a touched source. Equality and hashing use only the
 * entries, while compareTo compares the sorted entry lists through ListComparator.
 */
package wmt.common.framework;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.config.ethernet.erps.ListComparator;

public final class SortedValueSet
    implements Comparable
{

    public SortedValueSet()
    {
        // TreeSet without a comparator, so entries must be mutually Comparable or adding one
        // throws ClassCastException.
        values = new TreeSet();
        touched = false;
    }

    public SortedValueSet(boolean initial)
    {
        values = new TreeSet();
        touched = false;
        touched = initial;
    }

    public SortedValueSet(TypedName entry)
    {
        values = new TreeSet();
        touched = false;
        touched = true;
        add(entry);
    }

    /**
     * Unlike insert, add marks the set as touched.
     */
    public final void add(TypedName entry)
    {
        touched = true;
        values.add(entry);
    }

    public SortedValueSet(SortedValueSet source)
    {
        values = new TreeSet();
        touched = false;
        // The copy takes its touched flag only from the source, since it starts false.
        mergeFrom(source);
    }

    /**
     * Adds without changing touched; an entry equal to one already present under the set's
     * ordering is ignored.
     */
    public final void insert(TypedName entry)
    {
        values.add(entry);
    }

    public final void mergeFrom(SortedValueSet source)
    {
        // The target becomes touched only if the source was; merging an untouched source full of
        // entries into an untouched set leaves it untouched.
        touched |= source.touched;
        TypedName entry;
        for(Iterator iterator = source.values.iterator(); iterator.hasNext(); insert(entry))
            entry = (TypedName)iterator.next();

    }

    public final boolean isEmpty()
    {
        if(values.size() == 0)
            return true;
        else
            return false;
    }

    public final TypedName first()
    {
        // TreeSet.first throws NoSuchElementException on an empty set, so check isEmpty first.
        return (TypedName)values.first();
    }

    /**
     * Joins the entry descriptions in sorted order with newlines between them; an empty set gives
     * an empty string.
     */
    public final String toDisplayString()
    {
        StringBuffer buffer = new StringBuffer();
        Iterator iterator = values.iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            TypedName entry = (TypedName)iterator.next();
            if(buffer.length() > 0)
                buffer.append("\n");
            buffer.append(entry.getDescription());
        } while(true);
        return buffer.toString();
    }

    public final boolean equals(Object other)
    {
        if(this == other)
            return true;
        if(other == null || getClass() != other.getClass())
        {
            return false;
        } else
        {
            SortedValueSet m = (SortedValueSet)other;
            // touched is ignored, so two sets with the same entries are equal whatever their
            // flags.
            if(!values.equals(m.values))
                return false;
            else
                return true;
        }
    }

    public final int hashCode()
    {
        return values.hashCode();
    }

    public final String toString()
    {
        return new StringBuffer().append("VC(").append(values).append(")").toString();
    }

    public final boolean isUntouched()
    {
        if(!touched)
            return true;
        else
            return false;
    }

    /**
     * The cast makes a non-SortedValueSet argument throw ClassCastException. Both sides are copied
     * into lists in sorted order before comparing.
     */
    public final int compareTo(Object other)
    {
        SortedValueSet m = (SortedValueSet)other;
        new ListComparator();
        List ownList = new ArrayList(values);
        List otherList = new ArrayList(m.values);
        return ListComparator.compareLists(ownList, otherList);
    }

    private final SortedSet values;
    private boolean touched;
}
