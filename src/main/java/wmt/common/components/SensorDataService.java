/*
 * Keeps a capacity-bounded history of timeline periods, one for each item of a sensor model. Each
 * period holds the item's data, keyed under the current priority, plus event lists read from three
 * filtered history models: all events in the period, config events and software events. rebuild
 * clears the history and adds every item, handleBucketChange appends one newer item, and
 * applyFilter refreshes the stored lists when a filter model changes. Every change is announced as
 * an AttributeEvent. The static methods build a publisher pipeline for a scope, and a period from
 * a map of events, without touching instance state.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;

import portal.publishers.ConcatenatedTable;
import portal.publishers.ConditionalValue;
import portal.publishers.OperationNode;
import portal.publishers.Table;
import portal.publishers.ValueCell;

import unnamed.BytesBinding;
import unnamed.Checks;
import unnamed.EventTableBuilder;
import unnamed.ItemListSource;
import unnamed.NumberUtil;
import unnamed.PublisherOps;
import unnamed.Scope;
import unnamed.SelectionFilter;
import unnamed.ShelfSlot;
import unnamed.Strings;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.sensormodels.EventRecord;
import wmt.common.sensormodels.ListenerSource;
import wmt.common.sensormodels.TimedDataSource;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class SensorDataService extends ServiceBase
    implements ItemListView
{

    /**
     * timeModel, srcModel and timeFilter must not be null. The three history models share
     * timeModel and timeFilter, but each gets its own date-range filter, so setting one model's
     * range never moves another's; the config and software models also get a name filter.
     */
    public SensorDataService(NamedHandler owner, ListenerSource srcModel, int capacity, ItemListSource timeModel, SelectionFilter timeFilter, Priority priority) {
        super(owner);
        this.priority = priority;
        buckets = new BoundedHistory(capacity);
        Checks.requireNonNull(timeModel, srcModel, timeFilter);
        sensorListener = new ModelUpdateListener(this);
        periodListener = new NameChangeListener(this, "");
        configListener = new NameChangeListener(this, EVENT_CONFIG_FILTER);
        softwareListener = new NameChangeListener(this, EVENT_SOFTWARE_FILTER);
        sensorModel = srcModel;
        dateFilterModel = new HistoryFilterModel(owner, timeModel, timeFilter);
        configDataModel = new HistoryFilterModel(owner, timeModel, timeFilter);
        softwareDataModel = new HistoryFilterModel(owner, timeModel, timeFilter);
        dateFilter = new DateRangeFilter("datefilter");
        softwareDateFilter = new DateRangeFilter("softwareDatefilter");
        configDateFilter = new DateRangeFilter("configDatefilter");
        configEventFilter = new NameFilter("configEventNameFilter", EVENT_CONFIG_FILTER);
        softwareEventFilter = new NameFilter("softwareEventNameFilter", EVENT_SOFTWARE_FILTER);
        dateFilterModel.addFilter(dateFilter);
        configDataModel.addFilter(configDateFilter);
        configDataModel.addFilter(configEventFilter);
        softwareDataModel.addFilter(softwareDateFilter);
        softwareDataModel.addFilter(softwareEventFilter);
        // The same SelectionFilter given to the history models; addSample consults it for every
        // item.
        sourceData = timeFilter;
        addServiceDependencies(sensorModel);
        addServiceDependencies(sourceData);
        addServiceDependencies(dateFilterModel);
        addServiceDependencies(configDataModel);
        addServiceDependencies(softwareDataModel);
    }

    /**
     * Both accessors lock the service, so they wait for a running populate or applyFilter, which
     * hold the same lock.
     */
    public synchronized int size() {
        return buckets.size();
    }
    public synchronized TimelinePeriod getItem(int i) {
        return buckets.get(i);
    }
    protected void onDependantsReady() {
        rebuild();
    }
    /**
     * Priorities are compared by identity. Passing the current one does nothing; any other clears
     * and rebuilds the whole history, because fillData stores item data under keys that include
     * the priority.
     */
    public void setOwner(Priority newPriority) {
        if(newPriority != priority) {
            priority = newPriority;
            rebuild();
        }
    }
    /**
     * buckets must be empty before populate(false, -1), which asserts this when assertions are
     * enabled.
     */
    private void rebuild() {
        buckets.clear();
        sensorModel.addListener(sensorListener);
        addListeners();
        populate(false, -1);
    }

    /**
     * Only listeners are detached; stored periods stay in the history.
     */
    protected void onCancelService() {
        sensorModel.removeListener(sensorListener);
        removeListeners();
    }
    /**
     * A cached byte source feeds a date filter, streamAddr chooses between the primarySpec and
     * secondarySpec sources, and the two results are concatenated. GroupSensorsOperation then
     * combines that history with the port stream number.
     */
    public static ValueCell buildSource(Scope context, ValueCell streamAddr, ShelfSlot activeSlots[])
    {
        ValueCell addr = BytesBinding.createCachedSource(context);
        ValueCell dateFilter = OperationNode.of(new DateFilterFactory(addr), addr);
        ValueCell primary = buildSpecSource(context, primarySpec, activeSlots);
        ValueCell secondary = buildSpecSource(context, secondarySpec, activeSlots);
        ValueCell spec = ConditionalValue.conditional(streamAddr, primary, secondary);
        ValueCell history = PublisherOps.concatPublishers(dateFilter, spec);
        ValueCell streamNumber = EventTableBuilder.buildPortSource(context, false);
        ValueCell timeline = new OperationNode(new GroupSensorsOperation(streamNumber, history), history, streamNumber);
        return timeline;
    }
    private static ValueCell buildSpecSource(Scope context, PeriodSpec spec, ShelfSlot activeSlots[])
    {
        ObjectDef valueDef = spec.valueKey;
        ObjectDef indexDef = spec.indexKey;
        ObjectDef flagDef = spec.flagKey;
        Table streams[] = new Table[activeSlots.length];
        Map streamToIndexMap = new HashMap();
        // Each slot's getCount value serves as its stream number, and the map records the slot
        // position for each number: slots counted 3 and 7 give {3=0, 7=1}. A repeated number keeps
        // only the last position, though each slot still adds a table.
        for(int i = 0; i < activeSlots.length; i++) {
            int streamNumber = activeSlots[i].getCount();
            streamToIndexMap.put(NumberUtil.boxInt(streamNumber), NumberUtil.boxInt(i));
            streams[i] = context.indexedTableAt(60000, streamNumber, new ObjectDef[] {
                valueDef, indexDef, flagDef
            });
        }

        // The per-slot tables are joined in slot order. Only this combined table is passed as the
        // node's input; the keys, the spec's sample index and the map go to BuildDataOperation.
        ConcatenatedTable passFilter = new ConcatenatedTable(streams);
        int fieldIndex = spec.sampleIndex;
        ValueCell timeline = new OperationNode(new BuildDataOperation(passFilter, indexDef, fieldIndex, flagDef, streamToIndexMap, valueDef), passFilter);
        return timeline;
    }
    private static List collectEvents(TimedDataSource source, SortedMap events, NameFilter filter) {
        List result = new ArrayList();
        // subMap includes the start time and excludes the end time, so an event keyed exactly at
        // the period's end is left out here. Each map value is a list whose elements are cast to
        // EventRecord.
        for(Iterator periods = events.subMap(source.getStartTime(), source.getEndTime()).values().iterator(); periods.hasNext();) {
            List l = (List)periods.next();
            Iterator eventIt = l.iterator();
            while(eventIt.hasNext()) {
                Object next = eventIt.next();
                EventRecord event = (EventRecord)next;
                // A null filter keeps every event; the date list is built this way.
                if(filter == null || filter.isWanted(event))
                    result.add(event);
            }
        }
        return result;
    }
    private synchronized void populate(boolean single, int index) {
        // Nothing happens until the sensor model reports itself valid, and an empty item array
        // adds nothing.
        if(!sensorModel.isModelValid())
          return;
        // Listeners come off before any fetch moves a filter model's date range, and go back on at
        // the end of the normal path.
        removeListeners();
        TimedDataSource items[] = sensorModel.getItems();
        if(items.length == 0)
          return;
        if(single) {
        if(!assertionsOff && index < 0)
          throw new AssertionError();
        // Single mode only appends. With 5 buckets, index 5 adds items[5], while index 3 changes
        // nothing; an existing period is never replaced here.
        if(index >= buckets.size()) {
            int bucketsDropped = addSample(items[index]);
            Set changedPeriodDataTypes = new HashSet(Arrays.asList(items[index].getDataCategories()));
            // A zero drop count lets listeners update just that column; any other count is sent
            // with column -1.
            if(bucketsDropped == 0)
              notifyChange(changedPeriodDataTypes, index, bucketsDropped);
            else
              notifyChange(changedPeriodDataTypes, -1, bucketsDropped);
        }
        }
        if(!single) {
        // Full mode needs an empty history, which rebuild provides. Each item is reported with its
        // own index i, even when buckets were dropped.
        if(!assertionsOff && buckets.size() != 0)
          throw new AssertionError();
        for(int i = 0; i < items.length; i++) {
            int bucketsDropped = addSample(items[i]);
            Set changedPeriodDataTypes = new HashSet(Arrays.asList(items[i].getDataCategories()));
            notifyChange(changedPeriodDataTypes, i, bucketsDropped);
        }

        }
        addListeners();
    }
    private synchronized int addSample(TimedDataSource contents)
    {
        // An item whose end time sourceData accepts is skipped and reports zero dropped buckets.
        if(sourceData.accepts(contents.getEndTime()))
            return 0;
        TimelinePeriod period = new TimelinePeriod(contents.getStartTime(), contents.getEndTime());
        // Item data goes in under the current priority, while both event entries use
        // Priority.NONE, so a priority change moves only the item data keys.
        fillData(contents, period, priority);
        // Each fetch sets its own filter's range to this period before reading, so every list
        // covers this period only.
        List configEvents = fetchConfigData(period);
        List softwareEvents = fetchSoftwareData(period);
        List dateEvents = fetchDateData(period);
        PeriodDataKey createkey = new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE);
        PeriodDataKey eventKey = new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE);
        period.addData(createkey, new ListItemSet(dateEvents));
        period.addData(eventKey, new PairedLists(configEvents, softwareEvents));
        return addBucket(period);
    }
    private static void fillData(TimedDataSource source, TimelinePeriod newPeriod, Priority p) {
        ComponentKind list[] = source.getDataCategories();
        for(int i = 0; i < list.length; i++) {
            PeriodDataKey key = new PeriodDataKey(list[i], p);
            newPeriod.addData(key, source.getData(list[i]));
        }
    }

    /**
     * Returns what BoundedHistory.add returns, which callers pass on as the dropped-bucket count.
     */
    private synchronized int addBucket(TimelinePeriod period) {
        if(!assertionsOff && period == null)
          throw new AssertionError();
        return buckets.add(period);
    }
    /**
     * Refreshes the event lists of all buckets for one filter, skipping periods whose refreshed
     * list is empty. The config and software filters renew the SECOND_KIND pair, the date filter
     * the FIRST_KIND set, and a single whole-history change is then announced.
     */
    /**
     * Called by NameChangeListener when a watched model changes: refreshes the lists for the
     * listener's filter name.
     */
    static void nameChanged(SensorDataService service, String eventName) {
        service.applyFilter(eventName);
    }

    synchronized void applyFilter(String eventName) {
        removeListeners();
        for(int i = 0; i < buckets.size(); i++) {
            TimelinePeriod period = buckets.get(i);
            List contents;
            if(eventName.equals(EVENT_SOFTWARE_FILTER))
                contents = fetchSoftwareData(period);
            else if(eventName.equals(EVENT_CONFIG_FILTER))
                contents = fetchConfigData(period);
            else
                contents = fetchDateData(period);
            if(contents.size() <= 0)
                continue;
            if(eventName.equals(EVENT_SOFTWARE_FILTER) || eventName.equals(EVENT_CONFIG_FILTER)) {
                // The list fetched above is one side of the pair; only the other side is read here.
                List configEvents = eventName.equals(EVENT_CONFIG_FILTER) ? contents : fetchConfigData(period);
                List softwareEvents = eventName.equals(EVENT_SOFTWARE_FILTER) ? contents : fetchSoftwareData(period);
                period.addData(new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE), new PairedLists(configEvents, softwareEvents));
                continue;
            }
            // The date list is replaced inside the existing ListItemSet rather than by a new
            // entry; a period without one is left unchanged.
            ListItemSet dates = (ListItemSet)period.getData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE));
            if(dates != null) {
                dates.setList(contents);
            }
        }
        // Whichever filter changed, the event names FIRST_KIND only, with column -1 and zero
        // dropped buckets.
        Set changedPeriodDataTypes = new HashSet();
        ComponentKind firstKind = ComponentKind.FIRST_KIND;
        changedPeriodDataTypes.add(firstKind);
        notifyChange(changedPeriodDataTypes, -1, 0);
        addListeners();
    }
    /**
     * Each fetch sets the model's date range to the period first and then reads. The range stays
     * set until the next fetch of the same kind.
     */
    private List fetchConfigData(TimelinePeriod period) {
        configDateFilter.setRange(period.getStartDateTime().getDate(), period.getEndDateTime().getDate());
        return configDataModel.getFilteredList();
    }
    private List fetchSoftwareData(TimelinePeriod period) {
        softwareDateFilter.setRange(period.getStartDateTime().getDate(), period.getEndDateTime().getDate());
        return softwareDataModel.getFilteredList();
    }
    private List fetchDateData(TimelinePeriod period) {
        dateFilter.setRange(period.getStartDateTime().getDate(), period.getEndDateTime().getDate());
        return dateFilterModel.getFilteredList();
    }
    /**
     * populate and applyFilter call removeListeners before their work and addListeners after it.
     */
    private void removeListeners() {
        dateFilterModel.removeModelChangeListener(periodListener);
        configDataModel.removeModelChangeListener(configListener);
        softwareDataModel.removeModelChangeListener(softwareListener);
    }
    private void addListeners() {
        dateFilterModel.addModelChangeListener(periodListener);
        configDataModel.addModelChangeListener(configListener);
        softwareDataModel.addModelChangeListener(softwareListener);
    }
    /**
     * The event carries the changed ComponentKinds under periodDataType, the column index or -1
     * under column, and the drop count under bucketsDropped, the last two boxed as Integers.
     */
    private void notifyChange(Set changedPeriodData, int index, int bucketsDropped) {
        AttributeEvent event = new AttributeEvent(this, getName());
        event.setAttribute("periodDataType", changedPeriodData);
        event.setAttribute("column", new Integer(index));
        event.setAttribute("bucketsDropped", new Integer(bucketsDropped));
        notifyModelChangeListeners(event);
    }
    /**
     * The event must carry an Integer under bucketChangeIndex, which populate takes as the index
     * of a newly available item.
     */
    synchronized void handleBucketChange(AttributeEvent event) {
        int index = ((Integer)event.getAttribute("bucketChangeIndex")).intValue();
        populate(true, index);
    }
    public List getItems() {
        // Returns every bucket: BoundedHistory.subList includes its end index.
        return buckets.subList(0, buckets.size() - 1);
    }
    public int capacity() {
        return buckets.getCapacity();
    }
    // Builds a period from the source data and the events that fall within its time range.
    static TimelinePeriod createPeriod(TimedDataSource source, SortedMap events) {
        // Built like addSample, but with Priority.NONE and event lists taken from the events map
        // instead of the filter models; the result has the same FIRST_KIND and SECOND_KIND
        // entries.
        TimelinePeriod period = new TimelinePeriod(source.getStartTime(), source.getEndTime());
        fillData(source, period, Priority.NONE);
        List configEvents = collectEvents(source, events, new NameFilter("configEventNameFilter", EVENT_CONFIG_FILTER));
        List softwareEvents = collectEvents(source, events, new NameFilter("softwareEventNameFilter", EVENT_SOFTWARE_FILTER));
        List dateEvents = collectEvents(source, events, null);
        period.addData(new PeriodDataKey(ComponentKind.FIRST_KIND, Priority.NONE), new ListItemSet(dateEvents));
        period.addData(new PeriodDataKey(ComponentKind.SECOND_KIND, Priority.NONE), new PairedLists(configEvents, softwareEvents));
        return period;
    }

    /**
     * Key component for item data in every period; changed only through setOwner.
     */
    private Priority priority;
    /**
     * Bounded sequence of periods; its capacity is fixed at construction and reported by
     * capacity().
     */
    private BoundedHistory buckets;
    private final ListenerSource sensorModel;
    private final HistoryFilterModel dateFilterModel;
    private final HistoryFilterModel configDataModel;
    private final HistoryFilterModel softwareDataModel;
    private final DateRangeFilter dateFilter;
    private final DateRangeFilter configDateFilter;
    private final DateRangeFilter softwareDateFilter;
    private final NameFilter configEventFilter;
    private final NameFilter softwareEventFilter;
    private final ModelChangeListener periodListener;
    private final ModelChangeListener configListener;
    private final ModelChangeListener softwareListener;
    private final ModelChangeListener sensorListener;
    private final SelectionFilter sourceData;
    public static final String EVENT_CONFIG_FILTER;
    public static final String EVENT_SOFTWARE_FILTER;
    private static PeriodSpec primarySpec;
    private static PeriodSpec secondarySpec;
    private static boolean assertionsOff;

        static {
          // Each spec bundles the value, index and flag keys with the sample index that
          // buildSpecSource passes on.
          primarySpec = new PeriodSpec(MibDefinitions.configValueKey, MibDefinitions.configIndexKey, MibDefinitions.configFlagKey, 15);
          secondarySpec = new PeriodSpec(MibDefinitions.softwareValueKey, MibDefinitions.softwareIndexKey, MibDefinitions.softwareFlagKey, 1440);
          // True when assertions are disabled for this class, so the AssertionError checks run
          // only when assertions are enabled.
          assertionsOff = !(SensorDataService.class).desiredAssertionStatus();
          // The event names come from Strings at class initialization, and applyFilter compares
          // them with equals.
          EVENT_CONFIG_FILTER = Strings.CONFIG_EVENT_NAME.format(new String[0]);
          EVENT_SOFTWARE_FILTER = Strings.SOFTWARE_EVENT_NAME.format(new String[0]);
        }
}
