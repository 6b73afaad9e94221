package unnamed;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.CompositePublisher2;
import portal.publishers.ContextCollectOperation;
import portal.publishers.ExtendedRows;
import portal.publishers.MessageBundle;
import portal.publishers.OverlayTable;
import portal.publishers.ScaleConverter2;
import portal.publishers.Stateful;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;
import wmt.common.components.ComponentKind;
import wmt.common.components.DateRangeFilter;
import wmt.common.components.ExclusionFilter;
import wmt.common.components.ListItemSet;
import wmt.common.components.NameFilter;
import wmt.common.components.PairedLists;
import wmt.common.components.PeriodDataKey;
import wmt.common.components.Priority;
import wmt.common.components.SensorDataService;
import wmt.common.components.TimelinePeriod;
import wmt.common.framework.ContextId;
import wmt.common.framework.ZonedDate;
import wmt.radiodist.sensormodels.SensorDataModel;
import syviza.definition.ObjectDef;

/**
 * Supplies bucketed statistics and event information for a history chart of a context and
 * its children.
 *
 */
public final class EventChartData implements Stateful {
    /** The fields to extract from the MIB */
    private final ObjectDef[] fieldKeys;
    /** The period over which to aggregate each bucket, in minutes */
    private final int bucketMinutes;
    /** Publisher of the event list */
    private final ValueCell startPublisher;
    /** Publisher of the filter which bucket end dates must pass */
    final ValueCell endPublisher;
    /**
     * Index 0 is the scope's own context and indexes 1 onward are its children, in getChildren
     * order.
     */
    final OverlayTable[] tables;
    final CompositePublisher2 result;


    /**
     * Create the publisher. The 'hourly' flag selects 15-minute buckets; otherwise
     * daily buckets are used.
     */
    public EventChartData(Scope scope, boolean hourly) {
        this.fieldKeys = hourly ? TableCsvExporter.primaryColumns : TableCsvExporter.secondaryColumns;
        // Bucket lengths are in minutes, so daily buckets are 1440.
        this.bucketMinutes = hourly ? 15 : 24 * 60;
        startPublisher = ContextCollectOperation.createFiltered(scope.getConnection());
        endPublisher = ContextCollectOperation.createCombined(scope.getConnection());
        // Create a table for the scope's context and one for each child
        AdTree[] children = scope.getScope().getChildren();
        // There is one table per context, so the array has children.length + 1 entries.
        tables = new OverlayTable[1 + children.length];
        tables[0] = buildTable(scope.getConnection(), scope.getScope().getAd());
        for (int i = 0; i < children.length; i++) {
            tables[i+1] = buildTable(scope.getConnection(), children[i].getAd());
        }
        // The start and end publishers and all the tables feed one composite, so a change in any
        // of them triggers a rebuild.
        result = new CompositePublisher2(
                (Subscribable[]) portal.ui.widgets.ArrayConcat.concat(new Subscribable[] {startPublisher, endPublisher},
                        new Subscribable[][] {tables}),
                new RefreshListener5(this));
    }


    /** Create the statistics table for the given context */
    private OverlayTable buildTable(PublisherDatabase u, ContextId ad) {
        // Create the table
        ExtendedRows basic = u.getTable(TableQuery.create(ad, this.fieldKeys, 60000));
        OverlayTable table = new OverlayTable(basic);
        // Now provide scale conversions for the required fields
        table.setCell(this.fieldKeys[9], new ScaleConverter2(1e14));
        table.setCell(this.fieldKeys[11], new ScaleConverter2(100.0));
        table.setCell(this.fieldKeys[12], new ScaleConverter2(100.0));
        table.setCell(this.fieldKeys[13], new ScaleConverter2(100.0));
        table.setCell(this.fieldKeys[14], new ScaleConverter2(1e14));
        table.setCell(this.fieldKeys[15], new ScaleConverter2(1e14));
        table.setCell(this.fieldKeys[16], new ScaleConverter2(1e14));
        return table;
    }


    /**
     * Returns the chart data, which includes interval periods over the time range of interest,
     * referencing the 'summary' data items from the tables.
     */
    public List getResult() {
        return (List) result.getValue();
    }

