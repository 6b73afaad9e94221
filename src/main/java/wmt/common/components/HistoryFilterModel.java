/*
 * Maintains a filtered copy of an item source's event records, keeping only those that every
 * registered filter accepts. Filters are change notifiers that must also be FilterableComponent
 * instances; each one gets the same listener when added, and the constructor installs one
 * exclusion filter tied to the selection filter. A change to the item source or to a filter
 * rebuilds the list and then notifies this model's own listeners.
 */
package wmt.common.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.Checks;
import unnamed.ItemListSource;
import unnamed.SelectionFilter;

import wmt.common.framework.AttributeEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeNotifier;
import wmt.common.framework.NamedHandler;
import wmt.common.framework.ServiceBase;
import wmt.common.sensormodels.EventRecord;

public final class HistoryFilterModel extends ServiceBase
{
    private ItemListSource itemSource;
    private final List filterList;
    private SensorComparator filterModel;
    private List filteredList;
    /**
     * A single listener instance is shared by every filter.
     */
    private ModelChangeListener filterListener;
    
    public HistoryFilterModel(final NamedHandler handler, final ItemListSource itemSource, final SelectionFilter selectionFilter) {
        super(handler);
        this.filterList = new ArrayList();
        this.filterModel = null;
        this.filteredList = new ArrayList();
        // A null item source is rejected before any dependency is registered.
        if (itemSource == null) {
            throw new IllegalArgumentException();
        }
        this.itemSource = itemSource;
        this.filterListener = new ModelChangeHandler(this);
        // Runs while no filters exist yet, so the first list holds every record of the source.
        this.recompute(0);
        this.addServiceDependencies(itemSource);
        this.addServiceDependencies(selectionFilter);
        this.addMonitoredModel(itemSource);
        // Added through addFilter, so it gets the shared listener and triggers a second filtering
        // pass.
        this.addFilter(new ExclusionFilter("historyClearFilter", selectionFilter));
    }
    
    /**
     * Filters are tested in the order they were added; adding the same notifier twice puts it in
     * the list twice.
     */
    public final void addFilter(final ModelChangeNotifier modelChangeNotifier) {
        Checks.requireNonNull(modelChangeNotifier);
        this.filterList.add(modelChangeNotifier);
        modelChangeNotifier.addModelChangeListener(this.filterListener);
        this.recompute(1);
    }
    
    /**
     * Read-only view of the current result; recompute replaces the list instead of changing it, so
     * a view taken earlier keeps showing the old records.
     */
    public final List getFilteredList() {
        return Collections.unmodifiableList(this.filteredList);
    }
    
    @Override
    protected final void onMonitoredModelChange(final AttributeEvent attributeEvent) {
        this.recompute(0);
    }
    
    /**
     * A filter's rules changed, so the list is filtered again.
     */
    static void handleModelChange(final HistoryFilterModel model) {
        model.recompute(1);
    }

    /**
     * A value of 0 or 1 rebuilds from the source, and any other value keeps a copy of the current
     * result; listeners are notified in both cases.
     */
    private void recompute(final int n) {
        ArrayList<EventRecord> list;
        if (n == 0 || n == 1) {
            final List config = this.itemSource.getConfig();
            final ArrayList<EventRecord> list2 = new ArrayList<EventRecord>();
            // The source's config is read as a list of EventRecord, so an element of another type
            // fails inside this loop.
            for (final EventRecord eventRecord : (List<EventRecord>) config) {
                boolean wanted = true;
                for (int i = 0; i < this.filterList.size(); ++i) {
                    // Every entry in filterList must be a FilterableComponent or this cast fails; the
                    // first rejecting filter drops the record.
                    if (!((FilterableComponent) this.filterList.get(i)).isWanted(eventRecord)) {
                        wanted = false;
                        break;
                    }
                }
                if (wanted) {
                    list2.add(eventRecord);
                }
            }
            list = list2;
        }
        else {
            list = new ArrayList<EventRecord>(this.filteredList);
        }
        this.filteredList = list;
        this.notifyModelChangeListeners();
    }
}
