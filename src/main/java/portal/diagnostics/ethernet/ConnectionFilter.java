/*
 * Matches a results view against a fixed set of object definitions, succeeding when the view
 * accepts at least one of them. A separate static helper turns a comma-separated string into a
 * list of Integers.
 */
package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import unnamed.ObjectFilter;
import unnamed.ResultsView;

import syviza.definition.ObjectDef;

/** Applies to a candidate that accepts any of the given definitions.
 */
public class ConnectionFilter implements ObjectFilter {
    private List filters;

    /**
     * Copies the given definitions into a new list. With no arguments the list is empty, so
     * applies returns false for every candidate.
     */
    public ConnectionFilter(final ObjectDef... children) {
        this.filters = new ArrayList();
        this.filters.addAll(Arrays.asList(children));
    }

    /**
     * The candidate must be a ResultsView or the cast fails. The loop returns at the first
     * definition the view accepts.
     */
    public final boolean applies(final Object viewCandidate) {
        final ResultsView results = (ResultsView) viewCandidate;
        final ConnectionFilter self = this;
        for (final Iterator iterator = self.filters.iterator(); iterator
                .hasNext();) {
            if (results.accepts((ObjectDef) iterator.next()))
                return true;
        }
        return false;
    }

    public ConnectionFilter() {
        super();   
    }
    
    /**
     * Splits on commas only, with no trimming, so "1, 2" yields [1] because " 2" fails
     * Integer.valueOf, while "1,,2" yields [1, 2]. A token that fails to parse has its stack trace
     * printed and is skipped.
     */
    public static List parseIntegers(final String s) {
        final ArrayList list = new ArrayList();
        final String[] split;
        int n = (split = s.split("," )).length;
        for (int i = 0; i < n; i++) {
            final String x = split[i];
            try {
                list.add(Integer.valueOf(x));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
