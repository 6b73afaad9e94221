/*
 * Version value parsed from text split at dots and hash signs into integer parts, keeping the text
 * for toString. Ordering compares parts numerically, equality follows ordering, and compatibility
 * looks at the first three parts.
 */
package wmt.common.framework;

import java.util.Arrays;
import java.util.StringTokenizer;

public final class VersionNumber
    implements Comparable {
    public static final VersionNumber EMPTY_VERSION = new VersionNumber("----");
    private final String text;
    private final Integer[] parts;

    public VersionNumber(String text1) {
        text = text1;
        StringTokenizer tz = new StringTokenizer(text1, ".#");
        parts = new Integer[tz.countTokens()];
        for (int i = 0; i < parts.length; i++)
            try {
                parts[i] = new Integer(tz.nextToken());
            }
            catch (NumberFormatException e) {
                // A token that is not a number counts as 0, so 1.a equals 1.0.
                parts[i] = new Integer(0);
            }

    }

    public final String toString() {
        return text;
    }

    public final int compareTo(Object o) {
        VersionNumber v = (VersionNumber)o;
        int i = 0;
        do {
            if (i >= parts.length || i >= v.parts.length)
                break;
            int value = parts[i].compareTo(v.parts[i]);
            if (value != 0)
                return value;
            i++;
        } while (true);
        // With equal common parts, fewer parts sorts first, so 1.2 is below 1.2.0.
        if (parts.length < v.parts.length)
            return -1;
        return parts.length <= v.parts.length ? 0 : 1;
    }

    public final boolean equals(Object o) {
        // Equal values have the same number of parts with the same numbers, which keeps hashCode
        // over the parts consistent with equals.
        return o instanceof VersionNumber && compareTo(o) == 0;
    }

    public final int hashCode() {
        return Arrays.hashCode(parts);
    }

    public final boolean isCompatibleWith(VersionNumber other, int depth) {
        for (int i = 0; i < parts.length && i < other.parts.length && i < 3; i++) {
            int value = parts[i].compareTo(other.parts[i]);
            if (value != 0)
                return false;
        }

        if (parts.length == other.parts.length)
            return true;
        return parts.length > 3 && other.parts.length > 3;
    }
}
