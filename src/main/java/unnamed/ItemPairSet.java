/*
 * Writes CSV from exporters created per record of a publisher database, two per record. close
 * marks the set busy, empties the exporter list and subscribes the data set. Afterwards
 * invokeReload builds a true-flag and a false-flag TableCsvExporter for each record and starts
 * them all. The exporters share one listener, and refreshState clears busy and notifies model
 * listeners only once none of them is running. getConfig unsubscribes and stops every exporter.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.ContextId;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;

public final class ItemPairSet extends ServiceBase implements Exportable {
	CollectionUtils dataSet;
	
	List pairList = new ArrayList();
	
	PublisherDatabase entries;

	/**
	 * True from close until refreshState finds no exporter running or getConfig runs; isReady
	 * reports it.
	 */
	private boolean busy;

	Refreshable2 listener = new RefreshAction6(this);
	
	public ItemPairSet(NamedHandler handler, PublisherDatabase database) {
		super(handler);
		this.entries = database;
		this.dataSet = new CollectionUtils(database, new ReloadAction2(this));
	}
	
	final void refreshState() {
		// Returns at the first exporter still running, so only a call made after every exporter in
		// pairList has stopped clears busy. An empty list clears it at once.
		Iterator i = pairList.iterator();
		
		while (i.hasNext()) {
			TableCsvExporter er;
			if ((er = (TableCsvExporter) i.next()).isRunning()) {
				return;
			}
		}
		
		busy = false;
		this.notifyModelChangeListeners();
	}

	public final void close() {
		busy = true;
		this.pairList.clear();
		this.dataSet.subscribe();
	}

	public final void getConfig() {
		this.dataSet.unsubscribe();
		
		Iterator i = this.pairList.iterator();
		
		while (i.hasNext()) {
			TableCsvExporter er;
			(er = (TableCsvExporter) i.next()).stop();
		}
		
		// Cleared here without notifying model listeners, unlike in refreshState.
		busy = false;
	}

	public final boolean isReady() {
		return busy;
	}

	public final boolean isOpen() {
		return false;
	}

	public final String getName2() {
		return null;
	}

	public final void writeTo(OutputStream os) throws IOException {
		// Writes each exporter's CSV in list order, so a record's true-flag output comes before
		// its false-flag output. An IOException from one exporter skips all the ones after it.
		Iterator i = this.pairList.iterator();
		
		while (i.hasNext()) {
			TableCsvExporter er;
			(er = (TableCsvExporter) i.next()).writeCsv(os);
		}
	}

	public final String getPath() {
		return Strings.exportFileName.format(new String[0]);
	}

	public final boolean isEmpty() {
		return false;
	}

	// the records finished loading: starts the exporters
	static void invokeReload(ItemPairSet set) {
		startExporters(set);
	}

	// starts two exporters for every loaded record, or finishes at once when nothing was loaded
	static void startExporters(ItemPairSet set) {
		List records;
		if ((records = set.dataSet.collectItems()).size() == 0) {
			set.refreshState();
			return;
		}

		Iterator i = records.iterator();

		while (i.hasNext()) {
			ContextId record = (ContextId) i.next();
			TableCsvExporter first = new TableCsvExporter(set.entries, record, true, set.listener);
			TableCsvExporter second = new TableCsvExporter(set.entries, record, false, set.listener);
			// All are added before any starts, so a quick finish already sees the others in
			// the list.
			set.pairList.add(first);
			set.pairList.add(second);
		}

		// The second pass starts the exporters in list order.
		i = set.pairList.iterator();

		while (i.hasNext()) {
			((TableCsvExporter) i.next()).start();
		}
	}
}
