/*
 * Drops event records dated on or before a clear date unless showAll is set. Records are tested
 * one at a time through isWanted, or a whole list at once through filter.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.List;

import unnamed.ReflectionUtils;
import unnamed.Expression2;
import wmt.common.components.ReadingFilter;
import wmt.common.framework.ZonedDate;
import wmt.common.sensormodels.EventRecord;

final class ClearedHistoryFilter implements Expression2, ReadingFilter {
    private final NullableValue _clearDate;
    private final boolean _showAll;

    public ClearedHistoryFilter(final NullableValue clearDate, final boolean showAll) {
        this._clearDate = clearDate;
        this._showAll = showAll;
    }

    /**
     * True only when history is cleared and the date is not after the clear date, so a record at
     * exactly the clear date counts as cleared.
     */
    private boolean isDateCleared(final ZonedDate date) {
        if (this.isHistoryCleared()) {
            if (date.getDate().compareTo(((ZonedDate) this._clearDate.get()).getDate()) <= 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final boolean isHistoryCleared() {
        // An unset clear date or a true showAll disables clearing, and then every record is
        // wanted.
        if (this._clearDate.isNotNull() && !this._showAll) {
            return true;
        }
        return false;
    }

    public final boolean isWanted(final EventRecord h) {
        if (!this.isDateCleared(h.getTime())) {
            return true;
        }
        return false;
    }

    /**
     * Returns a new list in input order and leaves the argument unchanged; each element is cast to
     * EventRecord.
     */
    public final List filter(final List list) {
        final List<EventRecord> wanted = new ArrayList<EventRecord>();
        for (final EventRecord h : (List<EventRecord>) list) {
            if (this.isWanted(h)) {
                wanted.add(h);
            }
        }
        return wanted;
    }

    @Override
    public final boolean equals(final Object o) {
        // Equality and hash both go through ReflectionUtils on this instance, so change them
        // together.
        return ReflectionUtils.reflectionEquals(this, o);
    }

    @Override
    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }
}
