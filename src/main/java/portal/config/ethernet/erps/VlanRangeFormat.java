package portal.config.ethernet.erps;

import java.util.Set;

import unnamed.IntegerRange;
import unnamed.Validator;

/**
 * Checks a list of VLAN IDs and ranges ("1-10,20,30-40") typed into a table cell: every item must
 * be a VLAN ID or range within 0 to 4095. Also reads such a list into its ranges.
 */
final class VlanRangeFormat implements Validator {

    /** The characters a VLAN list may hold: digits, the range dash and the list comma. */
    static final Character[] CHARSET = new Character[] {
        new Character('0'), new Character('1'), new Character('2'), new Character('3'), new Character('4'),
        new Character('5'), new Character('6'), new Character('7'), new Character('8'), new Character('9'),
        new Character('-'), new Character(',')
    };

    private final boolean allowBlank;

    VlanRangeFormat() {
        this(false);
    }

    VlanRangeFormat(boolean allowBlank) {
        this.allowBlank = allowBlank;
    }

    /**
     * The ranges of a VLAN list; items that do not parse are left out.
     */
    static Set getRanges(String text) {
        return IntegerRange.createRanges(text, 0);
    }

    public final boolean isValid(Object context, String text) {
        if (text == null || text.trim().length() == 0) {
            return allowBlank;
        }
        String[] items = text.split(",");
        for (int i = 0; i < items.length; i++) {
            IntegerRange range;
            try {
                range = IntegerRange.parseIntegerRange(items[i].trim());
            } catch (IllegalArgumentException e) {
                return false;
            }
            if (range.getMin() < 0 || range.getMax() > 4095) {
                return false;
            }
        }
        return true;
    }

    /**
     * No failure reason is given; callers get null.
     */
    public final String getFailureReason() {
        return null;
    }
}
