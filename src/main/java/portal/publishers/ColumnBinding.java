package portal.publishers;

import java.lang.reflect.InvocationTargetException;

import unnamed.EncoderAdapter;
import unnamed.UnsupportedMibEncodingException;

/**
 * Builds a value from one column of a row through a converter and writes converted results back to
 * it.
 */
public final class ColumnBinding implements Instantiator
{
    private final Checkable column;
    private final ValueConverter converter;

    public ColumnBinding(final Checkable column, final ValueConverter converter) {
        this.column = column;
        this.converter = converter;
    }

    public ColumnBinding(final Checkable column, final ReflectiveInvoker m) {
        this.column = column;
        // The invoker is wrapped in an EncoderAdapter.
        this.converter = new EncoderAdapter(m);
    }
    
    @Override
    public final Object instantiate(final MutableTable row) throws IllegalAccessException, InstantiationException, InvocationTargetException, UnsupportedMibEncodingException {
        // Only this column is read from the row.
        return this.converter.invoke(row.getValue2(this.column));
    }
    
    @Override
    public final boolean assign(final MutableTable row, final Object result) {
        // Returns whatever row.set reports.
        return row.set(this.column, this.converter.convert(result));
    }
}
