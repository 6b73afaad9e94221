/*
 * Filters pairs of a port row (_x) and a FailureDetectionMode (_y). A pair is rejected only when
 * its port slot is a channel, that slot is in the excluded list, and the mode is NONE. Every other
 * pair, including one with a null _x, is accepted. equals and hashCode are reflection-based over
 * the fields, so two filters compare equal when their list and owner are equal.
 */
package portal.config.ethernet.erps;

import java.util.List;

import portal.publishers.RowValues;

import unnamed.Expression2;
import unnamed.FailureDetectionMode;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ReflectionUtils;
import unnamed.ShelfSlot;

/**
 * Accepts every entry except those whose channel slot is in the given
 * list and whose mode is NONE.
 */
final class ExclusionFilter implements ObjectFilter, Expression2 {
    private final List excluded;

    final OamSettingsPanel owner;

    ExclusionFilter(final OamSettingsPanel owner, final List list) {
        this.owner = owner;
        excluded = list;
    }

    public final boolean applies(final Pair pair) {
        // A pair without a row is accepted without looking at its mode.
        if ((pair._x != null)) {
            final ShelfSlot slot = (ShelfSlot) ((RowValues) pair._x).getValue2(
                                       EthernetPortPublishers.portColumn);

            // For an excluded channel slot, a mode other than NONE is still accepted, and so is a
            // null mode, because NONE.equals(null) is false.
            if (slot.isChannel() && excluded.contains(slot)) {
                if (!FailureDetectionMode.NONE.equals(pair._y)) {
                    return true;
                }
                return false;
            }
        }
        return true;
    }

    public final boolean equals(final Object o) {
        return ReflectionUtils.reflectionEquals(this, o);
    }

    public final int hashCode() {
        return ReflectionUtils.reflectionHashCode(this);
    }

    /**
     * The argument must be a Pair; any other type fails the cast.
     */
    public final boolean applies(final Object o) {
        return applies((Pair) o);
    }
}
