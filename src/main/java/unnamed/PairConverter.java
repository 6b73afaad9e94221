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
    public final boolean assign(MutableTable mutabletable, Object obj)
    {
        Pair pair = (Pair)obj;
        return mutabletable.set(valueField, pair._y);
    }

    public final Object instantiate(MutableTable mutabletable)
    {
        return Pair.create(mutabletable.getValue2(keyField), mutabletable.getValue2(valueField));
    }

    private ColumnRow keyField;
    private ColumnRow valueField;
}
