/*
 * Filter for the interface column. Its value is a pair of a row and a candidate interface, and the
 * candidate is checked against the list in the row's data column.
 */
package unnamed;

import java.util.List;

import portal.publishers.RowValues;

final class ListUniquenessCheck implements ObjectFilter
{
    ListUniquenessCheck(NetworkSettingsWidget outer)
    {
        super();
    }

    // accepts an interface unless another row already uses it
    public final boolean applies(Object value)
    {
        Pair pair = (Pair)value;

        // A missing pair, row or list places no restriction.
        if (pair == null || pair._x == null)
        {
            return true;
        }

        List list = (List)((RowValues)pair._x).getValue2(RecordColumns.dataColumn);

        if (list == null)
        {
            return true;
        }

        EthInterface eth = (EthInterface)((RowValues)pair._x).getValue2(RecordColumns.interfaceColumn);

        // The row's own interface may appear at most once; the first and last index are equal only
        // then, including -1 when it is absent.
        if (eth != null && eth.equals(pair._y))
        {
            return list.lastIndexOf(pair._y) == list.indexOf(pair._y);
        }
        else
        {
            return !list.contains(pair._y);
        }
    }
}