    /**
     * Build the bucket using the given row number from the given table. Returns the bucket
     * only if it was newly created, otherwise null.
     */
    TimelinePeriod buildBucket(int row, Map buckets, int tableIndex, ExclusionFilter exclusionFilter) {
        // Determine the bucket date and period
        ZonedDate date = (ZonedDate) tables[tableIndex].getValue(row, this.fieldKeys[0]);
        // Buckets are keyed by start date and shared across tables, so rows from different
        // contexts with the same date merge into one period.
        TimelinePeriod period = (TimelinePeriod) buckets.get(date);
        boolean existed = period != null;
        // Make the end period. If the end date is out of bounds then reject (ignore)
        // the bucket
        Calendar calendar;
        (calendar = date.toCalendar()).add(Calendar.MINUTE, this.bucketMinutes);
        ZonedDate end = new ZonedDate(calendar.getTime(), calendar.getTimeZone());
        // A bucket whose end date is rejected is skipped before it is created or stored.
        if (!exclusionFilter.isWanted(end)) {
            return null;
        }

        // Create the bucket if this date has none yet
        if (period == null) {
            period = new TimelinePeriod(date, end);
            buckets.put(date, period);
        }

        // Add the data for each category, keyed by the table's protection priority
        ComponentKind category;
        for (int j = 0; j < SensorDataModel.DATA_CATEGORIES.length; j++) {
            category = SensorDataModel.DATA_CATEGORIES[j];
            period.addData(new PeriodDataKey(category,
                            this.tables.length != 1 ? tableIndex == 0 ? Priority.PROTECTED : tableIndex == 1 ? Priority.PRIVATE : tableIndex == 2 ? Priority.SECONDARY : Priority.NONE : Priority.NONE),
                    category.createItem( this.tables[tableIndex], row, this.fieldKeys));
        }
        // Get all the events
        final List events = (List) this.startPublisher.getValue();

        // Now find all the events within the bucket period
        DateRangeFilter dateFilter = new DateRangeFilter("dateFilter", date.getDate(), end.getDate());
        final List eventMatches = dateFilter.filter(events);

        // Select configuration-related events
        NameFilter nameFilter = new NameFilter("configEventNameFilter", SensorDataService.EVENT_CONFIG_FILTER);
        final List configEvents = nameFilter.filter(eventMatches);

        // Select software-related events
        nameFilter = new NameFilter("softwareEventNameFilter", SensorDataService.EVENT_SOFTWARE_FILTER);
        final List eventSoftwareFilter = nameFilter.filter(eventMatches);

        // Now add the loaded events to the bucket
        period.addData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE), new ListItemSet( eventMatches));
        period.addData(new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE), new PairedLists( configEvents,
                eventSoftwareFilter));

        // Only the call that creates a period returns it, so each period appears in the result
        // list once.
        if (!existed) {
            return period;
        }
        return null;
    }


    public boolean isSettled() {
        return result.isSettled();
    }


    public boolean isPending() {
        return false;
    }


    public MessageBundle getStatus() {
        return result.getStatus();
    }


    public void subscribe(Refreshable2 refresher) {
        result.subscribe(refresher);
    }


    public void unsubscribe(Refreshable2 tb) {
        result.unsubscribe(tb);
    }


    /**
     * This always reports false, whatever the composite's state.
     */
    public boolean isReady() {
        return false;
    }


    static void reload(EventChartData chartData) {
        rebuildResult(chartData);
    }

    /**
     * Rebuilds the result from every row of every table, or clears it when the inputs
     * are not ready.
     */
    static void rebuildResult(EventChartData chartData) {
        List list = new ArrayList();
        // The result is cleared instead of published whenever any input is not ready.
        if (chartData.result.inputsReady()) {
            ExclusionFilter exclusionFilter = (ExclusionFilter) chartData.endPublisher.getValue();
            HashMap buckets = new HashMap();
            for (int tableIndex = 0; tableIndex < chartData.tables.length; tableIndex++) {
                for (int row = 0; row < chartData.tables[tableIndex].size2(); row++) {
                    TimelinePeriod period;
                    if ((period = chartData.buildBucket(row, buckets, tableIndex, exclusionFilter)) != null) {
                        list.add(period);
                    }
                }
            }
            chartData.result.publish(list);
            return;
        }
        chartData.result.clear();
    }

}
