package unnamed;

/**
 * Joins two sources element by element.
 */
public final class CombinedSource implements CombinableSource
{
   private final String name;

   private final CombinableSource first;

   private final CombinableSource second;

   public CombinedSource(String columnName, String name,
      CombinableSource first, CombinableSource second)
   {
      this.name = name;
      this.first = first;
      this.second = second;
   }

   public final String getName()
   {
      return name;
   }

   public final ArbGroup[] combine(ViewSwitcher notifier)
   {
      ArbGroup[] firstParts = first.combine(notifier);
      ArbGroup[] secondParts = second.combine(notifier);
      // Extra parts of the longer source are dropped. For example, 3 and 5 parts give 3
      // composites.
      ArbGroup[] joinedParts = new ArbGroup[Math.min(firstParts.length,
         secondParts.length)];

      for (int i = 0; i < firstParts.length && i < secondParts.length; i++)
      {
         joinedParts[i] = new CompositeSource(firstParts[i], secondParts[i]);
      }
      return joinedParts;
   }

   public final boolean isAvailable()
   {
      return first.isAvailable() || second.isAvailable();
   }

   public final int getCount()
   {
      // Unlike combine, this counts the parts of both sources, so 3 and 5 give 8.
      return first.getCount() + second.getCount();
   }
}
