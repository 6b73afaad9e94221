/*
 * Loads a table of one context's columns from the publisher database and writes it out as CSV. The
 * caller calls start, which subscribes a load listener; once the table reports loaded, the
 * exporter stops listening and notifies the callback, after which writeCsv can dump the rows. The
 * column set is one of two fixed lists chosen at construction by the primary flag.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import portal.publishers.Table;
import wmt.common.framework.ContextId;
import wmt.common.framework.ZonedDate;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class TableCsvExporter {
	/**
	 * Columns used when primary is true; their order is the CSV column order.
	 */
	public static final ObjectDef[] primaryColumns = new ObjectDef[] {
		MibDefinitions.defaultContext,
		MibDefinitions.g826QHourInvalidEntry,
		MibDefinitions.reportStatus,
		MibDefinitions.g826LastTimeUpdated,
		MibDefinitions.summarySeconds,
		MibDefinitions.frameLossCounts,
		MibDefinitions.frameLossStatus,
		MibDefinitions.pl_bit_err_avg,
		MibDefinitions.pl_slip_avg,
		MibDefinitions.pl_pck_jitter_avg,
		MibDefinitions.pl_peak_pck_jitter_this_period,
		MibDefinitions.pl_peak_pck_jitter_last_period,
		MibDefinitions.pl_pck_latency_avg,
		MibDefinitions.etsi_SECs,
		MibDefinitions.etsi_EFSs,
		MibDefinitions.etsi_SASs,
		MibDefinitions.etsi_22_G826SESs
	};

	public static final ObjectDef[] secondaryColumns = new ObjectDef[] {
		MibDefinitions.m_QSV_avg,
		MibDefinitions.m_QSV_quant_avg,
		MibDefinitions.rtpProtocolReportStatus,

		MibDefinitions.peakjitter_ms,
		MibDefinitions.jitter_ms,
		MibDefinitions.detectedAtTxTs_ms,
		MibDefinitions.detectReportedAtTxTs_ms,
		MibDefinitions.detectedAtRxTs_ms,

		MibDefinitions.detectReportedAtRxTs_ms,
		MibDefinitions.detectReportedTxMl,
		MibDefinitions.detectReportedBy,
		MibDefinitions.qsvv_m_jnd,
		MibDefinitions.qsvv_m_noimpair,
		MibDefinitions.qsvv_m_quant,
		MibDefinitions.qsvv_m_latency,
		MibDefinitions.qsvv_m_jitter,
		MibDefinitions.qsvv_m_quant_sd
	};

	private final Table table;
	private final Refreshable2 listener;
	private final syviza.definition.ObjectDef[] columns;
	private final ContextId context;
	private final Refreshable2 callback;
	/**
	 * True from start until loading is seen as complete or stop is called.
	 */
	private boolean subscribed;

	public TableCsvExporter(PublisherDatabase database, ContextId contextId, boolean primary, Refreshable2 onLoaded) {
		this.context = contextId;
		this.callback = onLoaded;
		this.columns = primary ? primaryColumns : secondaryColumns;
		this.table = database.getTable(TableQuery.of(contextId, columns));
		this.listener = new TableLoadListener(this);
	}

	/**
	 * Until the table is loaded this does nothing; once loaded, it clears the running flag, tells
	 * the callback and drops the listener.
	 */
	final void refreshBinding() {
		if (table.isLoaded()) {
			subscribed = false;
			callback.refresh();
			table.removeListener(listener);
		}
	}

	public final void start() {
		subscribed = true;
		table.addListener(listener);
		// Checking right away covers a table that was already loaded before the listener was added
		// and may send no further event.
		refreshBinding();
	}

	public final void stop() {
		subscribed = false;
		table.removeListener(listener);
	}

	public final boolean isRunning() {
		return subscribed;
	}

	public final void writeCsv(OutputStream out) throws IOException {
		// Layout: a quoted context line, then a header row of quoted column names, then one line
		// per table row; every field, the last included, is followed by a comma, and 10 and 44 are
		// the newline and comma bytes.
		out.write(quote(context));
		out.write(10);
		for (int i = 0; i < table.getRowCount(); i++) {
			// The header is written inside the row loop, so an empty table produces only the
			// context line.
			if (i == 0) {
				OutputStream headerOut = out;
				TableCsvExporter exporter = this;
				for (int j = 0; j < exporter.columns.length; j++) {
					headerOut.write(quote(exporter.columns[j].getName()));
					headerOut.write(44);
				}

				headerOut.write(10);
			}
			for (int k = 0; k < columns.length; k++) {
				Object obj = table.getValue(i, columns[k]);
				// Dates become text in their own time zone before quoting; null values become an
				// empty quoted field.
				if (obj instanceof ZonedDate) {
					final ZonedDate zonedDate = (ZonedDate) obj;
					ZonedDate date = zonedDate;
					obj = DateFormatter2.formatDate(date.getDate(),
							"EE dd-MMM-yyyy  HH:mm:ss.SSS (z)", date
									.getTimeZone(), false);
				}
				out.write(quote(obj == null ? "" : obj));
				out.write(44);
			}

			out.write(10);
		}

	}

	/**
	 * Wraps the value's text in double quotes and encodes it with the platform default charset.
	 */
	private static byte[] quote(Object obj) {
		StringBuffer quoted = new StringBuffer();
		quoted.append('"');
		quoted.append(obj.toString());
		quoted.append('"');
		return quoted.toString().getBytes();
	}
}
