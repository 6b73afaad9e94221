/*
 * Orders TimeZone objects by their display names in the default locale, using the given Collator
 * so that ordering follows its collation rules.
 */
package unnamed;

import java.text.Collator;
import java.util.Comparator;
import java.util.TimeZone;

final class TimeZoneNameComparator implements Comparator {
    private Collator collator;

    TimeZoneNameComparator(Collator col) {
        collator = col;
    }

    public int compare(Object comp1, Object comp2) {
        return collator.compare(((TimeZone) comp1).getDisplayName(),
                ((TimeZone) comp2).getDisplayName());
    }
}
