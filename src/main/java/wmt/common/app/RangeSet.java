/*
 * Holds Segment entries in a TreeSet ordered by Segment's natural ordering, and stores a segment
 * only if isValid accepts it. A set is built from patterns, from the from, to, size and crc
 * attributes of child elements, or as the union of two sets. findPaths searches depth first from a
 * start version along segments whose source matches, returning every chain that reaches the end
 * version as its own RangeSet. The other methods compare sets in order, take differences, sum
 * getRevision values, list file names and pick the farthest same-base newer target.
 */
package wmt.common.app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class RangeSet {
    private SortedSet entries;

    public RangeSet() {
        entries = new TreeSet();
    }

    public RangeSet(final String[] patterns) {
        this.entries = new TreeSet();
        for (int i = 0; i < patterns.length; i++) {
            final String p = patterns[i];
            final Segment segment = new Segment(p);
            if (segment.isValid()) {
                entries.add(segment);
            }
        }
    }

    public RangeSet(final Element element) {
        entries = new TreeSet();
        if (element == null) {
            return;
        }
        element.getAttribute("ip");
        final NodeList childNodes = element.getChildNodes();
        final List valid = new ArrayList();
        // Only Element children are kept; text and comment nodes between them are skipped.
        for (int i = 0; i < childNodes.getLength(); i++) {
            final Node node = childNodes.item(i);
            if (node instanceof Element) {
                valid.add(node);
            }
        }
        addEntries(valid);
    }

    public RangeSet(final RangeSet support, final RangeSet ranges) {
        entries = new TreeSet();
        // Cloning puts support's entries into a new TreeSet, so adding ranges' entries leaves
        // support unchanged. The Segment objects themselves are shared.
        this.entries = ((RangeSet)support.clone()).entries;
        entries.addAll(ranges.entries);
    }

    private void addEntries(final List valid) {
        for (int i = 0; i < valid.size(); i++) {
            final Element node = (Element)valid.get(i);
            final String srcPattern = node.getAttribute("from");
            final String targetPattern = node.getAttribute("to");
            final String sizeString = node.getAttribute("size");
            final String crc = node.getAttribute("crc");
            final Segment segment = new Segment(srcPattern, targetPattern, sizeString, crc);
            addEntry(segment);
        }
    }

    /**
     * Silently drops null, non-Segment and invalid entries. A segment that compares equal to one
     * already held is kept once.
     */
    private void addEntry(final Object e) {
        if (e == null || !(e instanceof Segment)) {
            return;
        }
        final Segment segment = (Segment)e;
        if (segment.isValid()) {
            entries.add(segment);
        }
    }

    public final String toString() {
        final StringBuffer b = new StringBuffer();
        final Iterator i = iterator();
        while (i.hasNext()) {
            final Object e = i.next();
            if (b.length() > 0) {
                b.append(',');
            }
            b.append(e);
        }
        return b.toString();
    }

    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof RangeSet)) {
            return false;
        }
        final RangeSet other = (RangeSet)obj;
        if (other.entries.size() != entries.size()) {
            return false;
        }
        final Iterator iA = iterator();
        // The sizes were checked to be equal, so iB has an element for each element of iA, and the
        // entries are compared pairwise in sorted order.
        for (final Iterator iB = other.iterator(); iA.hasNext(); ) {
            if (!iA.next().equals(iB.next())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Suppose segment a leads from start to v, b from v to end, and c from start to end. The
     * result then holds two sets, {c} and {a, b}. Equal start and end versions add the empty set,
     * and a start newer than the end gives an empty list.
     */
    public final List findPaths(final Version startVersion, final Version endVersion) {
        final List path = new ArrayList();
        searchPaths(new RangeSet(), startVersion, endVersion, path);
        return path;
    }

    // depth-first walk over the segments, collecting every chain that ends at endVersion
    private void searchPaths(final RangeSet soFar, final Version version, final Version endVersion, final List path) {
        if (version.isNewerThan(endVersion)) {
            return;
        }
        // Recording a path doesn't return, so the search continues from endVersion through any
        // matching segments.
        if (version.equals(endVersion)) {
            path.add(soFar);
        }
        final RangeSet table = this;
        RangeSet branches = new RangeSet();
        for (final Segment next : (SortedSet<Segment>) table.entries) {
            final Segment segment = next;
            if (segment.matchesSource(version)) {
                branches.addEntry(segment);
            }
        }
        final Iterator i = branches.iterator();
        while (i.hasNext()) {
            final Segment branch = (Segment)i.next();
            // Each branch extends its own copy, so sibling paths never share entries.
            final RangeSet continuation = (RangeSet)soFar.clone();
            continuation.addEntry(branch);
            searchPaths(continuation, branch.getTargetName(), endVersion, path);
        }
    }

    public final Iterator iterator() {
        return entries.iterator();
    }

    public final Object clone() {
        final RangeSet clone = new RangeSet();
        for (final Object next : entries) {
            final Object entry = next;
            clone.addEntry(entry);
        }
        return clone;
    }

    /**
     * For example, this set {a with revision 3, b with revision 5} checked against files {a} gives
     * 5.
     */
    public final int sizeMissingFrom(final RangeSet files) {
        final RangeSet missing = difference(files);
        int totalSize = 0;
        for (final Segment next : (SortedSet<Segment>) missing.entries) {
            final Segment file = next;
            totalSize += file.getRevision();
        }
        return totalSize;
    }

    public final RangeSet difference(final RangeSet containingSuperSet) {
        final RangeSet diff = new RangeSet();
        for (final Segment next : (SortedSet<Segment>) entries) {
            final Segment sub = next;
            // contains uses the other set's ordering, so an entry that compares equal counts as
            // present.
            if (!containingSuperSet.entries.contains(sub)) {
                diff.addEntry(sub);
            }
        }
        return diff;
    }

    public final int totalSize() {
        int totalSize = 0;
        for (final Segment next : (SortedSet<Segment>) entries) {
            final Segment segment = next;
            totalSize += segment.getRevision();
        }
        return totalSize;
    }

    public final String[] toStrings() {
        final String[] result = new String[entries.size()];
        int i = 0;
        final Iterator e = entries.iterator();
        while (e.hasNext()) {
            final Segment segment = (Segment)e.next();
            result[i] = segment.toFileName();
            i++;
        }
        return result;
    }

    /**
     * Starts at begin and replaces the current best whenever a target passes
     * isSameBaseWithNewerBuild against it, so begin is returned when no target passes.
     */
    public final Version reachableFrom(final Version begin) {
        Version longest = begin;
        final Iterator i = iterator();
        while (i.hasNext()) {
            final Segment segment = (Segment)i.next();
            final Version target = segment.getTargetName();
            if (target.isSameBaseWithNewerBuild(longest)) {
                longest = target;
            }
        }
        return longest;
    }
}
