/*
 * Text field for VLAN IDs entered as single numbers and ranges, with a tooltip giving the 0 to
 * 4095 bounds. Typing is limited to the DIGITS set plus dash, comma and space. parseVlanIds does
 * the parsing: strict for validity checks and lenient for getVlanIds. Results come back sorted and
 * free of duplicates.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;
import java.util.TreeSet;

public final class VlanRangeField extends RestrictedTextField2 {

    public VlanRangeField() {
        // The allowed characters only limit what can be typed. A text such as 1-2-3 still has to
        // be rejected by the parser.
        super(new VlanInputFilter());
        setToolTipText(buildToolTip());
        ArrayList list;
        (list = new ArrayList(
                DIGITS)).addAll(
                toCharacterSet(
                        new char[] {
                                    '-', ',', ' '
                        }));
        setAllowedChars(list);
    }

    public static String buildToolTip() {
        return HexCodec.toDisplayText((new StringBuffer())
                .append(Strings.VLAN_MIN_LABEL.format(new String[0]))
                .append(" ")
                .append(0)
                .append(".\n")
                .append(
                        "Maximum VLAN ID =")
                .append(4095)
                .append(".\n")
                .append(Strings.VLAN_TOOLTIP_BODY.format(new String[0]))
                .append(Strings.VLAN_TOOLTIP_FOOTER.format(new String[0]))
                .toString());
    }

    /**
     * True when the text parses, in strict mode, as a list of VLAN IDs and ranges.
     */
    static boolean isValidList(String s) {
        return parseVlanIds(true, s) != null;
    }

    public final Integer[] getVlanIds() {
        // Lenient mode skips entries that do not parse, so 5,x,3 returns 3 and 5 instead of null.
        return parseVlanIds(false, getText());
    }

    /**
     * Parses a list of VLAN IDs and ranges separated by commas or spaces.
     * In strict mode any invalid entry yields null.
     */
    private static Integer[] parseVlanIds(boolean strict, String s) {
        String normalized;
        // Spaces become commas, so 1 2,3 and 1,2,3 parse alike. A doubled separator leaves an
        // empty part, which fails strict mode.
        String parts[] =
                (normalized = s.replace(' ', ',')).split(",");
        // String.split drops trailing empty parts, so a trailing separator is rejected explicitly
        // here. Empty input gives one empty part, which is invalid in strict mode and gives an
        // empty array otherwise.
        if (strict
                && (normalized.startsWith(",")
                || normalized.endsWith(","))) {
            return null;
        }
        // A TreeSet sorts the IDs and removes repeats, so 3,1-3 yields 1, 2 and 3.
        Set set = new TreeSet();
        for (int k = 0; k < parts.length; k++) {
            String part;
            int firstDash;
            boolean valid = false;
            // Only the first dash splits the part; 45 is the code of '-'. Any later dash stays in
            // the upper bound, which then fails to parse.
            if ((firstDash = (part = parts[k]).indexOf(45)) >= 0) {
                // a range; a missing bound means the lowest or highest VLAN ID
                boolean rangeValid = false;
                Integer from = new Integer(0);
                Integer to = new Integer(4095);
                // -10 gives 0 to 10 and 4000- gives 4000 to 4095. A lone dash parses neither
                // bound, so it fails strict mode, yet in lenient mode it still adds all of 0 to
                // 4095.
                if (firstDash > 0) {
                    from = parseVlanId(part.substring(0, firstDash));
                    rangeValid = true;
                }
                if (firstDash < part.length() - 1) {
                    to = parseVlanId(part.substring(firstDash + 1));
                    rangeValid = true;
                }
                // If either bound fails to parse, nothing is added for this part.
                if (from != null
                        && to != null) {
                    set.addAll(rangeOf(from.intValue(),
                            to.intValue()));
                } else {
                    rangeValid = false;
                }
                valid = rangeValid;
            } else {
                Integer id;
                // Empty parts and numbers outside 0 to 4095 add nothing and leave valid false.
                if (part.length() > 0
                        && (id = parseVlanId(
                                part)) != null) {
                    set.add(id);
                    valid = true;
                }
            }
            // In strict mode the first invalid part ends parsing with null.
            if (strict && !valid) {
                return null;
            }
        }

        return (Integer[]) set.toArray(new Integer[0]);
    }

    /**
     * Non-numeric text or a value outside 0 to 4095 gives null. Integer.parseInt also accepts a
     * leading plus sign, so +7 yields 7.
     */
    static Integer parseVlanId(String s) {
        try {
            int i;
            if ((i = Integer.parseInt(s)) > 4095
                    || i < 0) {
                return null;
            } else {
                return new Integer(i);
            }
        } catch (NumberFormatException numberFormatException) {
            return null;
        }
    }

    /**
     * The bounds may come in either order, so 20-10 yields 10 through 20 inclusive.
     */
    private static ArrayList rangeOf(int first, int second) {
        ArrayList ids = new ArrayList();
        int min =
                Math.min(first, second);
        int max =
                Math.max(first, second);
        for (int i = min; i < max + 1; i++) {
            ids.add(new Integer(i));
        }
        return ids;
    }

    /**
     * Runs the same strict check as isValidList.
     */
    static boolean isValidText(String s) {
        return parseVlanIds(true, s) != null;
    }
}
