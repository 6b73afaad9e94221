package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.CompositePublisher;
import portal.publishers.CompositePublisher2;
import portal.publishers.ConstantBinding;
import portal.publishers.Subscribable;
import portal.publishers.ValueCell;

/**
 * One group of performance columns: each column (a ColumnSpec2) is bound to the cell that gives
 * its values and to the colour it is drawn in. The group is filled with putBinding, then started;
 * reset empties it. Its subscribers hear when the group changes.
 */
public final class ConfigurationModel implements ArbGroup {
    private final Object header;
    private final String name;
    private final ValueCell nameSource;
    /** Tells of a change in the group's data. */
    private final CompositePublisher source;
    /** True while alarms of the group are suppressed, which is shown as a warning; may be null. */
    private final ValueCell suppression;
    private final List columns = new ArrayList();
    private final Map cells = new HashMap();
    private final Map colors = new HashMap();
    private final CompositePublisher2 changes = new CompositePublisher2();
    private boolean started;

    public ConfigurationModel(Object header, String name, CompositePublisher source) {
        this(header, name, new ConstantBinding(name, (byte) 0), source, null);
    }

    public ConfigurationModel(Object header, String name, ValueCell nameSource, CompositePublisher source,
            ValueCell suppression) {
        this.header = header;
        this.name = name;
        this.nameSource = nameSource;
        this.source = source;
        this.suppression = suppression;
        // A change of the source is a change of the group: it reaches the group's subscribers
        // while there are any.
        this.changes.setSource(source, new ReloadListener2(this));
    }

    public final Object getHeader() {
        return this.header;
    }

    public final ValueCell getNameSource() {
        return this.nameSource;
    }

    /** Adds a column, or binds an existing one anew. */
    public final void putBinding(ColumnSpec2 column, ValueCell cell, ColorProvider color) {
        if (!this.cells.containsKey(column)) {
            this.columns.add(column);
        }
        this.cells.put(column, cell);
        this.colors.put(column, color);
        this.source.add(cell);
    }

    /** Makes a change of the source reach the group's subscribers too. */
    public final void addObservable(Subscribable observable) {
        this.source.add(observable);
    }

    /** Removes every column and stops the group. */
    public final void reset() {
        this.columns.clear();
        this.cells.clear();
        this.colors.clear();
        this.started = false;
        fireChanged();
    }

    public final void fireChanged() {
        this.changes.notifyChanged();
    }

    public final String getName() {
        return this.name;
    }

    public final List getColumns() {
        return new ArrayList(this.columns);
    }

    public final ValueCell getCell(ColumnSpec2 column) {
        return (ValueCell) this.cells.get(column);
    }

    public final ColorProvider getAccessor(ColumnSpec2 column) {
        return (ColorProvider) this.colors.get(column);
    }

    public final Subscribable getKey() {
        return this.source;
    }

    public final void start() {
        this.started = true;
        fireChanged();
    }

    public final void stop() {
        this.started = false;
        fireChanged();
    }

    public final void refresh() {
        fireChanged();
    }

    public final boolean isStarted() {
        return this.started;
    }

    /** Every column has settled. */
    public final boolean isLoaded() {
        for (Iterator iter = this.cells.values().iterator(); iter.hasNext(); ) {
            if (!((ValueCell) iter.next()).isSettled()) {
                return false;
            }
        }
        return true;
    }

    /** Started, and some column is still waiting for its value. */
    public final boolean isActive() {
        if (!this.started) {
            return false;
        }
        for (Iterator iter = this.cells.values().iterator(); iter.hasNext(); ) {
            if (((ValueCell) iter.next()).isPending()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isComplete() {
        return isLoaded() && !isActive();
    }

    public final boolean hasWarning() {
        return this.suppression != null && this.suppression.isSettled()
                && Boolean.TRUE.equals(this.suppression.getValue());
    }

    public final void subscribe(Refreshable2 listener) {
        this.changes.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        this.changes.unsubscribe(listener);
    }

    public final boolean isReady() {
        return this.changes.isReady();
    }
}
