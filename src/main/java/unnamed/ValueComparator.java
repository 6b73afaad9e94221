package unnamed;

import java.util.Comparator;

// Referenced classes of package unnamed:
//            ChoiceColumn2

final class ValueComparator
    implements Comparator
{

    ValueComparator(ChoiceColumn2 column)
    {
    }

    /**
     * Orders Decimals by intValue; values with the same int part compare as 0.
     */
    public final int compare(Object first, Object second)
    {
        Decimal firstValue;
        Decimal secondValue = firstValue = (Decimal)second;
        firstValue = (Decimal)first;
        if(firstValue.equals(secondValue))
            return 0;
        if(firstValue.intValue() == secondValue.intValue())
            return 0;
        return firstValue.intValue() < secondValue.intValue() ? -1 : 1;
    }
}
