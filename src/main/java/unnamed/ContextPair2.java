/*
 * Holds a Scope together with a ShelfSlot binding; both are fixed at construction and only read
 * back through the getters.
 */
package unnamed;

public final class ContextPair2 {
   private final Scope context;
   private final ShelfSlot binding;

   public ContextPair2(Scope scope, ShelfSlot binding) {
      this.context = scope;
      this.binding = binding;
   }

   public final ShelfSlot getBinding() {
      return this.binding;
   }

   public final Scope getContext() {
      return this.context;
   }
}
