/*
 * Read-only table view whose rows come from a CompositePublisher2 state. bind records the step
 * keys as selectedRows, removes the cache entry keyed by that list, and registers onChange against
 * sourceRef. It then invalidates the source, refreshes the rows and runs a ChainedAction of the
 * steps in the framework for the source's ContextId. refreshRows looks up rowCache by sourceRef's
 * current value and feeds the pair's rows and message provider into the state. The state is
 * cleared when there is no entry. Reads go through the state's list, and writes are refused.
 */
package portal.config.ethernet.erps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import portal.publishers.BoundPair;
import portal.publishers.Checkable;
import portal.publishers.CompositePublisher2;
import portal.publishers.ExtendedRows;
import portal.publishers.MessageBundle;
import portal.publishers.MessageProvider;
import portal.publishers.RowValues;
import portal.publishers.Stateful;
import portal.publishers.Table;
import portal.publishers.TableProxy;
import portal.publishers.ValueCell;

import unnamed.Pair;
import unnamed.Refreshable2;
import unnamed.Scope;

import wmt.common.framework.ContextId;

public final class TableBinding
    implements Table
{
    private TableBinding(ValueCell sourceRef, Table rowSource, ValueCell source, long capacity)
    {
        state = new CompositePublisher2();
        rowCache = new HashMap();
        onChange = new SourceChangeHandler(this);
        onRefresh = new PollAction(this);
        this.sourceRef = sourceRef;
        this.rowSource = rowSource;
        this.source = source;
        this.capacity = capacity;
    }

    public static TableBinding create(Scope scope, Class tableClass, ValueCell sourceRef, long capacity)
    {
        ExtendedRows rows = scope.tableAll(TableProxy.getDefinitions(tableClass));
        // scalarCopy(defs) is the context the rows are read from (bind writes the steps there): the joined member (EthernetOamPanel's withJoin) or the scope's own.
        ValueCell source = scope.joinContext();
        return new TableBinding(sourceRef, rows, source, capacity);
    }

    public final void bind(Scope scope, StepSpec... steps)
    {
        // Requires the state to be ready. This is checked only when assertions are enabled.
        if(!assertionsDisabled && !state.isReady())
            throw new AssertionError();
        selectedRows = collectRows(steps);
        // rowCache keys are compared with equals, so any entry keyed by a list with the same step
        // keys in the same order is dropped.
        rowCache.remove(selectedRows);
        state.setEntries(new BoundPair(sourceRef, onChange));
        source.invalidate();
        refreshRows();
        (new ChainedAction(scope.withFramework((ContextId)source.getValue()), 0, steps, new TimerResetAction(this), new NoopAction(this))).refresh();
    }

    /**
     * Sets the keys of the selected rows; null drops the selection.
     */
    static void resetState(TableBinding binding, List selectedRows)
    {
        binding.selectedRows = selectedRows;
    }

    /**
     * Keeps the steps' order and any duplicate keys. No steps gives an empty list.
     */
    private static List collectRows(StepSpec steps[])
    {
        java.util.ArrayList keys = new java.util.ArrayList();
        StepSpec all[] = steps;
        int count = steps.length;
        for(int j = 0; j < count;)
        {
            StepSpec step = all[j];
            keys.add(step.key);
            j++;
        }

        return keys;
    }

    protected final void refreshRows()
    {
        // An unsettled sourceRef, a missing cache entry or an entry with null rows all clear the
        // state, so readers never see rows that belong to another key.
        if(sourceRef.isSettled())
        {
            Pair pair;
            if((pair = (Pair)rowCache.get(sourceRef.getValue())) == null || pair._x == null)
            {
                state.clearValue();
                return;
            }
            // The pair's _x holds the row list and _y the message provider for its status.
            state.update(pair._x, (MessageProvider)pair._y);
        } else
        {
            state.clearValue();
        }
    }

    public final boolean isSettled()
    {
        return state.isSettled();
    }

    public final boolean isPending()
    {
        return false;
    }

    public final MessageBundle getStatus()
    {
        return state.getStatus();
    }

    public final void subscribe(Refreshable2 listener)
    {
        state.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener)
    {
        state.unsubscribe(listener);
    }

    public final boolean isReady()
    {
        return state.isReady();
    }

    public final Checkable[] getColumns()
    {
        return rowSource.getColumns();
    }

    public final Object getValue(int i, Checkable column)
    {
        // The state's value must be a List of RowValues. An index outside it throws
        // IndexOutOfBoundsException.
        return ((RowValues)((List)state.getValue()).get(i)).getValue2(column);
    }

    /**
     * Every write is refused by returning false, and nothing changes.
     */
    public final boolean setValue(int i, Checkable column, Object obj)
    {
        return false;
    }

    public final int size2()
    {
        return ((List)state.getValue()).size();
    }

    public final Stateful getSource()
    {
        return source;
    }

    private final ValueCell source;
    final ValueCell sourceRef;
    final Table rowSource;
    final CompositePublisher2 state;
    List selectedRows;
    protected long position;
    protected final long capacity;
    /**
     * Keys are compared with sourceRef's current value in refreshRows. Values are Pairs of a row
     * list and a MessageProvider.
     */
    Map rowCache;
    /**
     * Registered against sourceRef in bind through a BoundPair.
     */
    final Refreshable2 onChange;
    final Refreshable2 onRefresh;
    private static boolean assertionsDisabled;

    static 
    {
        assertionsDisabled = !TableBinding.class.desiredAssertionStatus();
    }
}
