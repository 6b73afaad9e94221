/*
 * Exports the list of event records held in a value cell as CSV text: one header row, then one row
 * per record. The constructor registers the cell as a watched model, and close only notifies
 * change listeners. Each writeTo call reads the current user's level and flags again to decide
 * whether fields of port-3 records are written or masked. The other overrides return fixed values.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;

import portal.publishers.ValueCell;
import wmt.common.framework.NamedHandler;
import wmt.common.app.UserAccount;
import wmt.common.sensormodels.EventRecord;

public final class EventLogCsvWriter extends ModelPollingService implements Exportable {

	private final ValueCell source;
	private boolean restricted;
	private boolean administrator;
	private boolean showDetails;

	public EventLogCsvWriter(NamedHandler modelParent, ValueCell source) {
		super(modelParent, null);
		this.source = source;
		addModels(new ValueCell[] { source });
	}

	public final void close() {
		notifyModelChangeListeners();
	}

	@Override
	public final void getConfig() {
	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final boolean isOpen() {
		return false;
	}

	@Override
	public final String getName2() {
		return null;
	}

	public final void writeTo(OutputStream s) throws IOException {
		// Levels 1 and 2 count as restricted. A data or crypto flag marks the user as
		// administrator.
		restricted = UserAccount.create().getLevel() == 2
				|| UserAccount.create().getLevel() == 1;
		administrator = UserAccount.create().hasDataFlag()
				|| UserAccount.create().hasCryptoFlag();
		// Details are hidden only for a restricted user with neither flag. For example, level 2
		// with no flags gives restricted true and administrator false, so showDetails is false and
		// port-3 fields are masked.
		showDetails = !restricted || administrator;

		// The cell's value must be a List whose elements are EventRecord, since each element is
		// cast as it is read.
		List records = (List) source.getValue();

		// Header
		writeQuoted(s, Strings.slotHeader.format(new String[0]));
		writeQuoted(s, Strings.timeHeader.format(new String[0]));
		writeQuoted(s, "Index");
		writeQuoted(s, Strings.protocolHeader.format(new String[0]));
		writeQuoted(s, "OID");
		writeQuoted(s, Strings.stateHeader.format(new String[0]));
		writeQuoted(s, Strings.severityHeader.format(new String[0]));
		writeQuoted(s, Strings.nameHeader.format(new String[0]));
		writeQuoted(s, Strings.customNameHeader.format(new String[0]));
		writeQuoted(s, "EntryText");
		writeQuoted(s, "Username");
		// The header has eleven fields, in the same order as the eleven written for each record
		// below.
		s.write('\n');

		// DATA
		for (Iterator iterator = records.iterator(); iterator.hasNext();) {
			EventRecord record = (EventRecord) iterator.next();
			// Slot
			writeQuoted(s, record.getSlot());
			
			// Time
			writeQuoted(s, DateFormatter2.formatDate(record.getTime().getDate(), "EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", record.getTime().getTimeZone(), false));
			
			// Index
			writeQuoted(s, record.getIndex());
			
			// Protocol
			writeQuoted(s, record.getProtocol());
			
			// OID
			writeQuoted(
					s,
					record.getPort() == 3 ? (showDetails ? record
							.getEventOid().toString() : Strings.notApplicable
							.format(new String[0])) : record.getEventOid().toString());
			
			// State
			writeQuoted(s, record.getState());
			
			// Severity
			writeQuoted(s, record.getSeverity());
			
			// Name
			writeQuoted(
					s,
					record.getPort() == 3 ? (showDetails ? record.getName()
							: Strings.notApplicable.format(new String[0])) : record.getName());
			
			// Custom Name
			writeQuoted(
					s,
					record.getPort() == 3 ? (showDetails ? record
							.getCustomName() : Strings.notApplicable
							.format(new String[0])) : record.getCustomName());
			
			// For port-3 records the OID, name, custom name and this slot-name field show the
			// not-applicable text unless showDetails is set. Records on other ports always show
			// the real value. This field fills the column headed EntryText.
			writeQuoted(
					s,
					record.getPort() == 3 ? (showDetails ? record.getSlotName()
							: Strings.notApplicable.format(new String[0])) : record.getSlotName());
			
			// The detail field fills the column headed Username. For port 3 it is masked with a
			// dashed placeholder instead of the not-applicable text.
			writeQuoted(
					s,
					record.getPort() == 3 ? (showDetails ? record
							.getDetail() : "----------") : record
							.getDetail());
			
			s.write('\n');
		}
	}

	private void writeInt(OutputStream s, int i) throws IOException {
		writeQuoted(s, new Integer(i));
	}

	/**
	 * Embedded quotes are doubled, and every field ends in a comma, so each line ends with a
	 * trailing comma. Bytes use the platform's default charset, and null is written as the text
	 * "null".
	 */
	private static void writeQuoted(OutputStream s, Object o) throws IOException {
		if (o == null)
			o = "null";
		s.write('"');
		s.write(o.toString().replace("\"", "\"\"").getBytes());
		s.write('"');
		s.write(',');
	}

	@Override
	public final String getPath() {
		// Fixed path returned for this export, whatever the records contain.
		return "Eventlog.csv";
	}

	@Override
	public final boolean isEmpty() {
		return false;
	}
}
