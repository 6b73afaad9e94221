/*
 * Resolves a scope by calling its tableAll with the sorted set's definitions as an array in the
 * set's order. The set is held, not copied, so later changes to it show.
 */
package unnamed;

import java.util.SortedSet;

import syviza.definition.ObjectDef;

public final class SortedSetFilter implements FkResolver2
{
   private final SortedSet types;

   public SortedSetFilter(SortedSet types)
   {
      this.types = types;
   }

   public final Object resolve(Scope slot)
   {
      return slot.tableAll((ObjectDef[]) this.types.toArray(new ObjectDef[0]));
   }
}
