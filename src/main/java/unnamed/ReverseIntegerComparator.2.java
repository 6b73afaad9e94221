package unnamed;

import java.util.Comparator;

/**
 * Orders integers descending; nulls throw.
 */
final class ReverseIntegerComparator
  implements Comparator
{
  ReverseIntegerComparator(ModuleCircuitTable paramModuleCircuitTable)
  {
  }

  public final int compare(Object paramObject1, Object paramObject2)
  {
    Integer localInteger = (Integer)paramObject1;
    return ((Integer)paramObject2).compareTo(localInteger);
  }
}
