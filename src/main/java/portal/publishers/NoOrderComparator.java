package portal.publishers;

import unnamed.AscendingComparator;

/**
 * Define ordering to mean "none of the above" Used to imply where ordering does not change.
 */
final class NoOrderComparator implements AscendingComparator
{
   public final boolean isAscending()
   {
      // Never ascending; setAscending is ignored.
      return false;
   }

   /**
    * Consume and allow resetting
    * @param b to use
    * @return this
    */
   public final AscendingComparator setAscending(boolean b)
   {
      return this;
   }

   /**
    * Return that all matches
    * @param a first
    * @param b second
    * @return always 0
    */
   public final int compare(Object a, Object b)
   {
      // Every pair compares equal, so stable sorts leave order unchanged.
      return 0;
   }
}
