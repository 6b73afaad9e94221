package portal.config.ethernet.erps;

import java.util.Iterator;
import java.util.SortedSet;

import unnamed.IntegerRange;
import unnamed.Strings;
import unnamed.Validator;

/**
 * Checks a VLAN range text such as "1-10,20": every range must lie from min to max and inside the
 * cell's own ranges or the valid ranges; a blank text passes only when allowed.
 */
final class VlanRangeValidator implements Validator {
    private final boolean allowBlank;
    private final int min;
    private final int max;
    private final SortedSet boundary;
    private final SortedSet ranges;
    private String failureReason;

    VlanRangeValidator(boolean allowBlank, int min, int max, SortedSet boundary, SortedSet ranges) {
        this.allowBlank = allowBlank;
        this.min = min;
        this.max = max;
        this.boundary = boundary;
        this.ranges = ranges;
    }

    public final boolean isValid(Object context, String text) {
        failureReason = null;
        if (text == null || text.trim().length() == 0) {
            return allowBlank;
        }
        SortedSet entered = IntegerRange.createRanges(text, 0);
        if (entered.isEmpty()) {
            return false;
        }
        for (Iterator it = entered.iterator(); it.hasNext();) {
            IntegerRange range = (IntegerRange) it.next();
            if (range.getMin() < min || range.getMax() > max) {
                return false;
            }
            if (!within(boundary, range) && !within(ranges, range)) {
                failureReason = Strings.vlanAlreadyUsed.format(new String[0]);
                return false;
            }
        }
        return true;
    }

    private static boolean within(SortedSet set, IntegerRange range) {
        for (Iterator it = set.iterator(); it.hasNext();) {
            if (((IntegerRange) it.next()).contains(range)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The reason of the last failed check when the range overlaps another group; null otherwise.
     */
    public final String getFailureReason() {
        return failureReason;
    }
}
