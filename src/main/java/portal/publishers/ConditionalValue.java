package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ConditionResolver;
import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.Refreshable2;
import unnamed.Scope;

/**
 * A value that follows one of several cells, chosen by the value of a selector: the cell put
 * for that value, or else the default cell. Writing it writes the chosen cell.
 */
public final class ConditionalValue implements ValueCell, DescribedNode {
    private final String name;
    private final ValueCell selector;
    private final ValueCell defaultCell;
    private final Map cases = new LinkedHashMap();
    private final CompositePublisher2 helper = new CompositePublisher2();

    public ConditionalValue(String name, ValueCell selector, Object defaultValue) {
        this.name = name;
        this.selector = selector;
        this.defaultCell = defaultValue == null ? null : toCell(defaultValue);
        bindSources();
    }

    public ConditionalValue(ValueCell selector, Object defaultValue) {
        this(null, selector, defaultValue);
    }

    /**
     * Chooses by the device type of the scope; any type without a case of its own follows the
     * given cell.
     */
    public static ConditionalValue fromSource(Scope scope, Object defaultValue) {
        return new ConditionalValue(ConditionResolver.forScope(scope).getSelector(), defaultValue);
    }

    /**
     * The value of ifTrue while the condition is true, else that of ifFalse. A branch that is not a
     * cell is held as a constant.
     */
    public static ConditionalValue conditional(ValueCell condition, Object ifTrue, Object ifFalse) {
        ConditionalValue value = new ConditionalValue(condition, ifFalse);
        value.putCase(DisplayFlags.box(true), ifTrue);
        return value;
    }

    public static ConditionalValue conditionalOrEmpty(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue ifElse(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue ifTrueOr(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue ifTrue(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    /**
     * The value of ifTrue while the condition is true; while it is false, false (both are read as
     * flags: the condition and the value).
     */
    public static ConditionalValue ifTrue(ValueCell condition, Object ifTrue) {
        return conditional(condition, ifTrue, DisplayFlags.box(false));
    }

    public static ConditionalValue choose(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue select(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue when(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue matchValue(ValueCell condition, Object ifTrue, Object ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    public static ConditionalValue matchList(ValueCell condition, List ifTrue, List ifFalse) {
        return conditional(condition, ifTrue, ifFalse);
    }

    private static ValueCell toCell(Object value) {
        return value instanceof ValueCell ? (ValueCell) value : ConstantBinding.of(value);
    }

    /**
     * Puts the cell (or constant) followed while the selector has the given value.
     */
    public final void putCase(Object key, Object value) {
        cases.put(key, toCell(value));
        bindSources();
    }

    private void bindSources() {
        List sources = new ArrayList();
        sources.add(selector);
        if (defaultCell != null) {
            sources.add(defaultCell);
        }
        sources.addAll(cases.values());
        helper.bind((Subscribable[]) sources.toArray(new Subscribable[0]), new ResetAction(this));
    }

    static void recomputeValue(ConditionalValue value) {
        value.recompute();
    }

    /**
     * The cell chosen by the selector's current value, or null when there is none.
     */
    final ValueCell chosen() {
        if (!selector.isSettled()) {
            return null;
        }
        ValueCell cell = (ValueCell) cases.get(selector.getValue());
        return cell != null ? cell : defaultCell;
    }

    void recompute() {
        ValueCell cell = chosen();
        if (cell == null || !cell.isSettled()) {
            helper.clearValue();
        } else {
            helper.setValueOrClear(cell.getValue());
        }
    }

    public final Object getValue() {
        return helper.peekValue();
    }

    public final boolean setValue(Object value) {
        ValueCell cell = chosen();
        if (cell == null) {
            return false;
        }
        return cell.setValue(value);
    }

    public final boolean isSettled() {
        return helper.isSettled();
    }

    public final boolean isPending() {
        ValueCell cell = chosen();
        return !selector.isSettled() ? selector.isPending() : cell != null && cell.isPending();
    }

    public final MessageBundle getStatus() {
        ValueCell cell = chosen();
        MessageBundle status = selector.getStatus();
        return cell == null ? status : status.merge(cell.getStatus());
    }

    public final void subscribe(Refreshable2 listener) {
        helper.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        helper.unsubscribe(listener);
    }

    public final boolean isReady() {
        return helper.isReady();
    }

    public final String getDescription() {
        return name != null ? name : "Conditional";
    }

    public final Object[] getChildren() {
        List children = new ArrayList();
        children.add(selector);
        Iterator it = cases.values().iterator();
        while (it.hasNext()) {
            children.add(it.next());
        }
        if (defaultCell != null) {
            children.add(defaultCell);
        }
        return children.toArray();
    }
}
