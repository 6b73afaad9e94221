/*
 * Helpers for matching tables on column pairs, where each PairHolder links a first column to a
 * second column. buildIndex groups a table's rows by their second-column values, collectSources
 * and collectTargets read the first or second columns of one row, and matchesRow tests a row
 * against a reference row; the create methods wrap these into portal.publishers tables and cells.
 * An instance also converts a row by reading its fixed Checkable.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import portal.publishers.Checkable;
import portal.publishers.ChoosableTable;
import portal.publishers.ColumnRow;
import portal.publishers.ColumnValueGetter;
import portal.publishers.CombinedTable;
import portal.publishers.MutableTable;
import portal.publishers.OperationNode;
import portal.publishers.RowValues;
import portal.publishers.Table;
import portal.publishers.ValueCell;

public class PublisherHelper
    implements Converter
{

    private Checkable source;

    public PublisherHelper(Checkable source)
    {
        this.source = source;
    }

    public Object convert(RowValues value)
    {
        return value.getValue2(source);
    }

    /**
     * With this constructor source stays null and convert passes null to getValue2.
     */
    public PublisherHelper()
    {
    }

    /**
     * Builds a CombinedTable over a JoinCalculator of the two tables, the name and the pairs, with
     * the flag false.
     */
    public static ChoosableTable createCursor(ChoosableTable targetTable, Table sourceTable, Checkable name, PairHolder... pairs)
    {
        PairHolder pairs1[];
        Checkable name1;
        Table sourceTable1;
        ChoosableTable targetTable1;
        pairs1 = pairs;
        name1 = name;
        sourceTable1 = sourceTable;
        targetTable1 = targetTable;
        return (new CombinedTable(new JoinCalculator(targetTable1, sourceTable1, name1, pairs1, false)));
    }

    public static PairHolder createPair(ColumnRow value1, ColumnRow value2)
    {
        return new PairHolder(value1, value2);
    }

    /**
     * Groups the rows of the table by their values in the second column of each pair.
     */
    public static Map buildIndex(Table table, PairHolder... pairs)
    {
        // Each key is a List of second-column values in pair order, so rows with equal values
        // share an entry. Example: pairs (a,x),(b,y) and two rows with x=1, y=2 both land under
        // [1, 2]. With no pairs every row lands under the empty list.
        Map index = new HashMap();
        for (int row = 0; row < table.getRowCount(); row++)
        {
            List key = new ArrayList();
            PairHolder pairs1[] = pairs;
            int i = pairs.length;
            for (int j = 0; j < i; j++)
            {
                PairHolder pair = pairs1[j];
                key.add(table.getValue(row, pair.second));
            }

            // Rows are appended to the list putIfAbsent returns for the key, keeping table order
            // within each group.
            List values = (List)CollectionUtils.putIfAbsent(index, key, new ArrayList());
            values.add(new RowValues(table, row));
        }

        return index;
    }

    public static List collectSources(ColumnValueGetter row, PairHolder... pairs)
    {
        List values = new ArrayList();
        PairHolder pairs1[] = pairs;
        int i = pairs.length;
        for (int j = 0; j < i; j++)
        {
            PairHolder pair = pairs1[j];
            values.add(row.getColumnValue(pair.first));
        }

        return values;
    }

    /**
     * Values come in pair order from the second columns, the same shape as the keys of buildIndex.
     */
    public static List collectTargets(ColumnValueGetter row, PairHolder... pairs)
    {
        List targetValues = new ArrayList();
        PairHolder pairs1[] = pairs;
        int i = pairs.length;
        for (int j = 0; j < i; j++)
        {
            PairHolder pair = pairs1[j];
            targetValues.add(row.getColumnValue(pair.second));
        }

        return targetValues;
    }

    public static ValueCell createResult(MutableTable source, Table other, PairHolder pairs[])
    {
        return new OperationNode(new RowMatchQuery(source, pairs, other), other, source);
    }

    public static ValueCell createSelection(Table other, PairHolder... pairs)
    {
        return OperationNode.of(new RowSelectionQuery(pairs, other), other);
    }

    /**
     * Each second-column value of the row is cast to Decimal and compared with the reference's
     * first-column value; the first mismatch returns false, and an empty pair array returns true.
     */
    public static boolean matchesRow(PairHolder pairs[], Table rows, RowValues reference, int row)
    {
        PairHolder pairs1[] = pairs;
        int i = pairs.length;
        for (int j = 0; j < i; j++)
        {
            PairHolder pair = pairs1[j];
            if (!((Decimal)rows.getValue(row, pair.getSecond())).equals(reference.getValue2(pair.getFirst())))
                return false;
        }

        return true;
    }
}
