/*
 * Holds the edited value of one query field in a RadioValue, and its listeners in a ListenerHolder
 * built around an FnTablePanel. Reads and writes go to the RadioValue; refresh, update and reset
 * act on its dirty state, while dispose, detach and clear drop the pending change. commit marks
 * the current value as committed, asks the context provider for a handler, logs one entry for the
 * field and then ends the request. setHandler logs any pending change to a handler the caller
 * supplies. applyChange and reportFailure take in the result of a request.
 */
package portal.publishers;

import java.util.HashSet;
import java.util.List;

import unnamed.AdTree;
import unnamed.Checks;
import unnamed.ComponentFactory2;
import unnamed.ContextProvider;
import unnamed.DescribedNode;
import unnamed.FnTablePanel;
import unnamed.QueryOptions;
import unnamed.Refreshable2;
import unnamed.Refreshable3;
import unnamed.QueryLogListener;
import unnamed.ResultsView;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class EditableField
        implements ResultsView, Refreshable, DescribedNode {
    private final QueryOptions field;
    private final ContextProvider fieldModel;
    /**
     * Owns the listeners; subscribe, unsubscribe, addCallback and isReady all go through it.
     */
    final ListenerHolder valueHolder;
    /**
     * Holds the current value, the committed value and the status, with a clear action bound to
     * this field.
     */
    final RadioValue pending;
    /**
     * Filled with four MibDefinitions entries in the static block.
     */
    static HashSet allowedValues;
    /**
     * True when assertions are off for this class; commit checks the field's join columns only
     * when it is false.
     */
    private static boolean readOnlyCheck;

    public EditableField(QueryOptions postField, ComponentFactory2 componentFactory, ContextProvider provider) {
        pending = new RadioValue(new CounterClearAction(this));
        fieldModel = provider;
        field = postField;
        valueHolder = new ListenerHolder(new FnTablePanel(postField,
                new ScalarRadioListener(this), componentFactory));
    }

    @Override
    public final boolean isPending() {
        return pending.hasPendingChange();
    }

    @Override
    public final MessageBundle getStatus() {
        return pending.getState();
    }

    @Override
    public final void refresh() {
        pending.setDirty();
    }

    /**
     * Bringing the field up to date marks its value for reloading, as refresh does.
     */
    @Override
    public final void update() {
        refresh();
    }

    @Override
    public final void setHandler(QueryLogListener handler) {
        // Nothing is logged unless a change is pending, and the ObjectSetAction gets the value
        // read at this point.
        if (pending.hasPendingChange()) {
            Object obj = pending.getValue();
            handler.logEntry(field, obj, new ObjectSetAction(this, obj));
        }
    }

    @Override
    public final void dispose() {
        pending.clear();
    }

    /**
     * Leaving the item manager drops the pending change, as dispose does.
     */
    @Override
    public final void detach() {
        dispose();
    }

    @Override
    public final Refreshable3 getModel() {
        return valueHolder.getHost();
    }

    /**
     * Drops the pending change, as dispose does; ResetHandler clears each field this way.
     */
    public final void clear() {
        dispose();
    }

    /**
     * The model that holds the field's value, the one getModel gives; ResetHandler resets it.
     */
    public final Refreshable3 getValueHolder() {
        return getModel();
    }

    public final void setRadioValue(Object obj) {
        pending.setRadioValue(obj);
    }

    public final Object readValue() {
        return pending.getRadioValue();
    }

    public final QueryOptions getField() {
        return field;
    }

    public final QueryOptions getFieldDescriptor() {
        return field;
    }

    /**
     * The value the request resolved to: the read comes back as the one row of its download,
     * keyed by the field's definition.
     */
    final void applyChange(Object obj) {
        // Expects a non-empty list whose first item is a Map; a missing definition key gives null.
        setRadioValue(((java.util.Map) ((List) obj).get(0)).get(field.getDefinition()));
    }

    /**
     * A failed request clears the value and shows the failure as the status.
     */
    final void reportFailure(MessageBundle status) {
        resetWithStatus(this, status);
    }

    @Override
    public final Object getValue() {
        return pending.getValue();
    }

    @Override
    public final boolean setValue(Object obj) {
        // Writing a field whose definition is not satisfied only prints a note, and the write
        // still goes through.
        if (!field.getDefinition().isSatisfied())
            System.out.println("setting read only field " + field.getDefinition());
        return pending.setValue(obj);
    }

    @Override
    public final void subscribe(Refreshable2 listener) {
        valueHolder.addListener(listener);
    }

    @Override
    public final void unsubscribe(Refreshable2 listener) {
        valueHolder.removeListener(listener);
    }

    @Override
    public final void addCallback(Refreshable2 callback) {
        valueHolder.setCallback(callback);
    }

    @Override
    public final boolean isActive() {
        if (!field.getJoinColumns().isProtection())
            return true;
        else
            return false;
    }

    public final boolean isReady() {
        // Ready means someone is listening, not that a value has loaded.
        return valueHolder.hasListeners();
    }

    public final boolean isSettled() {
        return pending.hasValue();
    }

    @Override
    public final String toString() {
        return (getClass().getName() + ": " +
                field.getDefinition().getName() + " " + valueHolder);
    }

    @Override
    public final void commit() {
        // With assertions enabled, committing a field whose join columns are not a protection
        // fails here.
        if (!readOnlyCheck && !field.getJoinColumns().isProtection())
            throw new AssertionError();
        Object obj = getValue();
        // The value is marked committed before the handler is requested and the entry is logged.
        pending.setCommitted(obj);
        QueryLogListener handler = fieldModel.handleRequest(new LifecycleAction(this));
        // The entry pairs the field and its value with a ResetCounterAction, and onEnd closes the
        // request after this single entry.
        handler.logEntry(field, getValue(), new ResetCounterAction(this));
        handler.onEnd();
    }

    @Override
    public final void setText(String s) {
    }

    @Override
    public final String getDescription() {
        return field.toString();
    }

    @Override
    public final Object[] getChildren() {
        return null;
    }

    @Override
    public final boolean isReadOnly() {
        // Read-only follows the field's exclusive flag.
        return field.isExclusive();
    }

    @Override
    public final boolean matchesFramework(ContextId context) {
        return Checks.equalsNullSafe(context, field.getFramework());
    }

    @Override
    public final boolean setItems(List list) {
        return allMatch(list, field.isTemporary(), field.getFramework());
    }

    /**
     * Fails if any tree matches the context when temporary is set; with it clear, or an empty
     * list, it always passes.
     */
    public static boolean allMatch(List list, boolean temporary, ContextId context) {
        if (temporary) {
            for (AdTree tree : (List<AdTree>) list) {
                if (tree.matches(context, 1))
                    return false;
            }
        }
        return true;
    }

    public final boolean hasData() {
        // Data is reported only for a cached, writable field whose definition is not satisfied.
        if (field.isCached() && !field.isReadOnly() && !field.getDefinition().isSatisfied())
            return true;
        else
            return false;
    }

    @Override
    public final boolean accepts(Object obj) {
        if (obj instanceof Checkable) {
            ObjectDef definition;
            // A Checkable is accepted only when ColumnDecorator maps it to this field's
            // definition; a null mapping rejects it.
            return ((definition = ColumnDecorator.asField((Checkable) obj)) != null &&
                    field.getDefinition().equals(definition));
        } else {
            return false;
        }
    }

    @Override
    public final void reset() {
        pending.refresh();
    }

    static void resetWithStatus(EditableField editableField, MessageBundle status) {
        editableField.setRadioValue((Object) null);
        editableField.pending.setState(status);
    }

    static {
        readOnlyCheck = !EditableField.class.desiredAssertionStatus();
        (allowedValues = new HashSet()).add(MibDefinitions.allowedValue);
        allowedValues.add(MibDefinitions.alternateAllowedValue);
        allowedValues.add(MibDefinitions.eventPackedStates);
        allowedValues.add(MibDefinitions.extraAllowedValue);
    }
}
