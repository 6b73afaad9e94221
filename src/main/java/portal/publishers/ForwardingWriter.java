package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.EnumRegistry;
import unnamed.Refreshable2;
import syviza.definition.ObjectDef;

/**
 * Rows of a table with derived columns added: a derived column reads a column of the rows through
 * its converter, and a write to it is converted back and goes to that column.
 */
public final class ForwardingWriter implements ExtendedRows {
    private final ExtendedRows rows;
    private final Map definitions = new HashMap();
    private final Map converters = new HashMap();
    private final List keys = new ArrayList();

    public ForwardingWriter(ExtendedRows rows) {
        this.rows = rows;
    }

    public final void addMapping(Checkable key, ObjectDef definition, ValueConverter converter) {
        keys.add(key);
        definitions.put(key, definition);
        converters.put(key, converter);
    }

    /**
     * A derived column read through an enum registry.
     */
    public final void addMapping(Checkable key, ObjectDef definition, EnumRegistry registry) {
        addMapping(key, definition, new ValueConverter2(registry));
    }

    public final Object getValue(int row, Checkable column) {
        ObjectDef definition = (ObjectDef) definitions.get(column);
        if (definition == null) {
            return rows.getValue(row, column);
        }
        Object raw = rows.getValue(row, definition);
        if (raw == null) {
            return null;
        }
        try {
            return ((ValueConverter) converters.get(column)).invoke(raw);
        } catch (Exception e) {
            // A failed conversion is printed and rethrown as an unchecked exception.
            e.printStackTrace();
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }

    public final boolean setValue(int row, Checkable column, Object value) {
        ObjectDef definition = (ObjectDef) definitions.get(column);
        if (definition == null) {
            return rows.setValue(row, column, value);
        }
        return rows.setValue(row, definition, ((ValueConverter) converters.get(column)).convert(value));
    }

    public final Checkable[] getColumns() {
        List columns = new ArrayList(Arrays.asList(rows.getColumns()));
        columns.addAll(keys);
        return (Checkable[]) columns.toArray(new Checkable[0]);
    }

    public final int size2() {
        return rows.size2();
    }

    public final void setText(String text) {
        rows.setText(text);
    }

    public final boolean isSettled() {
        return rows.isSettled();
    }

    public final boolean isPending() {
        return rows.isPending();
    }

    public final MessageBundle getStatus() {
        return rows.getStatus();
    }

    public final void subscribe(Refreshable2 refresher) {
        rows.subscribe(refresher);
    }

    public final void unsubscribe(Refreshable2 refresher) {
        rows.unsubscribe(refresher);
    }

    public final boolean isReady() {
        return rows.isReady();
    }
}
