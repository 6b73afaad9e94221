package unnamed;

import java.util.Comparator;

// Referenced classes of package unnamed:
//            ChoiceColumn2

final class ValueComparator
    implements Comparator
{

    ValueComparator(ChoiceColumn2 choicecolumn2)
    {
    }

    /**
     * Orders Decimals by intValue; values with the same int part compare as 0.
     */
    public final int compare(Object obj, Object obj1)
    {
        Decimal decimal;
        Decimal decimal1 = decimal = (Decimal)obj1;
        decimal = (Decimal)obj;
        if(decimal.equals(decimal1))
            return 0;
        if(decimal.intValue() == decimal1.intValue())
            return 0;
        return decimal.intValue() < decimal1.intValue() ? -1 : 1;
    }
}
