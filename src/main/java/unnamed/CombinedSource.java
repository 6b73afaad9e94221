/*
 * Pairs the sensor groups of two providers index by index into composite sources. It reports
 * itself enabled when either provider is, and it adds the two providers' order values together.
 */
package unnamed;

public final class CombinedSource implements SensorProvider
{
   private final String name;

   private final SensorProvider first;

   private final SensorProvider second;

   public CombinedSource(String columnName, String name,
      SensorProvider first, SensorProvider second)
   {
      this.name = name;
      this.first = first;
      this.second = second;
   }

   public final String getName()
   {
      return name;
   }

   public final ArbGroup[] getSensors(ViewSwitcher notifier)
   {
      ArbGroup[] firstParts = first.getSensors(notifier);
      ArbGroup[] secondParts = second.getSensors(notifier);
      // The result is as long as the shorter array. With 3 and 5 groups only the first 3 pairs are
      // built, and the two extra groups of the longer provider are dropped.
      ArbGroup[] joinedParts = new ArbGroup[Math.min(firstParts.length,
         secondParts.length)];

      for (int i = 0; i < firstParts.length && i < secondParts.length; i++)
      {
         joinedParts[i] = new CompositeSource(firstParts[i], secondParts[i]);
      }
      return joinedParts;
   }

   public final boolean isEnabled()
   {
      return first.isEnabled() || second.isEnabled();
   }

   public final int getOrder()
   {
      // Unlike getSensors, this counts the parts of both sources, so 3 and 5 give 8.
      return first.getOrder() + second.getOrder();
   }
}
