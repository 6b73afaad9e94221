package unnamed;

import portal.publishers.ColumnRow;
import portal.publishers.Instantiator;
import portal.publishers.MutableTable;

final class PairConverter
    implements Instantiator
{
    PairConverter(ColumnRow column1, ColumnRow column2)
    {
        keyField = column1;
        valueField = column2;
    }

    /**
     * Only the value is written and the key column is left unchanged; the result of the write is
     * returned.
     */
    public final boolean assign(MutableTable row, Object obj)
    {
        Pair pair = (Pair)obj;
        return row.set(valueField, pair._y);
    }

    public final Object instantiate(MutableTable row)
    {
        return Pair.create(row.getValue2(keyField), row.getValue2(valueField));
    }

    private ColumnRow keyField;
    private ColumnRow valueField;
}
