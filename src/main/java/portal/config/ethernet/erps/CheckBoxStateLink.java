/*
 * Converts between three Boolean cells and an OamMode. operate yields ACTIVE unless both the
 * second and third flags are true, and then LOOPBACK if the first flag is true, else PASSIVE.
 * inverse writes the flags back so that the round trip gives the same mode: ACTIVE gives false,
 * false, false; PASSIVE gives false, true, true; LOOPBACK gives true, true, true (first, second,
 * third).
 */
package portal.config.ethernet.erps;

import portal.publishers.Operation;
import portal.publishers.Stateful;
import portal.publishers.ValueCell;

import unnamed.DisplayFlags;

/**
 * Maps three boolean flags to a mode and back.
 */
final class CheckBoxStateLink implements Operation {
    private ValueCell firstFlag;
    private ValueCell secondFlag;
    private ValueCell thirdFlag;

    CheckBoxStateLink(final CfmDomainPanel owner, final ValueCell first,
                      final ValueCell second, final ValueCell third) {
        firstFlag = first;
        secondFlag = second;
        thirdFlag = third;
    }

    public final Stateful[] getOperands() {
        return new Stateful[] {
            firstFlag, secondFlag, thirdFlag
        };
    }
 
    /**
     * Any mode other than ACTIVE sets the second and third flags, including a null state.
     */
    public final void inverse(final Object state) {
        final OamMode mode = (OamMode) state;

        secondFlag.setValue(DisplayFlags.box(!OamMode.ACTIVE.equals(mode)));
        thirdFlag.setValue(DisplayFlags.box(!OamMode.ACTIVE.equals(mode)));
        firstFlag.setValue(DisplayFlags.box(OamMode.LOOPBACK.equals(mode)));
    }

    /**
     * All three cells must hold non-null Booleans, since each is unboxed without a check.
     */
    public final Object operate() {
        return ((Boolean) secondFlag.getValue()).booleanValue()
               && ((Boolean) thirdFlag.getValue()).booleanValue()
               ? ((Boolean) firstFlag.getValue()).booleanValue()
                 ? OamMode.LOOPBACK : OamMode.PASSIVE
               : OamMode.ACTIVE;
    }
}
