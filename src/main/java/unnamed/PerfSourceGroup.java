/*
 * Groups several ArbGroup sources under one name and keeps a merged, deduplicated list of their
 * columns, sorted by width and then by index. Each source is added as a child of a
 * SubscriptionList, so subscribers to this group hear from all of them, and mergeItems() resets
 * that list when it finishes. The lifecycle methods start, stop or refresh every source and track
 * a running flag. The status queries combine the sources' own states.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Subscribable;
import portal.publishers.SubscriptionList;

public final class PerfSourceGroup implements Lifecycle,
														  Subscribable
{
	// ======================================================================
	// Instance Data
	// ======================================================================
	private final List items = new ArrayList();
	private final String name;

	private final SubscriptionList dataMonitor;

	private final ArbGroup[] sources;
	private boolean running;

	// ======================================================================
	// Constructors
	// ======================================================================

	public PerfSourceGroup(String name, ArbGroup[] sources_, int rate_)
	{
		this.name = name;
		sources = sources_;
		dataMonitor = new SubscriptionList(new PerfSourceGroupListener(this));

		running = false;
		for (int i = 0; i < sources.length; i++)
		{
			ArbGroup currSource = sources[i];
			// Running starts true if any source is already started.
			running |= currSource.isStarted();

			dataMonitor.addChild(currSource);
		}
		// make sure we already have our list of items collected
		mergeItems();
	}

	// ======================================================================
	// Public Methods
	// ======================================================================
	public final String toString()
	{
		// Null or empty sources give a fixed text; otherwise each source's columns are listed by
		// position under a header carrying the array's identity hash.
		if (sources == null || sources.length == 0)
			return ("Perf Source Empty");

		StringBuffer buf = new StringBuffer(
			"Perf Souce:" + System.identityHashCode((Object)sources) + "\n");
		for (int i = 0; i < sources.length; i++)
			buf.append(i).append(": ").append(sources[i].getColumns())
										 .append("\n");
		return (buf.toString());
	}

	/**
	 * Repeated calls only add columns not yet present; they never remove a column a source has
	 * dropped.
	 */
	final void mergeItems()
	{
		for (int i = 0; i < sources.length; i++)
		{
			ArbGroup oper = sources[i];
			List operItems = oper.getColumns();

			// now merge with the other items by finding where in sorted list
			// that the new one should go
			for (Iterator jter = operItems.iterator(); jter.hasNext();)
			{
				ColumnSpec2 nextItem = (ColumnSpec2)jter.next();
				// Columns already in the list, compared by equals, are skipped, so a column shared
				// by several sources appears once.
				if (items.contains(nextItem))
					continue;

				boolean inserted = false;
				for (int index = 0, cnt = items.size(); index < cnt; index++)
				{
					ColumnSpec2 knownItem = (ColumnSpec2)items.get(index);
					// Insertion sort: the new column goes before the first known column that is
					// wider, or equally wide with a higher index. Example: known widths [5, 8] and
					// a new width 6 give [5, 6, 8].
					if (knownItem.getWidth() > nextItem.getWidth() ||
						(knownItem.getWidth() == nextItem.getWidth() &&
						 knownItem.getIndex() > nextItem.getIndex()))
					{
						items.add(index, nextItem);
						inserted = true;
						break;
					}
				}
				// Nothing larger was found, so the column goes at the end; an empty list takes its
				// first column here.
				if (!inserted)
				{
					items.add(nextItem);
				}
			}
		}
		// trigger the global refresh
		dataMonitor.reset();
	}
	public final boolean isRunning() { return (running); }
	/**
	 * Returns the array given to the constructor itself, not a copy.
	 */
	public final ArbGroup[] getSources() { return (sources); }
	public final ColumnSpec2[] getItems()
	{
		ColumnSpec2[] retItems = new ColumnSpec2[items.size()];
		// The returned array is new, so changing it leaves the group's list alone.
		return ((ColumnSpec2[])items.toArray(retItems));
	}

	// Subscribable interface
	public final void subscribe(Refreshable2 t)
	{ dataMonitor.subscribe(t); }
	public final void unsubscribe(Refreshable2 t)
	{ dataMonitor.unsubscribe(t); }
	public final boolean isReady()
	{ return (dataMonitor.isReady()); }

	// lifecycle methods
	public final void open()
	{
		for (int i = 0; i < sources.length; i++)
			sources[i].start();
		running = true;
	}
	public final void close()
	{
		for (int i = 0; i < sources.length; i++)
			sources[i].stop();
		running = false;
	}
	public final void reset()
	{
		for (int i = 0; i < sources.length; i++)
			sources[i].refresh();
	}
	/**
	 * With no sources, allReady() and allComplete() return true and anyActive() returns false.
	 */
	public final boolean allReady()
	{
		for (int i = 0; i < sources.length; i++)
			if (!sources[i].isLoaded())
				return (false);
		return (true);
	}
	public final String getName()
	{
		return (name);
	}
	public final boolean anyActive()
	{
		for (int i = 0; i < sources.length; i++)
			if (sources[i].isActive())
				return (true);
		return (false);
	}

	public final boolean allComplete()
	{
		for (int i = 0; i < sources.length; i++)
			if (!sources[i].isComplete())
				return (false);
		return (true);
	}

	public final List getChildren()
	{
		// A new list is built on each call, so callers can change it without touching the sources
		// array.
		List retList = new ArrayList();
		for (int i = 0, arrayLength = sources.length; i < arrayLength; i++)
			retList.add(sources[i]);
		return (retList);
	}
}
