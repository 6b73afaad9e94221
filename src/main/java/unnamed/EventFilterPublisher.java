/*
 * A table whose row count comes from countPublisher and whose only column, flag, holds for each
 * row index the links that carry any event OID found in listPublisher's rows. getRows2 builds one
 * row per index by calling matchingItems, which first gathers the OID set through collectEventOids
 * and then checks the listeners and publishers of whichever source selectSource picks from
 * flagPublisher. The create methods wrap an instance in a CombinedTable; the four-argument form
 * passes a constant false flag and the same map as both sources, so only the primary source is
 * used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import portal.publishers.Checkable;
import portal.publishers.CombinedTable;
import portal.publishers.ConstantBinding;
import portal.publishers.NamedColumn;
import portal.publishers.RowValues;
import portal.publishers.Subscribable;
import portal.publishers.Table;
import portal.publishers.TableDefinition;
import portal.publishers.ValueCell;
import portal.publishers.ValueRow;
import wmt.common.framework.EventOID;
import wmt.common.framework.LinkStatusIcon;

public final class EventFilterPublisher implements TableDefinition
{
    private EventFilterPublisher(final ValueCell cell,
	    final ValueCell cell2,
	    final Table table,
	    final EventSource2 eventSource3,
	    final EventSource2 eventSource4,
	    final Checkable check)
    {
	this.countPublisher = cell;
	this.flagPublisher = cell2;
	this.listPublisher = table;
	this.primarySource = eventSource3;
	this.alternateSource = eventSource4;
	this.flag = check;
    }

    /**
     * The single column is the flag given at construction, so every row built by getRows2 sets
     * only that column.
     */
    @Override
    public final Checkable[] getColumns2()
    {
	final Checkable check =
	    this.flag;
	return new Checkable[] { check };
    }

    /**
     * These are the three publishers that getRows2, matchingItems and selectSource read.
     */
    @Override
    public final Subscribable[] getItems()
    {
	return new Subscribable[] {
		    this.countPublisher,
		    this.listPublisher,
		    this.flagPublisher };
    }

    @Override
    public final List getRows2()
    {
	final List list = new ArrayList();
	// The count cell is read as a Decimal and truncated by intValue; a count of 3 gives rows for
	// indexes 0, 1 and 2, and zero or a negative count gives an empty list.
	for (int ai = 0; ai < ((Decimal) this.countPublisher
		    .getValue())
	    .intValue(); ai++) {
	    // Each row's flag cell holds the whole list of matching links for that index, not a single
	    // value.
	    final ValueRow valueRow =
		new ValueRow();
	    valueRow.setValue(this.flag,
		    this.matchingItems(ai));
	    final RowValues values =
		new RowValues(valueRow);
	    list.add(values);
	}

	return list;
    }

    /**
     * Collects, for one row index, each listener or publisher link that has at least one event at
     * that index whose OID appears in listPublisher.
     */
    private List matchingItems(final int index)
    {
	final List list = new ArrayList();
	// The OID set is rebuilt on every call, so getRows2 reads listPublisher once per row.
	final Set eventOids = this.collectEventOids();
	// Check listener relationships.
	for (final Iterator odIterator = this.selectSource()
		    .getListeners()
		    .iterator(); odIterator.hasNext();) {
	    // Each pair holds in _x an item that stands for the group and in _y a list of
	    // LinkStatusIcon links.
	    final Pair pair =
		(Pair) odIterator.next();
	    // Stays true only while none of the pair's links has a matching event; it decides whether
	    // _x is added.
	    boolean dispatcherNotify = true;
	    for (final Iterator item = ((List) pair._y).iterator(); item
		    .hasNext();) {
		final LinkStatusIcon queued =
		    (LinkStatusIcon) item.next();
		final EventOID[] list3 =
		    this.selectSource()
		    .getEvents(queued,
			       index);
		for (int ai = 0; ai < list3.length; ai++) {
		    final EventOID eventOID =
			list3[ai];
		    if (eventOids.contains(eventOID)) {
			dispatcherNotify = false;
			list.add(queued);
			// Only the event scan for this link stops here; the remaining links in the pair are
			// still checked and may each be added.
			break;
		    }
		}
	    }

	    // For example, if no link in the pair matches and the selected source is active, the
	    // pair's _x is added instead; if the source is inactive, the pair adds nothing.
	    if ((dispatcherNotify) &&
		    (this.selectSource().isActive())) {
		list.add(pair._x);
	    }
	}

	// Publishers are checked separately from listeners, and each is added at most once by the
	// break below.
	LinkStatusIcon[] items;
	// Check publisher relationships.
	for (int iterator = (items = this.selectSource()
		    .getPublishers()).length,
		odIterator = 0; odIterator < iterator; odIterator++) {
	    final LinkStatusIcon item =
		items[odIterator];
	    final EventOID[] od =
		this.selectSource()
		.getEvents(item,
			   index);
	    for (int ai = 0; ai < od.length; ai++) {
		final EventOID odv = od[ai];
		if (eventOids.contains(odv)) {
		    list.add(item);
		    break;
		}
	    }
	}

	return list;
    }

    /**
     * Reads the flag cell as a Boolean: true selects alternateSource, false selects primarySource.
     */
    private EventSource2 selectSource()
    {
	if (((Boolean) this.flagPublisher.getValue())
		.booleanValue()) {
	    return this.alternateSource;
	}
	return this.primarySource;
    }

    /**
     * Collects the event OIDs of all rows in the source table.
     */
    private Set collectEventOids()
    {
	final Set set = new HashSet();

	// Every row of listPublisher is expected to hold an OverriddenAlarm in
	// ActiveAlarmsTable.rowColumn; the HashSet drops duplicate OIDs.
	for (int i = 0; i < this.listPublisher.size2(); ++i) {
	    final OverriddenAlarm row =
		(OverriddenAlarm) this.listPublisher
		.getValue(
			  i,
			  ActiveAlarmsTable.rowColumn);
	    set.add(
		    row.getEventOID());
	}

	return set;
    }

    public final List filterRows(final List list)
    {
	return null;
    }

    public final Integer getSize2()
    {
	return null;
    }

    /**
     * The same map serves as both sources and ConstantBinding.FALSE keeps selectSource on the
     * primary one.
     */
    public static Table create(final ValueCell cell,
	    final Table table,
	    final EventOidMap primarySource,
	    final Checkable column)
    {
	return create(
		      cell,
		      table,
		      ConstantBinding.FALSE,
		      primarySource,
		      primarySource,
		      column);
    }

    /**
     * twoWay is read as a Boolean and chooses secondary when true; it is also exposed through
     * getItems.
     */
    public static Table create(final ValueCell cell,
	    final Table table,
	    final ValueCell twoWay,
	    final EventOidMap primary,
	    final EventOidMap secondary,
	    final Checkable column)
    {
	return new CombinedTable(
	                         new EventFilterPublisher(
	                                                  cell,
	                                                  twoWay,
	                                                  table,
	                                                  primary,
	                                                  secondary,
	                                                  column));
    }

    /**
     * Three separate column instances, so callers can tell them apart by identity; STATUS and the
     * channel names below reuse them.
     */
    public static final Checkable highFlag =
	new NamedColumn(
	                false);
    public static final Checkable mediumFlag =
	new NamedColumn(
	                false);
    public static final Checkable lowFlag =
	new NamedColumn(
	                false);

    /**
     * Column names by role: the single status column of a one-channel device uses highFlag; on a
     * two-channel device the first channel's column uses mediumFlag and the second's lowFlag.
     */
    public static final Checkable STATUS = highFlag;
    public static final Checkable FIRST_CHANNEL_STATUS = mediumFlag;
    public static final Checkable SECOND_CHANNEL_STATUS = lowFlag;

    /**
     * Single-source form under the name some callers use; the same as create.
     */
    public static Table filter(final ValueCell cell,
	    final Table table,
	    final EventOidMap primarySource,
	    final Checkable column)
    {
	// Delegates to the four-argument create, so it is always single-source.
	return create(cell, table, primarySource, column);
    }

    /**
     * The column into which each row's matching list is written.
     */
    private Checkable flag;

    private final EventSource2 alternateSource;

    private final EventSource2 primarySource;

    private final Table listPublisher;

    /**
     * Holds a Decimal whose integer part is the number of rows.
     */
    private final ValueCell countPublisher;

    private final ValueCell flagPublisher;
}
