package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.Decimal;
import unnamed.DescribedNode;
import unnamed.DisplayFlags;
import unnamed.EnumRegistry;
import unnamed.Refreshable2;

/**
 * A value cell whose value never changes. It is settled whenever it holds a value, and never
 * pending.
 */
public class ConstantBinding implements ValueCell, DescribedNode {
    public static final ConstantBinding TRUE = new ConstantBinding(DisplayFlags.box(true), (byte) 0);
    public static final ConstantBinding FALSE = new ConstantBinding(DisplayFlags.box(false), (byte) 0);
    public static final ConstantBinding trueCell = TRUE;
    public static final ConstantBinding falseCell = FALSE;
    public static final ConstantBinding ALWAYS = TRUE;
    public static final ConstantBinding DEFAULT = TRUE;
    public static final ConstantBinding DEFAULT_PREDICATE = TRUE;
    public static final ConstantBinding EMPTY_STRING = new ConstantBinding("", (byte) 0);
    public static final ConstantBinding BLANK = EMPTY_STRING;
    public static final ConstantBinding DEFAULT_HINT = EMPTY_STRING;
    public static final ConstantBinding ZERO = new ConstantBinding(Decimal.ZERO, (byte) 0);
    public static final ConstantBinding ONE = new ConstantBinding(Decimal.ONE, (byte) 0);
    public static final ConstantBinding ADDEND = ONE;
    /** A cell that holds no value, so it is never settled. */
    public static final ConstantBinding EMPTY = new ConstantBinding(null, (byte) 0);
    public static final ConstantBinding NONE = EMPTY;

    private final Object value;
    private final CompositePublisher2 dispatcher = new CompositePublisher2();

    public ConstantBinding(Object value, byte ignored) {
        this.value = value;
        // The value is set before any listener exists; the first subscriber is told of it.
        if (value != null) {
            dispatcher.setValue(value);
        }
    }

    public ConstantBinding(Object value) {
        this(value, (byte) 0);
    }

    /**
     * Numbers given as int are held as Decimal, like the other numeric cells.
     */
    public ConstantBinding(int value) {
        this(new Decimal(value), (byte) 0);
    }

    public static ConstantBinding of(Object value) {
        return new ConstantBinding(value, (byte) 0);
    }

    public static ConstantBinding constant(Object value) {
        return of(value);
    }

    public static ConstantBinding ofInt(int value) {
        return new ConstantBinding(value);
    }

    public static ConstantBinding ofDecimal(String value) {
        return of(new Decimal(value));
    }

    /**
     * A cell holding a fixed list of the given items, in order.
     */
    public static ConstantBinding ofList(Object[] items) {
        return of(Collections.unmodifiableList(new ArrayList(Arrays.asList(items))));
    }

    public static ConstantBinding ofSequence(Object[] items) {
        return ofList(items);
    }

    public static ConstantBinding ofSequence(EnumRegistry registry) {
        return ofList(registry.valueArray());
    }

    public static ConstantBinding ofValues(Object[] items) {
        return ofList(items);
    }

    public static ConstantBinding ofChoices(Object[] items) {
        return ofList(items);
    }

    /**
     * A cell holding a list of the one item.
     */
    public static ConstantBinding single(Object item) {
        List list = new ArrayList();
        list.add(item);
        return of(Collections.unmodifiableList(list));
    }

    public final Object getValue() {
        return value;
    }

    /**
     * A constant is never written: the value is left as it is.
     */
    public final boolean setValue(Object value) {
        return false;
    }

    public final boolean isSettled() {
        return value != null;
    }

    public final boolean isPending() {
        return false;
    }

    public final MessageBundle getStatus() {
        return MessageBundle.EMPTY;
    }

    public final void subscribe(Refreshable2 listener) {
        dispatcher.subscribe(listener);
    }

    public final void unsubscribe(Refreshable2 listener) {
        dispatcher.unsubscribe(listener);
    }

    public final boolean isReady() {
        return dispatcher.isReady();
    }

    public final String getDescription() {
        return "Constant:" + value;
    }

    public final Object[] getChildren() {
        return new Object[0];
    }

    public final String toString() {
        return "Constant:" + value;
    }
}
