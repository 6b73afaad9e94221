/*
 * Decides whether a rule row may move to a candidate policer schedule. applies gets a pair of the
 * rule's RowValues and a candidate (index, name) pair. It compares the candidate with the row's
 * current policer, and both indexes are 1-based. safeSize gives the size of a schedule's
 * policer-type set, or 0 when the index is at or past the table end.
 */
package portal.config.ethernet.erps;

import java.util.SortedSet;

import portal.publishers.RowValues;
import portal.publishers.TableProxy;
import unnamed.Expression2;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ReflectionUtils;

final class PolicerConflictFilter implements ObjectFilter<Pair>, Expression2 {
    private final CeSimplePolicer.PolicerScheduleTableAndName _policers;
    private final CeSimplePolicer.PolicerRules _rulesKey;

    PolicerConflictFilter(CeSimplePolicer.PolicerScheduleTableAndName ceSimplePolicer$PolicerScheduleTableAndName) {
        this._rulesKey = (CeSimplePolicer.PolicerRules) TableProxy.createProxy(CeSimplePolicer.PolicerRules.class);
        this._policers = ceSimplePolicer$PolicerScheduleTableAndName;
    }

    @Override // unnamed.ObjectFilter
    public final boolean applies(Pair pair) {
        // Both 1-based indexes become table row numbers, so schedule 1 is row 0.
        int intValue = ((Integer) ((Pair) pair._y)._x).intValue() - 1;
        int intValue2 = ((Integer) ((Pair) ((RowValues) pair._x).getValue2(this._rulesKey.policer()))._x).intValue() - 1;
        // Accepted when the schedule is unchanged, when the candidate schedule has no entries, or
        // when the current one has more than one. For example, moving a rule from a schedule whose
        // set size is 1 to one whose size is 2 is refused.
        if (intValue == intValue2 || safeSize(this._policers, intValue) == 0 || safeSize(this._policers, intValue2) > 1) {
            return true;
        }
        return false;
    }

    private int safeSize(CeSimplePolicer.PolicerScheduleTableAndName ceSimplePolicer$PolicerScheduleTableAndName, int i) {
        if (i < ceSimplePolicer$PolicerScheduleTableAndName.size2()) {
            return ((SortedSet) ceSimplePolicer$PolicerScheduleTableAndName.getValue(i, PolicerBindings.policerTypeSpec)).size();
        }
        return 0;
    }

    public final boolean equals(Object obj) {
        return ReflectionUtils.reflectionEquals(this, obj);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
