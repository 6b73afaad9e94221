package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import portal.publishers.RowValues;
import wmt.common.framework.AlarmEntry;
import wmt.common.framework.ButtonState;
import wmt.common.framework.ContextId;
import wmt.common.framework.DeviceType;
import wmt.common.framework.EventOID;

/**
 * Collects event rows by index and tracks which indices are still pending.
 */
public final class PendingEventQueue
{
    /**
     * The event used to indicate that a string of events has ended an
     * all events without completion should be resolved as raised.
     */
    private static final EventOID sequenceEventId = new EventOID("2.1");

    /**
     * The collected event rows, sorted by event index.
     */
    private final Map eventsByIndex = new TreeMap();

    /**
     * The indices of all rows that are currently active.
     */
    private final Set pendingIndices = new HashSet();

    /**
     * Adds an event row with the given index and updates the pending
     * indices and earlier rows according to the kind of the event.
     * @param index
     *            the index whose events are to be captured.
     * @param rowValues
     *            the row to add to the stack of events.
     */
    public final void addEvent(int index, RowValues rowValues)
    {
        // Determines what kind of clean-up the row needs.
        int ps = 0;

        ButtonState portState = (ButtonState)rowValues
            .getValue2(EventTableBuilder.portFlag);

        AlarmEntry event = (AlarmEntry)rowValues
            .getValue2(EventTableBuilder.eventColumn);

        // The kind is chosen in this order: a lowered port first, then the sequence event, then a
        // registered device. Only the first match applies.
        if (portState == ButtonState.LOWERED)
        {
            ps = 1;
        }
        else if (event.getEventId().removeTerminalType()
            .equals(sequenceEventId))
        {
            ps = 3;
        }
        else if (DeviceType.isRegistered(
            event.getEventId().removeTerminalType()))
        {
            ps = 2;
        }

        // Looks up the row list for the given index, creating a new one
        // if it doesn't exist.
        List rowList = (List)CollectionUtils.putIfAbsent(
            this.eventsByIndex, NumberUtil.boxInt(index),
            new ArrayList());

        // Marks the previous row of this index as raised if it is active.
        if (rowList.size() > 0)
        {
            int lastIndex = rowList.size() - 1;

            RowValues lastValue = (RowValues)rowList.get(lastIndex);

            ButtonState oldState = (ButtonState)lastValue
                .getValue2(
                EventTableBuilder.portFlag);

            // An earlier active row of the same index is raised and its index leaves the pending
            // set before the new row is added. The new row, if active, then re-adds the index.
            if (rowValues != null &&
                oldState == ButtonState.ACTIVE)
            {
                rowList.set(lastIndex,
                    lastValue.withValue(
                        EventTableBuilder.portFlag,
                        ButtonState.RAISED));
                this.pendingIndices
                    .remove(NumberUtil.boxInt(index));
            }
        }

        // Add the RowValues to the list.
        rowList.add(rowValues);

        // Keeps track of pending events.
        if (portState == ButtonState.ACTIVE)
        {
            this.pendingIndices.add(NumberUtil.boxInt(index));
        }

        if (ps == 1)
        {
            // Completes the linked index.
            int linkedIndex = ((Integer)rowValues
                .getValue2(
                EventTableBuilder.linkFlag)).intValue();

            // A link value of -1 means there is no linked index.
            if (linkedIndex != -1)
            {
                completeIndex(linkedIndex);
                this.pendingIndices.remove(NumberUtil
                    .boxInt(linkedIndex));
            }
        }
        else if (ps == 2)
        {
            // Removes the events of this context.
            ContextId indexId = (ContextId)rowValues
                .getValue2(
                EventTableBuilder.indexFlag);

            // Affects only rows whose index flag is this same instance, compared by identity.
            removeEventsFor(indexId);
        }
        else if (ps == 3)
        {
            // Flushes current pending indexes.
            flushPending();
        }
    }

    /**
     * Completes all pending indices and clears the pending set.
     */
    private void flushPending()
    {
        for (Iterator iter = this.pendingIndices.iterator(); iter.hasNext();)
        {
            Integer index = (Integer)iter.next();

            completeIndex(index.intValue());
        }
        this.pendingIndices.clear();
    }

    /**
     * Will remove all events for a given owner.
     * @param owner
     *            the owner who's events to remove.
     */
    private void removeEventsFor(ContextId owner)
    {
        List notifiedRows = new ArrayList();

        for (Iterator iter = this.eventsByIndex.entrySet().iterator(); iter
            .hasNext();)
        {
            Map.Entry element = (Map.Entry)iter.next();

            List rows = (List)element.getValue();

            for (Iterator iter2 = rows.iterator(); iter2.hasNext();)
            {
                RowValues row = (RowValues)iter2.next();

                // Compares by identity, not with equals.
                if (row.getValue2(EventTableBuilder.indexFlag) != owner)
                {
                    continue;
                }

                // The date flag supplies the index that gets completed; it need not be the map key
                // of the list holding this row.
                int occurrenceIndex = ((Integer)row
                    .getValue2(
                    EventTableBuilder.dateFlag)).intValue();

                if (completeIndex(occurrenceIndex) == true)
                {
                    // The map key is recorded once per completed row, so one key can appear more
                    // than once.
                    notifiedRows.add(element.getKey());
                }
            }
        }

        // We just need to remove the last one in the list, then if it's
        // empty,
        // remove that list too.
        for (Iterator iter2 = notifiedRows.iterator(); iter2.hasNext();)
        {
            int eventIndex = ((Integer)iter2.next()).intValue();

            List rows = (List)this.eventsByIndex.get(NumberUtil
                .boxInt(eventIndex));

            if (rows != null && !rows.isEmpty())
            {
                rows.remove(rows.size() - 1);
                if (rows.isEmpty())
                {
                    this.eventsByIndex.remove(NumberUtil
                        .boxInt(eventIndex));
                }
            }
        }
        // Works because the recorded keys are Integers, like the entries of the pending set.
        this.pendingIndices.removeAll(notifiedRows);
    }

    /**
     * Will complete a single index.
     * @param index
     *            the index to complete.
     * @return <code>true</code> if the last row was active and has been set
     *         to {@link ButtonState#RAISED};<code>false</code> otherwise.
     */
    private boolean completeIndex(int index)
    {
        List rows = (List)this.eventsByIndex.get(NumberUtil
            .boxInt(index));

        // Returns false for an unknown or empty index.
        if (rows == null || rows.isEmpty())
        {
            return false;
        }

        int lastIndex = rows.size() - 1;

        RowValues row = (RowValues)rows.get(lastIndex);

        if (row != null)
        {
            ButtonState oldState = (ButtonState)row
                .getValue2(
                EventTableBuilder.portFlag);

            // Only the last row of the list is changed, and only when it is active.
            if (row != null &&
                oldState == ButtonState.ACTIVE)
            {
                // Simply change the flag to raised and add it.
                rows
                    .set(lastIndex, row.withValue(
                        EventTableBuilder.portFlag,
                        ButtonState.RAISED));
                return true;
            }
        }
        return false;
    }

    /**
     * Returns all the collected event rows.
     * @return all the values in the events in a list.
     */
    public final List getAllEvents()
    {
        // Returns a new list each call; changing it does not affect the queue.
        ArrayList events = new ArrayList();
        for (Iterator iter = this.eventsByIndex.values().iterator(); iter
            .hasNext();)
        {
            List groupedEvents = (List)iter.next();

            events.addAll(groupedEvents);
        }
        return events;
    }
}
