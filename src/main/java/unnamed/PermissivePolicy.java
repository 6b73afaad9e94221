/*
 * Match predicate that accepts every single row and the no-argument case, but rejects every pair
 * of rows. The panel argument is not kept.
 */
package unnamed;

final class PermissivePolicy implements MatchPredicate
{
   PermissivePolicy(CircuitPanel panel)
   {
   }

   public final boolean matches(portal.publishers.RowValues row)
   {
      return true;
   }

   public final boolean matches(portal.publishers.RowValues first,
      portal.publishers.RowValues second)
   {
      return false;
   }

   public final boolean matches()
   {
      return true;
   }
}
