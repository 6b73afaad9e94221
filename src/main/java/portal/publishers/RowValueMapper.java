/*
 * Maps a numeric column of rows to enum values through an EnumRegistry, and assign turns an enum
 * back into its Decimal code. When a code is unknown, each row of the backing rows is checked.
 * Every unknown code there is replaced by the default's code with a message, and the default is
 * returned.
 */
package portal.publishers;

import unnamed.Decimal;
import unnamed.EnumBase;
import unnamed.EnumRegistry;
import unnamed.Strings;
import unnamed.UnsupportedMibEncodingException;

public final class RowValueMapper implements Instantiator {
    private EnumRegistry table;
    private final ExtendedRows rows;
    private final EnumBase defaultValue;
    private final Checkable column;
    /**
     * True when assertions are off, in which case a null cell is not caught early.
     */
    private static boolean assertionsDisabled;

    static {
        assertionsDisabled = !RowValueMapper.class.desiredAssertionStatus();
    }

    public RowValueMapper(ExtendedRows extendedRows, Checkable checkable, EnumRegistry enumRegistry,
                          EnumBase enumBase) {
        rows = extendedRows;
        column = checkable;
        table = enumRegistry;
        defaultValue = enumBase;
    }

    private EnumBase lookupValue(MutableTable row) {
        Number number = (Number) row.getValue2(column);
        // With assertions on, a null cell fails here; otherwise the intValue call below fails on
        // it.
        if (number == null && !assertionsDisabled) {
            throw new AssertionError();
        }
        int i = number.intValue();
        try {
            return table.lookupOrThrow(i);
        } catch (UnsupportedMibEncodingException ex) {
            // One unknown code repairs the whole table, not just this row. With codes 1, 99 and 2
            // where 99 is unknown, the second row gets the default code.
            repairRows();
            return defaultValue;
        }
    }

    // Replaces codes the registry no longer knows with the default value and reports each one
    private void repairRows() {
        for (int index = 0; index < rows.size2(); index++) {
            Number number = (Number) rows.getValue(index, column);
            int code = number.intValue();
            try {
                table.lookupOrThrow(code);
            } catch (UnsupportedMibEncodingException ex) {
                rows.setValue(index, column, new Decimal(defaultValue.getCode()));
                // One message per replaced row, naming the bad code and the default.
                rows.addMessage(Strings.INVALID_ENUM_VALUE.format(new String[]{Integer.toString(code),
                        defaultValue.toString()}));
            }
        }

    }

    public final boolean assign(MutableTable row, Object obj) {
        EnumBase enumBase = (EnumBase) obj;
        return row.set(column, new Decimal(enumBase.getCode()));
    }

    public final Object instantiate(MutableTable row) {
        return lookupValue(row);
    }
}
