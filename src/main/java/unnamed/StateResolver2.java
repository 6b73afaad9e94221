/*
 * Reduces an alarm bitmap to the most severe active alarm among the given entries, starting from
 * CLEARED and returning CLEARED when no entry is active.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import portal.publishers.ReflectiveInvoker;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;

final class StateResolver2 implements ReflectiveInvoker {
    private List entries;
    
    StateResolver2(TxOnlinePanel parent, List alarmEntries) {
        this.entries = alarmEntries;
    }

    public final Object invoke(Object bitmap) {
        byte[] raw = ((ByteArrayKey) bitmap).getBytes();
        AlarmSeverity max = AlarmSeverity.CLEARED;
        for (Iterator iterator = entries.iterator(); iterator.hasNext();) {
            AlarmEntry alarmEntry = (AlarmEntry) iterator.next();
            // Only the lowest bit of the entry's byte counts. Example: for bytes {0x01, 0x02},
            // slot 0 is active and slot 1 is not, and a slot beyond the array throws
            // ArrayIndexOutOfBoundsException.
            boolean isActive = (raw[alarmEntry.getSlot()] & 1) != 0;
            if (isActive && alarmEntry.getDescriptor().isMoreSevereThan(max)) {
                max = alarmEntry.getDescriptor();
            }
        }
        return max;
    }
}
