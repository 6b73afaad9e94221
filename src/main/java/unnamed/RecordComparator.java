/*
 * Orders pairs whose second element is a ProtectionPair and whose first is a String: by primary
 * context, then parent context, then selection, and last by the string. Contexts compare by their
 * describe() text, so "10" sorts before "9". Elements of other types fail with ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import wmt.common.framework.LocationDescriptor;

final class RecordComparator implements Comparator {
    public int compare(final Object a1, final Object b1) {
        final Pair aPair = (Pair)a1;
        final Pair bPair = (Pair)b1;
        final ProtectionPair ak = (ProtectionPair)aPair._y;
        final ProtectionPair bk = (ProtectionPair)bPair._y;
        int order = compareByKey(ak.getPrimaryContext(), bk.getPrimaryContext());
        if (order != 0) {
            return order;
        }
        order = compareByKey(ak.getParentContext(), bk.getParentContext());
        if (order != 0) {
            return order;
        }
        order = compareByKey(ak.getParentContext(), bk.getParentContext());
        if (order != 0) {
            return order;
        }
        order = ak.getSelection().compareTo(bk.getSelection());
        if (order != 0) {
            return order;
        }
        order = ((String)aPair._x).compareTo((String)bPair._x);
        return order;
    }
    
    private static int compareByKey(final LocationDescriptor a, final LocationDescriptor b) {
        return a.describe().compareTo(b.describe());
    }
}
