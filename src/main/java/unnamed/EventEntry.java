package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import wmt.common.framework.AlarmEntry;
import wmt.common.framework.AlarmSeverity;
import wmt.common.framework.EventOID;

/**
 * An alarm definition with editable flags and a committed copy of them.
 */
public final class EventEntry implements Comparable {

	private OverriddenAlarm alarm;

	private int flags = 0;

	private int committedFlags = 0;

	/**
     * Event OIDs that count as acknowledged for every entry.
     */
	private static List acknowledgedEvents = new ArrayList();

	/**
	 * The wrapper is built before the null check on definition, so the check only runs after
	 * OverriddenAlarm has accepted the null value.
	 */
	private EventEntry(AlarmEntry definition, SeverityEventType override) {
		this(new OverriddenAlarm(definition, override));
		if (definition == null)
			throw new NullPointerException();
	}

	public EventEntry(OverriddenAlarm overriddenAlarm) {
		if (overriddenAlarm == null)
			throw new NullPointerException();
		alarm = overriddenAlarm;
		flags = 0;
		// After construction the flags start at zero and count as committed, so isChanged is
		// false.
		commitFlags();
	}

	public final AlarmEntry getDefinition() {
		return alarm.getDefinition();
	}

	public final EventOID getEventOID() {
		return alarm.getDefinition().getEventId();
	}

	/**
	 * The same as getEventOID, under the name the alarm tree uses.
	 */
	public final EventOID getOid() {
		return getEventOID();
	}

	public final int getDefinitionId() {
		return alarm.getDefinition().getSlot();
	}

	public final String getName() {
		return alarm.getName();
	}

	public final AlarmSeverity getSeverity() {
		return alarm.getSeverity();
	}

	public final int getFlags() {
		return flags;
	}

	public final void setFlags(int flags) {
		this.flags = flags;
	}

	/**
     * True when flag bit 0 is set or the event OID was acknowledged.
     */
	public final boolean isAcknowledged() {
		return (flags & 0x1) == 1 ? true : acknowledgedEvents.contains(alarm.getEventOID());
	}

	/**
     * True when the flags differ from the last committed value.
     */
	public final boolean isChanged() {
		return flags != committedFlags ? true : false;
	}

	public final void commitFlags() {
		committedFlags = flags;
	}

	public final String toString() {
		return super.toString() + " [ " + alarm + " " + committedFlags + " " + flags + " ]";
	}

	public final int compareTo(Object object) {
		// The order comes from the alarm definitions only; the flags play no part in it.
		return alarm.getDefinition().compareTo(((EventEntry) object).alarm.getDefinition());
	}

	public static EventEntry create(AlarmEntry definition, Map override) {

		// When the map has no override for the definition, null is passed as the override.
		return new EventEntry(definition, (SeverityEventType) override.get(definition));

	}

	public final OverriddenAlarm getState() {
		return alarm;
	}

	public static void acknowledge(EventOID eventOID) {
		acknowledgedEvents.add(eventOID);
	}

	public final boolean isSuppressed() {
		return alarm.isSuppressed();
	}

}
